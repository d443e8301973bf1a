/*
 * Fills one function tile from a FenleRa: badge text and visibility, name, and an icon. In edit
 * mode it shows an add or delete icon, chosen by comparing the entry with the home-page functions
 * cached as JSON under HOME_SERVICE_FUNC_CACHE_TEMP. The view fields are not set in this class;
 * FuncGroupFuncItemView_ fills them in onViewChanged, and that must happen before setItemView is
 * called.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.AppConstant;
import com.belnovan.jinhua.app.bean.FenleRa;

import d.c.a.g_2;
import d.c.a.p.a_2;
import d.e.a.a.g.AssetUtils;
import d.e.a.a.g.PreferenceStore;
import d.l.a.a.x.l.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FuncGroupFuncItemView extends LinearLayout {
    public Context context;
    public FenleRa fenleRa;

    public RelativeLayout delIcon;
    public RelativeLayout addIcon;
    public ImageView picView;
    public TextView textView;
    public TextView badgeView;

    public FuncGroupFuncItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * isEditModel decides whether the add or delete icon can appear at all; withDelDisplay only
     * matters for entries already on the home page.
     */
    public void setItemView(FenleRa fenleRa, Integer position, boolean isEditModel, boolean withDelDisplay) {
        this.fenleRa = fenleRa;
        // Unboxing here makes a null position throw NullPointerException.
        position.intValue();
        // Badge text is replaced only when the content is non-empty, so a reused view keeps its
        // earlier text; visibility below still follows isBadgeShow.
        if (!AssetUtils.isEmpty(fenleRa.getBadgeContent())) {
            badgeView.setText(fenleRa.getBadgeContent());
        }
        // Only the exact string "1" shows the badge; null or any other value hides it.
        int badgeVisible = "1".equals(fenleRa.getIsBadgeShow()) ? View.VISIBLE : View.GONE;
        badgeView.setVisibility(badgeVisible);
        textView.setText(fenleRa.getName());
        a_2 imageRequestBase;
        // A non-empty icon URL wins. Otherwise the icon comes from AppConstant.fenleRaIcon
        // keyed by androidUniqueFlag, with ic_split_graph as the placeholder.
        if (StringUtils.isNotEmpty(fenleRa.getIconUrl())) {
            imageRequestBase = d.c.a.b_2.e(context).l(fenleRa.getIconUrl());
        } else {
            Integer resourceId = AppConstant.fenleRaIcon.get(fenleRa.getAndroidUniqueFlag());
            imageRequestBase = d.c.a.b_2.e(context).k(resourceId);
        }
        ((g_2) imageRequestBase.e(R.mipmap.ic_split_graph)).y(picView);
        //根据首页功能缓存决定显示删除或添加图标

        List<FenleRa> currentData = JSON.parseArray(PreferenceStore.getInstance().preferences.getString("HOME_SERVICE_FUNC_CACHE_TEMP", "[]"), FenleRa.class);
        // Flags of the functions cached for the home page. The "[]" default gives an empty list
        // when nothing is cached.
        List<String> currentFlag = new ArrayList<>();
        for (FenleRa func : currentData) {
            currentFlag.add(func.getAndroidUniqueFlag());
        }
        if (isEditModel) {
            boolean isMove = "1".equals(fenleRa.getIsHomeShow());
            // Example: an entry with isHomeShow "1" whose flag is missing from a non-empty cache
            // [A, B] counts as not on the home page and gets the add icon. With an empty cache,
            // isHomeShow alone decides.
            if (currentData.size() > 0) {
                isMove = currentFlag.contains(fenleRa.getAndroidUniqueFlag());
            }
            if (isMove) {
                addIcon.setVisibility(View.GONE);
                // Without withDelDisplay an on-home item hides both icons and returns.
                if (!withDelDisplay) {
                    delIcon.setVisibility(View.GONE);
                    return;
                }
                delIcon.setVisibility(View.VISIBLE);
            } else {
                // The add icon is made visible here and the delete icon is hidden.
                delIcon.setVisibility(View.GONE);
                addIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside edit mode neither icon is shown, whatever the cache holds.
            delIcon.setVisibility(View.GONE);
            addIcon.setVisibility(View.GONE);
        }
    }

    public RelativeLayout getAddIcon() {
        return addIcon;
    }

    public RelativeLayout getDelIcon() {
        return delIcon;
    }
}
