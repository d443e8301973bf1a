/*
 * Takes over fling handling and listens for scroll state changes. A fling picks the next or
 * previous page from its direction. A drag that ends without a fling snaps to the nearest page
 * once scrolling turns idle. Both cases smooth-scroll by the gap between the target page's offset
 * and the manager's current offset, and any other layout manager is left alone.
 */
package com.elterix.transit.ui.widget.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a PagerGridLayoutManager to whole pages after a drag or fling.
 */
public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView recyclerView;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            // This fires only on a change into idle, so the idle that ends a snap scroll finds a
            // delta of 0 and stops there.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                snapTo(-1);
            }
            scrollState = newState;
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Removes the listeners from any earlier RecyclerView, so only one view at a time receives
        // them.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOnFlingListener(this);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof PagerGridLayoutManager)) {
            return false;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) lm;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int offset = manager.getOffset();
        int size = manager.pageSize();
        int page;
        // Forward goes to the page after the one the offset lies in: size 1000 and offset 1200
        // give page 2. Backward gives (1200 + 999) / 1000 − 1 = 1.
        if (velocity > 0 && size > 0) {
            page = offset / size + 1;
        } else if (velocity < 0 && size > 0) {
            page = (offset + size - 1) / size - 1;
        } else {
            // Reached only with zero velocity or a page size of 0, and then it steps from the
            // nearest page.
            page = manager.getCurrentPage() + (velocity > 0 ? 1 : velocity < 0 ? -1 : 0);
        }
        snapTo(Math.max(0, Math.min(page, manager.getTotalPageCount() - 1)));
        // Returning true consumes the fling, so RecyclerView does not run its own free fling.
        return true;
    }

    private void snapTo(int page) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof PagerGridLayoutManager)) {
            return;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) lm;
        // A page of −1 means the nearest page, which is how the idle listener asks to snap.
        int target = (page < 0 ? manager.getCurrentPage() : page) * manager.pageSize();
        int delta = target - manager.getOffset();
        if (delta != 0) {
            if (manager.canScrollHorizontally()) {
                recyclerView.smoothScrollBy(delta, 0);
            } else {
                recyclerView.smoothScrollBy(0, delta);
            }
        }
    }
}
