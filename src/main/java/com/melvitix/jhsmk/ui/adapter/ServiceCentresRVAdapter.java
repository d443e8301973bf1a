/*
 * Lists service outlets from a fastjson array swapped in by setData, with an empty array used for
 * null. Each field prefers the server key and falls back to the sample-list key. The image is
 * tried first as an app drawable name and otherwise loaded as a remote URL. A tap dispatches a
 * fragment event with the whole item as JSON, so the context must be a core BaseActivity.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.base.BaseActivity;
import com.melvitix.core.control.EventDispatcher;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.jhsmk.R;

/**
 * Service outlets (server keys Lname, Address, DetailImageUrl; the sample lists use name, address, imageUrl). A tap opens the item's detail screen (Servicecentres_ServiceCentresDetail) with the item as its params.
 */
public class ServiceCentresRVAdapter extends RecyclerView.Adapter<ServiceCentresRVAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private JSONArray data = new JSONArray();

    public ServiceCentresRVAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(JSONArray data) {
        this.data = data == null ? new JSONArray() : data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_csii_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JSONObject item = data.getJSONObject(position);
        // For example, an item with only "name" still shows a title, because an empty or missing
        // Lname falls through to it.
        holder.tvName.setText(first(item, "Lname", "name"));
        holder.tvAddress.setText(first(item, "Address", "address"));
        // Outlet items carry no distance, so the field is blanked on every bind.
        holder.tvDistance.setText("");
        String image = first(item, "DetailImageUrl", "imageUrl");
        // A sample image name resolves to a drawable id. A URL matches no drawable name, so it
        // gives 0, and so does a null value.
        int res = image == null ? 0 : context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        if (res != 0) {
            holder.ivIcon.setImageResource(res);
        } else {
            // When no drawable matched, the same string is handed to the loader with
            // home_bottom_def1 as the fallback image.
            ImageLoader.with(context).load(holder.ivIcon, image, R.drawable.home_bottom_def1);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item whose actionId is missing or empty opens the service centre detail
                // fragment.
                String actionId = item.getString("actionId");
                if (TextUtils.isEmpty(actionId)) {
                    actionId = "Servicecentres_ServiceCentresDetail";
                }
                EventDispatcher.dispatch((BaseActivity) context, EventDispatcher.TYPE_FRAGMENT, actionId,
                        item.toJSONString(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns key's value unless it is null or empty, in which case it returns other's value. For
     * example, {"Address":null,"address":"C"} gives "C".
     */
    private static String first(JSONObject item, String key, String other) {
        String value = item.getString(key);
        return TextUtils.isEmpty(value) ? item.getString(other) : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvAddress;
        final TextView tvDistance;

        ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        }
    }
}
