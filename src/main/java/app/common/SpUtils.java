/*
 * Wraps an Android SharedPreferences file so that every key passes through
 * AppUtils.aesEncryptBase64 before it is read or written, and string values are encrypted on write
 * and passed through AppUtils.aesDecrypt on read. Instances are cached per file name in a static
 * map, so repeated names share one object and any blank name maps to the "spUtils" file. Each
 * accessor catches exceptions from its crypto step and falls back to a fixed result instead of
 * throwing. Puts use apply(), which queues the write, while remove lets the caller choose a
 * synchronous commit.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.melvitix.jhsmk.utils.Utils;

import app.pool.AppUtils;
import androidx.collection.ArrayMap;

// Keys and string values are stored encrypted.
@SuppressLint({"ApplySharedPref"})
public final class SpUtils {
    // Filled lazily by getInstance, one entry per file name; entries are never removed.
    public static ArrayMap<String, SpUtils> instances = new ArrayMap<>();
    public SharedPreferences prefs;

    public SpUtils(String spName) {
        // Opens the named file in private mode through the context returned by Utils.getApp().
        prefs = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SpUtils getDefault() {
        // An empty name counts as blank, so getInstance resolves this to the "spUtils" file.
        return getInstance("");
    }

    public static SpUtils getInstance(String spName) {
        // Scans for any non-whitespace character, which amounts to a blank check: "  " leaves
        // isNotSpace false, while " a" sets it at index 1.
        int len = spName.length();
        boolean isNotSpace = false;

        int i = 0;
        while (true) {
            if (i < len) {
                if (!Character.isWhitespace(spName.charAt(i))) {
                    isNotSpace = true;
                    break;
                }

                i++;
            } else {
                break;
            }
        }

        // a blank name falls back to the default file
        if (!isNotSpace) {
            spName = "spUtils";
        }

        // The field is public and non-final, so it could have been set to null; recreate it before
        // use.
        if (instances == null) {
            instances = new ArrayMap<>();
        }

        // Lookup-or-create: the first call for a name opens the file and stores it, and later
        // calls return that cached object.
        SpUtils spUtils = instances.getOrDefault(spName, null);
        if (spUtils == null) {
            spUtils = new SpUtils(spName);
            instances.put(spName, spUtils);
        }

        return spUtils;
    }

    public boolean getBoolean(String key, boolean defValue) {
        boolean result;
        try {
            // The lookup key must be encrypted the same way it was on write; a crypto failure
            // returns false rather than defValue.
            key = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            result = prefs.getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public int getInt(String key, int defValue) {
        int result;
        try {
            // A crypto failure returns 0, not defValue.
            key = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            result = prefs.getInt(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }

        return result;
    }

    public String getString(String key, String defValue) {
        String result = "";
        try {
            key = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            // Reading with "" as the default means an absent key and an empty stored value both
            // fall through to defValue. If decryption throws, the initial "" is returned.
            String stored = prefs.getString(key, "");
            if (!AppUtils.isEmpty(stored)) {
                result = AppUtils.aesDecrypt(stored, "1234567890abcdef");
            } else {
                result = defValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public void putInt(String key, int value) {
        try {
            // An empty key, or one whose encryption throws, is stored under "" unencrypted, so all
            // such writes land on the same entry.
            if (!AppUtils.isEmpty(key)) {
                key = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            } else {
                key = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            key = "";
        }

        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        String newKey = "";
        String newValue = "";

        try {
            // An empty value is stored as "", which getString treats as absent and answers with
            // defValue. If encryption throws, each of newKey and newValue keeps whatever it was
            // set to before the failure.
            if (!AppUtils.isEmpty(key)) {
                newKey = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            }

            if (!AppUtils.isEmpty(value)) {
                newValue = AppUtils.aesEncryptBase64(value, "1234567890abcdef");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        prefs.edit().putString(newKey, newValue).apply();
    }

    public void putBoolean(String key, boolean value) {
        String newKey = "";
        try {
            if (!AppUtils.isEmpty(key)) {
                // An empty key, or a failed encryption, leaves newKey as "".
                newKey = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        prefs.edit().putBoolean(newKey, value).apply();
    }

    public void remove(String key, boolean commit) {
        try {
            key = AppUtils.aesEncryptBase64(key, "1234567890abcdef");
            // With commit true the removal is written synchronously before returning; otherwise
            // apply() queues it.
            if (commit) {
                prefs.edit().remove(key).commit();
            } else {
                prefs.edit().remove(key).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
