/*
 * Holds one theme colour string. copyWith overlays another theme onto this one and keeps the
 * current colour when the other theme, or its colour, is null.
 */
package com.elterix.transit;

/**
 * The theme colour of the transit screens.
 */
public class TransitTheme {

    private String themeColor;

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void copyWith(TransitTheme theme) {
        if (theme != null && theme.themeColor != null) {
            this.themeColor = theme.themeColor;
        }
    }
}
