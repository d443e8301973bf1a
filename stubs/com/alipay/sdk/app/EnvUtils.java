// Stand-in for the Alipay SDK's environment switch (com.alipay.sdk.app.EnvUtils), which no registry
// serves. It only holds the environment; the SDK's own code (inlined into the project) reads it
// through the SDK's obfuscated static field `a`.
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        ONLINE,
        SANDBOX,
        PRE_SANDBOX
    }

    /** The current environment (the SDK's obfuscated field, read directly by its internals). */
    public static EnvEnum a = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum env) {
        a = env;
    }
}
