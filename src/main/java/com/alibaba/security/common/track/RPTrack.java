/*
 * Static helpers for a card-services app: synchronous JSON requests through the shared APIClient,
 * bitmap decoding and mirroring, file reading and writing, JSON conversion, digests and ciphers,
 * device and network queries, and dialog, toast and keyboard helpers. Most request methods only
 * build a fastjson object and pass it to postSync. findAccountList builds its OkHttp request
 * itself, running putSceneInfo, addCommonHeaders, signParams and encryptPayload in that order, and
 * then reverses the encryption on the reply with aesDecrypt. UI helpers post their work to a
 * Handler on the calling thread's Looper. startTracking and stopTracking act on the singleton
 * reached through b_2.b_3.a.
 */
package com.alibaba.security.common.track;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melvitix.jhsmk.api.http.APIClient;
import app.common.DismissDialogTask;
import app.client.core.base.ui.task.ShowMessageTask;
import app.common.ShowToastTask;
import app.common.Base64Codec;
import app.common.SpUtils;
import app.common.UserSession;
import app.pool.AppUtils;
import app.common.lib.ext.tools.BitFlags;
import app.common.lib.ext.tools.text.LogWriter;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.api.base.BaseApplication;

import d.a.b.a.d.a.b_2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public class RPTrack {

    public static Toast toast;

    /**
     * Holds a single setting, the track cache size, which is fixed at construction because there
     * is no setter.
     */
    public static class TrackStrategy implements Serializable {
        private int mTrackCacheSize;

        public int getTrackCacheSize() {
            return this.mTrackCacheSize;
        }

        public TrackStrategy(int trackCacheSize) {
            this.mTrackCacheSize = trackCacheSize;
        }

        /**
         * If setTrackCacheSize is never called, build() produces a strategy with a cache size of
         * 0, the int default.
         */
        public static class Builder implements Serializable {
            private int mTrackCacheSize;

            /**
             * Returns the builder itself so calls can be chained, as startTracking does.
             */
            public Builder setTrackCacheSize(int trackCacheSize) {
                mTrackCacheSize = trackCacheSize;
                return this;
            }

            public TrackStrategy build() {
                return new TrackStrategy(mTrackCacheSize);
            }
        }
    }

    public static void stopTracking() {
        b_2.b_3.a.b(false);
    }

    /**
     * Installs a strategy with cache size 10 on the singleton and then reschedules message 1 for
     * 5000 ms later. Removing any pending message 1 first means that two quick calls leave one
     * delayed message, not two.
     */
    public static void startTracking(Context context) {
        b_2 tracker = b_2.b_3.a;
        tracker.b = new TrackStrategy.Builder().setTrackCacheSize(10).build();
        tracker.f.removeMessages(1);
        tracker.f.sendEmptyMessageDelayed(1, 5000L);
    }

    /**
     * Runs a signed, encrypted POST on the calling thread, because call.execute blocks; Android
     * refuses network work on the main thread, so call it from a worker thread. On an IOException
     * it returns a preset response with code 50000 and an empty message. Otherwise it returns the
     * plain parse of the body, which is replaced by the decrypted payload when one is present.
     */
    public static ResponseData findAccountList(String cardNo) {
        JSONObject requestData = new JSONObject().fluentPut("orgId", "1001").fluentPut("cardNo", cardNo);
        OkHttpClient client = APIClient.getInstance().client;
        // Adds the merchant fields and the sceneInfo object before signing, so the signature
        // covers them.
        putSceneInfo(requestData);
        // The base URL is read from the system property citycard.server, with a fixed fallback
        // when the property is not set.
        String urlStr = String.format("%s%s", System.getProperty("citycard.server", "https://service.example"), "/card/cardinfo/findacclist");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Request.Builder request = new Request.Builder().url(urlStr);
        // A TreeMap iterates its keys in sorted order, so signParams concatenates the values in
        // the order appid, clientIp, deviceId, source, timestamp, whatever order they were put in.
        TreeMap<String, String> headersMap = new TreeMap<String, String>();
        // Fills headersMap and also adds its entries to the request as headers. Only these map
        // entries go into the signature. The operationOS, token and identityType headers are added
        // to the request but are not signed.
        addCommonHeaders(headersMap, request);
        // Signs the plaintext body. encryptPayload has not yet replaced it, so swapping these two
        // calls would sign the ciphertext wrapper instead.
        request.addHeader("sign", signParams(headersMap, requestData));
        request.addHeader("deviceVersion", android.os.Build.VERSION.RELEASE);
        request.addHeader("deviceOs", "Android");
        request.addHeader("deviceName", android.os.Build.MANUFACTURER);
        request.addHeader("appVersion", "" + getVersionCode());
        request.addHeader("encrypt", "1");
        if (AppUtils.isNotEmpty(UserSession.getAccessToken())) {
            request.addHeader("token", UserSession.getAccessToken());
        }
        requestData.toJSONString();
        // Mutates requestData in place: afterwards it holds only a payload key with the Base64
        // ciphertext, and that is what the request body carries.
        encryptPayload(requestData);
        RequestBody requestBody = RequestBody.create(mediaType, requestData.toJSONString());
        request.post(requestBody);
        Call call = APIClient.getInstance().client.newCall(request.build());
        // This preset is what every early return and failed parse hands back.
        ResponseData response = new ResponseData();
        response.setCode("50000");
        response.setMessage("");
        requestData.toJSONString();
        String body;
        boolean hasBody;
        try {
            // Any IOException from the connection or from reading the body returns the 50000
            // preset at once.
            body = call.execute().body().string();
            hasBody = AppUtils.isNotEmpty(body);
        } catch (IOException e) {
            e.getMessage();
            return response;
        }
        // If parsing fails, the exception is swallowed and the preset response stays.
        if (hasBody) {
            try {
                response = JSON.parseObject(body, ResponseData.class);
            } catch (Exception e) {
            }
        }
        // an encrypted answer carries the real response URL-encoded in "payload"
        try {
            // Any failure here is swallowed and the response from the step above is kept,
            // including a body that is not a JSON object.
            String payload = JSON.parseObject(body).getString("payload");
            if (!AppUtils.isEmpty(payload)) {
                // URL-decodes the payload, then decrypts it with the same 16-character key that
                // encryptPayload uses, then parses the result as ResponseData.
                response = JSON.parseObject(aesDecrypt(URLDecoder.decode(payload), "YOUR_AES_KEY_16B"), ResponseData.class);
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Decodes in two passes. The first pass reads only the image bounds; the second decodes at a
     * sample size chosen from those bounds. It returns null for a null uri, for schemes other than
     * content and file, or when decoding throws anything.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri, int reqWidth, int reqHeight, Bitmap.Config config) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int scale = 1;
        if (imageUri != null) {
            String scheme = imageUri.getScheme();
            if ("content".equals(scheme) || "file".equals(scheme)) {
                try {
                    inputStream = context.getContentResolver().openInputStream(imageUri);
                    BitmapFactory.decodeStream(inputStream, null, options);
                } catch (Exception e) {
                    String str = "" + imageUri;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                            new StringBuilder().append("Unable to close content: ").append(imageUri).toString();
                        }
                    }
                }
            } else {
                new StringBuilder().append("Unable to close content: ").append(imageUri).toString();
            }
        }
        int count = 0;
        // Raises scale one step at a time until both sides fit within 1.4 times the requested
        // size. Example: a 4000x3000 image with a request of 1000x1000 fails at scale 1 and scale
        // 2, then stops at 3, since 4000/3 is 1333 and 3000/3 is 1000. If the bounds pass failed,
        // outWidth and outHeight are not positive, so the loop ends at scale 1. If reqWidth is 0,
        // the loop runs until the integer width/scale reaches 0, so a 500-pixel width gives scale
        // 501.
        while (count < Integer.MAX_VALUE) {
            int tmpWidth = options.outWidth;
            // The first half of each test is implied by the 1.4 test for non-negative requests, so
            // the effective limit is 1.4 times the requested size.
            if (tmpWidth / scale <= reqWidth || tmpWidth / scale <= ((double) reqWidth) * 1.4d) {
                int tmpHeight = options.outHeight;
                if (tmpHeight / scale <= reqHeight || tmpHeight / scale <= ((double) reqHeight) * 1.4d) {
                    break;
                }
            }
            scale++;
            count++;
        }
        // BitmapFactory rounds a sample size down to a power of two, so the 3 from the example
        // above decodes at half size.
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        // A null config keeps the decoder's default pixel format.
        if (config != null) {
            options.inPreferredConfig = config;
        }
        try {
            // decodeBitmap opens the uri a second time. Catching Throwable also turns an
            // OutOfMemoryError into a null result.
            bitmap = decodeBitmap(context, imageUri, options);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The DES key material is the Base64-decoded key, but the IV is taken from the key string's
     * own bytes, not the decoded ones. The first up to 8 bytes are copied and the rest are
     * zero-padded, so a 5-byte key string fills iv[0..4] and leaves iv[5..7] at zero. The decoded
     * key must give DESKeySpec at least 8 bytes, or the constructor throws.
     */
    public static byte[] desDecrypt(byte[] src, String key) throws Exception {
        byte[] input = Base64.decode(key, Base64.DEFAULT);
        DESKeySpec desKey = new DESKeySpec(input);
        SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(desKey);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        byte[] iv = new byte[8];
        int len = key.getBytes().length >= 8 ? 8 : key.getBytes().length;
        for (int i = 0; i < len; i++) {
            iv[i] = key.getBytes()[i];
        }
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, securekey, new IvParameterSpec(iv));
        return cipher.doFinal(src);
    }

    /**
     * Posts to the Looper of the calling thread, which is not necessarily the main thread. The
     * caller must therefore be on a thread that has a Looper, such as the main thread.
     */
    public static void dispatchMainTask() {
        new Handler(Looper.myLooper()).post(DismissDialogTask.instance);
    }

    /**
     * postSync gets true as its third argument in every request method here except
     * getApplicationList and getBannerPage, which pass false.
     */
    public static ResponseData confirmTransfer(String transferId, String writeResult) {
        JSONObject param = new JSONObject().fluentPut("orgId", "1001").fluentPut("merchantNo", "");
        param.put("transferId", transferId);
        param.put("writeResult", writeResult);
        return APIClient.getInstance().postSync("/trade/transfer/confirm", param, Boolean.valueOf(true));
    }

    /**
     * Mirrors the image through a matrix that scales x by -1, which creates an intermediate bitmap
     * of the same size. It then draws that bitmap into a new ARGB_8888 bitmap. The result is
     * therefore always ARGB_8888 whatever the source config is, and the input bitmap is left
     * unchanged.
     */
    public static Bitmap flipBitmapHorizontal(Bitmap oldBitmap) {
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Matrix matrix = new Matrix();
        matrix.postScale(-1.0f, 1.0f);
        Bitmap bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, height), null);
        return newBitmap;
    }

    /**
     * Half the shorter screen side minus 50 dp. Example: a 1080x2340 screen at density 3 gives
     * 1080/2 - 150 = 390.
     */
    public static int computeDialogTop(Context context) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
        return Math.min(screenHeight, screenWidth) / 2 - dpToPx(context, 50.0f);
    }

    /**
     * Returns 0 when the package manager cannot find this app's own package.
     */
    public static int getVersionCode() {
        try {
            return BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns null for empty input and for any exception, including a failed algorithm lookup.
     * Only the first 16 digest bytes are formatted, so a shorter digest ends in an index exception
     * that the catch also turns into null.
     */
    public static String computeStringDigest(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            MessageDigest localMessageDigest = MessageDigest.getInstance("");
            localMessageDigest.update(str.getBytes("UTF-8"));
            byte[] arrayOfByte = localMessageDigest.digest();
            StringBuilder localStringBuilder = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                localStringBuilder.append(String.format("", arrayOfByte[i]));
            }
            return localStringBuilder.toString();
        } catch (Exception localException) {
            return null;
        }
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder(str);
    }

    /**
     * Null entries are skipped, and an IOException from one stream is printed without stopping the
     * others from being closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables.length != 0) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns null on any failure in either branch. The asset branch appends lines without
     * separators, so an asset holding "a", a newline and "b" comes back as "ab". The file branch
     * memory-maps the whole file and decodes it as UTF-8, which keeps the line breaks.
     */
    public static String readTextFile(Context context, String filePath, boolean isAsset) {
        File file = new File(filePath);
        if (isAsset) {
            BufferedReader reader = null;
            InputStream inputStream = null;
            try {
                StringBuilder builder = new StringBuilder();
                inputStream = context.getAssets().open(filePath);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                return builder.toString();
            } catch (Exception e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                FileChannel channel = inputStream.getChannel();
                MappedByteBuffer bb = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                return Charset.forName("utf-8").decode(bb).toString();
            } catch (Exception e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Holds the RPTrack.class lock because it is static synchronized, the same lock that
     * copyAssetToFile takes, so calls from there re-enter it without blocking. Null bytes return
     * false without touching the disk.
     */
    public static synchronized boolean writeBytesToFile(File file, byte[] bytes) {
        boolean result = false;
        if (bytes != null) {
            // mkdirs on the target path creates the path and its parents as directories. The
            // exists branch then deletes the empty leaf directory, so only the parent chain is
            // left and FileOutputStream creates the file fresh. If the path is already a non-empty
            // directory, the delete fails, the stream cannot open, and the method returns false.
            file.mkdirs();
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            BufferedOutputStream bufferedStream = null;
            FileOutputStream fileStream = null;
            try {
                fileStream = new FileOutputStream(file);
                bufferedStream = new BufferedOutputStream(fileStream);
                bufferedStream.write(bytes);
                bufferedStream.flush();
                result = true;
            } catch (Throwable throwable) {
            } finally {
                if (bufferedStream != null) {
                    try {
                        bufferedStream.close();
                    } catch (IOException e) {
                    }
                }
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Only content and file schemes are read; other schemes and any decoding exception give null.
     * The options are passed through unchanged, so with inJustDecodeBounds set the result is null
     * and only the bounds fields are filled in.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bm = null;
        InputStream is = null;
        if (uri == null) {
            return null;
        }
        final String scheme = uri.getScheme();
        if ("content".equals(scheme) || "file".equals(scheme)) {
            try {
                is = context.getContentResolver().openInputStream(uri);
                bm = BitmapFactory.decodeStream(is, null, options);
            } catch (Exception e) {
                String str = "" + uri;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        new StringBuilder().append("Unable to close content: ").append(uri).toString();
                    }
                }
            }
        } else {
            new StringBuilder().append("Unable to close content: ").append(uri).toString();
        }
        return bm;
    }

    /**
     * Delegates to Glide, which reads the EXIF orientation from the stream using the given parsers
     * and the pooled byte arrays.
     */
    public static int getOrientation(List<ImageHeaderParser> imageHeaderParsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        return ImageHeaderParserUtils.getOrientation(imageHeaderParsers, is, byteArrayPool);
    }

    /**
     * Returns an empty string for null and otherwise returns the full printed trace, including any
     * cause chain.
     */
    public static String getStackTraceText(Throwable e) {
        if (e == null) {
            return "";
        }
        final StringWriter buffer = new StringWriter();
        final PrintWriter pw = new PrintWriter(buffer);
        try {
            e.printStackTrace(pw);
            String content = buffer.toString();
            return content;
        } finally {
            pw.close();
        }
    }

    public static ResponseData findSignNo(String name, String certNo) {
        JSONObject param = new JSONObject().fluentPut("", name).fluentPut("", certNo);
        return APIClient.getInstance().postSync("/sb/sssb/info/findSignNo", param, Boolean.TRUE);
    }

    /**
     * Delegates to Glide to sniff the image format from the stream header.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> imageHeaderParsers, final InputStream is,
                                                           final ArrayPool byteArrayPool) throws IOException {
        return ImageHeaderParserUtils.getType(imageHeaderParsers, is, byteArrayPool);
    }

    public static void checkArgument(boolean expression, String msg) {
        if (!expression) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Creates the directory if it is missing, replaces any existing file of that name, and copies
     * the bytes in 1024-byte chunks. Any Throwable, including the NullPointerException from null
     * content, returns false.
     */
    public static boolean saveBytesToDir(String dirPath, byte[] content, String fileName) {
        boolean res = false;
        FileOutputStream fos = null;
        InputStream inStream = null;
        try {
            File targetDir = new File(dirPath);
            if (!targetDir.exists()) { // determine if a folder exists
                targetDir.mkdirs(); // create it when missing
            }
            File file = new File(targetDir, fileName);
            if (file.exists()) {
                file.delete();
            }
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(content);
            inStream = byteInputStream;
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            res = true;
        } catch (Throwable throwable) {
            throwable.getMessage();
        } finally {
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * Maps 0..255 onto the window's 0.0..1.0 brightness, so 128 becomes about 0.502. Values
     * outside that range are ignored silently. This affects only this window, not the system
     * setting.
     */
    public static void setWindowBrightness(Activity activity, int brightness) {
        if (brightness >= 0 && brightness <= 255) {
            try {
                android.view.WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                float value = (float) brightness / 255.0F;
                attributes.screenBrightness = value;
                activity.getWindow().setAttributes(attributes);
            } catch (Throwable throwable) {
            }

        }
    }

    /**
     * When the view belongs to an Activity, the Activity's currently focused view replaces v. If
     * nothing has focus, the method returns without hiding the keyboard, even though a view was
     * passed in.
     */
    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        if (context != null && context instanceof Activity) {
            v = ((Activity) context).getCurrentFocus();
        }
        if (v == null) {
            return;
        }
        v.clearFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * True only for codes 60016, 60017 and 50004, so the 50000 preset that findAccountList returns
     * on failure does not count. A null response throws.
     */
    public static boolean isRetryCode(ResponseData response) {
        return "60016".equals(response.getCode())
                || "60017".equals(response.getCode())
                || "50004".equals(response.getCode());
    }

    /**
     * Sends name, certNo and newPhone together with the token and video values as a synchronous
     * POST.
     */
    public static ResponseData verifyFaceCheck(String name, String certNo, String verifyToken, String videoId, String newPhone) {
        JSONObject param = new JSONObject().fluentPut("name", name).fluentPut("certNo", certNo);
        param.put("", verifyToken);
        param.put("", videoId);
        param.put("newPhone", newPhone);
        return APIClient.getInstance().postSync("/user/realName/aliCloudFaceCheck", param, Boolean.valueOf(true));
    }

    /**
     * Concatenates with no separator, so ("a", "b") gives "ab", and a null argument appears as the
     * text "null".
     */
    public static String buildKeyValue(String key, String value) {
        return key + value;
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * True when bitBase shares at least one set bit with BitFlags.mask. With a mask of 4, an input
     * of 6 gives true and an input of 3 gives false.
     */
    public static boolean hasBitFlag(long bitBase) {
        Long boxed = bitBase;
        long bit = BitFlags.mask;
        return Boolean.valueOf((boxed.longValue() & bit) != 0L);
    }

    /**
     * Scans /proc/cpuinfo for the first line that starts with "features" after trimming and
     * lowercasing, and checks only that line. A token containing "neon" matches 32-bit ARM feature
     * lists, and an exact "asimd" token matches 64-bit ones. Any read error leaves the result
     * false.
     */
    public static boolean hasNeonSupport() {
        InputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;

        boolean result = false;
        try {
            stream = new FileInputStream("/proc/cpuinfo");
            streamReader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(streamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim().toLowerCase();
                if (line.startsWith("features")) {
                    // Splits on single spaces, so a tab-separated token may keep its tab.
                    // Contains-matching still finds neon inside such tokens, but the exact asimd
                    // test does not.
                    String[] features = line.split(" ");
                    for (String feature : features) {
                        if (feature.contains("neon") || "asimd".equals(feature)) {
                            result = true;
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != streamReader) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns true at once unless both legacy ABI fields fail the first literal test. Otherwise it
     * returns true only if a non-null SUPPORTED_ABIS entry passes the second test, and false when
     * the array is null or has no match.
     */
    public static boolean isAbiMatched() {
        if (!"".equalsIgnoreCase(Build.CPU_ABI) && !"".equalsIgnoreCase(Build.CPU_ABI2)) {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null) {
                for (String abi : abis) {
                    if (abi != null && abi.toLowerCase().contains("")) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Valid means JSON.parseObject returned without throwing; any Throwable counts as invalid.
     */
    public static boolean isValidJson(String json) {
        try {
            JSON.parseObject(json);
        } catch (Throwable throwable) {
            return false;
        }
        return true;
    }

    /**
     * The strict variant: parse exceptions propagate to the caller, while empty input still
     * returns null.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        return parseJsonTolerant(json, clazz, false);
    }

    /**
     * When tolerant is true, a parse Exception becomes null. When it is false, the same exception
     * reaches the caller.
     */
    public static <T> T parseJsonTolerant(String json, Class<T> clazz, boolean tolerant) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        if (tolerant) {
            try {
                return JSON.parseObject(json, clazz);
            } catch (Exception e) {
                return null;
            }
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * A null object gives an empty string, but a serialization failure gives null, so callers may
     * see either form of "nothing".
     */
    public static String toJsonString(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return JSON.toJSONString(object);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Malformed text yields an empty object instead of a JSONException.
     */
    public static org.json.JSONObject parseJsonObject(String json) {
        try {
            return new org.json.JSONObject(json);
        } catch (JSONException e) {
            return new org.json.JSONObject();
        }
    }

    /**
     * Reads the _data column from the first row only. It returns null when the cursor is null or
     * empty, or when any exception occurs, such as a provider without that column making
     * getColumnIndexOrThrow throw. The cursor is closed in every case.
     */
    public static String getPathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String columStr = "_data";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{columStr}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(columStr);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Sends the card number with status fixed at 0.
     */
    public static ResponseData queryGreyList(String cardNo) {
        JSONObject param = new JSONObject().fluentPut("cardNo", cardNo).fluentPut("dealCode", "");
        param.put("status", "0");
        return APIClient.getInstance().postSync("/trade/grey/list", param, true);
    }

    /**
     * Sends an empty JSON body.
     */
    public static ResponseData getApplicationList() {
        return APIClient.getInstance().postSync("/old/application/getList", new JSONObject(), Boolean.valueOf(false));
    }

    /**
     * Each unit is truncated by long division before it becomes a double, and the largest nonzero
     * unit under its cap wins. Units are 336-day years, 28-day months, 7-day weeks, days, hours
     * and minutes. Example: 10 days ago gives wk = 1, the first unit in range, so the result is
     * built from 1. A date in the future makes every unit negative, so the minute branch returns
     * the fixed literal. A gap of 100 or more 336-day years fails every cap and falls through to a
     * minute count.
     */
    public static String formatTimeAgo(Date date) {
        Date localDate = new Date();
        long time = localDate.getTime() - date.getTime();
        double year = time / 29030400000L;
        double mons = time / 2419200000L;
        double wk = time / 604800000L;
        double d = time / 86400000L;
        double hours = time / 3600000L;
        double min = time / 60000L;
        DecimalFormat df = new DecimalFormat("#");
        if ((year < 100.0D) && (year > 0.0D)) {
            return df.format(year) + "";
        } else if ((mons < 12.0D) && (mons > 0.0D)) {
            return df.format(mons) + "";
        } else if ((wk < 4.0D) && (wk > 0.0D)) {
            return df.format(wk) + "";
        } else if ((d < 7.0D) && (d > 0.0D)) {
            return df.format(d) + "";
        } else if ((hours < 24.0D) && (hours > 0.0D)) {
            return df.format(hours) + "";
        } else {
            if (Integer.parseInt(df.format(min)) < 1) {
                return "刚刚";
            }
            return df.format(min) + "";
        }
    }

    /**
     * Sends the banner type and the paging values, with status fixed at 1.
     */
    public static ResponseData getBannerPage(String bannerType, int pageNum, int pageSize) {
        JSONObject params = new JSONObject().fluentPut("type", bannerType);
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("status", "1");
        return APIClient.getInstance().postSync("/old/banner/page", params, Boolean.valueOf(false));
    }

    /**
     * Requires an active network that is both available and connected. With no active network, for
     * example in airplane mode, the info is null and the result is false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * Rejects Integer.MIN_VALUE in either dimension and any width above 512 or height above 384.
     * Zero and other negative sizes pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    /**
     * Streams the file in 8 KB chunks. It returns null for a missing file, a read error, a close
     * error or an unknown algorithm.
     */
    public static String computeFileDigest(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            InputStream is = null;
            try {
                is = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            String result;
            try {
                while ((len = is.read(buffer)) > 0) {
                    digest.update(buffer, 0, len);
                }
                byte[] md5Bytes = digest.digest();
                // Signum 1 makes BigInteger read the digest as non-negative, so toString(16) has
                // no minus sign but drops leading zero nibbles. The replace then turns any spaces
                // in the formatted text into zeros.
                BigInteger bi = new BigInteger(1, md5Bytes);
                result = String.format("", bi.toString(16)).replace(' ', '0');
            } catch (IOException ex) {
                result = null;
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    return null;
                }
            }
            return result;
        } catch (NoSuchAlgorithmException e1) {
            return null;
        }
    }

    /**
     * The map entries are added as headers in the map's iteration order. deviceId falls back to an
     * empty string when the preference is missing, as does clientIp when getLocalIpAddress returns
     * null. token and identityType are added only while the session holds a non-empty access
     * token.
     */
    public static void addCommonHeaders(Map<String, String> headersMap, Request.Builder requestBuilder) {
        headersMap.put("appid", "YOUR_APP_ID");
        headersMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        headersMap.put("source", "SELF_APP_ANDROID");
        headersMap.put("deviceId", SpUtils.getDefault().prefs.getString("jinhua_device_uuid", ""));
        headersMap.put("clientIp", null != getLocalIpAddress() ? getLocalIpAddress() : "");
        for (String key : headersMap.keySet()) {
            requestBuilder.addHeader(key, headersMap.get(key));
        }
        requestBuilder.addHeader("operationOS", "ANDROID");
        if (AppUtils.isNotEmpty(UserSession.getAccessToken())) {
            requestBuilder.addHeader("token", UserSession.getAccessToken());
            requestBuilder.addHeader("identityType", "AUTH-01");
        }
    }

    /**
     * Overwrites any orgId and merchant fields the caller set and nests a sceneInfo object stamped
     * with the current time in yyyy-MM-dd HH:mm:ss format.
     */
    public static void putSceneInfo(JSONObject requestData) {
        requestData.put("orgId", "1001");
        requestData.put("merchantNo", "");
        requestData.put("merchantName", "");

        JSONObject sceneInfo = new JSONObject();
        sceneInfo.put("sceneType", "SELF_APP_ANDROID");
        sceneInfo.put("sceneId", "99999999");
        sceneInfo.put("sceneName", "");
        sceneInfo.put("sceneOperatorNo", "16");
        sceneInfo.put("sceneOperatorName", "");
        sceneInfo.put("sceneApplyTime", AppUtils.formatNow("yyyy-MM-dd HH:mm:ss"));

        requestData.put("sceneInfo", sceneInfo);
    }

    /**
     * The 16-character ASCII key gives 16 key bytes, which selects AES-128. aesDecrypt requests
     * the same "AES" transformation and checks the same key length. A cipher failure leaves the
     * payload empty, and the original fields are cleared either way.
     */
    public static void encryptPayload(JSONObject requestData) {
        String param = requestData.toJSONString();
        String payload = "";
        try {
            byte[] raw = "YOUR_AES_KEY_16B".getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            //使用加密模式初始化 密钥
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            //按单部分操作加密或解密数据，或者结束一个多部分操作。
            byte[] encrypted = cipher.doFinal(param.getBytes());
            payload = Base64Codec.encode(encrypted);
        } catch (Exception e) {
            e.getMessage();
        }
        requestData.clear();
        requestData.put("payload", payload);
    }

    /**
     * Deletes only direct children and keeps the directory itself. File.delete does not remove
     * non-empty subdirectories, so those stay.
     */
    public static void clearDirectory(File dir) {
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Both an exception and a false return from delete are ignored, so the caller cannot tell
     * whether anything was removed.
     */
    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Runs ShowMessageTask on the calling thread's Looper, so call it from a thread that has one.
     */
    public static void showMessage(Context context, String msg, Boolean cancelable) {
        new Handler(Looper.myLooper()).post(new ShowMessageTask(context, cancelable, msg));
    }

    /**
     * tranList must be JSON array text. parseArray nests it as a real array rather than a string,
     * and malformed text makes fastjson throw out of this method.
     */
    public static ResponseData processGreyTrade(String cardNo, String tranList) {
        JSONObject param = new JSONObject().fluentPut("cardNo", cardNo);
        param.put("tradeList", JSON.parseArray(tranList));
        return APIClient.getInstance().postSync("/trade/grey/process", param, Boolean.valueOf(true));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5
     * + 0.5, which is 138.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        final WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * An unknown resource id throws from getString before anything is posted.
     */
    public static void showToastRes(Context context, int rId) {
        String msg = context.getResources().getString(rId);
        showToast(context, msg);
    }

    /**
     * Posts a ShowToastTask with the warning icon on the calling thread's Looper, so it must run
     * on a thread that has one.
     */
    public static void showToast(Context context, String msg) {
        new Handler(Looper.myLooper()).post(new ShowToastTask(msg, R.drawable.toast_icon_warning, 1));
    }

    /**
     * The integer counters are sent as decimal strings, so transIndex 7 is sent as "7". tradetype
     * 02 and mactype 01 are fixed.
     */
    public static ResponseData swapCardMac(String cardNo, String cardKeyIndex, int transIndex, int transAffairTotal, String randomCode,
                                          String walletId, String encryptCode) {
        JSONObject requestData = new JSONObject().fluentPut("cardno", cardNo).fluentPut("", cardKeyIndex);
        requestData.put("cardtradeno", "" + transIndex);
        requestData.put("premoney", "" + transAffairTotal);
        requestData.put("random", randomCode);
        requestData.put("tradetype", "02");
        requestData.put("psamcardno", "");
        requestData.put("walletid", walletId);
        requestData.put("mactype", "01");
        requestData.put("mac", encryptCode);

        return APIClient.getInstance().postSync("/trade/card/swapMac", requestData, Boolean.valueOf(true));
    }

    public static ResponseData sendSmsCode(String phone, String type) {
        return APIClient.getInstance().postSync("/user/base/sendSms",
                new JSONObject().fluentPut("phone", phone).fluentPut("type", type), Boolean.valueOf(true));
    }

    /**
     * LogWriter.write receives msg first and prefix plus time second: ("t=", 1500, "x") writes
     * ("x", "t=1500").
     */
    public static void writeLogWithTime(String msgPre, long time, String msg) {
        LogWriter.write(msg, new StringBuilder(msgPre).append(time).toString());
    }

    /**
     * Same argument order as writeLogWithTime, with msgBody appended to the prefix instead of a
     * time.
     */
    public static void writeLog(String msgPre, String msgBody, String msg) {
        LogWriter.write(msg, new StringBuilder(msgPre).append(msgBody).toString());
    }

    /**
     * The key must be exactly 16 characters, or the method throws before decrypting. The input is
     * Base64-decoded, then decrypted, and the plaintext bytes are turned into a String with the
     * platform default charset.
     */
    public static String aesDecrypt(String encrypted, String key) throws Exception {
        if (key.length() != 16) {
            throw new Exception("");
        }
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(Base64Codec.decode(encrypted));
        String originalString = new String(original);
        return originalString;
    }

    /**
     * Buffers the whole asset in memory, reading at most 100 bytes per call even though the buffer
     * holds 1024. A missing or unreadable asset returns false before any file is written.
     */
    public static boolean copyAssetToFile(Context context, String assertName, String fileName) {

        InputStream istr = null;
        byte[] bytebuff = null;

        try {
            istr = context.getAssets().open(assertName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = istr.read(buffer, 0, 100)) > 0) {
                baos.write(buffer, 0, len);
            }
            bytebuff = baos.toByteArray();
            baos.close();
        } catch (Throwable e) {

        } finally {
            if (null != istr) {
                try {
                    istr.close();
                } catch (IOException e) {
                }
            }
        }
        if (null == bytebuff) {
            return false;
        }
        synchronized (RPTrack.class) {
            // serialize concurrent writes
            boolean isWriteSuc = writeBytesToFile(new File(fileName),
                    bytebuff);
            // The outer synchronized block and writeBytesToFile both lock RPTrack.class; the
            // second acquisition is reentrant, so it does not deadlock.
            return isWriteSuc;
        }
    }

    /**
     * Concatenates the map's values in iteration order with no separators or key names, then
     * appends the JSON body. With values A, I, D, S, T and body {"x":1}, the signed text is
     * AIDST{"x":1}. Any of the four checked crypto exceptions makes the method return an empty
     * string.
     */
    public static String signParams(Map<String, String> params, JSONObject requestData) {
        Set<String> keysSet = params.keySet();
        List<String> keys = new ArrayList<String>(keysSet);
        StringBuilder chartedStr = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            chartedStr.append(value);
        }
        chartedStr.append(requestData.toJSONString());
        try {
            return signWithRsa("", chartedStr.toString());
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (InvalidKeySpecException e) {
            e.getMessage();
        } catch (InvalidKeyException e) {
            e.getMessage();
        } catch (SignatureException e) {
            e.getMessage();
        }
        return "";
    }

    /**
     * With WiFi enabled, it unpacks the address int lowest byte first: 0x0101A8C0 becomes
     * 192.168.1.1. Otherwise it returns the first address on any interface that is neither
     * loopback nor link-local, which may be IPv6. It returns null when none is found or interface
     * listing fails.
     */
    public static String getLocalIpAddress() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            String ip = (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
            return ip;
        } else {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * rawTitle is shown as the message, not the title. The positive button has no listener, so
     * tapping it only dismisses the dialog.
     */
    public static AlertDialog.Builder createTitledDialog(Context context, String rawTitle) {
        AlertDialog.Builder builder = newDialogBuilder(context);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setMessage(rawTitle);
        builder.setPositiveButton("", null);
        return builder;

    }

    /**
     * Because it is not cancelable, back presses and outside taps do not dismiss it; the user has
     * to pick one of the two buttons.
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String title, DialogInterface.OnClickListener yesListener,
                                              DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = newDialogBuilder(context);
        builder.setMessage(title);
        builder.setCancelable(false);
        builder.setPositiveButton("", yesListener);
        builder.setNegativeButton("", noListener);
        return builder;
    }

    /**
     * Every part is taken from the arguments. The builder is returned without calling create or
     * show, so the caller does that.
     */
    public static AlertDialog.Builder createDialog(Context context, String title, String message, String positiveText,
                                       String negativeText, boolean cancelable,
                                       DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = newDialogBuilder(context);
        builder.setCancelable(cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        return builder;
    }

    /**
     * All three dialog helpers above go through this method, so changing the style here restyles
     * all of them.
     */
    public static AlertDialog.Builder newDialogBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.App_Theme_Dialog_Alert);
    }

    /**
     * Keys are cast to String outside the try, so a non-String key throws ClassCastException. A
     * value that put rejects raises JSONException, which is caught, and that entry is skipped
     * while the rest are kept.
     */
    public static org.json.JSONObject mapToJsonObject(Map map) {
        if (map == null) {
            return null;
        }
        org.json.JSONObject json = new org.json.JSONObject();
        //取map中的 key value值
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            try {
                json.put(key, value);
            } catch (JSONException e) {
            }
        }
        return json;
    }

    /**
     * Returns an empty string if the lookup throws; versionName itself can still be null.
     */
    public static String getVersionName() {
        String version = "";
        try {
            android.content.pm.PackageInfo pi = BaseApplication.getInstance().getPackageManager().getPackageInfo(
                    BaseApplication.getInstance().getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * A null map gives an empty string instead of null.
     */
    public static String mapToJsonString(Map map) {
        org.json.JSONObject json = mapToJsonObject(map);
        if (json == null) {
            return "";
        }
        return json.toString();
    }

    /**
     * Sends name and certNo with certType fixed at 01.
     */
    public static ResponseData requestServicePassword(String name, String certNo) {
        JSONObject param = new JSONObject().fluentPut("name", name).fluentPut("certNo", certNo);
        param.put("certType", "01");
        return APIClient.getInstance().postSync("/user/realName/servicePassword", param, Boolean.valueOf(true));
    }

    /**
     * signNo is included only when appId is not blank.
     */
    public static ResponseData submitSignInfo(String cardNo, String tripSerialNum, String merchantNo, String appId) {
        JSONObject jSONObject = new JSONObject().fluentPut("", cardNo).fluentPut("", tripSerialNum);
        jSONObject.put("", merchantNo);
        if (!AppUtils.isBlank(appId)) {
            jSONObject.put("signNo", appId);
        }
        return APIClient.getInstance().postSync("", jSONObject, Boolean.valueOf(true));
    }

    /**
     * Masking each byte with 255 stops sign extension, and single digits are zero-padded, so byte
     * -1 becomes ff and byte 10 becomes 0a. It returns null for empty input, an unsupported
     * charset, or a failed algorithm lookup that leaves digest null.
     */
    public static String toHexDigest(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("").digest(bytes);
        } catch (GeneralSecurityException e) {
        }
        StringBuilder hexBuilder = new StringBuilder(128);
        if (digest != null && digest.length > 0) {
            for (int i = 0; i < digest.length; i++) {
                String h = Integer.toHexString(digest[i] & 255);
                if (h.length() < 2) {
                    hexBuilder.append(0);
                }
                hexBuilder.append(h);
            }
            return hexBuilder.toString();
        }
        return null;
    }

    /**
     * Unlike submitSignInfo, this always sends signNo, even when appId is blank or null.
     */
    public static ResponseData updateSignNo(String cardNo, String tripSerialNum, String appId) {
        JSONObject jSONObject = new JSONObject().fluentPut("", cardNo).fluentPut("", tripSerialNum);
        jSONObject.put("signNo", appId);
        return APIClient.getInstance().postSync("/sb/sssb/info/updateSignNo", jSONObject, Boolean.valueOf(true));
    }

    /**
     * Sends an empty JSON body.
     */
    public static ResponseData getUserInfo() {
        return APIClient.getInstance().postSync("/user/base/getUserInfoDetails", new JSONObject(), Boolean.valueOf(true));
    }

    /**
     * privateKeyStr must be Base64 of a PKCS#8-encoded RSA private key. The content is signed as
     * UTF-8 bytes, and the signature is returned Base64-encoded.
     */
    public static String signWithRsa(String privateKeyStr, String content)
            throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {
        byte[] encodedKey = Base64Codec.decode(privateKeyStr);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
        Signature signature = Signature.getInstance("");
        signature.initSign(privateKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64Codec.encode(signature.sign());
    }
}
