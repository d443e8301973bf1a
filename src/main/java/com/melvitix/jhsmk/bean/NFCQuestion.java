/*
 * Holds one help entry as a title and its content text, exposed through plain getters and setters
 * on top of BaseBean.
 */
package com.melvitix.jhsmk.bean;

/**
 * NFC 使用帮助的一条问答（asset nfc_question.json）
 */
public class NFCQuestion extends BaseBean {

    private String title;

    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
