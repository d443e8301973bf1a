/*
 * Carries a numeric error code alongside either a message or a cause. Because it extends Throwable
 * directly, it is checked, so callers must declare or catch it. The static factories pair
 * TransitErrorCode constants with fixed user-facing messages. toString prints the code and message
 * as a brace-wrapped block.
 */
package com.elterix.transit;

public class TransitException extends Throwable {

    private static final long serialVersionUID = -125597879069687247L;

    private final int code;

    public TransitException(int code, String message) {
        super(message);
        this.code = code;
    }

    public TransitException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public static TransitException errorResponseException() {
        return new TransitException(TransitErrorCode.SDK_ERROR_RESPONSE, "服务器应答报文错误");
    }

    public static TransitException oemServiceStartupException() {
        return new TransitException(TransitErrorCode.SDK_OEM_SERVICE_NOT_STARTUP, "服务连接异常，请检查您的网络或尝试重启APP");
    }

    public static TransitException unsupportedDeviceException() {
        return new TransitException(TransitErrorCode.SDK_DEVICE_NOT_AVAILABLE, "不支持的设备");
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // With the Throwable constructor, getMessage() is the cause's toString(), or null if the
        // cause is null.
        return StringBuilderFactory.create("TransitException:\n{\ncode : ")
                .append(code)
                .append(",\nmessage : ")
                .append(getMessage())
                .append("\n")
                .append('}')
                .toString();
    }
}
