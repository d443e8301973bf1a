/*
 * A button that sends its clicks to a KeyboardDialog set through setListener and ignores any
 * ordinary OnClickListener.
 */
package cn.lanriza.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.keyboard.dialog.KeyboardDialog;

public class CustomButton extends AppCompatButton {
    public KeyboardDialog listener;

    public CustomButton(Context context) {
        super(context);
    }

    /**
     * Forwards the click and reports it as handled; setListener must have been called first, or
     * this throws NullPointerException.
     */
    @Override
    public boolean performClick() {
        listener.onClick(this);
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        //禁用控件的OnClickListener
    }

    public void setListener(KeyboardDialog listener) {
        this.listener = listener;
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
