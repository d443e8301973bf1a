/*
 * ListView wrapped in the pull-to-refresh base, with pull-down refresh plus load-more on scroll.
 * Pull-up loading is disabled in the constructor; enabling scroll loading creates a
 * FooterLoadingLayout, attaches it as a list footer and shows it, and from then on reaching the
 * bottom while idle or flinging starts loading, unless the footer is in NO_MORE_DATA. The base
 * gets a RotateLoadingLayout from createLoadingLayout, readiness checks come from the list's child
 * positions, and scroll events are forwarded to scrollListener when it is set.
 */
package com.melvitix.framework.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 带刷新功能的ListView
 */
public class PRListView extends PullToRefreshBase 
					implements AbsListView.OnScrollListener {
	/** 列表视图 */
	private ListView listView;
	/** 上滑LoadingLayout */
	private LoadingLayout footerLayout;
	/** listView滑动监听 */
	private AbsListView.OnScrollListener scrollListener;

	
	public PRListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 构造方法
	 * 
	 * @param context the context to create the view
	 * @param attrs the attribute values
	 * @param defaultValue the default value
	 */
	public PRListView(Context context, AttributeSet attrs, int defaultValue) {
		// Disables pull loading, so load-more comes only through setScrollLoadEnabled and the
		// scroll listener.
		super(context, attrs, defaultValue);
		// 禁用拉动加载
		setPullLoadEnabled(false);
	}
	
	@Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
      // The base records the flag first, which isScrollLoadEnabled later reads in the scroll and
      // footer paths.
      super.setScrollLoadEnabled(scrollLoadEnabled);
      
      if (scrollLoadEnabled) {
    	  // 尚未创建时创建底部布局
          if (null == footerLayout) {
            // The footer is created once and reused when scroll loading is switched off and on
            // again.
            footerLayout = new FooterLoadingLayout(getContext());
          }

          // Attaches the footer only while it has no parent, so repeated enables do not add it
          // twice; it gets no data object and is not selectable.
          if (null == footerLayout.getParent()) {
            ((ListView) listView).addFooterView(footerLayout, null,
              false);
          }
          // Showing sets the footer height to WRAP_CONTENT and makes it visible; setShown does
          // nothing when the footer has no layout params or is already in the asked state.
          footerLayout.setShown(true);

        } else if (null != footerLayout) {
          // Disabling keeps the footer in the list but sets its height to 0 and makes it
          // invisible.
          footerLayout.setShown(false);
        }
    }
	
	
	
	private boolean hasMoreData() {
		// True unless a footer exists and is in NO_MORE_DATA, so a list without a footer never
		// stops loading for this reason.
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
	
	  @Override
	    protected LoadingLayout createLoadingLayout(Context context, AttributeSet attrs) {
	      // Replaces the base's loading layout with a RotateLoadingLayout for this list.
	      return new RotateLoadingLayout(context);
	    }
	
	private boolean isAtTop() {
		Adapter adapter = listView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			// A missing or empty adapter counts as the top, so an empty list can still be pulled
			// down.
			return true;
		}
		int top = 0;
		// Only the first child's top is read; with no children, top stays 0 and the list counts as
		// at the top.
		if (listView.getChildCount() > 0) {
			top = listView.getChildAt(0).getTop();
		}
		return top >= 0;
	}

	
	  /**
	   * 是否在底部
	   * 
	   * @return 是否在底部
	   */
	  private boolean isAtBottom() {
	      Adapter adapter = listView.getAdapter();
	      if (null == adapter || adapter.isEmpty()) {
	        return true;
	      }
	      // 获取最后一个item的位置
	      int lastItemIdx = adapter.getCount() - 1;
	      // 是否应该到底部
	      boolean isScrollToBottom = listView.getLastVisiblePosition()
	            >= lastItemIdx - 1;

	      // With 10 items, lastItemIdx is 9, so the last visible position must be at least 8 to go
	      // on to the edge check.
	      if (!isScrollToBottom) {
	        // 没有滚动到最后
	        return false;

	      } else {
	        // 最后一个可见的 view的下边大于list的下边的边界
	        int lastItemVisibleY = 0;

	        // offset is the child index of the last visible item, capped at childCount-1; for
	        // example, first 3, last 9 and 7 children gives min(6, 6) = 6.
	        int offset = Math.min(listView.getLastVisiblePosition()
	              - listView.getFirstVisiblePosition(),
	            listView.getChildCount() - 1);
	        View lastVisiableChild = listView.getChildAt(offset);
	        // At the bottom when this child's getBottom is at most the list's getBottom; a missing
	        // child gives false.
	        if (lastVisiableChild != null) {
	          lastItemVisibleY = lastVisiableChild.getBottom();
	        } else {
	          return false;
	        }

	        // 没有超出底部
	        return lastItemVisibleY <= listView.getBottom();
	      }
	    }
	  
	  @Override
	    protected View createRefreshableView(Context context, AttributeSet attrs) {
	      return createListView(context, attrs);
	    }

	    /**
	     * 创建ListView
	     * 
	     * @param context the context to create the view
	     * @param attrs the attribute value
	     * @return the listView
	     */
	    protected ListView createListView(Context context, AttributeSet attrs) {
	      ListView lv = new ListView(context);
	      // listView is set only here, so isAtTop, isAtBottom and the footer attach in
	      // setScrollLoadEnabled need createRefreshableView to have run first.
	      this.listView = lv;
	      lv.setOnScrollListener(this);
	      return lv;
	    }

	    @Override
	    protected void startLoading() {
	      // The base starts loading, then the footer shows REFRESHING with its rotating image and
	      // text.
	      super.startLoading();

	      if (null != footerLayout) {
	        footerLayout.setState(ILoadingLayout.LoadingState.REFRESHING);
	      }
	    }

	    @Override
	    public void onPullUpRefreshComplete() {
	      super.onPullUpRefreshComplete();

	      // RESET after completion lets the next scroll to the bottom trigger loading again,
	      // unless NO_MORE_DATA is set.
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
	        // touch scrolling alone does not trigger it.
	        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || 
	            scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
	            && isReadyForPullLoad()) {
	          startLoading();
	        }
	      }
	      // The outside listener is told of every state change after the load check.
	      if (null != scrollListener) {
	        scrollListener.onScrollStateChanged(view, scrollState);
	      }
	    }
	    
	    @Override
		public LoadingLayout getFooterLoadingLayout() {
			// While scroll loading is on, callers get this list's own footer; otherwise they get
			// the base's footer.
			if (isScrollLoadEnabled()) {
				return footerLayout;
			} else {
				return super.getFooterLoadingLayout();
			}
		}

}
