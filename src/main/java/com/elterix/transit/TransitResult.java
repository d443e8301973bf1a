package com.elterix.transit;

import com.google.gson.Gson;

/**
 * A reply of the backend ({"code", "message", "data"}, code "0" on success) or of a phone-wallet service
 * ({"resultCode", "message", "data"}, resultCode 0 on success; an OK reply may carry a further reply as its data).
 */
public class TransitResult<T> {

    /** Backend code of a successful reply. */
    public static final String ATS_OK = "0";
    /** Wallet code of a successful reply. */
    public static final int OEM_OK = 0;
    /** Wallet code when no transit card is on the phone. */
    public static final int OEM_NO_CARD = 10062;
    /** Wallet code whose message is shown to the user as is. */
    public static final int OEM_SHOW_TIPS = 11000;

    private String code;
    private int resultCode = -1;
    private String message;
    private T data;

    public boolean isAtsOK() {
        return ATS_OK.equals(code);
    }

    public boolean isOemOK() {
        return resultCode == OEM_OK;
    }

    public boolean noCardExist() {
        return resultCode == OEM_NO_CARD;
    }

    public boolean isShowErrorTips() {
        return resultCode == OEM_SHOW_TIPS;
    }

    /**
     * The wallet's data, read as a reply of its own.
     */
    public TransitResult toOemOkResult() {
        Gson gson = new Gson();
        String json = data instanceof String ? (String) data : gson.toJson(data);
        return gson.fromJson(json, TransitResult.class);
    }

    public String getCode() {
        return code;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TransitResult{code='" + code + "', resultCode=" + resultCode + ", message='" + message
                + "', data=" + data + '}';
    }
}
