/*
 * Lets a caller register a Listener, which declares no methods.
 */
package app.verify.submit;

/**
 * 提供结果监听接口
 */
public interface ResultListenerHolder {

    void setListener(Listener listener);

    interface Listener {
    }
}
