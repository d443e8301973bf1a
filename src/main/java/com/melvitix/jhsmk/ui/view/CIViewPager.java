/*
 * Shows a JSON array of items as pages, each an ImageView loaded from the item's ImageUrl, and
 * hands a tapped item to the listener. Automatic turning is a self-reposting Runnable on a
 * main-thread Handler. startAutoScroll starts it, and stopAutoScroll or detaching from the window
 * stops it.
 */
package com.melvitix.jhsmk.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.util.ImageLoader;
import com.melvitix.jhsmk.R;

/**
 * Banner pager of the home tabs: one picture per item ("ImageUrl"), turning every few seconds while auto scroll
 * is on; a tap hands the item to the listener.
 */
public class CIViewPager extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(JSONObject item);
    }

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never null: setData replaces a null array with an empty one, so the adapter and the Runnable
     * can call size without checks.
     */
    private JSONArray items = new JSONArray();
    private OnItemClickListener listener;
    private boolean autoScroll = false;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 items, page 2 goes to (2+1)%3 = 0.
            // With one item or none it only keeps the timer running.
            if (autoScroll && items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size(), true);
            }
            if (autoScroll) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public CIViewPager(Context context) {
        super(context);
    }

    public CIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(JSONArray data, OnItemClickListener listener) {
        this.items = data == null ? new JSONArray() : data;
        this.listener = listener;
        // A new adapter is set on each call so the pager rebuilds its pages from the new array.
        setAdapter(new BannerAdapter());
    }

    public void startAutoScroll() {
        // The flag check keeps repeated calls from queuing a second copy of the Runnable, which
        // would turn pages twice as often.
        if (!autoScroll) {
            autoScroll = true;
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here removes the pending Runnable so the Handler no longer references this
        // pager or turns it after detach.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final JSONObject item = items.getJSONObject(position);
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(getContext()).load(iv, item.getString("ImageUrl"), R.drawable.home_bottom_def1);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
