package com.elterix.transit.model;

/**
 * A question of the help page with its (HTML) answer; display tells whether it is open.
 */
public class UseHelpInfo {

    private String issue;
    private String reply;
    private boolean display;

    public String getIssue() {
        return issue;
    }

    public String getReply() {
        return reply;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
