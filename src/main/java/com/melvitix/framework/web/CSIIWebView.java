/*
 * A WebView that sets itself up as the page side of a JavaScript bridge. Every constructor calls
 * attach, which turns on hardware acceleration for the host window and runs initViews. initViews
 * applies the WebSettings, builds a thin progress bar and installs a WVJBWebViewClient and a
 * chrome client that drives the bar. The messaging methods forward to that client. The view also
 * holds per-page values (action id, params, error URL, title bar interface) for other code to
 * read. The Context constructors cast to Activity, so they need an Activity context.
 */
package com.melvitix.framework.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melvitix.core.listener.TitleBarInterface;
import com.melvitix.framework.util.Logger;
import com.melvitix.framework.callback.WVJBResponseCallback;
import com.melvitix.framework.core.WVJBWebViewClient;
import com.melvitix.framework.intf.OnLoadUrlFinishListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CSIIWebView extends WebView {
    private final static String TAG = "WebBridge-CIWebView";
    private Activity activity;
    private boolean destroyOnDetach = false;
    /**
     * Field initializers run before the constructor body, so attach always sees true here and sets
     * the window flag.
     */
    private boolean hardwareAccelerated = true;
	public static final String KEY_ID = "Id";
	public static final String KEY_DATA = "Data";
	public static final String KEY_TITLE = "Title";
	public static final String KEY_URL = "Url";

    private WVJBWebViewClient webViewClient;
    private TitleBarInterface uiInterface;
	private ProgressBar progressBar;
	/**
	 * These start as empty strings rather than null.
	 */
	private String actionId = "";
	private String params = "";
	private String errorUrl = "";
	private boolean progressEnabled = false;
	private String currentUrl = "";


	public CSIIWebView(Activity activity) {
		super(activity);
		this.attach(activity);
	}

	/**
	 * Throws ClassCastException if the context is not an Activity.
	 */
	public CSIIWebView(Context context, AttributeSet attrs) {
        super(context, attrs);		
        this.attach((Activity) context);
    }
	
	public CSIIWebView(Context context) {
        super(context);		
        this.attach((Activity) context);
    }
	
	
    
    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example 4 dp at density 2.75
     * gives 11.5, which becomes 11.
     */
    private int dpToPx(Activity a, float dp) {
        float scale = a.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }
    
	
	 /**
	  * The activity must be stored before initViews, because initSettings reads it for the
	  * database path.
	  */
	 private void attach(Activity a) 
	 {
	        this.activity = a;
	        if(hardwareAccelerated){
	        	this.activity.getWindow().setFlags(
	                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
	                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	        }
	        initViews();
	    }

    private void logIfNull(Object o) {
        if (o == null) {
            Logger.error(TAG, o + "is null!");
        }
    }

	/**
	 * Compares only the input class bits, so variation flags are ignored; for example
	 * TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL (0x2002) masked by 0xF gives 2, which
	 * matches TYPE_CLASS_NUMBER.
	 */
	private boolean hasFlag(int mask, int flag) {
		int result = mask & InputType.TYPE_MASK_CLASS;
		
		return result == flag;
	}
	
	
	/**
	 * Sets universal access from file URLs to false; the NewApi suppression is needed because this
	 * setter exists only from API 16, and the caller checks the SDK level first.
	 */
	private static class UniversalAccessHelper {
		@SuppressLint("NewApi") 
	    static void allowUniversalAccess(WebSettings settings) {
			settings.setAllowUniversalAccessFromFileURLs(false);
		}
	}
	
	
    @SuppressWarnings("deprecation")
	/**
     * 初始化WebView
     */
    private void initViews() 
    {
		initSettings();
    	
    	
        // The layout params take width, height, x and y, which places the 4 dp bar at the top-left
        // across the full width; it is not added to the view until showProgressBar.
        progressBar = new ProgressBar(activity, null,android.R.attr.progressBarStyleHorizontal);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, 
                dpToPx(activity, 4), 
                0, 
                0);
        progressBar.setLayoutParams(layoutParams);
        // The red fill is clipped from the left, so the drawable level set from the progress shows
        // as a bar growing to the right.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.RED),
                Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(d);
        
		
		
		// The bridge client gets this view and is installed after the settings are applied.
		webViewClient = new WVJBWebViewClient(this);
        this.setWebViewClient(webViewClient);
        setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * 设置Webview及其它相关参数
     */
	private void initSettings() {
		this.setInitialScale(0);
		this.setVerticalScrollBarEnabled(false);
		this.requestFocusFromTouch();

		WebSettings settings = this.getSettings();

		// set whether Javascript is allowed or not
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// set the layout algorithm to NORMAL
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		// device scaling
		settings.setUseWideViewPort(true);

		// setNavDump is looked up by reflection and invoked only below API 11; where the method
		// does not exist, the NoSuchMethodException is logged and setup continues.
		try {
			Method nuke = WebSettings.class.getMethod("setNavDump",
					new Class[] { Boolean.TYPE });
			if (Build.VERSION.SDK_INT < 11)
				nuke.invoke(settings, true);
		} catch (NoSuchMethodException e) {
			Log.d(TAG,
					"We are on a modern version of Android, we will deprecate HTC 2.3 devices in 2.8");
		} catch (IllegalArgumentException e) {
			Log.d(TAG, "Doing the NavDump failed with bad arguments");
		} catch (IllegalAccessException e) {
			Log.d(TAG,
					"This should never happen: IllegalAccessException means this isn't Android anymore");
		} catch (InvocationTargetException e) {
			Log.d(TAG,
					"This should never happen: InvocationTargetException means this isn't Android anymore.");
		}

		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		
		if (Build.VERSION.SDK_INT > 15) {
			UniversalAccessHelper.allowUniversalAccess(settings);
		}

        // The same private directory path serves geolocation data on all versions and the web
        // database only below API 11.
        String databasePath = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        if (Build.VERSION.SDK_INT < 11) {
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(databasePath);
        }
        settings.setGeolocationDatabasePath(databasePath);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // The WebView application cache (setAppCacheMaxSize/Path/Enabled) was removed from the platform in API 33.
        
        getSettings().getUserAgentString();
       
		
	}
	
	  public Activity getActivity() {
			return activity;
		}
	
	
		public String getActionId() {
			return actionId;
		}

		public void setActionId(String actionId) {
			this.actionId = actionId;
		}

    public void setTransparent() {
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Each messaging method logs a missing client but still makes the call.
     */
    public void sendMessage(String message){
        logIfNull(webViewClient);
        webViewClient.sendMessage(message);
    }

    public void sendMessageWithCallback(String message, WVJBResponseCallback callback) {
        logIfNull(webViewClient);
        webViewClient.send((Object) message,callback);
    }

    /**
     * currentUrl is recorded before the load starts, and the finish listener is set on the client
     * right after loadUrl returns.
     */
    public void loadUrlWithListener(final String url, final OnLoadUrlFinishListener finishListener) {
		currentUrl = url;
		this.loadUrl(url);
		webViewClient.setOnLoadUrlFinishListener(finishListener);
	}

    public void callHandler(String handlerName, String data) {
        logIfNull(webViewClient);
        webViewClient.callHandler(handlerName, data);

    }

    public void callHandlerWithCallback(String handlerName, String data, WVJBResponseCallback callback) {
        logIfNull(webViewClient);
        webViewClient.callHandler(handlerName, data, callback);
    }

    /**
     * Sets the window flag at once when an activity is attached; otherwise only the field changes.
     */
    public void enableHardwareAcceleration(){
    	hardwareAccelerated = true;
    	if(activity != null){
    		this.activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    	}
    }
	
	public void sendData(String data) {
        logIfNull(webViewClient);
        webViewClient.send((Object) data);
    }

	/**
	 * Numeric fields get the decimal flag added, so the keyboard offers a decimal point; for
	 * example a plain TYPE_CLASS_NUMBER (2) becomes 0x2002, and any signed flag is dropped.
	 */
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection ic = super.onCreateInputConnection(outAttrs);

		if (outAttrs.inputType != 0 && hasFlag(outAttrs.inputType, InputType.TYPE_CLASS_NUMBER)) {
			outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
		}
		
		return ic;
	}

    @Override
    protected void onMeasure(int x, int y) {
        // Forces a redraw on every measure pass before measuring as usual.
        invalidate();
        super.onMeasure(x, y);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view is destroyed on detach only when this flag is set, and any exception from
        // destroy is swallowed.
        if(this.destroyOnDetach) {
            try {
                this.destroy();
            } catch(Exception e) {

            }
        }
    }

	public void setCookie(String requestUrl) {
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has
        // run, so the create call must come first.
        CookieSyncManager.createInstance(activity);
        // The URL string is passed both as the target URL and as the cookie value.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(requestUrl, requestUrl);
        CookieSyncManager.getInstance().sync();
	}
	
	public void setIsLog(boolean isLog){
		// Logger.isLog is static, so this turns logging on or off for every Logger user, not only
		// this view.
		Logger.isLog = isLog;
	}
    public void setNativeCacheSwitch(boolean nativeCacheSwitch) {
        webViewClient.setNativeCacheSwitch(nativeCacheSwitch);
    }
    
    public void setUiInterface(TitleBarInterface uiInterface) {
	    this.uiInterface = uiInterface;
    }

    public void setParams(String params){
    	// A null argument keeps the previous value, so params never becomes null.
    	if(params!=null){
    		this.params=params;
    	}
    }

    public TitleBarInterface getUiInterface(){
        return  this.uiInterface;
    }

    public String getParams(){
        return this.params;
    }

    public void setErrorUrl(String errorUrl){
        this.errorUrl = errorUrl;
    }

    public String getErrorUrl(){
        return this.errorUrl;
    }

    public WVJBWebViewClient getWebViewClient_2() {
        return webViewClient;
    }

    /**
     * 显示进度条
     */
    public void showProgressBar(){
        // Progress updates start only after this call. The same bar is added each time, so a
        // second call fails because the bar already has a parent.
        progressEnabled = true;

        addView(progressBar);
    }

    /**
     * Hides the bar when loading reaches 100 and otherwise shows it with the current value, which
     * fits the ProgressBar default maximum of 100.
     */
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressEnabled) {
                if (newProgress == 100){
                    progressBar.setVisibility(GONE);
                }else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier,
                                            long currentQuota,
                                            long estimatedSize,
                                            long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, so a database estimated at 5 MB gets a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2 );
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }
}
