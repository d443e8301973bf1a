/*
 * Base RecyclerView adapter that keeps a full item list and the filtered list it displays.
 * getFilter creates one ListFilter on first use and reuses it. performFiltering matches items
 * case-insensitively: first on the title, then on the tags' first letters joined together, then on
 * all tags joined. publishResults swaps in the result and refreshes every row. The options
 * argument is not read; filterOptions always starts as a new instance.
 */
package app.search;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableListAdapter<ITEM extends Searchable, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Filterable {

    public List<ITEM> items;
    public List<ITEM> filteredItems;
    public ListFilter filter;
    public SearchSettings filterOptions = new SearchSettings();

    public FilterableListAdapter(final SearchSettings options, List<ITEM> items) {
        this.items = items;
        // Until a filter result is published, both fields refer to the same list.
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ListFilter();
        }
        return this.filter;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no filtered list is set, instead of throwing.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    public class ListFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ITEM> list;
            FilterResults results = new FilterResults();
            // A null or empty query returns the original items list itself, not a copy.
            if (TextUtils.isEmpty(constraint)) {
                list = FilterableListAdapter.this.items;
            } else {
                list = new ArrayList<ITEM>();
                for (ITEM item : FilterableListAdapter.this.items) {
                    String title = item.getTitle();
                    List<String> tags = item.getTags();
                    // 标题、标签首字母或标签拼接后包含关键字即匹配（忽略大小写）
                    boolean matches = true;
                    // Example: for tags ["Bank", "Transfer"], the first letters give "BT" and the
                    // join gives "BankTransfer". The query "bt" matches the first letters, and
                    // "ktr" matches across the tag boundary.
                    if (title == null || !title.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        if (tags != null && !tags.isEmpty()) {
                            StringBuilder initials = null;
                            StringBuilder joined = null;
                            for (String tag : tags) {
                                // Empty tags are skipped, so substring(0, 1) always has a
                                // character to take.
                                if (!TextUtils.isEmpty(tag)) {
                                    if (initials == null) {
                                        initials = new StringBuilder(tag.substring(0, 1));
                                    } else {
                                        initials.append(tag.substring(0, 1));
                                    }
                                    if (joined == null) {
                                        joined = new StringBuilder(tag);
                                        continue;
                                    }
                                    joined.append(tag);
                                }
                            }
                            if ((initials == null
                                    || !initials.toString().toLowerCase().contains(constraint.toString().toLowerCase()))
                                    && (joined == null
                                    || !joined.toString().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                                matches = false;
                            }
                        } else {
                            // An item whose title does not match and that has no tags is left out.
                            matches = false;
                        }
                    }
                    if (matches) {
                        list.add(item);
                    }
                }
            }
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Unchecked cast: values is always the list built by performFiltering.
            FilterableListAdapter.this.filteredItems = (List<ITEM>) results.values;
            FilterableListAdapter.this.notifyDataSetChanged();
        }
    }
}
