/*
 * Bridge plugin that shows messages from the web page: a custom toast, the platform's stock alert
 * and confirm dialogs, and a hand-built dialog with one or two buttons. Each public entry point
 * uses the text of the request data as the message and the entity's activity as the context.
 * Button presses go to listener classes built with this plugin and, for the confirm paths, the
 * entity. The custom dialog's confirm listener also receives the dialog and a listener supplied by
 * the caller. dip2px and getMetricsWidth size the custom layout from screen density and width.
 */
package com.melvitix.framework.plugins;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitix.framework.entity.PluginEntity;
import com.melvitix.framework.web.CSIIPlugin;
import com.melvitix.framework.web.CSIIWebView;

public class CPAlert extends CSIIPlugin {

	/**
	 * Toast提示
	 * 
	 * @param _context
	 * @param Text 文本信息
	 * @param duration 显示时长
	 */
	private void ToastMessage(Context _context, String Text, int duration) {
		// A custom TextView replaces the default toast layout. setBackgroundColor installs a
		// colour drawable, so getBackground() is non-null here, and alpha 200 out of 255 leaves it
		// mostly opaque.
		TextView tv = new TextView(_context);
		tv.setText(Text);
		tv.setBackgroundColor(Color.BLACK);
		tv.setTextColor(Color.WHITE);
		tv.getBackground().setAlpha(200);
		tv.setPadding(10, 10, 10, 10);
		Toast Toast = new Toast(_context);
		// The toast sits at the bottom centre, raised 100 px.
		Toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
		Toast.setDuration(duration);
		Toast.setView(tv);
		Toast.show();
	}

	// 根据手机的分辩率从 dp 的单位 转成为 px(像素) 结果四舍五入
	private int dip2px(Activity activity, float dpValue) {
		final float scale = activity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 5 dp at
		// density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14 px.
		return (int) (dpValue * scale + 0.5f);
	}

	// 获取屏幕宽度
	private int getMetricsWidth(Context activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = activity.getResources().getDisplayMetrics();
		// The width comes from the resources' display metrics, in pixels.
		return metrics.widthPixels;

	}
	
	/**
	 * Text colour shared by both buttons of the custom dialog.
	 */
	private int BtnColor = Color.parseColor("#007aff");

	private void setControlBg(final View _view) {
		// Touch handling goes to ButtonTouchListener, which gets this plugin and the view. The
		// click listener set earlier stays in place, because touch and click listeners are
		// separate slots on a View.
		_view.setOnTouchListener(new ButtonTouchListener(this, _view));
	}


	/**
	 * 显示自定义对话框
	 * 
	 * @param _activity
	 * @param _Message
	 * @param _Cancel 是否显示取消按钮
	 * @param listener 确定按钮的点击监听
	 */
	private void showAlertDialog(final Activity _activity,
			final String _Message, final boolean _Cancel ,final View.OnClickListener listener) {
		final AlertDialog mAlertDialog;
		mAlertDialog = new AlertDialog.Builder(_activity).create();

		// 设置不能被返回键取消
		mAlertDialog.setCancelable(false);

		// Showing first lets the dialog build its own window content. The setContentView call at
		// the end then replaces that content; a call made before show() would be overwritten.
		mAlertDialog.show();
		Window window = mAlertDialog.getWindow();            //得到对话框
		WindowManager.LayoutParams wl = mAlertDialog.getWindow().getAttributes();
		// Example: a 1080 px wide screen gives 1080 * 17 / 20 = 918 px. Multiplying before
		// dividing keeps integer precision.
		wl.width = getMetricsWidth(_activity) * 17 / 20;// 设置宽度为屏幕宽度的17/20
		mAlertDialog.getWindow().setAttributes(wl);

		// 窗口背景
		android.widget.LinearLayout alertLayout = new android.widget.LinearLayout(_activity);
		alertLayout.setOrientation(LinearLayout.VERTICAL);
		alertLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// 设置圆角背景，单位px
		int corner = dip2px(_activity, 5);
		GradientDrawable roundRectShape = new GradientDrawable();
		roundRectShape.setColor(Color.WHITE);
		roundRectShape.setCornerRadius(corner);
		alertLayout.setBackgroundDrawable(roundRectShape);

		// 提示要显示的标题
		TextView tv_title = new TextView(_activity);
		tv_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tv_title.setGravity(Gravity.CENTER_HORIZONTAL);
		// 设置上下边距
		tv_title.setPadding(0, dip2px(_activity, 20), 0, dip2px(_activity, 20));
		tv_title.getPaint().setFakeBoldText(true); //设置字体为粗体
		tv_title.setTextColor(Color.BLACK);
		tv_title.setTextSize(22);
		tv_title.setText("温馨提示");

		// 横向边框
		View transverse = new View(_activity);
		// A 1 px black rule that separates the message from the button row.
		transverse.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		transverse.setBackgroundColor(Color.BLACK);

		// 提示要显示的内容
		TextView tv_message = new TextView(_activity);
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are 20 dp on the left and right, 5 dp on top and 30 dp below, each converted to
		// pixels.
		lp0.setMargins(dip2px(_activity, 20), dip2px(_activity, 5), dip2px(_activity, 20), dip2px(_activity, 30));
		lp0.gravity = Gravity.CENTER_HORIZONTAL;
		tv_message.setLayoutParams(lp0);
		tv_message.setTextColor(Color.BLACK);
		tv_message.setTextSize(18);
		tv_message.setText(_Message);

		// 用于包含按钮的外布局
		android.widget.LinearLayout checkInfo = new android.widget.LinearLayout(_activity);
		checkInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		checkInfo.setOrientation(android.widget.LinearLayout.HORIZONTAL);

		// 自定义按钮，使按钮文字全居中，按钮平分宽度
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		// 确定按钮
		TextView btn_sure = new TextView(_activity);
		// 为按钮设置布局
		btn_sure.setLayoutParams(lp);
		btn_sure.setGravity(Gravity.CENTER_HORIZONTAL);
		// 设置上下边距
		btn_sure.setPadding(0, dip2px(_activity, 15), 0, dip2px(_activity, 15));
		btn_sure.setTextColor(BtnColor);
		btn_sure.setTextSize(20);
		btn_sure.setText("确定");
		// The confirm listener gets this plugin, the dialog and the caller's listener.
		btn_sure.setOnClickListener(new ConfirmClickListener(this, mAlertDialog, listener));
		setControlBg(btn_sure);

		// 2个按钮
		if (_Cancel) {
			// 竖向边框
			View vertical = new View(_activity);
			vertical.setBackgroundColor(Color.BLACK);
			vertical.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

			// 取消按钮
			TextView btn_cancel = new TextView(_activity);
			// This reuses the confirm button's weighted params, so both buttons take equal shares
			// of the row around the 1 px divider.
			btn_cancel.setLayoutParams(lp);
			btn_cancel.setGravity(Gravity.CENTER_HORIZONTAL);
			btn_cancel.setPadding(0, dip2px(_activity, 15), 0, dip2px(_activity, 15));
			btn_cancel.setTextColor(BtnColor);
			btn_cancel.setTextSize(20);
			btn_cancel.setText("取消");
			// The cancel listener is built without the caller's listener, so it gets only this
			// plugin and the dialog.
			btn_cancel.setOnClickListener(new CancelClickListener(this, mAlertDialog));

			setControlBg(btn_cancel);

			// 按钮添加
			checkInfo.addView(btn_sure);
			checkInfo.addView(vertical);
			checkInfo.addView(btn_cancel);
		} else {
			// 按钮添加
			checkInfo.addView(btn_sure);
		}

		// 添加布局元素
		alertLayout.addView(tv_title);
		alertLayout.addView(tv_message);
		alertLayout.addView(transverse);
		alertLayout.addView(checkInfo);
		// 窗口加载控件
		window.setContentView(alertLayout);
	}

	/**
	 * 自动消失提醒
	 * 
	 * @param entity
	 */
	public void ShowHintMsgToast(PluginEntity entity) {
		CSIIWebView mWebView = entity.getWebView();
		navtiveToast(mWebView, entity);
	}

	/**
	 * Toast提醒
	 * 
	 * @param WebView
	 *            web
	 * @param entity
	 */
	private void navtiveToast(final CSIIWebView WebView, PluginEntity entity) {
		// The text of the request data is shown as it is. The duration 1 equals Toast.LENGTH_LONG.
		final String data = entity.getData().toString();
		ToastMessage(entity.getActivity(), data, 1);

	}

	/**
	 * 默认提醒框
	 * 
	 * @param entity
	 */
	public void ShowHintMsgDefaultAlert(PluginEntity entity) {
		navtiveAlert(entity.getWebView(), entity);
	}

	private void navtiveAlert(final CSIIWebView _WebView, final PluginEntity entity) {
		final String data = entity.getData().toString();
		final PluginEntity finalEntity = entity;
		final Activity finalActivity = entity.getActivity();

		// Stock dialog with a single confirm button whose listener gets the entity. Unlike the
		// custom dialog, it keeps the builder's default of being cancellable with the back key.
		new AlertDialog.Builder(finalActivity).setTitle("温馨提示").setMessage(data).setPositiveButton("确定", new DefaultAlertClickListener(this, finalEntity)).show();
	}

	/**
	 * 默认提醒框：两个按钮
	 * 
	 * @param entity
	 */
	public void ShowHintMsgDefaultConfirm(PluginEntity entity) {
		navtiveAlert_yes_no(entity.getWebView(), entity);
	}

	/**
	 * 默认对话框, 系统默认,两个按钮
	 * 
	 * @param WebView
	 * @param entity
	 */
	private void navtiveAlert_yes_no(final CSIIWebView WebView, final PluginEntity entity) {
		final String data = entity.getData().toString();
		final Activity finalActivity = entity.getActivity();
		// The confirm listener gets the entity and the cancel listener gets only this plugin, so
		// only the confirm path can reach the request's callback.
		new AlertDialog.Builder(finalActivity).setTitle("温馨提示").setMessage(data).setPositiveButton("确定", new DefaultConfirmClickListener(this, entity))
				.setNegativeButton("取消", new DefaultCancelClickListener(this)).show();
	}

	/**
	 * 自定义提醒框，只有确定按钮
	 * @param entity
	 */
	public void ShowHintMsgCustomAlert(PluginEntity entity) {
		String message = entity.getData().toString();
		// false means no cancel button or divider is added.
		boolean buttonNumber = false;
		showAlertDialog(entity.getActivity(), message, buttonNumber , new CustomAlertClickListener(this, entity));
	}

	/**
	 * 自定义confirm提醒框
	 * 
	 *  @param entity
	 */
	public void ShowHintMsgCustomConfirm(PluginEntity entity) {
		String message = entity.getData().toString();
		// true adds the divider and the cancel button beside confirm.
		boolean buttonNumber = true;
		showAlertDialog(entity.getActivity(), message, buttonNumber , new CustomConfirmClickListener(this, entity));
		
	}

	
}
