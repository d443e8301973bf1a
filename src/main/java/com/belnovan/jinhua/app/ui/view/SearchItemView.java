/*
 * Shows a FenleRa entry as a name and an icon, loading the icon either from a URL with Glide or
 * from a local resource map.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppConstant;
import com.belnovan.jinhua.app.bean.FenleRa;

import com.lib.app.base.util.text.StringUtils;

public class SearchItemView
    extends LinearLayout
{

    public ImageView iconView;
    public TextView nameView;
    /**
     * Kept from the constructor so setItemView can pass it to Glide.with.
     */
    public Context context;

    public SearchItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Requires iconView and nameView to be bound. A non-empty icon URL takes precedence; otherwise
     * the icon comes from fenleRaIcon, keyed by getAndroidUniqueFlag.
     */
    public void setItemView(FenleRa item) {
        nameView.setText(item.getName());
        if (StringUtils.isNotEmpty(item.getIconUrl())) {
            Glide.with(context)
                       .load(item.getIconUrl())
                       .into(iconView);
        } else {
            Integer i;
            // Example: a flag with no entry in fenleRaIcon makes get return null, so the ternary
            // picks ic_split_graph and never unboxes the null Integer.
            i = AppConstant.fenleRaIcon.get(item.getAndroidUniqueFlag());
            iconView.setImageResource(i == null ? R.mipmap.ic_split_graph: i);
        }
    }

}
