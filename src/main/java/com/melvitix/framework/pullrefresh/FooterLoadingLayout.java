/*
 * Footer view for pull-up loading: a centered horizontal row holding a rotating image and a hint
 * text. The parent LoadingLayout builds the row through createLoadingView inside its constructor,
 * then each state change hides both children and calls the matching hook, which shows what that
 * state needs. The subclass constructor then forces RESET and loads the arrow image and rotation
 * animation.
 */
package com.melvitix.framework.pullrefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上拉刷新视图
 */
public class FooterLoadingLayout extends LoadingLayout {
	/** 容器 */
	private LinearLayout container;
	/** 提示 */
	private TextView hintText;
	/** 旋转图片 */
	private ImageView rotateImage;
	/** 旋转动画 */
	private Animation rotateAnimation;

	public FooterLoadingLayout(Context context) {
		super(context);
		// By this point the super constructor has already run createLoadingView, so container,
		// hintText and rotateImage are set; the fields have no initializers, which would otherwise
		// reset them to null after super returns.
		initViews(context);
	}

	public FooterLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/** 初始化 */
	private void initViews(Context context) {

		// The state moves from NONE to RESET here, which runs onStateChanged: the image is gone,
		// the hint is invisible and its text is preset for loading.
		setState(LoadingState.RESET);
		// 旋转图片
		rotateImage.setScaleType(ImageView.ScaleType.CENTER);
		// The arrow comes from the app's assets; if it cannot be loaded, the image view keeps no
		// bitmap but the animation still runs on it.
		Bitmap arrowBm = PullRefreshUtils.getImageFromAssets(context, "pull_rotate.png");
		if (arrowBm != null) {
			rotateImage.setImageBitmap(arrowBm);
		}

		rotateAnimation = PullRefreshUtils.getRotateAnimation();

	}

	@Override
	public int getLoadingHeight() {
		// Before layout, getHeight returns 0; the 40dp fallback applies only when container is
		// null, giving 80 pixels at density 2.0.
		if (container != null) {
			final int height = container.getHeight();
			return height;
		} else {
			final float scale = getResources().getDisplayMetrics().density;
			return (int) (scale * 40.0F);
		}
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {

		// 容器
		container = new LinearLayout(context);
		LinearLayout.LayoutParams containerLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(containerLP);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// Top and bottom padding of 20dp each sets the footer's height around its content.
		container.setPadding(0, PullRefreshUtils.dip2px(context, 20), 0, PullRefreshUtils.dip2px(context, 20));
		container.setGravity(Gravity.CENTER);

		// 提示、加载中布局设置
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Horizontal margins are 5dp, while vertical margins are 10 raw pixels, not converted by
		// density.
		lps.setMargins(PullRefreshUtils.dip2px(context, 5), 10, PullRefreshUtils.dip2px(context, 5), 10);

		// 旋转图片
		rotateImage = new ImageView(context);
		// hintTextview
		hintText = new TextView(context);

		rotateImage.setLayoutParams(lps);
		hintText.setLayoutParams(lps);

		hintText.setTextSize(16);
		hintText.setTextColor(Color.BLACK);
		container.addView(rotateImage);
		container.addView(hintText);

		return container;

	}

	@Override
	protected void onStateChanged(LoadingState curState, LoadingState oldState) {
		// Every change first hides both children; the hooks then show only what their state needs,
		// so RESET leaves both hidden and only the REFRESHING hook shows the rotating image.
		rotateImage.setVisibility(View.GONE);
		hintText.setVisibility(View.INVISIBLE);
		super.onStateChanged(curState, oldState);
	}

	@Override
	protected void onReset() {
		hintText.setText("正在加载中");
	}

	@Override
	protected void onPullToRefresh() {
		hintText.setVisibility(View.VISIBLE);
		hintText.setText("上拉可以刷新");
	}

	@Override
	protected void onReleaseToRefresh() {
		hintText.setVisibility(View.VISIBLE);
		hintText.setText("松开后刷新");
	}

	@Override
	protected void onRefreshing() {
		rotateImage.setVisibility(View.VISIBLE);
		// The animation is started each time the state enters REFRESHING, together with the
		// loading text.
		rotateImage.startAnimation(rotateAnimation);
		hintText.setVisibility(View.VISIBLE);
		hintText.setText("正在加载中");
	}

	@Override
	protected void onNoMoreData() {
		hintText.setVisibility(View.VISIBLE);
		// Shown when the owning view sets NO_MORE_DATA; that state also stops automatic loading in
		// the list and grid views.
		hintText.setText("已经到底啦");

	}

}
