/*
 * Lists life-service places from a fastjson array swapped in by setData, with an empty array used
 * for null. Each row shows the name, an address that falls back between two keys, a distance in
 * metres and an image resolved only from app drawables. A tap dispatches a fragment event with the
 * whole item as JSON, so the context must be a core BaseActivity.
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

import com.melvitix.jhsmk.R;

/**
 * Life service places of the sample lists (keys name, imageUrl = drawable name, addressDetail, distance, actionId). A tap opens the item's detail screen (Lifeservice_DiningHallDetail) with the item as its params.
 */
public class LifeServiceRVAdapter extends RecyclerView.Adapter<LifeServiceRVAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private JSONArray data = new JSONArray();

    public LifeServiceRVAdapter(Context context) {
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
        holder.tvName.setText(item.getString("name"));
        // Uses "address" when addressDetail is missing or empty.
        holder.tvAddress.setText(first(item, "addressDetail", "address"));
        // For example, "120" shows as "120m". A missing or empty distance shows blank, so a
        // recycled row does not keep old text.
        holder.tvDistance.setText(TextUtils.isEmpty(item.getString("distance")) ? "" : item.getString("distance") + "m");
        String image = item.getString("imageUrl");
        // imageUrl is used only as a drawable name in this app and is never loaded from the
        // network here. A null or unknown name gives 0.
        int res = image == null ? 0 : context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        // A zero id means no drawable was found, so the default image is shown.
        holder.ivIcon.setImageResource(res != 0 ? res : R.drawable.home_bottom_def1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item whose actionId is missing or empty opens the dining-hall detail
                // fragment.
                String actionId = item.getString("actionId");
                if (TextUtils.isEmpty(actionId)) {
                    actionId = "Lifeservice_DiningHallDetail";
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
     * example, {"addressDetail":"","address":"B"} gives "B".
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
