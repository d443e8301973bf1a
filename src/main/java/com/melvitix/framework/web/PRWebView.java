/*
 * A pull-to-refresh container whose scrolling child is a CSIIWebView. The base class builds that
 * child through createRefreshableView and a rotating loading layout through createLoadingLayout.
 * It asks the two readiness checks whether a pull may begin at either end. A pull from the top is
 * allowed only at scroll position zero, and a pull from the bottom only once the scaled content
 * has been scrolled to its end.
 */
package com.melvitix.framework.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melvitix.framework.intf.OnRefreshListener;
import com.melvitix.framework.pullrefresh.LoadingLayout;
import com.melvitix.framework.pullrefresh.PullToRefreshBase;
import com.melvitix.framework.pullrefresh.RotateLoadingLayout;

public class PRWebView extends PullToRefreshBase {
	public PRWebView(Context context) {
		this(context, null);
	}

	public PRWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PRWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected CSIIWebView createWebView(Context context, AttributeSet attrs) {
		// attrs is ignored, and the context must be an Activity because CSIIWebView casts it.
		CSIIWebView webView = new CSIIWebView(context);

		return webView;
	}
	@Override
	protected boolean isReadyForPullEnd() {
		// The content height is scaled by the zoom; for example scale 1.5 and content height 1000
		// give 1500, so with a view height of 800 the end is ready once scrollY reaches 700.
		float exactContentHeight = (float) Math.floor(((CSIIWebView) refreshableView).getScale()
				* ((CSIIWebView) refreshableView).getContentHeight());
		return ((CSIIWebView) refreshableView).getScrollY() >= (exactContentHeight - ((CSIIWebView) refreshableView).getHeight());
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createWebView(context, attrs);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return ((CSIIWebView) refreshableView).getScrollY() == 0;
	}
	
	@Override
	protected LoadingLayout createLoadingLayout(Context context, AttributeSet attrs) {
		return new RotateLoadingLayout(context);
	}
	
	@Override
	public CSIIWebView getRefreshableView() {
		return (CSIIWebView) super.getRefreshableView();
	}
	
	@Override
	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		super.setOnRefreshListener(onRefreshListener);
	}
}
