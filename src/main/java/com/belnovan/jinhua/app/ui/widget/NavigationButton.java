/*
 * Navigation tab button holding an icon, a title and an integer tag; setup fills all three, and
 * selection changes are passed on to both children.
 */
package com.belnovan.jinhua.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NavigationButton
    extends FrameLayout
{

    /**
     * Returned by the getTag override in place of the tag that View stores, so getTag gives null
     * until setup runs.
     */
    public Integer tag;
    public ImageView iconView;
    public TextView titleView;

    public NavigationButton(Context context) {
        super(context);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * iconView and titleView must already be bound, since both are used without a null check.
     */
    public void setup(int icon, int title, int tag) {
        iconView.setImageResource(icon);
        titleView.setText(title);
        this.tag = tag;
    }

    @Override
    public Integer getTag() {
        return tag;
    }

    @Override
    public void setSelected(boolean selected) {
        // Passing the state on lets any state-dependent drawable or text color on the icon and
        // title follow the button.
        super.setSelected(selected);
        iconView.setSelected(selected);
        titleView.setSelected(selected);
    }

}
