/*
 * GridView wrapped in the pull-to-refresh base, which asks isReadyForPullRefresh and
 * isReadyForPullLoad, both answered from the grid's scroll position. Pull-up loading is switched
 * off in the constructor; when scroll loading is enabled, the grid starts loading by itself once
 * scrolling goes idle or flings at the bottom, unless the footer reports NO_MORE_DATA. Scroll
 * events are checked here first and then forwarded to scrollListener when it is set.
 */
package com.melvitix.framework.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.GridView;

/**
 * GridView下拉视图
 */
public class PRGridView extends PullToRefreshBase 
					implements AbsListView.OnScrollListener {
	/** 网格视图 */
	private GridView gridView;
	/** 上滑LoadingLayout */
	private LoadingLayout footerLayout;
	/** 滑动监听 */
	private AbsListView.OnScrollListener scrollListener;
	
	public PRGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 构造方法
	 * 
	 * @param context the context to create the view
	 * @param attrs the attribute values
	 * @param defaultValue the default value
	 */
	public PRGridView(Context context, AttributeSet attrs, int defaultValue) {
		// Pull loading is disabled right after the base is built, so load-more comes only from the
		// scroll path.
		super(context, attrs, defaultValue);
		// 禁用拉动加载
		setPullLoadEnabled(false);
	}
	
	@Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
      // The footer is created at most once; disabling scroll loading keeps the existing footer
      // object.
      super.setScrollLoadEnabled(scrollLoadEnabled);
      
        // 尚未创建时创建底部布局
        if (scrollLoadEnabled && null == footerLayout) {
          footerLayout = new FooterLoadingLayout(getContext());
        }
    }
	
	private boolean hasMoreData() {
		// True when there is no footer or its state is anything but NO_MORE_DATA, so a missing
		// footer never blocks loading.
		return null == footerLayout || footerLayout.getState() != ILoadingLayout.LoadingState.NO_MORE_DATA;
	}
	
	@Override
	protected boolean isReadyForPullRefresh() {
		return isAtTop();
	}
	
	@Override
	protected boolean isReadyForPullLoad() {
		return isAtBottom();
	}
	
	private boolean isAtTop() {
		// A missing or empty adapter counts as the top, so pulling down still works on an empty
		// grid.
		Adapter adapter = gridView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		// Only the first child's top edge is checked: 0 or more counts as the top. With no
		// children, top stays 0 and also counts as the top.
		int top = 0;
		if (gridView.getChildCount() > 0) {
			top = gridView.getChildAt(0).getTop();
		}
		return top >= 0;
	}

	
	  /**
	   * 是否在底部
	   * 
	   * @return 是否在底部
	   */
	  private boolean isAtBottom() {
	      Adapter adapter = gridView.getAdapter();
	      if (null == adapter || adapter.isEmpty()) {
	        return true;
	      }
	      // 获取最后一个item的位置
	      int lastItemIdx = adapter.getCount() - 1;
	      // 是否应该到底部
	      boolean isScrollToBottom = gridView.getLastVisiblePosition()
	            >= lastItemIdx - 1;

	      // With 10 items, lastItemIdx is 9, so the last visible position must be 8 or more before
	      // the edge check below runs.
	      if (!isScrollToBottom) {
	        // 没有滚动到最后
	        return false;

	      } else {
	        // 最后一个可见的 view的下边大于list的下边的边界
	        int lastItemVisibleY = 0;

	        // offset is the child index of the last visible item, capped at childCount-1; for
	        // example, first 4, last 9 and 6 children gives min(5, 5) = 5.
	        int offset = Math.min(gridView.getLastVisiblePosition()
	              - gridView.getFirstVisiblePosition(),
	            gridView.getChildCount() - 1);
	        View lastVisiableChild = gridView.getChildAt(offset);
	        if (lastVisiableChild != null) {
	          // The grid is at the bottom when this child's getBottom is at most the grid's
	          // getBottom; a missing child answers false.
	          lastItemVisibleY = lastVisiableChild.getBottom();
	        } else {
	          return false;
	        }

	        // 没有超出底部
	        return lastItemVisibleY <= gridView.getBottom();
	      }
	    }
	  
	  @Override
	    protected View createRefreshableView(Context context, AttributeSet attrs) {
	      return createGridView(context, attrs);
	    }

	    /**
	     * 创建GridView
	     * 
	     * @param context the context to create the view
	     * @param attrs the attribute values
	     * @return the gridView
	     */
	    protected GridView createGridView(Context context, AttributeSet attrs) {
	      GridView gv = new GridView(context);
	      // gridView is set only here, so isAtTop and isAtBottom need createRefreshableView to
	      // have run first.
	      this.gridView = gv;
	      // The grid reports scrolling to this class, which runs its own load check before
	      // forwarding.
	      gv.setOnScrollListener(this);
	      return gv;
	    }

	    @Override
	    protected void startLoading() {
	      // The base starts loading first, then the footer switches to REFRESHING and shows its
	      // rotating image and loading text.
	      super.startLoading();

	      if (null != footerLayout) {
	        footerLayout.setState(ILoadingLayout.LoadingState.REFRESHING);
	      }
	    }

	    @Override
	    public void onPullUpRefreshComplete() {
	      super.onPullUpRefreshComplete();

	      // Returns the footer to RESET after the base finishes, so the next scroll to the bottom
	      // can trigger loading again.
	      if (null != footerLayout) {
	        footerLayout.setState(ILoadingLayout.LoadingState.RESET);
	      }
	    }

	    @Override
	    public void onScroll(AbsListView view, int firstVisibleItem,
	        int visibleItemCount, int totalItemCount) {
	      if (null != scrollListener) {
	        scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
	            totalItemCount);
	      }
	    }

	    @Override
	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	      // 滚动到底部时加载
	      if (isScrollLoadEnabled() && hasMoreData()) {
	        // Loading starts when scrolling goes idle or a fling begins, and only at the bottom;
	        // touch scrolling alone never triggers it.
	        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || 
	            scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
	            && isReadyForPullLoad()) {
	          startLoading();
	        }
	      }
	      // The outside listener hears every state change after the load check, whatever its
	      // result.
	      if (null != scrollListener) {
	        scrollListener.onScrollStateChanged(view, scrollState);
	      }
	    }

	  
}
