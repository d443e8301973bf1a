/*
 * Both factory methods start from base, which fills the settings the two fields share, then set
 * their own pattern, length bounds and keyboard type; each call builds a new PEEditConfig, so
 * callers can change one without affecting another.
 */
package com.action.auth;

import android.graphics.Color;

import com.melvitix.powerenter.PEEditConfig;

/**
 * Settings of the secure password fields: login password 6-20 letters/digits, trade password 6 digits; both
 * encrypted with the server's public key.
 */
public class PasswordInputAttrs {

    /**
     * Set on both configurations through base.
     */
    static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtIvsBBoFjjaeIr7Vy2UPTzvVFGOj5ine13kdEUO9SCRMSX3oY5CuOgH4YKX5yq8Hs3PUv875FXg5HGgmEa1LzmGF38PO/nXd+afWTF3xMdN3G5yIHN/7DmzbN1vQaQIKf1bSuwXfowL36IfIJUhTs8b4CMDBmgddNvU2kyLJ7jQIDAQAB";

    public static PEEditConfig loginPassword() {
        PEEditConfig config = base("login_password");
        // The pattern and the length bounds agree: 6 to 20 ASCII letters or digits.
        config.inputRule = "[A-Za-z0-9]{6,20}";
        config.minLength = 6;
        config.maxLength = 20;
        config.softkbdType = 0;
        return config;
    }

    public static PEEditConfig tradePassword() {
        PEEditConfig config = base("trade_password");
        // Exactly six digits; only this field closes the keyboard once full.
        config.inputRule = "\\d{6}";
        config.minLength = 6;
        config.maxLength = 6;
        config.softkbdType = 1;
        config.whenMaxCloseKbd = true;
        return config;
    }

    private static PEEditConfig base(String name) {
        PEEditConfig config = new PEEditConfig();
        config.name = name;
        config.textColor = Color.BLACK;
        config.publicKey = PUBLIC_KEY;
        config.encryptType = 0;
        config.randomKbd = false;
        config.kbdVibrator = false;
        config.clearWhenOpenKbd = true;
        return config;
    }
}
