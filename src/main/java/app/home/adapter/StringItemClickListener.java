/*
 * Passes a tapped bottom-list row to the dialog that owns the list, closing the dialog first.
 */
package app.home.adapter;

import android.view.View;

import app.dialog.ListBottomDialog;
import app.dialog.SelectDialogListener;

/**
 * 字符串项点击监听器
 * 用于处理底部列表中字符串类型项点击
 */
public final class StringItemClickListener implements View.OnClickListener {
    
    // BottomListAdapter的外部引用
    public final BottomListAdapter adapter;
    
    // 位置索引
    public final int position;
    
    // 项文本
    public final String text;
    
    /**
     * 构造函数
     * 
     * @param adapter BottomListAdapter实例
     * @param position 项位置
     * @param text 项文本
     */
    public StringItemClickListener(BottomListAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The adapter's listener must be a SelectDialogListener, whose dialog field gives the
            // dialog to close.
            ListBottomDialog dialog = ((SelectDialogListener) adapter.listener).dialog;
            dialog.dismiss();
            ListBottomDialog.OnItemSelectListener selectListener = dialog.listener;
            // The dialog is dismissed even when no select listener is set. The callback receives
            // the row position and its text.
            if (selectListener != null && text != null) {
                selectListener.onItemSelected(position, text);
            }
        }
    }
}
