/*
 * Static helpers used across the app: encoded preferences, AES encryption and RSA signing, hex and
 * money conversion, card record parsing, file deletion, image and camera helpers, device checks,
 * and screen navigation gated by login and real-name status. One preference store is shared
 * through a static field, and it must be set from outside before the pref helpers do anything.
 * Navigation acts on whatever activity ActivityStack reports on top, and the launch helpers route
 * through startActivityChecked and startActivityWithFlags. File deletion walks down a tree through
 * collectFiles, collectFailedDeletes and deleteDirectory calling each other. The signing helpers
 * build a string and hand it to one of two RSA key methods.
 */
package app.pool;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import app.request.viewmodel.RequestViewModel;
import d.e.a.d.j.logging.MerchantConfig;
import app.manager.ActivityStack;
import app.manager.SettingsClickListener;
import app.common.Base64Codec;
import app.common.DialogUtil;
import app.common.FaceCheckResultTask;
import app.common.RetryImageLoadTask;
import app.common.SpUtils;
import app.common.ToastMessages;
import app.common.UserSession;
import app.dialog.TipDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvitix.jhsmk.AppContext;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.CardTradeInfoItem;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.business.auth.UserAuthChooseActivity_;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity_;
import com.melvitix.jhsmk.business.main.MainActivity_;
import com.melvitix.jhsmk.business.main.MainOldActivity_;
import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity_;
import com.melvitix.jhsmk.business.nfc.NFCFunctionChooseActivity_;
import com.melvitix.jhsmk.listener.UserAliYunFaceListener;
import com.melvitix.jhsmk.manager.OpenTransitCallback;
import com.melvitix.jhsmk.utils.Utils;
import com.dtf.face.log.RecordService;
import com.face.sdk.camera.CameraFrame;
import com.face.sdk.util.DataCodec;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.elterix.transit.Transit;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description: 应用内的工具类
 */
public final class AppUtils {

    /**
     * Stays null until assigned from outside this class; while it is null the pref writers do
     * nothing and getPrefString returns its default.
     */
    public static SharedPreferences prefs;
    public static Vibrator vibrator;

    /**
     * Values are stored after DataCodec.encode, while a null value removes the key instead, so a
     * later getPrefString falls back to its default.
     */
    public static void putPrefString(String prefKey, String value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value == null) {
                editor.remove(prefKey);
            } else {
                editor.putString(prefKey, DataCodec.encode(value));
            }
            editor.apply();
        }
    }

    /**
     * The caller's default is also passed to getString, so a missing key sends that default
     * through DataCodec.decode; only when decode yields null is defVal returned as given. Decoded
     * bytes become text in the platform charset.
     */
    public static String getPrefString(String prefKey, String defVal) {
        if (prefs != null) {
            byte[] decoded = DataCodec.decode(prefs.getString(prefKey, defVal));
            if (decoded != null) {
                defVal = new String(decoded);
            }
        }
        return defVal;
    }

    /**
     * A null key is ignored rather than written.
     */
    public static void putPrefBoolean(String prefKey, boolean value) {
        if (prefs != null && prefKey != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(prefKey, value);
            editor.apply();
        }
    }

    /**
     * Same dialog as showEnableDialog with finishBtn false and a null negative listener, so the
     * cancel button only closes the dialog.
     */
    public static void showMessage(String msg) {
        showEnableDialog(msg, false, null);
    }

    /**
     * The dialog is built on the activity ActivityStack reports on top, cast to BaseActivity. The
     * positive button hands that activity and finishBtn to SettingsClickListener, and noAction
     * runs on cancel.
     */
    public static void showEnableDialog(String msg, boolean finishBtn, DialogInterface.OnClickListener noAction) {
        BaseActivity activity = (BaseActivity) ActivityStack.instance.getTopActivity();

        SettingsClickListener yesAction = new SettingsClickListener(activity, finishBtn);
        new AlertDialog
                .Builder(activity)
                .setMessage(msg)
                .setTitle("温馨提示")
                .setPositiveButton("去开启", yesAction)
                .setNegativeButton("取消", noAction)
                .create()
                .show();
    }

    /**
     * The key must be exactly 16 characters, and its bytes in the platform charset form the AES
     * key. Plain "AES" leaves mode and padding to the provider default. The ciphertext comes back
     * as Base64 through Base64Codec, which is the form aesDecrypt reads.
     */
    public static String aesEncryptBase64(String content, String password) throws Exception {
        if (password == null || password.length() != 16) {
            throw new Exception("key不满足条件");
        }
        // 创建密码器
        byte[] enCodeFormat = password.getBytes();
        SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
        byte[] result = cipher.doFinal(content.getBytes());
        return Base64Codec.encode(result);
    }

    /**
     * Uses the same key rule and cipher as aesEncryptBase64, but the output is upper-case hex with
     * two digits per byte, so bytes 0x0A and 0xFF give "0AFF".
     */
    public static String aesEncryptHex(String content, String password) throws Exception {
        if (password == null || password.length() != 16) {
            throw new Exception("key不满足条件");
        }
        // 创建密码器
        byte[] enCodeFormat = password.getBytes();
        SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
        byte[] result = cipher.doFinal(content.getBytes());
        // 二进制转换为16进制
        StringBuilder sb = new StringBuilder();
        // Masking with 0xFF turns a negative byte such as -1 into 255. The zero pad keeps a value
        // like 0x0A at two characters.
        for (byte b : result) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }

        return sb.toString().toUpperCase();
    }

    /**
     * Reverses aesEncryptBase64: content must be Base64 text, and the decrypted bytes become a
     * string in the platform charset. A wrong key or damaged input makes doFinal throw to the
     * caller.
     */
    public static String aesDecrypt(String content, String password) throws Exception {
        if (password == null || password.length() != 16) {
            throw new Exception("key不满足条件");
        }
        // 创建密码器
        byte[] input = Base64Codec.decode(content);
        byte[] enCodeFormat = password.getBytes();
        SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.DECRYPT_MODE, key);// 初始化
        byte[] result = cipher.doFinal(input);
        return new String(result);
    }

    /**
     * The hex digits are decoded into bytes, those bytes are read as UTF-8 text, and that text
     * goes to aesDecrypt as Base64. So the hex must spell out Base64 characters.
     */
    public static String aesDecryptHex(String content) throws Exception {

        String AES_KEY = "YOUR_AES_KEY_16B";

        //字符串转16进制
        content = content.toUpperCase();
        char[] hexChars = content.toCharArray();
        String s = "0123456789ABCDEF";
        byte[] bytes = new byte[content.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (s.indexOf(hexChars[2 * i]) * 16
                    + s.indexOf(hexChars[2 * i + 1]));
        }

        try {
            content = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            content = "";
        }


        return aesDecrypt(content, AES_KEY);
    }

    /**
     * Scales the drawable to a square of 2 × radius and draws a filled circle. It then paints the
     * image with SRC_IN, so only pixels inside the circle remain. A resource that does not decode
     * returns null.
     */
    public static Bitmap createCircleBitmap(Context context, int radius, int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        Bitmap output = null;
        if (bitmap == null) {
            return null;
        }

        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, radius * 2, radius * 2, false);
        if (scaled != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int value = Math.min(scaled.getWidth(), scaled.getHeight());
            output = Bitmap.createBitmap(value, value, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);

            // After scaling, the bitmap is square and value equals radius * 2, so the circle fills
            // the output and both draw offsets below come out as zero.
            float center = value / 2;
            canvas.drawCircle(center, center, center, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(scaled, -(scaled.getWidth() - value) / 2f, -(scaled.getHeight() - value) / 2f, paint);
        }
        return output;
    }


    /**
     * The value is a random UUID with its dashes removed, 32 hex characters. It is made once and
     * saved to SpUtils, so later calls return the same string as long as that stored entry
     * remains.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String androidId = SpUtils.getDefault().getString("android_id", "");
        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.randomUUID().toString().replaceAll("-", "");
            SpUtils.getDefault().putString("android_id", androidId);
        }
        return androidId;
    }


    /**
     * Reads the file "config" inside the app-private directory "config". A missing file gives
     * empty properties, and a read error is printed and whatever was loaded so far is returned.
     */
    public static Properties loadConfigProperties() {
        Properties properties = new Properties();
        FileInputStream inputFile = null;
        try {
            File dir = AppContext.instance.getDir("config", Context.MODE_PRIVATE);
            File file = new File(dir.getPath() + File.separator + "config");
            if (!file.exists()) {
                return properties;
            }
            inputFile = new FileInputStream(file);
            properties.load(inputFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputFile);
        }

        return properties;
    }

    /**
     * Each pair of hex digits becomes one char with that code, so "4142" gives "AB", and with an
     * odd length the last digit is skipped. parseInt with radix 16 accepts lower-case digits as
     * well.
     */
    public static String hexToString(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder resultBuilder = new StringBuilder();
        for (int i = 0; i < s.length() - 1; i += 2) {
            // grab the hex in pairs
            String output = s.substring(i, i + 2);
            // convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            // convert the decimal to character
            stringBuilder.append((char) decimal);
            resultBuilder.append(decimal);
        }
        return stringBuilder.toString();
    }

    /**
     * Parsing through BigInteger means long hex strings do not throw, but intValue keeps only the
     * low 32 bits, so "1FFFFFFFF" yields -1.
     */
    public static int hexToInt(String hex) {
        return new BigInteger(hex, 16).intValue();
    }

    /**
     * Signs the UTF-8 bytes of raw with SHA256withRSA, using the PKCS#8 key stored as Base64 in
     * MerchantConfig.privateKey, and returns the signature as Base64. A malformed key throws
     * InvalidKeySpecException to the caller.
     */
    public static String rsaSignWithConfigKey(String raw) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {

        byte[] bytes = Base64Codec.decode(MerchantConfig.privateKey);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(bytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = kf.generatePrivate(pkcs8EncodedKeySpec);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(raw.getBytes(StandardCharsets.UTF_8));
        byte[] result = signature.sign();
        return Base64Codec.encode(result);
    }

    /**
     * Same steps as rsaSignWithConfigKey, but with the key held in this method. signParams and
     * signBodyRsa sign through this one.
     */
    public static String rsaSignWithKey(String raw) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {

        String key = "YOUR_RSA_PRIVATE_KEY";
        byte[] bytes = Base64Codec.decode(key);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(bytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = kf.generatePrivate(pkcs8EncodedKeySpec);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(raw.getBytes(StandardCharsets.UTF_8));
        byte[] result = signature.sign();
        return Base64Codec.encode(result);
    }

    /**
     * Any existing regular file is removed first, then content is written through FileWriter in
     * the platform charset. Failures are reported to RecordService and are not thrown.
     */
    public static void writeFile(File file, String content) {
        deleteFileSafe(file);
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            file.createNewFile();
            fileWriter = new FileWriter(file);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(content);
            bufferedWriter.flush();
        } catch (Throwable tr) {
            RecordService.getInstance().recordException(tr);
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the builder, not a shown dialog, so the caller can still add a title or a negative
     * button and must call show itself.
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String msg, DialogInterface.OnClickListener yesAction) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", yesAction);
        return dialog;
    }

    /**
     * colorRes is a color resource id resolved against the application context, and radius is in
     * pixels, not dp.
     */
    public static GradientDrawable createRoundDrawable(int colorRes, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(AppContext.instance, colorRes));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter is shared between threads. The
     * pattern uses the device's default locale.
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static void ensureDirectory(File file) {
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Clears the whole default SpUtils store, not one key, and only when the "homeFenleRaCache"
     * entry is missing or empty. When a cache string is present, nothing is cleared.
     */
    public static void clearHomeCache() {
        String serviceCache = SpUtils.getDefault().getString("homeFenleRaCache", "");
        if (isEmpty(serviceCache)) {
            SpUtils.getDefault().prefs.edit().clear().apply();
        }
    }

    /**
     * Decodes upper-case hex into bytes and reads them as GBK text, so "41" gives "A". Lower-case
     * letters map to -1 in the lookup, and an unsupported charset yields "".
     */
    public static String hexToGbk(String hex) {
        char[] hexString = hex.toCharArray();
        String s = "0123456789ABCDEF";
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (s.indexOf(hexString[2 * i]) * 16
                    + s.indexOf(hexString[2 * i + 1]));
        }
        try {
            hex = new String(bytes, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            hex = "";
        }
        return hex;
    }

    /**
     * "version_change" defaults to true, so without a stored value MainActivity_ opens, and false
     * opens MainOldActivity_. Either way the launch goes through startActivityNewTask with
     * CLEAR_TOP.
     */
    public static void goHome() {
        boolean isNewVersion = SpUtils.getDefault().getBoolean("version_change", true);
        Class<?> clz = isNewVersion ? MainActivity_.class : MainOldActivity_.class;

        startActivityNewTask(clz);
    }

    //引导页结束，进入首页
    public static void onGuideFinished() {
        goHome();
    }

    /**
     * Each call builds a new map, so a caller may change its result without affecting any other
     * caller. Keys are two-digit code strings, and an unknown code looks up null.
     */
    public static HashMap<String, String> getCardTypeMap() {
        HashMap<String, String> cardTypeMap = new HashMap<>();
        cardTypeMap.put("60", "普通卡(标准优惠)");
        cardTypeMap.put("62", "老人卡(半价优惠)");
        cardTypeMap.put("61", "学生卡(学生优惠)");
        cardTypeMap.put("63", "个性卡");
        cardTypeMap.put("64", "爱心卡(全免优惠)");
        cardTypeMap.put("65", "献血爱心卡");
        cardTypeMap.put("66", "残疾人卡");
        return cardTypeMap;
    }

    // 特殊车卡类型
    public static HashMap<String, String> getSpecialCardTypeMap() {
        HashMap<String, String> cardTypeMap = new HashMap<>();
        cardTypeMap.put("70", "普通卡(标准优惠)");
        cardTypeMap.put("71", "老人卡(半价优惠)");
        cardTypeMap.put("73", "学生卡(学生优惠)");
        cardTypeMap.put("72", "预留");
        cardTypeMap.put("74", "残疾人卡");
        cardTypeMap.put("75", "特种卡");
        cardTypeMap.put("76", "爱心卡(全免优惠)");
        cardTypeMap.put("77", "献血爱心卡");
        return cardTypeMap;
    }

    /**
     * Like the card type maps, a fresh map is built on every call, keyed "00" to "07".
     */
    public static HashMap<String, String> getCityMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("00", "金华市本级");
        map.put("01", "武义县");
        map.put("02", "兰溪市");
        map.put("03", "东阳市");
        map.put("04", "永康市");
        map.put("05", "磐安县");
        map.put("06", "浦江县");
        map.put("07", "义乌市");
        return map;
    }

    // 解析卡片交易记录
    public static CardTradeInfoItem parseTradeRecord(String record) {
        // The record is read as fixed hex fields: chars 0–4 hold the transaction counter, 10–18
        // the amount in cents, 18–20 the type code, 20–32 the terminal number and 32–46 a
        // yyyyMMddHHmmss time. Chars 4–10 are not read. A record shorter than 46 chars throws
        // StringIndexOutOfBoundsException, and a type code other than the three listed leaves the
        // description null.
        CardTradeInfoItem item = new CardTradeInfoItem();
        item.setMoneyTransNo("" + hexToInt(record.substring(0, 4)));
        // For example, an amount field of "000003E8" is 1000 cents, which centToYuan turns into
        // "10.00", stored as "10.00元".
        item.setTransValue(centToYuan("" + hexToInt(record.substring(10, 18))) + "元");
        HashMap<String, String> transTypeMap = new HashMap<>();
        transTypeMap.put("02", "充值");
        transTypeMap.put("06", "普通消费");
        transTypeMap.put("09", "复合消费");
        item.setTransTypeDesc(transTypeMap.get(record.substring(18, 20)));
        item.setTermNo(record.substring(20, 32));
        item.setTransDatetime(reformatDate(record.substring(32, 46), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        return item;
    }

    // 末尾为9000，且前四位既不全为0也不全为F
    public static boolean isSuccessResponse(String respStr) {
        // For example, "12AB…9000" passes, but a response starting "0000" or "FFFF" fails even
        // with a 9000 ending. The F test ignores case while the 9000 test does not, and a string
        // shorter than four chars throws.
        String resultCode = respStr.substring(0, 4);
        boolean f1 = false;
        for (int i = 0; i < resultCode.length(); i++) {
            if (!String.valueOf(resultCode.charAt(i)).equals("0")) {
                f1 = true;
                break;
            }
        }
        boolean f2 = false;
        for (int i = 0; i < resultCode.length(); i++) {
            if (!String.valueOf(resultCode.charAt(i)).toUpperCase().equals("F")) {
                f2 = true;
                break;
            }
        }
        return respStr.endsWith("9000") && f1 && f2;
    }

    // 二进制数据转16进制
    public static String bytesToHex(byte[] src) {
        // Each byte always gives two upper-case digits, so {0x0A, (byte) 0xFF} gives "0AFF", the
        // same format aesEncryptHex produces. Null gives "".
        if (src == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        for (byte aSrc : src) {
            String hv = Integer.toHexString(aSrc & 0xFF);
            if (hv.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase(Locale.US);
    }

    /**
     * Goes depth-first, so children are handled before their parent. With isDeleteDirectory false
     * the top path itself is kept and only what lies under it is removed. Any error, including a
     * directory that cannot be listed, is printed and ends the walk.
     */
    public static void deleteRecursive(String directory, boolean isDeleteDirectory) {
        if (TextUtils.isEmpty(directory)) {
            return;
        }

        try {
            File fileOrDirectory = new File(directory);
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i].getAbsolutePath(), true);
                }
            }
            if (isDeleteDirectory) {
                // A directory is deleted only once it is empty, because File.delete fails on a
                // non-empty directory. A child that could not be removed therefore leaves its
                // parent in place.
                if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles().length == 0) {
                    fileOrDirectory.delete();
                } else if (!fileOrDirectory.isDirectory()) {
                    fileOrDirectory.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getRealSize includes the system bars, so this can be wider than the area the app can draw
     * in.
     */
    public static int getScreenWidth() {

        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);

        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(screenSize);

        return screenSize.x;
    }

    public static String getIpAddress() {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "."
                    + (ipAddress >> 24 & 0xff);
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Glide shows ic_split_graph on failure. While retryTimes is below 3, a RetryImageLoadTask for
     * the same view, url and count is posted to BaseActivity.HANDLER after 200 ms. Returning false
     * from both callbacks lets Glide set the image or the error drawable itself.
     */
    public static void loadImageWithRetry(ImageView imageView, String url, int retryTimes) {
        ((RequestBuilder<Drawable>) Glide.with(AppContext.instance)
                .load(url)
                .error(R.mipmap.ic_split_graph))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        if (retryTimes < 3) {
                            BaseActivity.HANDLER.postDelayed(new RetryImageLoadTask(imageView, url, retryTimes), 200L);
                        }
                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Returns true as soon as a file named "su" exists in any listed directory. It checks only
     * that the file exists, not whether it can run.
     */
    public static boolean isRooted() {
        String[] path = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/",
                "/system/sbin/", "/usr/bin/", "/vendor/bin/"};
        for (String p : path) {

            if (new File(p + "su").exists()) {

                return true;
            }
        }
        return false;
    }

    /**
     * Scales X and Y together over 500 ms at a linear rate, up to 1.3, down to 0.9 and back to
     * 1.0, so the view ends at its normal size.
     */
    public static void playPulseAnimation(ImageView imageView) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.3f, 0.9f, 1.0f);
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.3f, 0.9f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        //播放由AnimatorSet
        animatorSet.play(alphaAnimator).with(alphaAnimator2);
        animatorSet.start();
    }

    /**
     * A null item only shows a warning toast, and status "2" shows a maintenance tip instead of
     * opening anything. The switch on the unique flag throws NullPointerException when that flag
     * is null.
     */
    public static void openFenleRa(FenleRa func) {
        if (func != null) {
            if ("2".equals(func.getStatus())) {
                new TipDialog("应用维护中，请耐心等待").showTip();
            } else {
                switch (func.getAndroidUniqueFlag()) {
                    case "SnbTransit":
                        // Login is checked before real-name status. Only when both pass, or are
                        // not required, is the loading dialog shown and Transit.checkStatus run
                        // with a callback bound to the top activity.
                        boolean needLogin = "1".equals(func.getIsNeedLogin());
                        boolean needAuth = "1".equals(func.getIsNeedAuth());
                        //如果需要登录或实名，直接通过全局的方式判断，最终都会跳转到对应的位置
                        if (needLogin && !UserSession.isLoggedIn()) {
                            loginIfNeeded();
                        } else if (needAuth && !UserSession.isRealNameVerified()) {
                            startActivityNewTask(UserAuthChooseActivity_.class);
                        } else {
                            BaseActivity topActivity = (BaseActivity) ActivityStack.instance.getTopActivity();
                            DialogUtil.showDialogDelayed(topActivity, true);
                            Transit.checkStatus(new OpenTransitCallback(topActivity));
                        }
                        break;
                    // "nfc" always requires both login and real-name verification, whatever the
                    // item's own flags say, while "more" opens with no checks.
                    case "nfc":
                        startActivityAuthRequired(NFCFunctionChooseActivity_.class);
                        break;
                    case "more":
                        startActivityNewTask(MoreFunctionActivity_.class);
                        break;
                    // Any other flag opens getAppUrl in the in-app browser and passes on the
                    // item's login and real-name flags.
                    default:
                        needLogin = "1".equals(func.getIsNeedLogin());
                        needAuth = "1".equals(func.getIsNeedAuth());
                        openBrowser(func.getAppUrl(), needLogin, needAuth);
                        break;
                }
            }
        } else {
            ToastMessages.showWarningToast("暂无跳转链接");
        }
    }


    /**
     * Empties the cache and files directories but keeps the directories themselves. In the
     * external cache only top-level entries are deleted, so a non-empty subdirectory there stays.
     */
    public static void clearCache() {
        Context context = AppContext.instance;
        AppUtils.deleteRecursive(context.getCacheDir().getPath(), false);
        AppUtils.deleteRecursive(context.getFilesDir().getPath(), false);
        //清理公共缓存
        //清理指定文件夹
        File externalCacheDir = AppContext.instance.getExternalCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists() && externalCacheDir.isDirectory()) {
            File[] files = externalCacheDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
        // Keys come from one load. Each matching key is then removed from a fresh load of the
        // file, which is saved straight away, so every removal is written before the next and the
        // set being iterated is never changed.
        Set<Object> objects = AppUtils.loadConfigProperties().keySet();
        //删除以temp开头的配置项
        Iterator<Object> iterator = objects.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            if (key.startsWith("temp")) {
                Properties properties = loadConfigProperties();
                properties.remove(key);
                //保存
                FileOutputStream outputFile = null;
                try {
                    File dir = AppContext.instance.getDir("config", Context.MODE_PRIVATE);
                    File file = new File(dir, "config");
                    outputFile = new FileOutputStream(file);
                    properties.store(outputFile, null);
                    outputFile.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(outputFile);
                }
            }
        }
    }

    //删除单个文件
    public static boolean deleteFileSafe(File file) {
        // Returns true only when an existing regular file was deleted. Null, missing paths and
        // directories give false, and any exception from delete is swallowed.
        boolean finish = false;
        if (file == null) {
            return finish;
        }

        if (!file.exists()) {
            return finish;
        }

        if (!file.isFile()) {
            return finish;
        }
        try {
            finish = file.delete();
        } catch (Throwable ignore) {

        }
        return finish;
    }

    //删除文件夹中的文件，返回删除失败的路径
    public static List<String> collectFiles(String filePath) {
        // A null or empty path returns a list holding that path, so callers see it as a failure.
        // Otherwise the work goes to collectFailedDeletes with nothing kept, and that method and
        // deleteDirectory call back here for each nested directory.
        List<String> failedPaths = new ArrayList<>();
        if (TextUtils.isEmpty(filePath)) {
            failedPaths.add(filePath);
            return failedPaths;
        }

        File dir = new File(filePath);
        return collectFailedDeletes(dir, null);
    }

    public static void deleteFile(String fileName) {
        // An empty name is ignored, and deleteFileSafe leaves a missing path or a directory alone.
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            deleteFileSafe(file);
        }
    }

    // 删除目录下名称包含指定内容或摘要匹配的文件
    public static void deleteMatchingFiles(File dir, String fileMD5, String deleteContainName) {
        // A name match deletes the file without computing its digest. The MD5 is computed only for
        // files whose names do not match, and only when fileMD5 is given. A failed delete is
        // logged with the directory path, not the file path.
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (File file : files) {
            if (file != null && file.exists()) {
                //以包含名称的删除
                if (deleteContainName != null && file.getName().contains(deleteContainName)) {
                    if (!deleteFileSafe(file)) {
                        RecordService.getInstance().recordEvent(2, "fileDeleteError", "msg", dir.getAbsolutePath());
                    }
                } else if (!TextUtils.isEmpty(fileMD5)) {
                    String currentFileMD5 = DataCodec.getFileMd5(file.getAbsolutePath());
                    if (fileMD5.equals(currentFileMD5)) {
                        if (!deleteFileSafe(file)) {
                            RecordService.getInstance().recordEvent(2, "fileDeleteError", "msg", dir.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    //删除文件夹以及文件夹中的文件(不包括当前文件夹)
    public static List<String> collectFailedDeletes(File dir, List<String> keepList) {
        // Regular files named in keepList are skipped, but subdirectories are always removed
        // through deleteDirectory whatever their names. The directory itself is kept, and the
        // result gathers every path that could not be deleted.
        List<String> failedPaths = new ArrayList<>();
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return failedPaths;
        }

        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return failedPaths;
        }

        for (File file : files) {
            if (file != null && file.exists()) {
                //保留名称的文件不删除提高速度
                if ((file.isFile()) && (keepList == null || !keepList.contains(file.getName()))) {
                    if (!deleteFileSafe(file)) {
                        failedPaths.add(file.getAbsolutePath());
                    }
                } else if (file.isDirectory()) {
                    List<String> failedChildren = deleteDirectory(file);
                    if (failedChildren.size() > 0) {
                        failedPaths.addAll(failedChildren);
                    }
                }
            }
        }

        return failedPaths;
    }

    //删除文件夹以及文件夹中的文件(包括删除当前文件夹)
    public static List<String> deleteDirectory(File dir) {
        List<String> failedPaths = new ArrayList<>();
        try {
            // First clears the contents through collectFiles, which reaches collectFailedDeletes
            // and comes back here for each nested directory, then deletes dir itself. A dir left
            // non-empty by a failed child also fails to delete and is added to the list, and any
            // Throwable returns the list built so far.
            if (dir == null || !dir.exists() || !dir.isDirectory()) {
                return failedPaths;
            }
            //删除内部文件并记录失败路径
            failedPaths = collectFiles(dir.getAbsolutePath());
            //删除当前文件夹
            if (!dir.delete()) {
                failedPaths.add(dir.getAbsolutePath());
            }
        } catch (Throwable ignore) {

        }

        return failedPaths;
    }

    public static String maskCardNo(String cardNo) {
        // Values of eight chars or fewer give "" rather than a partial mask. "1234567890" becomes
        // "1234****7890", always with exactly four stars whatever the length.
        if (isEmpty(cardNo) || cardNo.length() <= 8) {
            return "";
        }
        return cardNo.substring(0, 4) + ("****") + cardNo.substring(cardNo.length() - 4);
    }

    public static String maskName(String name) {
        // "AB" becomes "A*", and a name of three or more chars keeps only its first and last, so
        // "ABCD" becomes "A*D". A one-char name becomes that char plus "*".
        if (!isNotEmpty(name)) {
            return "";
        }
        if (name.length() < 3) {
            return name.charAt(0) + "*";
        }
        return name.charAt(0) + "*" + name.charAt(name.length() - 1);
    }

    public static String centToYuan(String value) {
        // Divides by 100 to two decimals, rounding half up, so "1999" gives "19.99" and "5" gives
        // "0.05". A non-numeric string makes BigDecimal throw NumberFormatException.
        if (isEmpty(value)) {
            return "";
        }

        return new BigDecimal(value).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
    }


    public static int yuanToCent(String value) {
        // Reverses centToYuan, rounding half up to whole cents, so "10.005" gives 1001 and ""
        // gives 0. intValue keeps only the low 32 bits for amounts beyond the int range.
        if (isEmpty(value)) {
            return 0;
        }

        return new BigDecimal(value).multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static String padLeftZero(String str, int length) {
        // Prepends zeros one at a time until the length is reached, so ("42", 5) gives "00042". A
        // longer string is returned unchanged and is never cut; a null str throws.
        int strLen = str.length();
        if (strLen < length) {
            while (strLen < length) {
                str = new StringBuffer().append("0").append(str).toString();
                strLen = str.length();
            }
        }
        return str;
    }

    public static void openBrowser(String url, boolean isNeedLogin, boolean isNeedAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("browserUrl", url);
        // When login is needed, the start goes through startActivityChecked, which may send the
        // user to login or real-name screens instead. Otherwise the browser opens directly with
        // CLEAR_TOP.
        if (isNeedLogin) {
            startActivityChecked(BrowserJsBridgeActivity_.class, bundle, isNeedAuth);
        } else {
            startActivityWithFlags(BrowserJsBridgeActivity_.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    // 通过scheme打开支付宝小程序
    public static void openAlipayApp(String appId, String page, String query) throws UnsupportedEncodingException {
        // Only query is URL-encoded, while appId and page go into the URI as given. The intent is
        // started from the current top activity.
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=" + appId + "&page=" + page + "&query="
                + URLEncoder.encode(query, "UTF-8"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ((BaseActivity) ActivityStack.instance.getTopActivity()).startActivity(intent);
    }

    // 阿里云人脸认证，结果延迟回调
    public static void verifyFace(String certifyId, UserAliYunFaceListener listener) {
        // The result is posted to BaseActivity.HANDLER as a FaceCheckResultTask after 100 ms, so
        // the listener is not called from inside this callback.
        ZIMFacadeBuilder.create(AppContext.instance).verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                BaseActivity.HANDLER.postDelayed(new FaceCheckResultTask(response, listener), 100L);
                return true;
            }
        });
    }

  //判断是否有访问文件的权限


    public static boolean hasStoragePermission(Context context) {
        // On Android 11 and later only all-files access counts, and on 6 to 10 both read and write
        // must be granted. Below 6, permissions are granted at install, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

            return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The ParsePosition form returns null for text that does not match the pattern instead of
        // throwing.
        return sdf.parse(dateTime, new ParsePosition(0));
    }

    public static String formatRelativeTime(Date d1) {
        // A month is a fixed 4 weeks (28 days) and a year 12 such months (336 days). The first
        // unit, largest first, whose count lies between 1 and its limit wins, so a 10-day gap
        // gives a week count of 1 and returns "1星期前". Under a minute, or a date in the future,
        // gives "刚刚", and a gap of 100 years or more falls through to a minute count.
        long m = 60 * 1000;
        long h = m * 60;
        long d = h * 24;
        long w = d * 7;
        long M = w * 4;//按4周计一个月
        long y = M * 12;//按12个月计一年
        long delta = new Date().getTime() - d1.getTime();
        DecimalFormat df = new DecimalFormat("#");
        double yC = Math.floor(delta * 1.0 / y);
        double MC = Math.floor(delta * 1.0 / M);
        double wC = Math.floor(delta * 1.0 / w);
        double dC = Math.floor(delta * 1.0 / d);
        double hC = Math.floor(delta * 1.0 / h);
        double mC = Math.floor(delta * 1.0 / m);
        // 根据时间大小返回不同的格式
        if (yC < 100 && yC > 0) {
            return df.format(yC) + "年前";
        }
        if (MC < 12 && MC > 0) {
            return df.format(MC) + "月前";
        }
        if (wC < 4 && wC > 0) {
            return df.format(wC) + "星期前";
        }
        if (dC < 7 && dC > 0) {
            return df.format(dC) + "天前";
        }
        if (hC < 24 && hC > 0) {
            return df.format(hC) + "小时前";
        }
        if (Integer.parseInt(df.format(mC)) < 1) {
            return "刚刚";
        } else {
            return df.format(mC) + "分钟前";
        }
    }

    public static ArrayList<ByteBuffer> collectBuffers(List<CameraFrame> list) {
        // A frame whose buffer read throws is skipped, so the list can be shorter than the input.
        // A null list gives an empty list.
        ArrayList<ByteBuffer> bufferList = new ArrayList<>();
        if (list == null) {
            return bufferList;
        }
        for (CameraFrame f : list) {
            try {
                ByteBuffer buffer = f.buffer;
                bufferList.add(buffer);
            } catch (Throwable ignore) {

            }
        }
        return bufferList;
    }

    public static int getVersionCode() {
        // Returns 0 when the package lookup fails, just as getVersionName returns "".
        int verCode = 0;
        try {
            verCode = Utils.getApp().getPackageManager().
                    getPackageInfo(Utils.getApp().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static String getVersionName() {
        String verName = "";
        try {
            verName = Utils.getApp().getPackageManager().
                    getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Opens the screen only after both the login and the real-name checks in startActivityChecked
     * pass.
     */
    public static void startActivityAuthRequired(Class<?> clz) {
        startActivityChecked(clz, null, true);
    }

    /**
     * Sets only FLAG_ACTIVITY_CLEAR_TOP and passes no extras.
     */
    public static void startActivityNewTask(Class<?> clz) {
        startActivityWithFlags(clz, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Requires login only; real-name status is not checked.
     */
    public static void startActivityLoginRequired(Class<?> clz) {
        startActivityChecked(clz, null, false);
    }

    public static void startActivityForResultWithFlags(Class<?> toActivity, Bundle bundle, int requestCode) {
        // CLEAR_TOP is always set whatever the caller wants. Unlike startActivityWithFlags, the
        // bundle is added without a null check, and the result returns to the current top
        // activity.
        BaseActivity fromActivity = (BaseActivity) ActivityStack.instance.getTopActivity();

        Intent intent = new Intent(fromActivity, toActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityWithFlags(Class<?> toActivity, Bundle bundle, int flags) {
        // startActivityNewTask, startActivityChecked and openBrowser launch through here, starting
        // from the activity ActivityStack has on top, cast to BaseActivity. setFlags replaces any
        // flags the intent had rather than adding to them.
        BaseActivity fromActivity = (BaseActivity) ActivityStack.instance.getTopActivity();
        Intent intent = new Intent(fromActivity, toActivity);
        intent.setFlags(flags);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fromActivity.startActivity(intent);
    }

    public static void startActivityChecked(Class<?> toActivity, Bundle bundle, boolean needAuth) {
        // Without login, loginIfNeeded runs. Logged in with needAuth but not verified,
        // UserAuthChooseActivity_ opens instead of the target. Otherwise the target opens with
        // CLEAR_TOP and the bundle.
        if (UserSession.isLoggedIn()) {
            if (needAuth) {
                //需要实名且已实名
                if (UserSession.isRealNameVerified()) {
                    startActivityWithFlags(toActivity, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    startActivityNewTask(UserAuthChooseActivity_.class);
                }
            } else {
                startActivityWithFlags(toActivity, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            loginIfNeeded();
        }
    }

    public static void loginIfNeeded() {
        // Nothing happens when no activity is on top. Otherwise PGWGetMobile runs on it, and its
        // callback calls loginCMCC(false).
        BaseActivity activity = (BaseActivity) ActivityStack.instance.getTopActivity();
        if (activity != null) {
            activity.PGWGetMobile(() -> activity.loginCMCC(false));
        }
    }

    //格式化时间
    public static String reformatDate(String dateStr, String sourceFormat, String targetFormat) {
        // Unparseable dateStr gives a null Date, and formatting that null then throws
        // NullPointerException. Both formats use the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormat);
        Date date = sdf.parse(dateStr, new ParsePosition(0));

        SimpleDateFormat targetSdf = new SimpleDateFormat(targetFormat);
        return targetSdf.format(date);
    }

    public static void closeQuietly(Closeable... closeables) {
        // Null entries are skipped, and an IOException from one close is printed without stopping
        // the rest. Other exception types are not caught.
        if (closeables.length == 0) {
            return;
        }
        for (Closeable c : closeables) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Doubles the factor while both halved sides still meet the request, so the result is a
        // power of two. For example, 4000×3000 with 1000×750 requested gives 4, which decodes at
        // 1000×750.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int width, int height, final Bitmap.Config bitmapConfig) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass reads the size before any pixels are decoded. Only content and file
        // URIs are read, so any other scheme, resource URIs included, ends with a null bitmap.
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_CONTENT.equals(scheme) ||
                    ContentResolver.SCHEME_FILE.equals(scheme)) {
                try {
                    inputStream = context.getContentResolver().openInputStream(uri);
                    BitmapFactory.decodeStream(inputStream, null, options);
                } catch (Exception ignored) {
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            }
        }

        Bitmap bitmap = null;
        int sampleSize = 1;
        // Raises the divisor by one, not in powers of two, until width and height each fit within
        // 1.4 times the target; the plain "<=" tests are covered by the 1.4 ones. For example,
        // width 3000 with a target of 1000 stops at 3, since 3000/2 = 1500 is over 1400.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            if (options.outWidth / sampleSize <= width || (options.outWidth / sampleSize) <= width * 1.4) {
                if (options.outHeight / sampleSize <= height || (options.outHeight / sampleSize) <= height * 1.4) {
                    break;
                }
            }
            sampleSize++;
        }
        // Calculate inSampleSize
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        if (bitmapConfig != null) {
            options.inPreferredConfig = bitmapConfig;
        }
        try {
            if (uri != null) {
                String scheme = uri.getScheme();
                if (ContentResolver.SCHEME_CONTENT.equals(scheme) ||
                        ContentResolver.SCHEME_FILE.equals(scheme)) {
                    try {
                        // The stream is opened again because the first one was closed after the
                        // bounds pass. Any decode error leaves bitmap null.
                        inputStream = context.getContentResolver().openInputStream(uri);
                        bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    } catch (Exception ignored) {
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {

                            }
                        }
                    }
                } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    // 生成二维码图片
    public static Bitmap createQrCode(String content, int width, int height) throws WriterException {
        // Null or empty content returns null. Encoding uses UTF-8, error correction level H and no
        // quiet zone, and set modules become opaque black while the rest become opaque white. The
        // bitmap takes the matrix size, which can exceed the request when the content needs more
        // modules.
        if (content != null && !content.equals("")) {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xFF000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0xFFFFFFFF;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        }
        return null;
    }

    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        String result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The first pass is always at quality 100; the quality argument only sets where
            // lowering starts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    byteArrayOutputStream);
            boolean minQualityReached = false;
            // Lowers quality by 10 while the JPEG is 91 KB or more in whole-KB steps, that is
            // 93,184 bytes or more, and stops after one extra pass at 10. For example, a start of
            // 30 compresses at 20, then 10, then 10 once more as the floor. Base64.DEFAULT inserts
            // line breaks into the result.
            while (byteArrayOutputStream.toByteArray().length / 1024 > 90 && !minQualityReached) {
                byteArrayOutputStream.reset(); // 重置baos即清空baos
                if (quality > 10) {
                    quality -= 10;
                } else {
                    quality = 10;
                    minQualityReached = true;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                        byteArrayOutputStream);
            }
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String encode = Base64.encodeToString(byteArray, Base64.DEFAULT);
            result = encode;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static byte[] readFileBytes(File file) {
        // Returns null for a null or missing file, and also on an error after reporting it to
        // RecordService. The buffer is sized from file.length().
        if (file != null && file.exists()) {
            try {
                FileInputStream ins = new FileInputStream(file);
                byte[] buffer = new byte[(int) file.length()];
                ins.read(buffer);
                ins.close();
                return buffer;
            } catch (Throwable ignore) {
                RecordService.getInstance().recordException(ignore);
            }
        }
        return null;
    }

    public static String readStreamAsString(InputStream inputStream) {
        // Reads one byte at a time until the end of the stream and decodes with the platform
        // charset. The stream is not closed, so the caller still owns it. An IOException returns
        // "" and drops what was read.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            int read = inputStream.read();
            while (read != -1) {
                outputStream.write(read);
                read = inputStream.read();
            }
            return outputStream.toString();
        } catch (IOException e) {
            return "";
        }
    }

    //检测Substrate/Xposed注入：先查进程maps，未发现再查调用栈
    public static boolean isHooked() {
        // Runs two checks. First the library paths mapped into this process are matched against
        // the names below. If none match, a new exception's stack is scanned for hook frames. Any
        // error reading the maps file is ignored, and only the stack check then decides.
        boolean findHook = false;
        try {
            Set<String> set = new HashSet<>();
            int pid = android.os.Process.myPid();
            String mapPath = "/proc/" + pid + "/maps";
            BufferedReader reader = new BufferedReader(new FileReader(mapPath));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each maps line ends with the mapped file path, so the text after the last space
                // is kept. The set removes duplicates, since one library can appear in many
                // mappings.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ");
                    set.add(line.substring(n + 1));
                }
            }
            reader.close();
            for (String str : set) {
                if (str.contains("com.saurik.substrate") || str.contains("XposedBridge.jar")) {
                    findHook = true;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        if (!findHook) {
            try {
                throw new Exception("findhook");
            } catch (Exception e) {
                // A second ZygoteInit frame in the stack counts as hooked, as does any of the
                // specific hook frames listed below.
                int zygoteInitCount = 0;
                for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                    if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit") && ++zygoteInitCount == 2) {
                        return true;
                    }
                    if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2") && stackTraceElement.getMethodName().equals("invoked")) {
                        return true;
                    }
                    if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("main")) {
                        return true;
                    }
                    if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                        return true;
                    }
                }
                return false;
            }
        }
        // Reached only when the maps scan found a match.
        return true;
    }

    /**
     * Puts the params and bizData into one TreeMap sorted by key, joins them as "key=value" pairs
     * with "&", and signs that string with rsaSignWithKey. For example, params {b:"2"} with
     * bizData {a:1} give "a=1&b=2". A bizData key equal to a params key overrides it, a null
     * params value throws, and a signing error returns "".
     */
    public static String signParams(Map<String, String> paramsMap, JSONObject bizData) {

        String signs = "";
        TreeMap<String, Object> dataMap = new TreeMap<>();

        Set<String> hashMap = paramsMap.keySet();
        List<String> dataList = new ArrayList<>(hashMap);
        for (String key : dataList) {
            String value = paramsMap.get(key);
            Objects.requireNonNull(value);
            dataMap.put(key, value);
        }

        Set<String> jsonKeys = bizData.keySet();
        for (String key : jsonKeys) {
            dataMap.put(key, bizData.getString(key));
        }
        dataList = new ArrayList<>(dataMap.keySet());
        StringBuilder result = new StringBuilder();
        for (String s : dataList) {
            result.append(s);
            result.append("=");
            result.append(dataMap.get(s));
            result.append("&");
        }
        // Removes the trailing "&". With both inputs empty there is none, and lastIndexOf's -1
        // makes deleteCharAt throw.
        result.deleteCharAt(result.lastIndexOf("&"));
        try {
            signs = AppUtils.rsaSignWithKey(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return signs;
    }

    /**
     * Signs only the param values, without keys or separators, in the map's own iteration order,
     * followed by bizData's JSON text. The caller's map type therefore decides the order that is
     * signed. Returns "" if signing fails.
     */
    public static String signBodyRsa(Map<String, String> paramsMap, JSONObject bizData) {
        String result = "";

        Set<String> hashMap = paramsMap.keySet();
        List<String> dataList = new ArrayList<>(hashMap);

        StringBuilder values = new StringBuilder();
        for (String key : dataList) {
            values.append(paramsMap.get(key));
        }

        values.append(bizData.toJSONString());

        try {
            result = AppUtils.rsaSignWithKey(values.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 只进行BODY部分的签名参数
     */
    public static String signBodyWithKey(Map<String, String> paramsMap, JSONObject bizData) {
        // Builds the same string as signBodyRsa but signs it with the MerchantConfig key through
        // rsaSignWithConfigKey.
        String result = "";

        Set<String> hashMap = paramsMap.keySet();
        List<String> dataList = new ArrayList<>(hashMap);

        StringBuilder values = new StringBuilder();
        for (String key : dataList) {
            values.append(paramsMap.get(key));
        }

        values.append(bizData.toJSONString());

        try {
            result = AppUtils.rsaSignWithConfigKey(values.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String readAssetText(String fileName) {
        // Lines are joined with their line breaks removed. A missing asset prints the error and
        // returns what was read, which may be "".
        StringBuilder result = new StringBuilder();

        AssetManager assetManager = AppContext.instance.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bf);
        }

        return result.toString();
    }

    //NV21帧数据转为旋转后的Bitmap
    public static Bitmap frameToBitmap(CameraFrame frame) {
        // Needs an NV21 frame whose buffer is backed by an accessible array. The frame is
        // compressed to a full-quality JPEG, decoded, then rotated by frame.rotation degrees. The
        // unrotated bitmap is recycled when a new one was made, and any failure returns null.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ByteBuffer b = frame.buffer;
            byte[] frameByte = b.array();
            YuvImage yuvImage = new YuvImage(frameByte, ImageFormat.NV21, frame.width, frame.height, null);
            yuvImage.compressToJpeg(new Rect(0, 0, frame.width, frame.height), 100, bos);
            byte[] jpegBytes = bos.toByteArray();
            Bitmap bmp = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);

            if (bmp == null) {
                return null;
            }

            Matrix matrix = new Matrix();
            matrix.setRotate(frame.rotation);

            Bitmap resultBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);

            if (bmp != resultBitmap && !bmp.isRecycled()) {
                bmp.recycle();
            }

            return resultBitmap;

        } catch (Throwable ignore) {
        } finally {
            try {
                bos.close();
            } catch (Throwable ignore) {

            }
        }
        return null;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A missing or unavailable active network gives false; otherwise the connection state
        // decides.
        if (info != null && info.isAvailable()) {
            return info.isConnected();
        }
        return false;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        // Unlike isEmpty, a string made only of spaces or other chars up to U+0020 counts as
        // blank.
        return s == null || s.trim().length() == 0;
    }

    //是否全为数字
    public static boolean isNumeric(String s) {
        // True only for one or more ASCII digits, so "", "-1" and "1.5" are all false.
        return s != null && s.matches("[0-9]+");
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static <T extends RequestViewModel> T getFragmentViewModel(Fragment fragment, Class<T> clz) {
        // The provider is scoped to the fragment, so repeated calls for the same class return the
        // same instance. lifecycleOwner is overwritten on each call.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(Utils.getApp());

        T viewModel = new ViewModelProvider(fragment, factory).get(clz);

        viewModel.lifecycleOwner = fragment;
        return viewModel;
    }

    public static <T extends RequestViewModel> T getActivityViewModel(FragmentActivity fragmentActivity, Class<T> clz) {
        // Works like getFragmentViewModel but scoped to the activity, so fragments that pass their
        // activity here share one instance.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(Utils.getApp());

        T viewModel = new ViewModelProvider(fragmentActivity, factory).get(clz);

        viewModel.lifecycleOwner = fragmentActivity;

        return viewModel;
    }


    /**
     * 递归计算目录下所有文件的总大小
     */
    public static long getDirSize(File dir) {
        // Adds up file lengths through every subdirectory. If a directory cannot be listed, the
        // NullPointerException is caught and the size counted so far is returned.
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    //递归获取内部文件的大小
                    size = size + getDirSize(files[i]);
                } else {
                    //获取文件的大小
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 获取缓存大小的动态值
     */
    public static String getCacheSize() {
        String cacheSize;
        // Adds the files and cache directories and uses the first unit whose value is below 1024,
        // with two decimals rounded half up, so 1536 bytes gives "1.50K". Under 1 KB the double
        // prints as is, for example "512.0B".
        long cacheDirSize = getDirSize(AppContext.instance.getCacheDir());
        double size = getDirSize(AppContext.instance.getFilesDir()) + cacheDirSize;
        //转换为我们常用的单位
        double kb = size * 1.0 / 1024;
        if (kb < 1) {
            cacheSize = size + "B";
            return cacheSize;
        }
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            cacheSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
            return cacheSize;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
            cacheSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
            return cacheSize;
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
            cacheSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
            return cacheSize;
        } else {
            BigDecimal bigDecimal = new BigDecimal(tb);
            cacheSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
            return cacheSize;
        }
    }

    /**
     * dp转px
     *
     * @param dp 需要转换的dp数值
     * @return px 值
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 2.75 gives
        // 28. It uses the system density, not an activity's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 设置提示文字大小
     *
     * @param text：提示文字内容
     * @param size：提示文字大小
     * @param editText:输入框控件
     */
    public static void setHintWithSize(String text, int size, EditText editText) {
        // The span covers the whole hint, and AbsoluteSizeSpan's true flag makes size a dp value.
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), 33);
        editText.setHint(new SpannedString(ss));
    }
}
