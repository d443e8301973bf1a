// Stand-in for the PowerEnter secure keyboard SDK's native library (which no registry serves): the typed text of
// each named field is kept in memory; hash = SHA-256 hex, encrypt = RSA/PKCS#1 with the field's public key
// (base64 X.509), status -1 empty, -2 length out of range, -3 not matching the input rule, 0 ok.
package com.melvitix.powerenter;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class PEJNILib {

    private static final Map<String, StringBuilder> TEXTS = new HashMap<String, StringBuilder>();
    private static final Map<String, Integer> MAX = new HashMap<String, Integer>();

    private final String name;
    private String publicKey;
    private short softKbdType;
    private String inputRule;
    private int maxLength;
    private int minLength;
    private int encryptType;
    private boolean randomKbd;
    private String factor;

    public PEJNILib(String name) {
        this.name = name;
        synchronized (TEXTS) {
            if (!TEXTS.containsKey(name)) {
                TEXTS.put(name, new StringBuilder());
            }
        }
    }

    private StringBuilder text() {
        synchronized (TEXTS) {
            return TEXTS.get(name);
        }
    }

    /** Used by the keyboard: a key typed into the named field. */
    static boolean append(String name, char c) {
        synchronized (TEXTS) {
            StringBuilder sb = TEXTS.get(name);
            Integer max = MAX.get(name);
            if (sb == null || (max != null && max > 0 && sb.length() >= max)) {
                return false;
            }
            sb.append(c);
            return true;
        }
    }

    /** Used by the keyboard: the last key removed. */
    static void delete(String name) {
        synchronized (TEXTS) {
            StringBuilder sb = TEXTS.get(name);
            if (sb != null && sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
    }

    static int length(String name) {
        synchronized (TEXTS) {
            StringBuilder sb = TEXTS.get(name);
            return sb == null ? 0 : sb.length();
        }
    }

    public void setPublicKey(String key) { publicKey = key; }
    public void setSoftKbdType(short type) { softKbdType = type; }
    public void setInputRule(String rule) { inputRule = rule; }
    public void setMaxLength(int max) {
        maxLength = max;
        synchronized (TEXTS) {
            MAX.put(name, max);
        }
    }
    public void setMinLength(int min) { minLength = min; }
    public void setEncryptType(int type) { encryptType = type; }
    public void setRandomKbd(boolean random) { randomKbd = random; }
    public void setWEEncryptFactor(String key) { factor = key; }

    public void clear() {
        text().setLength(0);
    }

    public void reset() {
        clear();
    }

    public int getLength() {
        return text().length();
    }

    public String getHash() {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text().toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The typed text (followed by src) encrypted with the public key. */
    public String encrypt(String src) {
        try {
            byte[] der = Base64.decode(publicKey == null ? "" : publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            String plain = text().toString() + (src == null ? "" : src);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public int getStatus() {
        String t = text().toString();
        if (t.length() == 0) {
            return -1;
        }
        if (t.length() < minLength || (maxLength > 0 && t.length() > maxLength)) {
            return -2;
        }
        if (inputRule != null && inputRule.length() > 0 && !t.matches(inputRule)) {
            return -3;
        }
        return 0;
    }

    /** 1 digits only, 2 letters only, 3 digits and letters, 4 other. */
    public int getContentType() {
        String t = text().toString();
        if (t.matches("\\d+")) {
            return 1;
        }
        if (t.matches("[A-Za-z]+")) {
            return 2;
        }
        if (t.matches("[A-Za-z0-9]+")) {
            return 3;
        }
        return 4;
    }
}
