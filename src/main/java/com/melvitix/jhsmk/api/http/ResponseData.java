/*
 * Plain holder for a gateway reply's code, message and data strings, filled and read through
 * setters and getters with no checks. The data payload stays raw text for the caller to parse.
 */
package com.melvitix.jhsmk.api.http;

/**
 * 网关应答：code 为 "20000" 时成功，data 为 JSON 文本
 */
public class ResponseData {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
