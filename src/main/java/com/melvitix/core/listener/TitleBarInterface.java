package com.melvitix.core.listener;

/**
 * Title bar of the screen that hosts a web view (set by the page through CPUIRefresh).
 */
public interface TitleBarInterface {

    void showBackButton();

    void hideBackButton();

    void setTitle(String title);
}
