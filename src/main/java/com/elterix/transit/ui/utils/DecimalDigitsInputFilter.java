package com.elterix.transit.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A filter for editext. Prevents the text with more than certain digits after
 * the .(dot) symbols.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * Instantiates a new decimal digits input filter.
     *
     * @param decimalDigits maximum decimal digits
     */
    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The whole number is optional, so empty text passes. A leading dot fails, and a trailing
        // dot passes. With 2 digits, "3.14" and "3." match but "3.141" does not.
        String regex = "([0-9]+(\\.[0-9]{0," + decimalDigits + "})?)?";
        String newValue = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
        // Returning "" drops the typed input; null keeps it.
        if (!newValue.matches(regex))
            return "";
        return null;
    }
}
