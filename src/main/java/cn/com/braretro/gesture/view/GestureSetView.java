package cn.com.braretro.gesture.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.gesture.util.GestureEvents;
import cn.com.braretro.gesture.util.LockIndicator;
import cn.com.braretro.gesture.util.ResourceHelper;

/**
 * This Class is used to set the gesture password
 * @说明 手势密码设置视图：两次绘制相同的图案后回调监听，绘制过短或不一致时给出提示
 */
public class GestureSetView extends RelativeLayout {
	
	private Context context = null;
	private TextView hintText;
	private TextView resetButton;
	private LockIndicator indicator;
	private GestureView gestureView;
	
	private GestureSetListener listener = null;
	
	/**
	 * firstRound decides whether a valid drawing is stored as firstPattern or compared against it.
	 */
	private boolean firstRound 	= true;
	private String firstPattern = null;
	
	/**
	 * @description 构造函数
	 * @param context 上下文
	 * 
	 * */
	public GestureSetView(Context context) {
		super(context);
		this.context = context;
		buildLayout();
	}
	
	/**
	 * @description 构造函数
	 * @param context 上下文
	 * @param attrs xml中的属性
	 * 
	 * */
	public GestureSetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		buildLayout();
	}
	
	/**
	 * @description 构造函数
	 * @param context 上下文
	 * @param listener 手势监听
	 * 
	 * */
	public GestureSetView(Context context, GestureSetListener listener) {
		super(context);
		this.context 	= context;
		// listener is read only when a pattern is confirmed, so setGestureListener can also set it
		// later.
		this.listener	= listener;
		buildLayout();
	}
	
	/**
	 * @description 设置手势监听
	 * @param listener 手势监听的接口
	 * 
	 * */
	public void setGestureListener(GestureSetListener listener){
		this.listener = listener;
	}
	/**
	 * @description 设置手势锁线条颜色
	 * @param color 颜色
	 * 
	 * */
	public void setLineColor(int color){
		gestureView.setLineColor(color);
	}
	/**
	 * @description 设置手势锁线条宽度
	 * @param width 线条宽度
	 * 
	 * */
	public void setLineWidth(int width){
		gestureView.setLineWidth(width);
	}
	/**
	 * @description 设置手势锁样式
	 * */
	public void setGestureStyle(int color,int width,int radius){
		gestureView.setGestureStyle(color,width,radius);
	}
/**
 * @return void
 * @description 构建视图
 * */
	private void buildLayout() {
		setBackgroundColor(Color.parseColor("#48443c"));
		
		LinearLayout topContainer = new LinearLayout(context);
		LayoutParams topContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topContainerParams.setMargins(0, ResourceHelper.getInstance().dip2px(context, 20), 0, 0);
		topContainer.setOrientation(LinearLayout.VERTICAL);
		topContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		topContainer.setLayoutParams(topContainerParams);
		
		indicator = new LockIndicator(context);
		LinearLayout.LayoutParams indicatorLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		indicatorLayoutParams.topMargin = ResourceHelper.getInstance().dip2px(context, 20);
		indicator.setLayoutParams(indicatorLayoutParams);
		
		hintText = new TextView(context);
		LinearLayout.LayoutParams hintTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintTextLayoutParams.setMargins(0, ResourceHelper.getInstance().dip2px(context, 5), 0, 0);
		hintText.setTextColor(Color.parseColor("#F98F12"));
		hintText.setLayoutParams(hintTextLayoutParams);
		hintText.setText("绘制解锁图案");
		
		topContainer.addView(indicator);
		topContainer.addView(hintText);
		
		gestureView = new GestureView(context, new GestureEvents.PatternListener() {
			
			@Override
			public void onGestureComplete(String pattern) {
				
				// Null, empty and patterns shorter than four characters are rejected without
				// advancing the round, so the user redraws the same step.
				if (!isValidPattern(pattern)) {
					hintText.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
					gestureView.clear();
					return;
				}
				
				if (firstRound) {
					firstPattern = pattern;
					updateIndicator(pattern);
					gestureView.clear();
					// Resetting becomes possible only once a first pattern exists. resetButton is
					// assigned later in buildLayout, but before any gesture can arrive.
					resetButton.setClickable(true);
					resetButton.setText("重新设置手势密码");
				} else {
					// On a match the pattern goes to listener (if set), the indicator is
					// cleared and the view returns to the first round, so the next drawing
					// starts a new pattern.
					if (pattern.equals(firstPattern)) {
						// 确认绘制与第一次相同，手势设置完成
						if (listener != null) {
							listener.onPatternSet(pattern);
						}
						gestureView.clear();
						indicator.setPath("");
						hintText.setText("绘制解锁图案");
						firstRound = true;
						return;
					} else {// 确认绘制与第一次不同，提示后延时清除
						hintText.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
						hintText.startAnimation(ResourceHelper.getInstance().getErrorAnimation());
						// On a mismatch firstPattern is kept, and the wrong drawing stays visible
						// for 1300 ms together with the error text.
						gestureView.clearDelayed(1300);
					}
					
				}
				
				// This runs after every valid drawing except a confirmed match, so otherwise only
				// the reset button returns the view to the first round.
				firstRound = false;
				
			}
		});
		
		// setting layout for the widget;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		gestureView.setLayoutParams(params);
		
		resetButton = new TextView(context);
		RelativeLayout.LayoutParams resetParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		resetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		resetParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		resetParams.bottomMargin = ResourceHelper.getInstance().dip2px(context, 20);
		resetButton.setLayoutParams(resetParams);
		resetButton.setTextSize(18);
		resetButton.setText("设置手势密码");
		resetButton.setClickable(false);
		resetButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The next valid drawing overwrites firstPattern, so it does not need clearing
				// here.
				firstRound = true;
				updateIndicator("");
				hintText.setText("绘制解锁图案");
			}
		});
		
		// Children are drawn in the order they are added, so the reset button sits above the
		// gesture view where the two overlap.
		addView(topContainer);
		addView(gestureView);
		addView(resetButton);
		
	}
/*
 * @return boolean
 * @description 校验手势是否至少连接4个点
 * */
	private boolean isValidPattern(String pattern) {
		return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
	}
/*
 * @return void
 * @description 更新指示器
 * */
	private void updateIndicator(String pattern) {
		indicator.setPath(pattern);
	}
/*
 * @description 手势设置监听
 *
 * */
	public interface GestureSetListener {
		
		public void onPatternSet(String pattern);
		
	}
	
}
