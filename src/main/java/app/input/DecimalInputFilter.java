/*
 * Limits amount entry to two decimal places: a dot typed into empty text becomes "0.". Returning
 * null accepts the input unchanged.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {

    public final static DecimalInputFilter INSTANCE = new DecimalInputFilter();

    @Override
    public final CharSequence filter(CharSequence s, int i, int i1, Spanned spanned, int i2, int i3) {
        if (s.equals(".") && spanned.toString().length() == 0) {
            //首位输入的是 . \.  补0   长度为2位
            return "0.";
        } else if (spanned.toString().contains(".")) {
            //判断小数点的位置
            int index = spanned.toString().indexOf(".");
            //截取小数点 以后到输入金额的 长度
            String digits = spanned.toString().substring(index);
            // For existing text "12.34", index is 2 and digits is ".34" (length 3). Typing at
            // cursor 4 is rejected, while typing before the dot is still allowed.
            if (digits.length() == 3 && i2 > index) {
                //小数点后已有两位时 禁止输入
                return "";
            }
        }
        return null;
    }
}
