/*
 * What filtering needs from an item: a title and a list of tags.
 */
package app.search;

import java.util.List;

public interface Searchable {
    String getTitle();

    List<String> getTags();
}
