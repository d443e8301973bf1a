/*
 * Styles a home-page category card from a FenleRaGroup. The background is a rounded shape filled
 * and outlined in the group's colour, and the title and content text use their own colours. The
 * icon comes from the group's URL, or otherwise from AppConstant.serviceGroupFuncIcon looked up by
 * android unique flag. The view fields must be bound before setItemView is called.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnovan.jinhua.app.AppConstant;
import com.belnovan.jinhua.app.bean.FenleRaGroup;

import d.c.a.g_2;
import d.l.a.a.x.l.StringUtils;

/**
 * 首页功能分类子项
 */
public class HomeServiceGroupItemView extends RelativeLayout {

    public Context context;

    public RelativeLayout containerView;

    public TextView titleView;

    public TextView contentView;

    public ImageView iconView;


    public HomeServiceGroupItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemView(FenleRaGroup fenleRaGroup) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown string, so every colour field of the group needs
        // a valid value.
        gradientDrawable.setColor(Color.parseColor(fenleRaGroup.getBackgroundColor()));
        gradientDrawable.setCornerRadius(9);
        // The 1-pixel stroke uses the fill colour, so the border blends into the fill; the corner
        // radius of 9 is in pixels.
        gradientDrawable.setStroke(1, Color.parseColor(fenleRaGroup.getBackgroundColor()));
        containerView.setBackground(gradientDrawable);
        titleView.setText(fenleRaGroup.getTypeName());
        titleView.setTextColor(Color.parseColor(fenleRaGroup.getNameColor()));
        contentView.setText(fenleRaGroup.getContent());
        contentView.setTextColor(Color.parseColor(fenleRaGroup.getContentColor()));
        g_2<Drawable> mImageRequestBase;
        if (StringUtils.isNotEmpty(fenleRaGroup.getIconUrl())) {
            mImageRequestBase = d.c.a.b_2.e(context).l(fenleRaGroup.getIconUrl());
        } else {
            Integer resourceId = AppConstant.serviceGroupFuncIcon.get(fenleRaGroup.getAndroidUniqueFlag());
            mImageRequestBase = d.c.a.b_2.e(context).k(resourceId);
        }
        // Unlike the grid tiles, no placeholder image is set before loading.
        mImageRequestBase.y(iconView);
    }
}
