/*
 * Shows a three-step progress indicator, in which each step has a circle frame, a number and a
 * label, with two connector lines between the steps. setNFCStep takes a stage code and colours the
 * lines. It also calls setStepBg, which decides how many steps look active. The constructor
 * applies the stage found at attribute index 0. The three label setters change only text and leave
 * the highlight state as it is.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;


public class NFCStepLayout extends FrameLayout {

    public final View line1;
    public final View line2;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView step1;
    public final TextView step2;
    public final TextView step3;
    public final FrameLayout frame1;
    public final FrameLayout frame2;
    public final FrameLayout frame3;

    public NFCStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_nfc_step, this, true);
        label1 = findViewById(R.id.label_1);
        label2 = findViewById(R.id.label_2);
        label3 = findViewById(R.id.label_3);
        step1= findViewById(R.id.step_1);
        step2= findViewById(R.id.step_2);
        step3= findViewById(R.id.step_3);
        frame1 = findViewById(R.id.frame_1);
        frame2 = findViewById(R.id.frame_2);
        frame3 = findViewById(R.id.frame_3);
        line1 = findViewById(R.id.view_line_1);
        line2 = findViewById(R.id.view_line_2);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NFCStepLayout);
        if (typedArray != null) {
            // The attribute is read with getColor but passed on as the stage code; when it is
            // absent the code is 1, which highlights step one and colours the first line.
            int color = typedArray.getColor(0, 1);
            setNFCStep(color);
            typedArray.recycle();
        }
    }

    /**
     * Codes 0 and 1 both highlight only step one and differ in whether line1 is coloured. Code 2
     * highlights two steps with only line1 coloured. Any other value, including negative ones,
     * highlights all three steps and colours both lines.
     */
    public void setNFCStep(int color) {

        if (color==0) {
            setStepBg(1);
            line1.setBackgroundResource(R.color.color_F5F5F5);
            line2.setBackgroundResource(R.color.color_F5F5F5);
        }else if (color == 1){
            setStepBg(1);
            line1.setBackgroundResource(R.color.color_2FB6A2);
            line2.setBackgroundResource(R.color.color_F5F5F5);
        }else if (color == 2){
            setStepBg(2);
            line1.setBackgroundResource(R.color.color_2FB6A2);
            line2.setBackgroundResource(R.color.color_F5F5F5);
        }else{
            setStepBg(3);
            line1.setBackgroundResource(R.color.color_2FB6A2);
            line2.setBackgroundResource(R.color.color_2FB6A2);
        }
    }


    /**
     * flag 1 highlights the first step, 2 the first two, and anything else all three. Highlighted
     * steps get circle_4, white numbers and color_2FB6A2 labels; the rest get circle_3, color_666
     * numbers and color_999 labels.
     */
    private void setStepBg(int flag){
        if (flag == 1) {
            frame1.setBackgroundResource(R.drawable.circle_4);
            frame2.setBackgroundResource(R.drawable.circle_3);
            frame3.setBackgroundResource(R.drawable.circle_3);

            // Colours are resolved through the application-wide AppContext.instance rather than
            // through this view's own context.
            label1.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));
            label2.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_999));
            label3.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_999));

            step1.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
            step2.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_666));
            step3.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_666));

        }else if(flag == 2){
            frame1.setBackgroundResource(R.drawable.circle_4);
            frame2.setBackgroundResource(R.drawable.circle_4);
            frame3.setBackgroundResource(R.drawable.circle_3);

            label1.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));
            label2.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));
            label3.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_999));

            step1.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
            step2.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
            step3.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_666));
        }else{
            frame1.setBackgroundResource(R.drawable.circle_4);
            frame2.setBackgroundResource(R.drawable.circle_4);
            frame3.setBackgroundResource(R.drawable.circle_4);

            label1.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));
            label2.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));
            label3.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.color_2FB6A2));

            step1.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
            step2.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));
            step3.setTextColor(ContextCompat.getColor(AppContext.instance, R.color.white));

        }
    }

    /**
     * Only the text changes; colours stay as the last setNFCStep call left them.
     */
    public void setLabel1(String strLabel) {
        label1.setText(strLabel);
    }

    public void setLabel2(String strLabel) {
        label2.setText(strLabel);
    }

    public void setLabel3(String strLabel) {
        label3.setText(strLabel);
    }

}
