package app.search;

import java.util.List;

/**
 * One service in the search list: its name, icon URL and the spellings of its characters.
 */
public class ServiceItem implements Searchable {
    public String title;
    public String imageUrl;
    public List<String> tags;

    public ServiceItem(String title, String imageUrl, List<String> tags) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.tags = tags;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }
}
