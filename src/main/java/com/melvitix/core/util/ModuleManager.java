/*
 * Reads the module configuration asset once, keeps it as a fastjson object, and turns its arrays
 * into AppInfo lists on request. getModuleList and getMenuList return one named list, while
 * getModules joins every list in the object. Only the first call's context is used to read the
 * asset; later calls reuse the cache whatever context they pass.
 */
package com.melvitix.core.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.core.model.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The module configuration: a JSON object in the assets (config/modules.json) whose keys are the lists
 * ("UICityMenuList", "UILifeMenuList", "UIServiceMenuList", "UIUserMenuList", "UIAdList", ...), each an array of
 * AppInfo entries.
 */
public class ModuleManager {

    private static final String CONFIG = "config/modules.json";

    private static ModuleManager instance;

    /**
     * Cache of the parsed asset, filled by config() on first use.
     */
    private JSONObject config;

    public static ModuleManager getInstance() {
        if (instance == null) {
            instance = new ModuleManager();
        }
        return instance;
    }

    private JSONObject config(Context context) {
        if (config == null) {
            // Set to an empty object before reading, so a missing or unreadable asset leaves an
            // empty configuration that is not read again, and every list then comes back empty.
            config = new JSONObject();
            try {
                InputStream in = context.getAssets().open(CONFIG);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // Copies the asset in 4096-byte chunks until read reports the end of the stream.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                config = JSON.parseObject(out.toString("UTF-8"));
            } catch (Exception e) {
                CoreLogger.error("ModuleManager", "no module configuration: " + e.getMessage());
            }
        }
        return config;
    }

    public List<AppInfo> getModuleList(Context context, String listName) {
        List<AppInfo> list = null;
        if (config(context).containsKey(listName)) {
            // Converted anew on every call. A name that is absent from the configuration yields an
            // empty list, never null.
            list = config(context).getJSONArray(listName).toJavaList(AppInfo.class);
        }
        return list != null ? list : new ArrayList<AppInfo>();
    }

    public List<AppInfo> getMenuList(Context context, String listName) {
        return getModuleList(context, listName);
    }

    /** Every module of every list. */
    public List<AppInfo> getModules(Context context) {
        List<AppInfo> all = new ArrayList<AppInfo>();
        // Every key is treated as a list name, and the lists are appended in the key order the
        // parsed object reports.
        for (String key : config(context).keySet()) {
            all.addAll(getModuleList(context, key));
        }
        return all;
    }
}
