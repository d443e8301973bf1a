package com.melvitix.jhsmk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.FenleRa;

import com.bumptech.glide.Glide;
import app.pool.AppUtils;

/**
 * 首页功能宫格条目，视图由 HomeGridItemView_ 绑定
 */
@SuppressLint("NonConstantResourceId")
public class HomeGridItemView extends RelativeLayout {

    public ImageView icon;

    public TextView title;

    public TextView badge;

    public Context context;


    public HomeGridItemView(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Fill the row from one FenleRa. icon, title and badge are only set once the layout is
     * inflated, so call this after inflation.
     */
    public void setItemView(FenleRa uu) {
        if (!AppUtils.isEmpty(uu.getBadgeContent()))
            badge.setText(uu.getBadgeContent());
        // The badge shows only when getIsBadgeShow() is exactly "1". A null value or any other
        // value hides it.
        badge.setVisibility("1".equals(uu.getIsBadgeShow()) ? VISIBLE : GONE);

        title.setText(uu.getName());
        if (!AppUtils.isBlank(uu.getIconUrl()))
            Glide.with(context).load(uu.getIconUrl()).placeholder(R.mipmap.ic_split_graph).into(icon);

    }
}
