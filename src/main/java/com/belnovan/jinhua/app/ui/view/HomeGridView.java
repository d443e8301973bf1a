/*
 * A GridView that asks for as much height as its rows need, so all rows are laid out instead of
 * scrolled.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HomeGridView extends GridView {

    public HomeGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGridView(Context context) {
        super(context);
    }

    /**
     * Integer.MAX_VALUE >> 2 : 如果用 Integer.MAX_VALUE 不能正常显示,高度会有问题
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With AT_MOST and a very large size, GridView sums all row heights. The shift keeps the
        // size inside the bits a MeasureSpec reserves for size: 536870911 fits, while
        // Integer.MAX_VALUE would spill into the mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
