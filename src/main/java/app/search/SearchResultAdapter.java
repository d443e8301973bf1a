package app.search;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;

import android.view.LayoutInflater;

import java.util.List;

/**
 * Shows filtered service items as rows of an icon and a title. Each bind loads the icon with Glide
 * and attaches a click listener that carries the row's position. Filtering comes from
 * FilterableListAdapter, and ResultClickListener acts on the tap through callback.
 */
public class SearchResultAdapter extends FilterableListAdapter<ServiceItem, RecyclerView.ViewHolder> {
    public SearchCallback callback;

    public SearchResultAdapter(List<ServiceItem> items) {
        super(null, items);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ResultViewHolder.
        final ResultViewHolder rh = (ResultViewHolder) holder;
        rh.title.setText(filteredItems.get(position).title);
        RequestManager requests = Glide.with(AppContext.instance);
        String iconUrl = filteredItems.get(position).imageUrl;
        ((RequestBuilder) requests.load(iconUrl == null ? "" : iconUrl).error(R.mipmap.ic_split_graph)).into(rh.icon);
        // A new listener is attached on every bind, so it always carries the current position.
        rh.itemRoot.setOnClickListener(new ResultClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // layout params.
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    /**
     * Empty marker type. ResultClickListener casts it to SearchServiceClickListener to reach the
     * activity.
     */
    public interface SearchCallback {
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public LinearLayout itemRoot;
        public TextView title;

        public ResultViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            itemRoot = v.findViewById(R.id.item_root);
            icon = v.findViewById(R.id.ico);
        }
    }
}
