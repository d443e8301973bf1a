/*
 * Holds the host app's setup in private fields, and only the nested Builder fills them. The
 * Builder writes straight into one instance and build returns that same object. The account and
 * token are the only values with a public setter, so sign-in can change after init. getAccount
 * guards the account with error 10002, while getToken checks nothing. Each phone maker's wallet
 * setting stays null unless its Builder method was called.
 */
package com.elterix.transit;

import android.content.Context;
import android.text.TextUtils;

import com.elterix.transit.configuration.ISignDataInterface;

/**
 * The settings the host app passes to TransitUI.init: its keys with the backend, its switches, the signed-in
 * account and the wallet settings per phone maker. Built with the Builder.
 */
public class TransitConfiguration {

    /**
     * Always the application context, taken in the Builder constructor, so keeping it here does
     * not hold on to an Activity.
     */
    private Context context;
    private String appId;
    private String appKey;
    private String appCode;
    private String appSecret;
    private String appName;
    /**
     * Set together with cmbEnabled by Builder.cmb and stored as passed, even when that switch is
     * false.
     */
    private String cmbAppId;
    private String userId;
    private String account;
    private String token;
    /**
     * These switches default to false when their Builder setter is never called.
     */
    private boolean debug;
    private boolean loggable;
    private boolean sandBoxEnabled;
    private boolean cmbEnabled;
    private boolean oemPayEnabled;
    /**
     * Each maker setting stays null until its Builder method runs, so readers must null-check it
     * before asking for spId.
     */
    private OemConfiguration oppoConfiguration;
    private OemConfiguration vivoConfiguration;
    private OemConfiguration samsungConfiguration;
    private OemConfiguration huaweiConfiguration;
    /**
     * Typed as HonorConfiguration rather than OemConfiguration, so the signer is reachable without
     * a cast.
     */
    private HonorConfiguration honorConfiguration;

    /**
     * The private constructor leaves Builder as the only way to make an instance.
     */
    private TransitConfiguration() {
    }

    public Context getContext() {
        return context;
    }

    /**
     * The signed-in account; fails while nobody is signed in.
     */
    public String getAccount() throws TransitException {
        // TextUtils.isEmpty treats null and "" alike, so both a never-set account and an empty one
        // fail with 10002.
        if (TextUtils.isEmpty(account)) {
            throw new TransitException(10002, "请先登录");
        }
        return account;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces both values in one call. Passing a null or empty account makes later getAccount
     * calls fail again.
     */
    public void setAccount(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppName() {
        return appName;
    }

    public String getCmbAppId() {
        return cmbAppId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLoggable() {
        return loggable;
    }

    public boolean isSandBoxEnabled() {
        return sandBoxEnabled;
    }

    public boolean isCMBEnabled() {
        return cmbEnabled;
    }

    public boolean isOemPayEnabled() {
        return oemPayEnabled;
    }

    public OemConfiguration getOppoConfiguration() {
        return oppoConfiguration;
    }

    public OemConfiguration getVivoConfiguration() {
        return vivoConfiguration;
    }

    public OemConfiguration getSamsungConfiguration() {
        return samsungConfiguration;
    }

    public OemConfiguration getHuaweiConfiguration() {
        return huaweiConfiguration;
    }

    public HonorConfiguration getHonorConfiguration() {
        return honorConfiguration;
    }

    /**
     * The service-provider id the maker's wallet gave the app.
     */
    public static class OemConfiguration {
        private final String spId;

        public OemConfiguration(String spId) {
            this.spId = spId;
        }

        public String getSpId() {
            return spId;
        }
    }

    /**
     * Honor's wallet also needs the host's signer for deleting a card.
     */
    public static class HonorConfiguration extends OemConfiguration {
        private final ISignDataInterface signDataInterface;

        public HonorConfiguration(String spId, ISignDataInterface signDataInterface) {
            super(spId);
            this.signDataInterface = signDataInterface;
        }

        public ISignDataInterface getSignDataInterface() {
            return signDataInterface;
        }
    }

    /**
     * Each setter writes into the single instance created here and returns the builder for
     * chaining. Setters called after build still change the object already handed out.
     */
    public static class Builder {
        private final TransitConfiguration configuration = new TransitConfiguration();

        public Builder(Context context) {
            // A null context throws NullPointerException here, before any field is set.
            configuration.context = context.getApplicationContext();
        }

        public Builder appId(String appId) {
            configuration.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            configuration.appKey = appKey;
            return this;
        }

        public Builder appCode(String appCode) {
            configuration.appCode = appCode;
            return this;
        }

        public Builder appSecret(String appSecret) {
            configuration.appSecret = appSecret;
            return this;
        }

        public Builder appName(String appName) {
            configuration.appName = appName;
            return this;
        }

        public Builder userId(String userId) {
            configuration.userId = userId;
            return this;
        }

        public Builder debug(boolean debug) {
            configuration.debug = debug;
            return this;
        }

        public Builder loggable(boolean loggable) {
            configuration.loggable = loggable;
            return this;
        }

        public Builder sandBox(boolean sandBoxEnabled) {
            configuration.sandBoxEnabled = sandBoxEnabled;
            return this;
        }

        /**
         * Takes the switch and the id in one call, so neither can be set without the other.
         */
        public Builder cmb(boolean enabled, String cmbAppId) {
            configuration.cmbEnabled = enabled;
            configuration.cmbAppId = cmbAppId;
            return this;
        }

        public Builder oemPay(boolean oemPayEnabled) {
            configuration.oemPayEnabled = oemPayEnabled;
            return this;
        }

        /**
         * Calling a maker method again replaces the earlier setting with a new object.
         */
        public Builder oppo(String spId) {
            configuration.oppoConfiguration = new OemConfiguration(spId);
            return this;
        }

        public Builder vivo(String spId) {
            configuration.vivoConfiguration = new OemConfiguration(spId);
            return this;
        }

        public Builder samsung(String spId) {
            configuration.samsungConfiguration = new OemConfiguration(spId);
            return this;
        }

        public Builder huawei(String spId) {
            configuration.huaweiConfiguration = new OemConfiguration(spId);
            return this;
        }

        /**
         * The signer may be either a SignData or a SignDataAsync, since both implement
         * ISignDataInterface.
         */
        public Builder honor(String spId, ISignDataInterface signDataInterface) {
            configuration.honorConfiguration = new HonorConfiguration(spId, signDataInterface);
            return this;
        }

        /**
         * Makes no checks: ids and keys that were never set stay null.
         */
        public TransitConfiguration build() {
            return configuration;
        }
    }
}
