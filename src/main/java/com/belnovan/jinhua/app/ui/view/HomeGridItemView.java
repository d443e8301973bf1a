/*
 * Fills a home-page grid tile from a FenleRa: badge text and visibility, name, and an icon. The
 * icon is loaded from the entry's URL when it has one, otherwise from AppConstant.fenleRaIcon
 * looked up by android unique flag, with ic_split_graph as placeholder. HomeGridItemView_ binds
 * the view fields, and that must happen before setItemView is called.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppConstant;
import com.belnovan.jinhua.app.bean.FenleRa;

import d.c.a.g_2;
import d.c.a.p.a_2;
import d.e.a.a.g.AssetUtils;
import d.l.a.a.x.l.StringUtils;

public class HomeGridItemView extends RelativeLayout {

    public Context context;

    public ImageView picView;
    public TextView textView;
    public TextView badgeView;

    public HomeGridItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemView(FenleRa fenleRa) {
       if(!AssetUtils.isEmpty(fenleRa.getBadgeContent())){
           badgeView.setText(fenleRa.getBadgeContent());
       }
        // Only "1" shows the badge. When the content is empty, the text set earlier stays in
        // place.
        badgeView.setVisibility("1".equals(fenleRa.getIsBadgeShow())?View.VISIBLE:View.GONE);
        textView.setText(fenleRa.getName());
        a_2 mImageRequestBase;
        if (StringUtils.isNotEmpty(fenleRa.getIconUrl())) {
            mImageRequestBase = d.c.a.b_2.e(context).l(fenleRa.getIconUrl());
        } else {
            Integer resourceId = AppConstant.fenleRaIcon.get(fenleRa.getAndroidUniqueFlag());
            mImageRequestBase = d.c.a.b_2.e(context).k(resourceId);
        }
        ((g_2)mImageRequestBase.e(R.mipmap.ic_split_graph)).y(picView);
    }
}
