/*
 * Keeps multi-language string packs. JSON packs for each pack type and language are downloaded
 * into cacheDir/dtf/lang/ as DTF_<type>_<LANG>_<version>.json, and older versions are deleted.
 * Cached packs are then flattened into the static translations map under keys such as FACE_title.
 * Lookups try override strings, then translations, then Android resources in a locale built from
 * FaceVerifyConfig.getDeviceId(), which this code uses as the language code. All state is static
 * and shared, loaded lazily on the first lookup and dropped by releaseIfUnused.
 */
package app.face.lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.pool.AppUtils;
import face.verify.FaceVerifyConfig;
import app.flow.ActivityStack;
import app.thread.ThreadManager;

/**
 * 语言管理
 */
public class LanguageManager {

    /**
     * Set by loadLanguageCache to the language actually loaded, or to "en" when a pack type had
     * nothing cached or no context was given.
     */
    public static String currentLanguage = "en";
    /**
     * Flat pack strings keyed "<type>_<key>"; null means not loaded. Once loaded, even when empty,
     * it is not reloaded until releaseIfUnused clears it.
     */
    public static Map<String, Object> translations;
    /**
     * Localized Resources built by resolveString; it stays null after a failed build, so the build
     * is tried again on the next lookup.
     */
    public static Resources resources;
    /**
     * Pack types read once from R.array.type_list; an empty list is kept after a failed read and
     * is not retried.
     */
    public static List<String> languageList;
    public static Map<String, Object> overrideStrings;
    /**
     * Once true, resolveString uses the app's default resources and never builds a localized
     * Resources.
     */
    public static boolean useDefaultLanguage;

    /**
     * Deletes the cached packs of one language (type) and pack type (type2) whose version differs
     * from currentVersion. For example, with "en", "FACE" and "v001800", DTF_FACE_EN_v001700.json
     * is deleted, while DTF_FACE_EN_v001800.json and any FACE JA file are kept.
     */
    public static void deleteOldLanguageFiles(Context context, String type, String currentVersion, String type2) {
        if (context == null) {
            return;
        }
        File[] listFiles = new File(context.getCacheDir(), "/dtf/lang/").listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String name = file.getName();
                String currentV = getVersionFromFileName(name);
                String currentType = getLanguageFromFileName(name, type2);
                // DTF_FACE_EN_V001700.json
                if (type.toUpperCase().equals(currentType) && !currentV.equals(currentVersion)) {
                    AppUtils.deleteFileSafe(file);
                }
            }
        }
    }

    /**
     * Copies the caller's ext_params_key_languageFromApp into FaceVerifyConfig.appLanguage, but
     * only for the seven codes listed below. Missing, non-string or empty values return silently.
     * Any other string, such as "fr", is recorded with acceptConfig "0" and then ignored.
     */
    public static void applyAppLanguage(Map<String, Object> map, String referer) {
        // 无参
        if (map == null || !map.containsKey("ext_params_key_languageFromApp")) {
            return;
        }

        // 无效
        Object obj = map.get("ext_params_key_languageFromApp");
        if (!(obj instanceof String)) {
            return;
        }

        // 无值
        String language = (String) obj;
        if (TextUtils.isEmpty(language)) {
            return;
        }

        // 是否有效
        boolean support = "en".equals(language) || "in".equals(language) || "ja".equals(language)
                || "ko".equals(language) || "zh-CN".equals(language) || "zh-HK".equals(language)
                || "zh-TW".equals(language);
        RecordService.getInstance().recordEvent(4, "zimLan",
                "status", "init", "caller", referer, "acceptConfig", (support ? "1" : "0"), "value", language
        );

        if (support) {
            FaceVerifyConfig.getInstance().appLanguage = language;
        }
    }

    /**
     * For each pack type, fetches the pack for the configured language and, when that is not "en",
     * the English pack as a fallback. The version comes from the client config's
     * coll.multiLangVer, else from the protocol's docConfig coll. If neither has one it stays "",
     * which downloadLanguage turns into "v000000".
     */
    public static void downloadAllLanguages(Context context) {
        String currentLanguage = FaceVerifyConfig.getInstance().getDeviceId();
        List<String> languageList = getLanguageList(context);
        for (String t : languageList) {
            String version = "";
            AndroidClientConfig androidConfig = FaceVerifyConfig.getInstance().getAndroidClientConfig();
            if (androidConfig == null || androidConfig.getColl() == null
                    || TextUtils.isEmpty(androidConfig.getColl().multiLangVer)) {
                // 客户端配置中没有多语言版本时，取协议中文档配置的版本
                Protocol protocol = FaceVerifyConfig.getInstance().protocol;
                ProtocolContent protocolContent = protocol == null ? null : protocol.protocolContent;
                AndroidDocConfig androidDocConfig = protocolContent == null ? null : protocolContent.docConfig;
                if (androidDocConfig != null) {
                    Coll docColl = androidDocConfig.getColl();
                    if (docColl != null) {
                        version = docColl.multiLangVer;
                    }
                }
            } else {
                version = androidConfig.getColl().multiLangVer;
            }
            downloadLanguage(context, version, currentLanguage, t);
            // 若currentLanguage不是en, 需要下载en的语言包作为兜底
            if (!"en".equals(currentLanguage)) {
                downloadLanguage(context, version, "en", t);
            }
        }
    }

    /**
     * Queues one pack download on ThreadManager and returns before it finishes. It skips the
     * download when a matching pack is cached, when context is null or when the URL template
     * resource is empty. Example: "FACE", "en", "v001700" saves DTF_FACE_EN_v001700.json and
     * formats the template with ("face", "en").
     */
    public static void downloadLanguage(final Context context, String ver, final String lang, final String type) {
        if (AppUtils.isEmpty(ver)) {
            // "v000000" lets the cache check accept any cached version, and tells the task to take
            // the version from the downloaded file.
            ver = "v000000";
        }

        final String currentVer = ver;
        if (isLanguageFileCached(context, currentVer, lang, type) || context == null) {
            return;
        }
        final String downloadUrlTemplate = ResourceHelper.getStringResource(context, R.string.dtf_multi_lan_download_url);
        if (TextUtils.isEmpty(downloadUrlTemplate)) {
            return;
        }
        final String fileName = String.format("DTF_%s_%s_%s.json", type, lang.toUpperCase(), currentVer);
        final String downloadUrl = String.format(downloadUrlTemplate, type.toLowerCase(), lang);
        File file = new File(context.getCacheDir() + "/dtf/lang/");
        if (!file.exists()) {
            file.mkdirs();
        }
        final File cacheFile = new File(file.getAbsolutePath(), fileName);
        try {
            ThreadManager.execute(new Runnable() {
                @Override
                public void run() {
                    boolean downloaded = FileDownloader.download(downloadUrl, context.getCacheDir() + "/dtf/lang/",
                            fileName, null, 0);
                    if (downloaded) {
                        // 下载成功，将旧多语言包删除
                        String nVer = "";
                        // A pack saved under v000000 is renamed using its "version" field, e.g. to
                        // DTF_FACE_EN_v001800.json, before other versions are deleted. Without
                        // that field, or when the rename fails, nVer stays empty, the file keeps
                        // the v000000 name and nothing is deleted.
                        if ("v000000".equals(currentVer)) {
                            // download current newest version.
                            try {
                                // rename.
                                JSONObject remoteJson = parseJsonFile(cacheFile);
                                if (remoteJson.containsKey("version")) {
                                    nVer = remoteJson.getString("version");
                                    File toFile = new File(cacheFile.getAbsolutePath().replace("v000000", nVer));
                                    if (!cacheFile.renameTo(toFile)) {
                                        nVer = "";
                                    }
                                }
                            } catch (JSONException e) {
                                // ignore: can't change file name.
                                nVer = "";
                            }
                            if (!AppUtils.isEmpty(nVer)) {
                                deleteOldLanguageFiles(context, lang, nVer, type);
                            }
                        } else {
                            deleteOldLanguageFiles(context, lang, currentVer, type);
                        }
                        // The "<type>_<lang>" preference holds whether the last download failed;
                        // downloadMissingLanguages reads it to request the pack again.
                        AppUtils.putPrefBoolean(String.format("%s_%s", type, lang), false);
                    } else {
                        AppUtils.putPrefBoolean(String.format("%s_%s", type, lang), true);
                        RecordService.getInstance().recordEvent(4, "MultiLanException",
                                "downloadErrMsg", downloadUrl);
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.deleteFileSafe(cacheFile);
            RecordService.getInstance().recordEvent(4, "MultiLanException", "DownloadErrMsg",
                    e.getMessage());
            AppUtils.putPrefBoolean(String.format("%s_%s", type, lang), true);
        }
    }

    /**
     * Returns the translation for key, loading the cache on first use. Otherwise, when defResId is
     * not -1, it reads that resource in the configured language, and in every other case it
     * returns "". An empty key goes straight to the resource path.
     */
    public static String resolveString(Context context, String key, int defResId) {
        if (!TextUtils.isEmpty(key)) {
            if (translations == null) {
                loadLanguageCache(context);
            }
            if (translations != null && translations.containsKey(key)) {
                try {
                    return translations.get(key).toString();
                } catch (JSONException e) {
                }
            }
        }

        if (defResId != -1) {
            // The localized Resources is built at most once; a null language, or one equal to the
            // system language, switches to the default resources instead.
            if (!useDefaultLanguage && resources == null) {
                String deviceLanguage = FaceVerifyConfig.getInstance().getDeviceId();
                if (deviceLanguage == null || deviceLanguage.equals(CommonUtils.getSystemLanguage())) {
                    useDefaultLanguage = true;
                } else {
                    String country = "";
                    String language = FaceVerifyConfig.getInstance().getDeviceId();
                    Resources rs = null;
                    try {
                        if (context != null) {
                            // A region after a hyphen becomes the locale country: "zh-HK" gives
                            // Locale("zh", "HK") and "ja" gives Locale("ja", "").
                            if (language.contains("-")) {
                                String[] parts = language.split("-");
                                language = parts[0];
                                country = parts[1];
                            }

                            RecordService.getInstance().recordEvent(4, "zimLan",
                                    "status", "create", "lan", language, "region", country
                            );
                            Configuration configuration = new Configuration(context.getResources().getConfiguration());
                            configuration.setLocale(new Locale(language, country));
                            rs = context.createConfigurationContext(configuration).getResources();
                        }
                    } catch (Throwable e) {
                    }
                    resources = rs;
                }
            }
            if (useDefaultLanguage) {
                return ResourceHelper.getStringResource(context, defResId);
            }
            if (resources == null) {
                return "";
            }
            return resources.getString(defResId);
        }
        return "";
    }

    /**
     * An override, when present, wins over pack and resource text and is returned through
     * String.valueOf.
     */
    public static String getOverrideString(Context context, String configKey, int resId) {
        if (overrideStrings != null && overrideStrings.containsKey(configKey)) {
            return String.valueOf(overrideStrings.get(configKey));
        }
        return resolveString(context, configKey, resId);
    }

    /**
     * Flattens the cached pack of every type into translations, adding to what it already holds,
     * and returns the JSON of the last type read. If a type lacks the configured language, lang
     * becomes "en" for the remaining checks and for every load. If a type has neither language,
     * nothing is loaded. Example: FACE and GUIDE with "ja", where GUIDE has only EN cached, reads
     * both from EN files.
     */
    public static JSONObject loadLanguageCache(Context context) {
        if (translations == null) {
            synchronized (LanguageManager.class) {
                if (translations == null) {
                    // The map exists even when nothing is cached, so resolveString does not try to
                    // load again on every lookup.
                    translations = new HashMap<>();
                }
            }
        }

        String lang = FaceVerifyConfig.getInstance().getDeviceId();
        List<String> types = getLanguageList(context);
        boolean noCache = false;
        for (String type : types) {
            String langVer = findLanguageVersion(context, lang, type);
            if (AppUtils.isEmpty(langVer)) {
                lang = "en";
                langVer = findLanguageVersion(context, lang, type);
            }
            if (AppUtils.isEmpty(langVer)) {
                noCache = true;
                break;
            }
        }

        JSONObject parsedJson = new JSONObject();
        if (noCache || context == null) {
            currentLanguage = "en";
        } else {
            for (String type : types) {
                try {
                    String langVer = findLanguageVersion(context, lang, type);
                    File langFile = new File(context.getCacheDir() + "/dtf/lang/", String.format("DTF_%s_%s_%s.json", type, lang.toUpperCase(), langVer));
                    parsedJson = parseJsonFile(langFile);
                    flattenJson(parsedJson, type);
                } catch (JSONException e) {
                }
            }
            currentLanguage = lang;
        }
        return parsedJson;
    }

    /**
     * Returns the version of the first cached file of this pack type whose language part matches,
     * or "". listFiles has no defined order, so when several versions are cached any of them may
     * come back.
     */
    public static String findLanguageVersion(Context context, String language, String type) {
        if (context == null) {
            return "";
        }
        File[] listFiles = new File(context.getCacheDir(), "/dtf/lang/").listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String name = file.getName();
                String lang2 = getLanguageFromFileName(name, type); // DTF
                // _ACTIVE
                // _EN
                // _V001700.json
                if (language.toUpperCase().equals(lang2)) {
                    return getVersionFromFileName(name);
                }
            }
        }
        return "";
    }

    /**
     * With an empty or "v000000" version, any cached version of the language and pack type counts;
     * otherwise only the exact file does. With only DTF_FACE_EN_v001700.json cached, "v001700"
     * gives true and "v001800" false.
     */
    public static boolean isLanguageFileCached(Context context, String currentVer, String lang, String type2) {
        if (context == null) {
            return false;
        }

        if (AppUtils.isEmpty(currentVer) || "v000000".equals(currentVer)) {
            File rootFile = new File(context.getCacheDir() + "/dtf/lang/");
            if (!rootFile.exists()) {
                return false;
            }
            File[] listFiles = rootFile.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    String name = file.getName();
                    String lang2 = getLanguageFromFileName(name, type2); // DTF
                    // _ACTIVE
                    // _EN
                    // _V001700.json
                    if (lang2.equals(lang.toUpperCase())) {
                        return true;
                    }
                }
            }
            return false;
        }
        File f = new File(context.getCacheDir() + "/dtf/lang/",
                String.format("DTF_%s_%s_%s.json", type2, lang.toUpperCase(), currentVer));
        return f.exists();
    }

    /**
     * Strips "DTF_<type2>_" and cuts at the last underscore: ("DTF_FACE_EN_v001700.json", "FACE")
     * gives "EN". A name without type2, or with no underscore after the prefix, gives "".
     */
    public static String getLanguageFromFileName(String fileName, String type2) {
        if (fileName.contains(type2)) {
            String lang = fileName.replace(String.format("DTF_%s_", type2), ""); // EN_V001700.json
            int endInx = lang.lastIndexOf("_");
            if (endInx > 0) {
                lang = lang.substring(0, endInx); // EN
                return lang;
            }
        }
        return "";
    }

    /**
     * Takes the text between the last underscore and the last dot, so "DTF_FACE_EN_v001700.json"
     * gives "v001700". For a name without a dot, the exception is recorded and "" is returned.
     */
    public static String getVersionFromFileName(String fileName) {
        String currentV = "";
        try {
            currentV = fileName.substring(0, fileName.lastIndexOf(".")).substring(fileName.lastIndexOf("_") + 1);
        } catch (StringIndexOutOfBoundsException e) {
            RecordService.getInstance().recordEvent(4, "MultiLanException",
                    "errMsg", RecordService.getStackTraceString(e));
        }
        return currentV;
    }

    /**
     * A missing file, or a read or parse error (which is recorded), yields an empty JSONObject.
     */
    public static JSONObject parseJsonFile(File file) {
        InputStream is = null;
        try {
            if (file.exists()) {
                is = new FileInputStream(file);
                String json = AppUtils.readStreamAsString(is);
                JSONObject object = JSON.parseObject(json);
                is.close();
                return object;
            }
        } catch (Exception e) {
            RecordService.getInstance().recordEvent(4, "MultiLanException",
                    "errMsg", RecordService.getStackTraceString(e));
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return new JSONObject();
    }

    /**
     * Adds each top-level entry under "<prefix>_<key>". A nested object adds its own entries under
     * "<prefix>_<innerKey>" and drops the outer key. With prefix FACE,
     * {"title":"Hi","tips":{"blink":"Blink"}} adds FACE_title and FACE_blink. Equal keys
     * overwrite, and objects nested deeper are stored unflattened.
     */
    public static void flattenJson(JSONObject parent, String prefix) {
        for (String key : parent.keySet()) {
            Object value = parent.get(key); // fastJson特性，json对象属于submap.
            if (value instanceof JSONObject) {
                JSONObject innterJSON = (JSONObject) value;
                if (translations != null) {
                    for (Map.Entry<String, Object> entry : innterJSON.getInnerMap().entrySet()) {
                        String k1 = prefix + "_" + entry.getKey();
                        translations.put(k1, entry.getValue());
                    }
                }
            } else {
                String key2 = prefix + "_" + key;
                translations.put(key2, value);
            }
        }
    }

    /**
     * The "FACE_" prefix matches the keys flattenJson builds for the FACE pack type; override
     * strings are consulted only while wishConfig is null.
     */
    public static String getFaceString(Context context, String key, int resId) {
        String configKey = "FACE_" + key;
        if (FaceVerifyConfig.getInstance().wishConfig == null) {
            return getOverrideString(context, configKey, resId);
        } else {
            return resolveString(context, configKey, resId);
        }
    }

    /**
     * Same as getFaceString with the "GUIDE_" prefix, but the resource id comes before the key.
     */
    public static String getGuideString(Context context, int resId, String key) {
        String configKey = "GUIDE_" + key;
        if (FaceVerifyConfig.getInstance().wishConfig == null) {
            return getOverrideString(context, configKey, resId);
        } else {
            return resolveString(context, configKey, resId);
        }
    }

    /**
     * For each type, requests the newest pack of the configured language when its failure flag is
     * set or nothing is cached, and the newest English pack when none is cached.
     */
    public static void downloadMissingLanguages(Context context) {
        String lang = FaceVerifyConfig.getInstance().getDeviceId();
        List<String> types = getLanguageList(context);
        for (String type : types) {
            String prefKey = String.format("%s_%s", type, lang);
            boolean apoint = false;
            SharedPreferences preferences = AppUtils.prefs;
            if (preferences != null && prefKey != null) {
                apoint = preferences.getBoolean(prefKey, false);
            }
            if (apoint || !isLanguageFileCached(context, null, lang, type)) {
                downloadLanguage(context, "v000000", lang, type);
            }
            if (!isLanguageFileCached(context, null, "en", type)) {
                downloadLanguage(context, "v000000", "en", type);
            }
        }
    }

    /**
     * Once no activity is on the stack, drops the strings, localized Resources and overrides so
     * the next lookup reloads them; useDefaultLanguage and languageList are kept.
     */
    public static void releaseIfUnused() {
        if (ActivityStack.instance.activities.size() <= 0) {
            translations = null;
            resources = null;
            overrideStrings = null;
        }
    }

    /**
     * Falls back to the current context when none is given; with no context, or a failed read, an
     * empty fixed-size list is stored and returned from then on.
     */
    public static List<String> getLanguageList(Context context) {
        if (languageList == null) {
            synchronized (LanguageManager.class) {
                if (languageList == null) {
                    if (context == null) {
                        context = ResourceHelper.getCurrentContext();
                    }
                    String[] langList = new String[0];
                    if (context != null) {
                        try {
                            langList = context.getResources().getStringArray(R.array.type_list);
                        } catch (Throwable e) {
                            RecordService.getInstance().recordEvent(4, "ResourceError",
                                    "exception", RecordService.getStackTraceString(e));
                        }
                    }
                    languageList = Arrays.asList(langList);
                }
            }
        }
        return languageList;
    }
}
