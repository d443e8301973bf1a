/*
 * Dialog header with a title and a row for buttons. Each constructor inflates view_dialog_header
 * into the view and looks up the title and the button row. setMode then switches between a compact
 * header with buttons and a larger title-only style.
 */
package com.belnovan.jinhua.app.ui.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

/**
 * 标题
 */
public class DialogTitleView
        extends FrameLayout {
    public TextView titleView;
    public LinearLayout buttonContainer;

    public DialogTitleView(Context context) {
        super(context);
        initViews();
    }

    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DialogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Being final, this method cannot be overridden in a subclass while the constructors above are
     * calling it.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_dialog_header, this);
        titleView = (TextView) findViewById(R.id.title_tv);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle_tv);

        buttonContainer = (LinearLayout) findViewById(R.id.button_well);
        View dividView = findViewById(R.id.title_divder);
    }

    public void setMode(int mode) {
        // getDimension returns pixels as a float and the cast drops the fraction; for example,
        // 25.5 becomes 25, and mode 1 halves that to 12 by integer division.
        int padding = (int) getContext().getResources().getDimension(R.dimen.global_dialog_padding);
        if (mode == 1) {
            // Clearing the row first means buttons from an earlier setMode(1) call do not pile up.
            buttonContainer.removeAllViews();
            buttonContainer.setVisibility(View.VISIBLE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            padding = padding / 2;
        } else {
            // Any other mode keeps the full padding and leaves the button row's children and
            // visibility as they were.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
        titleView.setPadding(padding, padding, padding, padding);
    }
}
