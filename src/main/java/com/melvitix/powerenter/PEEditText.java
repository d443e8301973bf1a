/*
 * Turns an EditText into the front end of a separate keyboard screen. The field is never edited
 * directly and only shows one asterisk per character that its PEJNILib instance reports. setup
 * copies the PEEditConfig into that object and into fields that are later packed into the extras
 * that start PEKbdActivity, and it registers a receiver for broadcasts on the send-message action.
 * Broadcasts tagged with this field's name refresh the mask and track whether the keyboard is
 * open. With the Activity overload, they also scroll the content view so the field stays above the
 * keyboard. The query methods return null or -11 until setup has run.
 */
package com.melvitix.powerenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

/**
 * 软键盘操作的核心类
 */
public class PEEditText extends EditText {
    public Context context;
    private String sendMsgAction = "com.melvitix.powerenter.action.Send_msg";
    private PEEditConfig config;
    private PEJNILib jniLib;
    private String kbdName;
    private int textColor;
    private boolean vibrator;
    private short softKbdType;
    private boolean clearOnOpen;
    private boolean closeOnMax;
    private int maxLength;

    public PEEditText(Context context) {
        super(context);
        this.context = context;
    }

    public PEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PEEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    // receiver是接收软键盘状态信息的广播
    public MyReceiver receiver;

    /**
     * Must run before destroy or clear, which use jniLib without checking ready.
     */
    public void setup(PEEditConfig config) {
        this.config = config;
        // The config name names the PEJNILib instance and also becomes kbdName, which the receiver
        // matches against incoming broadcasts.
        this.jniLib = new PEJNILib(this.config.name);
        this.setSingleLine(true);

        this.setTextColor(this.config.textColor);
        this.jniLib.setPublicKey(this.config.publicKey); // 设置公钥
        this.jniLib.setSoftKbdType(this.config.softkbdType);
        this.jniLib.setInputRule(this.config.inputRule);
        this.jniLib.setMaxLength(this.config.maxLength);
        this.jniLib.setMinLength(this.config.minLength);
        this.jniLib.setEncryptType(this.config.encryptType);
        this.jniLib.setRandomKbd(this.config.randomKbd);

        this.kbdName = this.config.name;
        this.textColor = this.config.textColor;
        this.vibrator = this.config.kbdVibrator;
        this.softKbdType = this.config.softkbdType;
        this.clearOnOpen = this.config.clearWhenOpenKbd;
        this.closeOnMax = this.config.whenMaxCloseKbd;
        this.maxLength = this.config.maxLength;

        // ready gates touches, openKeyboard and the query methods; refillMask itself does not
        // check it.
        this.ready = true;

        // 按密码长度填充掩码
        this.refillMask();

        // 注册receiver
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(sendMsgAction);
        // On API 33 and later, registering with RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private Activity activity;
    private View contentView;
    private int keyboardHeight;
    private int bottomSpace;
    /**
     * Does everything the single-argument setup does, then turns on auto-scroll against the
     * activity's content view.
     */
    public void setup(PEEditConfig config, Activity activity) {
        this.config = config;
        this.jniLib = new PEJNILib(this.config.name);
        this.setSingleLine(true);

        this.setTextColor(this.config.textColor);
        this.jniLib.setPublicKey(this.config.publicKey); // 设置公钥
        this.jniLib.setSoftKbdType(this.config.softkbdType);
        this.jniLib.setInputRule(this.config.inputRule);
        this.jniLib.setMaxLength(this.config.maxLength);
        this.jniLib.setMinLength(this.config.minLength);
        this.jniLib.setEncryptType(this.config.encryptType);
        this.jniLib.setRandomKbd(this.config.randomKbd);

        this.kbdName = this.config.name;
        this.textColor = this.config.textColor;
        this.vibrator = this.config.kbdVibrator;
        this.softKbdType = this.config.softkbdType;
        this.clearOnOpen = this.config.clearWhenOpenKbd;
        this.closeOnMax = this.config.whenMaxCloseKbd;
        this.maxLength = this.config.maxLength;

        this.ready = true;

        // 按密码长度填充掩码
        this.refillMask();

        // 注册receiver
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(sendMsgAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        this.activity = activity;
        // android.R.id.content is the container holding the activity's own layout, and it is this
        // view that gets scrolled while the keyboard is open.
        this.contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.autoScroll = true;
        // Keyboard height is estimated as 37.5% of screen height: a 1920 px screen gives 720 px.
        this.keyboardHeight = (int) (this.activity.getResources().getDisplayMetrics().heightPixels * 0.375);
    }

    public void destroy() {
    	// Unregistering a receiver that was never registered throws IllegalArgumentException, so
    	// destroy needs a prior setup.
    	context.unregisterReceiver(receiver);
    	this.jniLib.reset();
        this.ready = false;
        this.autoScroll = false;
    }

    /** 获得焦点时显示光标并隐藏系统键盘 */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On gaining focus the system keyboard is hidden and the cursor is shown, because input
        // comes from the separate keyboard screen.
        if (focused == true) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getWindowToken(), 0);
            this.setCursorVisible(true);
        } else {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.setCursorVisible(false);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setup every touch is consumed and ignored, so the field cannot be opened or
        // edited.
        if (this.ready != true)
            return true;
        switch (event.getAction()) {
            // Only ACTION_UP opens the keyboard screen, so one tap opens it once rather than on
            // every move.
            case MotionEvent.ACTION_UP:

                if (this.clearOnOpen) {
                    this.jniLib.clear();
                }

                refillMask();
                Intent intent = new Intent(context, PEKbdActivity.class);
                intent.putExtras(buildArguments());
                context.startActivity(intent);
                break;
        }
        // The parent still handles the event for focus and cursor; the cursor is then put at the
        // end and the system keyboard hidden again.
        super.onTouchEvent(event);
        this.setSelection(this.length());

        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }

    public void openKeyboard() {
        if (!this.ready) {
            return;
        }
        if (this.clearOnOpen) {
            this.jniLib.clear();
        }
        this.refillMask();
        Intent intent = new Intent(this.context, PEKbdActivity.class);
        intent.putExtras(buildArguments());
        context.startActivity(intent);
    }

    /**
     * The name goes under saEditTextName; the other copied config values go under their config
     * names.
     */
    public Bundle buildArguments() {
        Bundle args = new Bundle();
        args.putString("saEditTextName", this.kbdName);
        args.putBoolean("kbdVibrator", this.vibrator);
        args.putInt("textColor", this.textColor);
        args.putShort("softkbdType", this.softKbdType);
        args.putBoolean("clearWhenOpenKbd", this.clearOnOpen);
        args.putBoolean("whenMaxCloseKbd", this.closeOnMax);
        args.putInt("maxLength", this.maxLength);
        return args;
    }

    /**
     * Rebuilds the display from the stored length: a length of 6 yields "******". append with
     * range 0..1 adds one asterisk each time.
     */
    public void refillMask() {
        this.setText("");
        final int len = this.jniLib.getLength();
        for (int i = 0; i < len; i++) {
            this.append("*", 0, 1);
        }
    }

    public String getHash() {
        if (!this.ready) {
            return null;
        }
        return this.jniLib.getHash();
    }

    public String encrypt(String src) {
        if (!this.ready) {
            return null;
        }
        return this.jniLib.encrypt(src);
    }

    public void setPublicKey(String key) {
        if (!this.ready) {
            return;
        }
        this.jniLib.setPublicKey(key);
    }

    public void setWEEncryptFactor(String key) {
        if (!this.ready) {
            return;
        }
        this.jniLib.setWEEncryptFactor(key);
    }

    /**
     * -11 marks a field that is not yet configured; getkbdStation, getLength and getContentType
     * use the same value.
     */
    public int getStatus() {
        if (!this.ready) {
            return -11;
        }
        return this.jniLib.getStatus();
    }

    public int getkbdStation() {
        if (!this.ready) {
            return -11;
        }
        // Only the receiver updates this value: 1 after StartInfo and 0 after CloseInfo.
        return this.kbdStation;
    }

    /** 清除输入框中的内容 */
    public void clear() {
        // Empties both the visible mask and the content held by jniLib; unlike the getters, it has
        // no ready check.
        this.setText("");
        this.jniLib.clear();
    }

    /** 返回密码长度 */
    public int getLength() {
        if (!this.ready) {
            return -11;
        }
        return this.jniLib.getLength();
    }

    /**
     * 返回与密码相关的数字信息类型
     */
    public int getContentType() {
        if (!this.ready) {
            return -11;
        }
        return this.jniLib.getContentType();
    }

    // 返回顶部状态栏的高度
    public int getStatusBarHeight() {
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection and
            // resolves it to pixels; on any exception it prints the stack trace and returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /** 是否已完成配置，配置后为true */
    private boolean ready;
    /** kbdStation是键盘的当前状态， 1为弹出状态，0为关闭状态 */
    private int kbdStation = 0;

    // 自动滚动
    private boolean autoScroll = false;

    /**
     * 自定义广播，接收软键盘发出的状态信息
     */
    public class MyReceiver extends BroadcastReceiver {
        @SuppressLint("Recycle")
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle receiverMsg = intent.getExtras();
            String kbdName = receiverMsg.getString("PEKbdName");
            // Broadcasts carrying another keyboard name are ignored, so several fields can share
            // one action.
            if (!kbdName.equals(PEEditText.this.kbdName)) {
                return;
            }
            String kbdInfo = receiverMsg.getString("PEKbdInfo");
            // The three checks are independent ifs on the same info string, so only the matching
            // branch acts.
            if (kbdInfo.equals("kbdchanged")) {
                PEEditText.this.refillMask();
            }
            if (kbdInfo.equals("StartInfo")) {
                kbdStation = 1;
                // 上滑
                if (PEEditText.this.autoScroll) {
                    // Resetting the scroll first makes getLocationOnScreen measure the field's
                    // unscrolled position.
                    PEEditText.this.contentView.scrollTo(0, 0);
                    final int[] posEditText = new int[2];
                    PEEditText.this.getLocationOnScreen(posEditText);
                    // Space below the field: on a 1920 px screen with the field top at 1500 and
                    // height 100, bottomSpace is 320.
                    PEEditText.this.bottomSpace =
                            PEEditText.this.activity.getResources().getDisplayMetrics().heightPixels
                                    - posEditText[1]
                                    - PEEditText.this.getHeight();
                    // The content scrolls up only by the shortfall: with keyboardHeight 720 and
                    // bottomSpace 320, it scrolls 400 px.
                    if (PEEditText.this.bottomSpace < PEEditText.this.keyboardHeight) {
                        PEEditText.this.contentView.scrollTo(0, PEEditText.this.keyboardHeight - PEEditText.this.bottomSpace);
                    }
                }
            }
            if (kbdInfo.equals("CloseInfo")) {
                kbdStation = 0;
                if (PEEditText.this.autoScroll) {
                    // When the close comes with PEKbdTouch set, the touch is replayed to the
                    // activity as a down and up pair at the reported X and Y, with the status bar
                    // height added to Y.
                    if (receiverMsg.getBoolean("PEKbdTouch")) {
                        PEEditText.this.activity.dispatchTouchEvent(
                                MotionEvent.obtain(
                                        SystemClock.uptimeMillis(),
                                        SystemClock.uptimeMillis(),
                                        MotionEvent.ACTION_DOWN,
                                        receiverMsg.getFloat("X"),
                                        receiverMsg.getFloat("Y") + PEEditText.this.getStatusBarHeight(), 0));
                        PEEditText.this.activity.dispatchTouchEvent(
                                MotionEvent.obtain(
                                        SystemClock.uptimeMillis(),
                                        SystemClock.uptimeMillis(),
                                        MotionEvent.ACTION_UP,
                                        receiverMsg.getFloat("X"),
                                        receiverMsg.getFloat("Y") + PEEditText.this.getStatusBarHeight(), 0));
                        // Both branches return the content to its unscrolled position once the
                        // keyboard closes.
                        PEEditText.this.contentView.scrollTo(0, 0);
                    } else {
                        PEEditText.this.contentView.scrollTo(0, 0);
                    }
                }
            }
        }
    }
}
