/*
 * Shows one NFCQuestion as a title line and a content line; both TextView fields must be assigned
 * before setItemView runs, or the call fails with a NullPointerException.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.bean.NFCQuestion;

public class NFCQuestionItemView
    extends LinearLayout
{

    public TextView titleView;
    public TextView contentView;

    public NFCQuestionItemView(Context context) {
        super(context);
    }

    public void setItemView(NFCQuestion question) {
        titleView.setText(question.getTitle());
        contentView.setText(question.getContent());
    }

}
