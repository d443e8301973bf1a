/*
 * Shows advert pictures in a ViewPager2 that fills the frame. setDatas copies the list and sets
 * the side padding and the corner radius, which the inner adapter shares, then refreshes the
 * adapter. The adapter loads each picture with Glide, center-cropped and rounded. A tap passes
 * that page's advert to the listener if one is set.
 */
package com.elterix.transit.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.elterix.transit.model.AdvertsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged row of advert pictures with rounded corners, inset from the screen edges; a tap hands the advert to
 * the listener.
 */
public class BannerView extends FrameLayout {

    public interface OnPagerClickListener {
        void onPagerClick(AdvertsInfo info);
    }

    private final ViewPager2 viewPager;
    /**
     * The adapter reads this list directly, so change it only through setDatas, which notifies the
     * adapter afterwards.
     */
    private final List<AdvertsInfo> datas = new ArrayList<>();
    private int cornerPx;
    private OnPagerClickListener onPagerClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerAdapter());
    }

    public void setDatas(List<AdvertsInfo> list, int paddingDp, int cornerDp) {
        float density = getResources().getDisplayMetrics().density;
        // Half the given dp goes on each side: 20 dp at density 2 gives 20 px left and 20 px
        // right, 40 px in all.
        int padding = (int) (paddingDp * density / 2);
        setPadding(padding, 0, padding, 0);
        // Kept at least 1 px so RoundedCorners always gets a positive radius, even for a cornerDp
        // of 0.
        cornerPx = Math.max(1, (int) (cornerDp * density));
        datas.clear();
        // A null list leaves the banner empty.
        if (list != null) {
            datas.addAll(list);
        }
        // Every page rebinds, so a changed cornerPx also reaches pages that are already shown.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnPagerClickListener(OnPagerClickListener listener) {
        this.onPagerClickListener = listener;
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The body is empty because ViewHolder is abstract and needs no more than the image
            // view.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final AdvertsInfo info = datas.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            // The transform is built on each bind, so it uses the value cornerPx has at that
            // moment.
            Glide.with(imageView).load(info.getPicUrl()).transform(new CenterCrop(), new RoundedCorners(cornerPx))
                    .into(imageView);
            // The listener is read at tap time, so one set after binding still gets the tap. The
            // info is captured per bind, so a recycled view reports the advert it now shows.
            imageView.setOnClickListener(v -> {
                if (onPagerClickListener != null) {
                    onPagerClickListener.onPagerClick(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
