package cn.com.norronix.zjessc.ui.base;

/**
 * A fragment hosted by FunctionActivity that handles the back press itself; true consumes it.
 */
public interface BackPressInterceptor {
    boolean interceptBackPressed();
}
