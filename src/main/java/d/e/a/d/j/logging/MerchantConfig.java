/*
 * Holds the merchant's fixed identity as compile-time constants, plus mutable public static fields
 * that are shared process-wide and that any caller can overwrite at runtime.
 */
package d.e.a.d.j.logging;

/**
 * 收银台商户配置。常量用于收银台请求的签名与加密，小写字段由收银台初始化（/v1/sdk/init）返回后设置
 */
public class MerchantConfig {

    public static final String APP_ID = "YOUR_PAY_APP_ID";
    public static final String MERCHANT_NO = "YOUR_MERCHANT_NO";
    public static final String MERCHANT_NAME = "示例应用APP";
    public static final String SECRET_KEY = "YOUR_AES_KEY_16B";

    public static String appId;
    public static String merchantNo;
    public static String merchantName;
    public static String privateKey = "";
    public static String aesKey;
}
