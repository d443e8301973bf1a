/*
 * Builds a title bar from an inflated layout with a back control, a close area, a title and a
 * right-hand text. Each part is configured from the TitleLayout styleable attributes, read by
 * index. Attribute 7 picks one of two colour schemes for the title, the back text and the back
 * icon. setTitle and setRight ignore empty strings, so they can never blank a label.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;

import app.pool.AppUtils;

public class TitleLayout extends FrameLayout {

    public FrameLayout titleBar;
    public TextView titleText;
    public TextView rightText;
    public TextView backText;
    public LinearLayout closeLayout;
    public ImageView backImage;
    public View backView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_linear, this, true);
        backView = findViewById(R.id.doBack);
        titleBar = findViewById(R.id.linear_title);
        closeLayout = findViewById(R.id.linear_page_close);
        titleText = findViewById(R.id.tv_navigation_label);
        rightText = findViewById(R.id.label_text_right);
        backText = findViewById(R.id.text_back);
        backImage = findViewById(R.id.image_back);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        if (typedArray != null) {
            // The bar background defaults to white when attribute 5 is absent.
            int color = typedArray.getColor(5, ContextCompat.getColor(context, R.color.white));
            titleBar.setBackgroundColor(color);

            String strTitle = typedArray.getString(6);
            titleText.setText(strTitle);

            boolean state=typedArray.getBoolean(8,true);
            titleText.setVisibility(state ? VISIBLE : GONE);

            // The close area is hidden by default; the back control is shown by default.
            boolean in=typedArray.getBoolean(1,false);
            closeLayout.setVisibility(in ? VISIBLE : GONE);

            boolean in2=typedArray.getBoolean(0,true);
            backView.setVisibility(in2 ? VISIBLE : GONE);

            boolean state3 = typedArray.getBoolean(4, false);
            rightText.setVisibility(state3 ? VISIBLE : GONE);

            String strRight = typedArray.getString(2);

            // An empty or absent right text falls back to a fixed default label, which stays
            // hidden unless attribute 4 is true.
            if (AppUtils.isEmpty(strRight)) {
                rightText.setText("分享");
            }else{
                rightText.setText(strRight);
            }

            int color2 = typedArray.getColor(3, ContextCompat.getColor(context, R.color.color_2FB6A2));
            rightText.setTextColor(color2);

            // 0 gives a color_333 title, color_2FB6A2 back text and btn_back_dark_normal; 1 gives
            // white text and btn_back_normal; any other value keeps the layout's own styling.
            int type = typedArray.getInt(7, 0);

            switch (type) {
                case 0:
                    titleText.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_333));
                    backText.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));
                    backImage.setImageResource(R.drawable.btn_back_dark_normal);
                    break;

                case 1:
                    titleText.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
                    backText.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
                    backImage.setImageResource(R.drawable.btn_back_normal);
                    break;
            }

            typedArray.recycle();
        }


    }

    public void setTitle(String strTitle) {
        if (!AppUtils.isEmpty(strTitle))
            titleText.setText(strTitle);
    }

    public void setRight(String strRight) {
        if (!AppUtils.isEmpty(strRight))
            rightText.setText(strRight);
    }

    /**
     * Only visibility changes; the text set earlier is kept.
     */
    public void setRightVisible(boolean state) {
        rightText.setVisibility(state ? VISIBLE : GONE);
    }
}
