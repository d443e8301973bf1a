/*
 * Builds an input row from an inflated layout (a label, an edit box, a clear icon and a captcha
 * view) and configures each part from the EditTextField styleable attributes, read by index. The
 * widget registers itself as both the text watcher and the focus listener of the inner EditText.
 * Both callbacks share textLength and clearEnabled to decide when the clear icon shows: only when
 * there is text, the box has focus and clearing is enabled. Each text change and each focus change
 * also passes the current length to an optional OnLengthChangeListener. getText hands back the
 * content with all whitespace removed.
 */
package com.melvitix.jhsmk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitix.jhsmk.R;

import app.input.ClearTextClickListener;
import app.input.DecimalInputFilter;
import app.pool.AppUtils;

public class EditTextField extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {

    public EditText editText;
    public TextView labelView;
    public ImageView clearImage;
    public CountDownTimer captchaBtn;
    /**
     * Last known character count, kept current by the watcher callbacks; onFocusChange reads it to
     * skip icon updates while the box is empty.
     */
    public int textLength=0;
    /**
     * Read from attribute index 6; when false, both callbacks force the clear icon to GONE
     * whatever the text or focus.
     */
    public boolean clearEnabled = true;
    public OnLengthChangeListener lengthListener;
    /**
     * Default right margin for the label when attribute index 9 is absent.
     */
    public static final int NO_LENGTH = 0;

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_edit_text_field, this, true);
        labelView = findViewById(R.id.text_label);
        editText = findViewById(R.id.edit_text);
        clearImage = findViewById(R.id.image_clear);
        captchaBtn = findViewById(R.id.captcha_btn);

        // Each index read below must match the declaration order of R.styleable.EditTextField,
        // because attributes are fetched by position rather than by generated constant.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextField);
        if (typedArray != null) {
            this.clearEnabled=typedArray.getBoolean(6, true);

            boolean state = typedArray.getBoolean(0, false);
            captchaBtn.setVisibility(state ? VISIBLE : GONE);

            boolean state2 = typedArray.getBoolean(2, true);
            editText.setEnabled(state2);

            String strLabel = typedArray.getString(8);
            labelView.setText(strLabel);

            boolean state3 = typedArray.getBoolean(10, true);
            labelView.setVisibility(state3 ? VISIBLE : GONE);

            // The right margin comes from index 9 and the label width from index 11; a missing
            // width falls back to WRAP_CONTENT, so the label sizes to its text.
            int right = typedArray.getDimensionPixelSize(9, NO_LENGTH);
            int width = typedArray.getDimensionPixelSize(11, LayoutParams.WRAP_CONTENT);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0, right, 0);
            labelView.setLayoutParams(layoutParams);

            String strHint = typedArray.getString(3);
            int hintSize = typedArray.getInt(5,14);

            if (!AppUtils.isEmpty(strHint))
                AppUtils.setHintWithSize(strHint,hintSize,editText);

            int colorHint = typedArray.getColor(4, ContextCompat.getColor(context, R.color.color_ccc));
            editText.setHintTextColor(colorHint);

            String strText = typedArray.getString(13);
            editText.setText(strText);
            // Seeds textLength before the watcher is attached, so preset text counts as non-empty
            // on the first focus change.
            textLength = editText.getText().length();

            // Places the cursor after the preset text instead of at position 0.
            if (!AppUtils.isEmpty(strText))
                editText.setSelection(strText.length());

            int colorText = typedArray.getColor(15, ContextCompat.getColor(context, R.color.color_333));
            editText.setTextColor(colorText);

            // The size is applied in sp, with 14 as the default.
            int textSize = typedArray.getInteger(1, 14);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            // Values 0, 1 and 2 map to start, center and end; any other value keeps the EditText's
            // existing alignment.
            int textAlignment = typedArray.getInt(14, 0);

            switch (textAlignment) {
                case 0:
                    editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                    break;

                case 1:
                    editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                    break;

                case 2:
                    editText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

                    break;
            }

            // -1 means no limit. setFilters replaces the whole array, so the DOUBLE case below,
            // which runs later, leaves only the decimal filter in place.
            int edMaxLength = typedArray.getInt(12, -1);
            if (edMaxLength != -1)
                editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(edMaxLength)});

            // Values outside 0 to 6 keep whatever input type the inflated EditText already has.
            int inputType = typedArray.getInt(7, 0);

            switch (inputType) {
                case 0: //NORMAL
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;

                case 1: //NUM
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;

                case 2: //PHONE
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;

                case 3: //PASSWORD
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;

                case 4: //DOUBLE
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editText.setFilters(new InputFilter[]{DecimalInputFilter.INSTANCE});
                    break;

                case 5: //NUMERIC PASSWORD
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    break;

                case 6: //IDNO
                    // Accepts only the ten digits and the letters X and x.
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
                    break;
            }

            // Listeners are attached after the preset text is applied, so that setText triggers no
            // callback.
            editText.addTextChangedListener(this);
            editText.setOnFocusChangeListener(this);
            clearImage.setOnClickListener(new ClearTextClickListener(this));
            typedArray.recycle();
        }
    }

    @Override
    public void beforeTextChanged (CharSequence s, int start, int count, int after) {
        // Records the length before the edit; onTextChanged overwrites it straight away.
        textLength=s.length();
    }

    @Override
    public void onTextChanged (CharSequence s, int start, int before, int count){
        this.textLength=s.length();
        if(lengthListener!=null)
            lengthListener.onLengthChanged(textLength);

        if(clearEnabled) {
            // Example: typing the first character into a focused box gives length 1 with focus, so
            // the icon appears and becomes clickable; deleting that character brings the length to
            // 0 and hides it again.
            boolean show = s.length() != 0 && editText.hasFocus();
            clearImage.setVisibility(show ? VISIBLE : GONE);
            clearImage.setEnabled(show);
        } else
            clearImage.setVisibility(GONE);
    }

    @Override
    public void afterTextChanged (Editable s) {

    }

    public CountDownTimer getCaptchaBtn() {
        return captchaBtn;
    }

    /**
     * Only the inner EditText is toggled; the label, the clear icon and this layout keep their
     * state.
     */
    @Override
    public void setEnabled(boolean state) {
        editText.setEnabled(state);
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getImageClear() {
        return clearImage;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // With empty text the icon is left untouched, so focus alone never makes it appear.
        if(textLength!=0){
            if(clearEnabled){
                clearImage.setVisibility(hasFocus? VISIBLE :GONE);
                clearImage.setEnabled(hasFocus);
            }else{
                clearImage.setVisibility(GONE);
            }
        }

        // The listener hears the length on every focus change, even when the length has not
        // changed.
        if(lengthListener!=null)
            lengthListener.onLengthChanged(textLength);
    }

    /**
     * Passes through the watcher, so textLength, the listener and the clear icon all update; the
     * cursor moves to the end only when the box is enabled and the text is non-empty.
     */
    public void setText(String text) {
        editText.setText(text);

        if (editText.isEnabled() && AppUtils.isNotEmpty(text))
            editText.setSelection(text.length());
    }

    /**
     * Empty input yields ""; otherwise the text is trimmed and every whitespace run is removed,
     * e.g. " 138 0013 8000 " becomes "13800138000".
     */
    public String getText() {
        String str = editText.getText().toString();

        if (AppUtils.isEmpty(str))
            return "";
        else
            return str.trim().replaceAll("\\s+","");
    }

    /**
     * Replaces every existing filter, including the decimal filter set for the DOUBLE input type.
     */
    public void setMaxLength(int length) {
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    }

    /**
     * Empty hints are ignored, and the hint size is fixed at 14 here, whereas the attribute path
     * reads it from index 5.
     */
    public void setHintText(String strHint) {
        if (!AppUtils.isEmpty(strHint))
            AppUtils.setHintWithSize(strHint,14,editText);
    }

    /**
     * Overrides visibility directly; the next text or focus change works it out again.
     */
    public void setImageClearVisible(boolean state) {
        clearImage.setVisibility(state ? VISIBLE : GONE);
    }

    public void setEditTextLengthListener(OnLengthChangeListener lengthListener){
        this.lengthListener=lengthListener;
    }

    /**
     * Receives the current character count after each text change and each focus change.
     */
    public interface OnLengthChangeListener {
        void onLengthChanged(int length);
    }

}
