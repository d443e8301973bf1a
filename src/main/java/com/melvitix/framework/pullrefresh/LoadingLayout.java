package com.melvitix.framework.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 刷新视图父类
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

 

  /**
   * 界面当前状态
   */
  private LoadingState state = LoadingState.NONE;

  /**
   * 前一时刻的状态
   */
  private LoadingState previousState = LoadingState.NONE;

 

  /**
   * 加载视图
   */
  private View loadingView;

  /**
   * 构造方法
   * 
   * @param context the context to create the view
   */
  public LoadingLayout(Context context) {
    this(context, null);
  }

  /**
   * 构造方法
   * 
   * @param context the context to create the view
   * @param attrs the attribute values
   */
  public LoadingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * 构造方法
   * 
   * @param context the context to create the view
   * @param attrs the attribute values
   * @param defStyle
   */
  public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initLoadingView(context, attrs);
  }

 

  @Override
  public abstract int getLoadingHeight();
  

  @Override
  public void onPull(float scaleOfLayout) {
    // do nothing, let the subclass to decide whether do something
  }

  @Override
  public void setState(LoadingState newState) {
    if (state != newState) {
      previousState = state;
      state = newState;
      onStateChanged(newState, previousState);
    }
  }

  
  /**
   * 创建视图
   * 
   * @param context the context to create the view
   * @param attrs the attribute values
   * @return a View to show loading text or image or other
   */
  protected abstract View createLoadingView(Context context, AttributeSet attrs);

  /**
   * 状态改变事件
   * 
   * @param curState 当前状态
   * @param oldState 旧的状态
   */
  protected void onStateChanged(LoadingState curState, LoadingState oldState) {
    switch (curState) {
      case RESET:
        onReset();
        break;
      case PULL_TO_REFRESH:
        onPullToRefresh();
        break;
      case RELEASE_TO_REFRESH:
        onReleaseToRefresh();
        break;
      case REFRESHING:
        onRefreshing();
        break;
      case NO_MORE_DATA:
        onNoMoreData();
      case NONE:
        break;
        
    }
  }
  
  @Override
  public LoadingState getState(){
	  return state;
  }

  /**
   * 设置是否可见
   * 
   * @param isVisible
   */
  public void setShown(boolean isVisible) {
    boolean isCurShown = (getVisibility() == View.VISIBLE);
    if (isVisible != isCurShown) {
      ViewGroup.LayoutParams params = loadingView.getLayoutParams();
      if (null == params) {
        return;
      }
      if (isVisible) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else {
        params.height = 0;
      }
      setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
  }

  /**
   * 重置还原时事件
   */
  protected void onReset() {
  }

  /**
   * 初始化加载视图
   * 
   * @param context
   * @param attrs
   */
  protected void initLoadingView(Context context, AttributeSet attrs) {
    // Loading View
    loadingView = createLoadingView(context, attrs);
    if (null == loadingView) {
      throw new NullPointerException("Loading view can not be null.");
    }

    LayoutParams layoutParams = new LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    addView(loadingView, layoutParams);
  }

  /**
   * 进入可刷新状态事件
   */
  protected void onPullToRefresh() {
	  
  }
  
  /**
   * 释放进入刷新状态事件
   */
  protected void onReleaseToRefresh() {
	  
  }
  

  /**
   * 正在刷新事件
   */
  protected void onRefreshing() {
  }
  
  /**
   * 暂无数据事件
   */
  protected void onNoMoreData() {
  }

  
}
