/*
 * Runnable that applies a JSON whitelist configuration to the browser activity and decides whether
 * its current url may load. It copies "enabled" and the "list" array into the activity's fields.
 * When the check is enabled, it compares the url's host with each entry through hostMatches. A
 * match, or a disabled check, leads to reload_btn; no match reports the page as outside the
 * whitelist through onFailure. Any exception thrown while parsing or matching is also passed to
 * onFailure with its message.
 */
package app.browser.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity.WhiteListCallback;

import app.common.DialogUtil;

import java.util.Locale;
import java.util.Objects;

/**
 * 白名单检查
 */
public final class WhiteListCheckTask implements Runnable {
    public final String configJson;
    public final WhiteListCallback owner;

    public WhiteListCheckTask(WhiteListCallback owner, String configJson) {
        this.owner = owner;
        this.configJson = configJson;
    }

    @Override
    public
    void run() {
        WhiteListCallback owner = this.owner;
        String configJson = this.configJson;
        Objects.requireNonNull(owner);
        try {
            DialogUtil.dismissDialogDelayed();
            JSONObject jsonObj = JSON.parseObject(configJson);
            owner.activity.checkWhiteListEnabled = jsonObj.getBoolean("enabled");
            // If the "list" array is missing, this line throws, and the catch below turns that
            // into onFailure.
            owner.activity.domainWhiteList = JSON.parseArray(jsonObj.getJSONArray("list").toJSONString(), String.class);
            if (owner.activity.checkWhiteListEnabled) {
                boolean isV = false;
                for (String s : owner.activity.domainWhiteList) {
                    if (hostMatches(owner.activity.getUrlHost(owner.activity.url), s)) {
                        isV = true;
                        String buildUrl = owner.activity.url;
                        break;
                    }
                }
                // The loop stops at the first matching entry. Only when no entry matched does the
                // task fail and return without reloading.
                if (!isV) {
                    owner.onFailure("不在白名单之内");
                    return;
                }
                owner.activity.reload_btn();
            } else {
                owner.activity.reload_btn();
            }
        } catch (Exception e) {
            owner.onFailure(e.getMessage());
        }
    }

    /**
     * Case-insensitive host test. An entry with a leading dot matches any host ending in it, so
     * ".example.com" matches "a.example.com" but not "example.com". Any other entry must equal the
     * host or be its parent domain, so "example.com" matches "example.com" and "a.example.com" but
     * not "badexample.com".
     */
    private static boolean hostMatches(String host, String domain) {
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            return h.endsWith(d);
        }
        return h.equals(d) || h.endsWith("." + d);
    }
}
