/*
 * Builds a gesture verification screen in code: a top column with the user icon, the account text
 * and a hidden error line, a centred GestureView, and a bottom row of two text buttons. Each
 * finished drawing is passed unchanged to the GestureVerifyListener, which does the comparing. The
 * caller then reacts through showError, which shows the error text with an animation and asks the
 * gesture view for a delayed clear, or through hideError, which clears the drawing at once and
 * hides the text. While no listener is set, all three callbacks are skipped.
 */
package cn.com.braretro.gesture.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.gesture.util.GestureEvents;
import cn.com.braretro.gesture.util.ResourceHelper;

/**
 * This Class is used to verify the gesture password
 * @说明 手势密码验证视图，绘制完成后将手势交给监听比较
 * 
 * */

public class GestureVerifyView extends RelativeLayout {
	
	private Context context = null;
	private GestureView gestureView;
	private TextView errorText;
	private TextView userAcNoText;
	private ImageView userIcon;
	private TextView forgotButton;
	private TextView otherAccountButton;
	
	/**
	 * Each callback reads this field when it fires, so a listener set later through
	 * setGestureListener takes effect for the next event.
	 */
	private GestureVerifyListener listener = null;
	
	/**
	 * @description 构造函数
	 * @param context 上下文
	 * 
	 * */
	
	public GestureVerifyView(Context context) {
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
	public GestureVerifyView(Context context, AttributeSet attrs) {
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
	public GestureVerifyView(Context context, GestureVerifyListener listener) {
		super(context);
		this.context 		= context;
		this.listener		= listener;
		buildLayout();
		
	}

	/**
	 * Returns the left bottom button, so callers can change its text or style after construction.
	 */
	public TextView getBottomLeftTv()
	{
		return forgotButton;
	}
	
	/**
	 * Returns the right bottom button, so callers can change its text or style after construction.
	 */
	public TextView getBottomRightTv()
	{
		return otherAccountButton;
	}
	/**
	 * @return void
	 * @description 显示手势密码错误
	 * */
	public void showError() {
		// The drawing is cleared after a delay of 800, not at once as in hideError, and the error
		// line is made visible before its text and animation are applied.
		gestureView.clearDelayed(800);
		errorText.setVisibility(View.VISIBLE);
		errorText.setText(Html.fromHtml("<font color='#c70c1e'>密码错误</font>"));
		errorText.startAnimation(ResourceHelper.getInstance().getErrorAnimation());
	}
	/**
	 * @return void
	 * @description 隐藏手势密码错误
	 * */
	public void hideError() {
		// Clears the drawing at once and hides the error line; GONE also frees the space it took
		// in the top column.
		gestureView.clear();
		errorText.setVisibility(View.GONE);
	}
	
	/**
	 * @param listener 监听
	 * @return void
	 * @description 设置手势监听
	 * */
	public void setGestureListener(GestureVerifyListener listener) {
		this.listener = listener;
	}
	/**
	 * @return void
	 * @param string 账号
	 * @description 设置用户账号
	 * */
	public void setUserAcNo(String string) {
		userAcNoText.setText(string);
	}
	/**
	 * @return void
	 * @param bitmap 位图
	 * @description 设置用户头像
	 * */
	public void setUserIcon(Bitmap bitmap) {
		// Replaces the default image that buildLayout loaded from user_logo.png.
		userIcon.setImageBitmap(bitmap);
	}
	/**
	 * @param color 颜色
	 * @return void
	 * @description 设置手势线条的颜色
	 * */
	public void setLineColor(int color){
		gestureView.setLineColor(color);
	}
	/**
	 * @param width 线条宽度
	 * @return void
	 * @description 设置线条的宽度
	 * */
	public void setLineWidth(int width){
		gestureView.setLineWidth(width);
	}
	/**
	 * @return void
	 * @description 设置手势锁样式
	 * */
	public void setGestureStyle(int color,int width,int radius){
		gestureView.setGestureStyle(color,width,radius);
		
	}
		
	private void buildLayout() {
		setBackgroundColor(Color.parseColor("#48443c"));
		
		LinearLayout topContainer = new LinearLayout(context);
		LayoutParams topContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topContainerParams.setMargins(0, ResourceHelper.getInstance().dip2px(context, 20), 0, 0);
		topContainer.setOrientation(LinearLayout.VERTICAL);
		topContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		topContainer.setLayoutParams(topContainerParams);
		
		// The icon is a 50 dp square, converted to pixels through ResourceHelper.
		userIcon = new ImageView(context);
		userIcon.setLayoutParams(new LinearLayout.LayoutParams(ResourceHelper.getInstance().dip2px(context, 50), ResourceHelper.getInstance().dip2px(context, 50)));
		userIcon.setImageBitmap(ResourceHelper.getInstance().loadImage(context, "user_logo.png"));
		
		userAcNoText = new TextView(context);
		LinearLayout.LayoutParams acNoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		acNoParams.setMargins(0, ResourceHelper.getInstance().dip2px(context, 5), 0, 0);
		userAcNoText.setTextColor(Color.parseColor("#8C806F"));
		userAcNoText.setLayoutParams(acNoParams);
		
		errorText = new TextView(context);
		// The error line shares acNoParams with the account text, so both get the same 5 dp top
		// margin.
		errorText.setLayoutParams(acNoParams);
		// The error line starts hidden and takes no space until showError makes it visible.
		errorText.setVisibility(View.GONE);
		
		topContainer.addView(userIcon);
		topContainer.addView(userAcNoText);
		topContainer.addView(errorText);
		
		// No check or comparison happens here; the pattern goes straight to the listener, and the
		// listener decides between showError and hideError.
		gestureView = new GestureView(context, new GestureEvents.PatternListener() {
			
			@Override
			public void onGestureComplete(String pattern) {
				if (listener != null) {
					listener.onPatternComplete(pattern);
				}
			}
		});
		
		// setting layout for the widget;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		gestureView.setLayoutParams(params);
		
		LinearLayout bottomContainer = new LinearLayout(context);
		RelativeLayout.LayoutParams bottomContainerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomContainerParams.bottomMargin = ResourceHelper.getInstance().dip2px(context, 20);
		bottomContainer.setLayoutParams(bottomContainerParams);
		bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
		
		forgotButton = new TextView(context);
		otherAccountButton = new TextView(context);
		// Both buttons share this params object with weight 1, so they split the bottom row into
		// two equal halves.
		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		forgotButton.setLayoutParams(tvParams);
		forgotButton.setGravity(Gravity.CENTER_HORIZONTAL);
		forgotButton.setTextSize(18);
		forgotButton.setTextColor(Color.parseColor("#E7E7E6"));
		forgotButton.setText("忘记手势密码?");
		
		otherAccountButton.setLayoutParams(tvParams);
		otherAccountButton.setGravity(Gravity.CENTER_HORIZONTAL);
		otherAccountButton.setTextSize(18);
		otherAccountButton.setTextColor(Color.parseColor("#E7E7E6"));
		otherAccountButton.setText("用其他账号登录");
		
		bottomContainer.addView(forgotButton);
		bottomContainer.addView(otherAccountButton);
		
		forgotButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					listener.onForgotPassword();
				}
			}
		});
		
		otherAccountButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					listener.onOtherAccountLogin();
				}
			}
		});
		
		// In a RelativeLayout, later children draw on top, so the bottom row is drawn over the
		// gesture area where the two overlap.
		addView(topContainer);
		addView(gestureView);
		addView(bottomContainer);
	}
/**
 * @description 手势验证监听
 * */
	public interface GestureVerifyListener {
		
		/**
		 * Fired when the left bottom button is clicked.
		 */
		public void onForgotPassword();
		
		/**
		 * Receives every completed drawing, with no length or content check.
		 */
		public void onPatternComplete(String pattern);
		
		/**
		 * Fired when the right bottom button is clicked.
		 */
		public void onOtherAccountLogin();
	}
	
}
