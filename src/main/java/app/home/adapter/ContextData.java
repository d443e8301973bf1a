/*
 * Carries a Context and an arbitrary data object together in two public fields set by the
 * constructor.
 */
package app.home.adapter;

import android.content.Context;

/**
 * 带有上下文和数据的包装类
 */
public final class ContextData extends QuestionAdapter {
    public Context context;
    public Object data;
    
    public ContextData(Context context, Object data) {
        this.context = context;
        this.data = data;
    }
}
