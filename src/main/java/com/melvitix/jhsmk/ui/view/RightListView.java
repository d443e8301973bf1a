/*
 * Builds a vertical, scrollable list of app entries entirely in code. The constructor places one
 * vertical container inside a ScrollView. Each setItems call refills that container with one row
 * per AppInfo, with 1-pixel divider views between and around the rows. Each row shows a remote
 * icon, the app name and an arrow drawable, and the drawables are looked up by resource name at
 * run time. A tap on a row reports its index to the listener from the latest setItems call.
 */
package com.melvitix.jhsmk.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvitix.core.model.AppInfo;
import com.melvitix.core.util.AppConfig;
import com.melvitix.core.util.ImageLoader;

import java.util.List;

/**
 * 右侧列表
 */

public class RightListView extends LinearLayout {

    /**
     * Raw pixels, not dp, applied to all four sides of the ScrollView.
     */
    private int margin = 5;
    private LinearLayout itemContainer;
    /**
     * The row click handlers read this field when clicked, so rows report to whichever listener
     * the latest setItems call stored.
     */
    private OnItemClickListener listener;
    private Context context;

    public RightListView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;

        setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams;

        itemContainer = new LinearLayout(context); //条目的容器
        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false); //是否显示滚动条
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams layoutParams1 = new
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // Weight 1 lets the ScrollView take the vertical space left over in this layout.
        layoutParams1.weight = 1;
        layoutParams1.setMargins(margin,margin,margin,margin);
        itemContainer.setOrientation(VERTICAL);
        scrollView.setLayoutParams(layoutParams1);
        itemContainer.setLayoutParams(layoutParams);
        scrollView.addView(itemContainer);
        this.addView(scrollView);
        // A zero alpha makes the background fully transparent, so whatever lies behind the list
        // shows through.
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    //设置列表项
    public void setItems(List<AppInfo> items, OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
        setItemView(items);
    }

    //创建列表项组件
    private void setItemView(List<AppInfo> items) {
        // Clearing first makes each setItems a full replacement; an empty list leaves the
        // container with no rows and no dividers.
        itemContainer.removeAllViews(); //移除容器内的所有子组件
        // For n items the container gets n+1 dividers and n rows: two items give line, row 0,
        // line, row 1, line.
        for (int i = 0; i < items.size(); i++) {
            itemContainer.addView(getLine());
            itemContainer.addView(createItemView(items.get(i), i));
            if(i == items.size() - 1) {
                itemContainer.addView(getLine());
            }
        }
    }

    //基线
    public View getLine() {
        View view = new View(context);
        // The divider is 1 pixel tall at every density, and its look comes from the drawable named
        // comm_cutline.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 1));
        view.setBackgroundResource(getDrawableId("comm_cutline"));
        return view;
    }

    private LinearLayout createItemView(AppInfo appInfo, final int position) {
        LinearLayout ll = new LinearLayout(context);
        ll.setBackgroundColor(Color.parseColor("#00000000"));
        // Row height is 60 dp converted by dpToPx, for example 120 px at density 2.0.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(60));
        lp.gravity = Gravity.CENTER_VERTICAL;
        ll.setOrientation(HORIZONTAL);
        ll.setLayoutParams(lp);
        ll.setGravity(Gravity.CENTER_VERTICAL);

        //图标
        ImageView iv = new ImageView(context);
        LinearLayout.LayoutParams lp1 = new
                LinearLayout.LayoutParams(dpToPx(30), dpToPx(20));
        // These icon margins are raw pixels, while the icon size itself is in dp.
        lp1.setMargins(15, 0, 15, 0);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(lp1);
        // The icon URL is the configured base URL plus the item's relative icon path, and icon_def
        // serves as the fallback drawable.
        ImageLoader.getInstance(context).loadImage(iv, AppConfig.IMAGE_BASE_URL + appInfo.getIconUrl(), getDrawableId("icon_def"));

        //标题
        TextView tv = new TextView(context);
        // Weight 1 gives the title all the row width left between the icon and the arrow.
        LinearLayout.LayoutParams lp2 = new
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, 1);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(lp2);
        tv.setPadding(10, 0, 0, 0);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setTextSize(20);
        tv.setText(appInfo.getName());
        tv.setGravity(Gravity.CENTER_VERTICAL);

        //箭头
        ImageView iv1 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL; //垂直居中
        layoutParams2.setMargins(0, 0, dpToPx(10), 0);
        iv1.setLayoutParams(layoutParams2);
        iv1.setImageResource(getDrawableId("go"));


        ll.addView(iv);
        ll.addView(tv);
        ll.addView(iv1);
        // The position is fixed when the row is built and is the index into the list passed to
        // setItems.
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        return ll;
    }

    //获取资源中drawable的id
    public int getDrawableId(String name) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when this package has no drawable with that name.
        return res.getIdentifier(name, "drawable", context.getPackageName());
    }

    private int dpToPx(float value) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 1.75 gives 17.5 + 0.5 = 18.
        return (int)(value * (context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
