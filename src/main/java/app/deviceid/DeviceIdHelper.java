/*
 * Collects device and advertising identifiers from several system sources and bundles a set of
 * small helpers for AES and RC4 byte work, gzip, preferences, image header probing and string
 * checks. getAllIds runs AllIdsTask on TaskExecutor and waits for it. The task first asks
 * getMittIds, then falls back to getIdsByLocal, which dispatches on the device brand to one
 * per-vendor getter, and finally adds getGoogleAdid. The binder-based getters share one pattern:
 * confirm the service package exists, bind, wait on the connection's binderQueue for a binder,
 * send one transaction carrying an interface token, read a string and unbind. Ids travel as JSON
 * strings under the keys joad, jvad, jaad and jgad. The id lookups refuse to run on the main
 * thread, and several wrappers lazily fill static singletons held by other classes under
 * class-level locks.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.helper.CommonUtils;

import sdk.core.asus.AsusServiceConnection;
import sdk.core.config.DeviceConfig;
import sdk.core.config.StringDecoder;
import sdk.core.google.GoogleServiceConnection;
import sdk.core.huawei.HuaweiServiceConnection;
import sdk.core.mdid.MdidIdTask;
import sdk.core.miit.MiitIdTask;
import sdk.core.oaid.OaidHelper;
import sdk.core.openid.OpenIdManager;
import sdk.core.oppo.OppoIdInterface;
import sdk.core.oppo.OppoServiceConnection;
import sdk.core.samsung.SamsungServiceConnection;
import sdk.core.thread.TaskExecutor;
import sdk.core.vivo.VivoIdManager;
import sdk.core.zui.ZuiServiceConnection;

import com.alipay.sdk.app.EnvUtils;
import com.bumptech.glide.load.ImageHeaderParser;

import d.a.b.b.e.g_2;
import d.a.b.b.e.h_2;
import d.a.b.b.k.b_2;
import d.a.b.b.n.c_2;
import d.a.b.b.s.e_2;
import d.c.a.l.f_2;
import d.c.a.l.p.c.u;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdHelper {
    public static volatile String cachedId;
    public static volatile String cachedSecondId;
    public static boolean initDone;
    public static boolean flagDone;
    public static c_2 sdkConfig;
    public static Method reflectMethod;

    /**
     * Reads an Android build property through reflection on the hidden
     * SystemProperties.get(String); any Throwable, such as the class or method being unavailable,
     * becomes "", so callers only need an emptiness test.
     */
    public static String getSystemProperty(String str) {
        String invoke;
        try {
            // The receiver passed to invoke is null because SystemProperties.get is static.
            invoke = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class}).invoke(null, new Object[]{str});
        } catch (Throwable unused) {
            invoke = "";
        }
        return invoke;
    }

    /**
     * Encrypts the platform-default bytes of str with AES/CBC/PKCS5Padding and returns uppercase
     * hex, or null when any cipher step throws; aesDecryptHex is the inverse and must use the same
     * key and IV sources.
     */
    public static String aesEncryptHex(String str) {
        byte[] bArr = null;
        try {
            // The key bytes are whatever rc4Crypt returns for a zero-length input, and the IV
            // comes from getAesIv, so both sides of the round trip derive identical material.
            byte[] rc4Crypt = rc4Crypt(new byte[0]);
            byte[] bytes = str.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(rc4Crypt, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, new IvParameterSpec(getAesIv()));
            byte[] doFinal = instance.doFinal(bytes);
            bArr = doFinal;
        } catch (Exception unused) {
        }
        // bArr stays null when any step above threw, which makes the method return null instead of
        // an empty string.
        if (bArr != null) {
            StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
            for (int i = 0; i < bArr.length; i++) {
                // The mask with 15 strips sign extension, so each byte maps to exactly two digits,
                // high nibble first: byte 0x3C (60) gives 60>>4=3 and 60&15=12, so "3C", and byte
                // -1 gives "FF".
                stringBuffer.append("0123456789ABCDEF".charAt((bArr[i] >> 4) & 15));
                stringBuffer.append("0123456789ABCDEF".charAt(bArr[i] & 15));
            }
            return stringBuffer.toString();
        }
        return null;
    }

    /**
     * Returns the process-wide b_2 instance, building it on the first call with a non-null
     * context; the context and str are only used on that first call and ignored afterwards.
     */
    public static d.a.b.b.k.a_2 getPreferenceStore(Context context, String str) {
        // A null context returns null even when the singleton already exists.
        if (context == null) {
            return null;
        }
        if (b_2.a == null) {
            d.a.b.b.g.c_2 store;
            // The d.a.b.b.g.c_2 instance is created at most once under its class lock, so every
            // b_2 built here is given the same store through b_2.b.
            synchronized (d.a.b.b.g.c_2.class) {
                if (d.a.b.b.g.c_2.a == null) {
                    d.a.b.b.g.c_2.a = new d.a.b.b.g.c_2(context, str);
                }
                store = d.a.b.b.g.c_2.a;
            }
            b_2.b = store;
            b_2.a = new b_2();
        }
        return b_2.a;
    }

    /**
     * Returns "" immediately when the x flag of d.a.b.b.t.a_2.g() is false; otherwise hands
     * d.a.b.b.h0.a_2.c the key 1, a one-day duration, a type check, the lookup callable, a 200
     * millisecond duration, bizContext and two boolean flags, and returns what c returns.
     */
    public static String getCachedSecureId(d.a.b.b.e0.a_2 bizContext, Context context) {
        if (!d.a.b.b.t.a_2.g().x) {
            return "";
        }
        final Context appContext = d.a.b.b.h0.a_2.a(context);
        return d.a.b.b.h0.a_2.c(1, 1L, TimeUnit.DAYS, new d.a.b.b.h0.a_2.a_3() {
            @Override
            public Object a(Object obj) {
                // The check accepts only a String or null result, returned as a Boolean object.
                return (obj instanceof String) || obj == null;
            }
        }, new Callable<String>() {
            @Override
            public String call() throws Exception {
                // All work happens under the d.a.b.b.c.b_2 class lock, so concurrent lookups run
                // one at a time and the provider is created at most once.
                Class cls = d.a.b.b.c.b_2.class;
                synchronized (cls) {
                    Context context1 = appContext;
                    // The lookup refuses a null context and the main thread by throwing; vendor
                    // providers may block, so the main-thread guard keeps the UI thread out of
                    // them.
                    if (context1 == null) {
                        throw new RuntimeException("Context is null");
                    } else if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalStateException("Cannot be called from the main thread");
                    } else {
                        // Flag b records that creation was attempted, so a brand with no matching
                        // provider (createVendorIdProvider returns null) is not probed again on
                        // later calls.
                        if (d.a.b.b.c.b_2.a == null && !d.a.b.b.c.b_2.b) {
                            // Re-entering the same monitor is allowed in Java because this thread
                            // already holds it from the outer block.
                            synchronized (cls) {
                                if (d.a.b.b.c.b_2.a == null && !d.a.b.b.c.b_2.b) {
                                    d.a.b.b.c.b_2.a = DeviceIdHelper.createVendorIdProvider(context1);
                                    d.a.b.b.c.b_2.b = true;
                                }
                            }
                        }
                        String str = null;
                        d.a.b.b.c.a_2 provider = d.a.b.b.c.b_2.a;
                        if (provider != null) {
                            // A provider exception is swallowed and the lookup yields null, which
                            // the type check above still accepts.
                            try {
                                str = provider.a(context1);
                            } catch (Exception unused) {
                            }
                        }
                        return str;
                    }
                }
            }
        }, true, 200L, TimeUnit.MILLISECONDS, bizContext, true);
    }

    /**
     * Parses str as pairs of hex digits and AES-decrypts them with the same key and IV derivation
     * as aesEncryptHex; any failure, including a null str, non-hex text or a bad padding block,
     * returns null.
     */
    public static String aesDecryptHex(String str) {
        try {
            byte[] rc4Crypt = rc4Crypt(new byte[0]);
            // Integer division drops an odd trailing digit: "ABC" gives length 1 and only the byte
            // 0xAB.
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Integer.valueOf("FF", 16) is 255, and byteValue narrows it to -1, restoring the
                // signed byte that aesEncryptHex printed.
                bArr[i] = Integer.valueOf(str.substring(i2, i2 + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(rc4Crypt, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; the plaintext is rebuilt with the platform default
            // charset, matching the getBytes call used for encryption.
            instance.init(2, secretKeySpec, new IvParameterSpec(getAesIv()));
            return new String(instance.doFinal(bArr));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Derives the CBC initialization vector by passing the output of d.a.b.b.s.a_2.a through
     * rc4Crypt; when that throws, a fresh 16-byte array, the AES block size, is returned instead.
     */
    public static byte[] getAesIv() {
        try {
            return rc4Crypt(d.a.b.b.s.a_2.a("".getBytes("UTF-8"), 2));
        } catch (Exception unused) {
            return new byte[16];
        }
    }

    /**
     * Inflates gzip data in 4096-byte chunks into memory; a stream that is not gzip makes the
     * GZIPInputStream constructor or read throw, and that IOException reaches the caller.
     */
    public static byte[] gunzip(byte[] bArr) throws IOException {
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gZIPInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bArr);
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] bArr2 = new byte[4096];
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gZIPInputStream.read(bArr2, 0, 4096);
                // read returns -1 only at the end of the compressed stream; a zero-length read
                // does not end the loop.
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr2, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused) {
                }
            }
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Exception unused3) {
                }
            }
        }
    }

    /**
     * Returns the text after the first '=' with every double quote removed, or null when there is
     * no non-empty text after '='.
     */
    public static String extractQuotedValue(String str) {
        // Example: key="abc" splits into [key, "abc"] and becomes abc; a=b=c yields only b,
        // because later pieces are dropped; "key=" splits into a single element since split
        // discards trailing empty strings, so it returns null.
        String[] split = str.split("=");
        if (split.length > 1) {
            str = split[1];
            if (str.contains("\"")) {
                str = str.replaceAll("\"", "");
            }
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Chooses one of three fixed gateway endpoints from the static environment in EnvUtils.a: the
     * pre-sandbox and sandbox settings each have their own endpoint, and every other case,
     * including a null context, gets the production endpoint.
     */
    public static String getGatewayUrl(Context context) {
        if (EnvUtils.a == EnvUtils.EnvEnum.PRE_SANDBOX) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        if (EnvUtils.a == EnvUtils.EnvEnum.SANDBOX) {
            return "https://mobilegw.dl.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return "https://mobilegw.alipay.com/mgw.htm";
        }
        TextUtils.isEmpty("https://mobilegw.alipay.com/mgw.htm");
        return "https://mobilegw.alipay.com/mgw.htm";
    }

    /**
     * Asks the bundled id SDK classes for identifiers, trying MiitIdTask first and MdidIdTask
     * second, each run on TaskExecutor and awaited for up to 2 seconds, so a worst case blocks the
     * caller for about 4 seconds; returns "" on the main thread or when nothing is found.
     */
    public static String getMittIds(Context context) {
        String str;
        if (isMainThread()) {
            str = "not get id in main thread";
        } else {
            boolean z = true;
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("MdidSdkHelper name:");
                // This probe only checks that the class can be loaded; when it cannot, the method
                // returns "" without logging the final warning below.
                stringBuilder.append(Class.forName(StringDecoder.decode("")).getName());
                CommonUtils.logDebug("IdHelper", stringBuilder.toString());
            } catch (Throwable th) {
                StringBuilder sb = new StringBuilder();
                sb.append("not found mitt class");
                sb.append(th);
                CommonUtils.logWarning("IdHelper", sb.toString());
                z = false;
            }
            String obj = "";
            if (!z) {
                return obj;
            }
            try {
                Class.forName(StringDecoder.decode(""));
                FutureTask futureTask = new FutureTask(new MiitIdTask(context));
                TaskExecutor.execute(futureTask);
                // Any Throwable here, including a TimeoutException after 2 seconds or a missing
                // class, triggers the fallback task; an empty result that arrives without an
                // exception does not.
                obj = (String) futureTask.get(2L, TimeUnit.SECONDS);
            } catch (Throwable th2) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("getMittIds by version 10 failed:");
                sb2.append(th2);
                CommonUtils.logWarning("IdHelper", sb2.toString());
                try {
                    Class.forName(StringDecoder.decode(""));
                    FutureTask futureTask2 = new FutureTask(new MdidIdTask(context));
                    TaskExecutor.execute(futureTask2);
                    obj = (String) futureTask2.get(2L, TimeUnit.SECONDS);
                } catch (Throwable th3) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("getMittIds by version 13 failed:");
                    sb3.append(th3);
                    CommonUtils.logWarning("IdHelper", sb3.toString());
                    // When both tasks fail the result is reset to "", so the emptiness check below
                    // logs and returns "".
                    obj = "";
                }
            }
            // AllIdsTask parses a non-empty result with new JSONObject, so whatever these tasks
            // return is expected to be JSON text.
            if (!TextUtils.isEmpty(obj)) {
                return obj;
            }
            str = "not get ids by mitts";
        }
        CommonUtils.logWarningMessage("IdHelper", str);
        return "";
    }

    /**
     * Hands d.a.b.b.h0.a_2.c the key 3, a one-day duration, a type check accepting a String or
     * null, the lookup callable, a 3 second duration, bizContext and two boolean flags, and
     * returns what c returns.
     */
    public static String getUtdid(final d.a.b.b.e0.a_2 bizContext, Context context) {
        final Context appContext = d.a.b.b.h0.a_2.a(context);
        return d.a.b.b.h0.a_2.c(3, 1L, TimeUnit.DAYS, new d.a.b.b.h0.a_2.a_3() {
            @Override
            public Object a(Object obj) {
                return (obj instanceof String) || obj == null;
            }
        }, new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    Context context1 = appContext;
                    d.a.b.b.w.a_2 utdid;
                    // The d.a.b.b.w.b_2 singleton is built under its class lock and stored only
                    // when a context is available, so a null context leaves it null and a later
                    // call with a context can still create it.
                    synchronized (d.a.b.b.w.b_2.class) {
                        utdid = d.a.b.b.w.b_2.a;
                        if (utdid == null) {
                            if (context1 != null) {
                                utdid = d.a.b.b.w.b_2.b(context1);
                                d.a.b.b.w.b_2.a = utdid;
                            }
                        }
                    }
                    // When no object exists or e_2.b reports true for its d field, a fixed string
                    // of 24 'f' characters is returned instead of the field.
                    return (utdid == null || e_2.b(utdid.d)) ? "ffffffffffffffffffffffff" : utdid.d;
                } catch (Throwable th) {
                    // Any Throwable is reported through d.a.b.b.p.a_2.h with bizContext, "third",
                    // "GetUtdidEx" and the exception class name, and the lookup yields "".
                    d.a.b.b.p.a_2.h(bizContext, "third", "GetUtdidEx", th.getClass().getName());
                    return "";
                }
            }
        }, true, 3L, TimeUnit.SECONDS, bizContext, false);
    }

    /**
     * Throws IllegalArgumentException carrying str when the condition z is false; a true condition
     * returns with no effect.
     */
    public static void checkArgumentWithMessage(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Reads the advertising id from a bound system service: checks that the service package is
     * installed, binds with an explicit package, sends transaction 1 and reads one string; every
     * failure path logs and returns "", and the main thread is refused.
     */
    public static String getGoogleAdid(Context context) {
        String str;
        String str2 = "IdHelper";
        if (!isMainThread()) {
            str = "not supported google";
            // str is first set to the message logged when the package lookup fails; it is
            // reassigned to the main-thread message only on the path at the end.
            try {
                String x = StringDecoder.decode("");
                // Each decoded name is checked for emptiness before use, so a name that decodes to
                // nothing ends the lookup with "".
                if (TextUtils.isEmpty(x)) {
                    return "";
                }
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which the catch below turns into "not supported google".
                context.getPackageManager().getPackageInfo(x, 0);
            } catch (Throwable unused) {
                CommonUtils.logWarningMessage(str2, str);
                return "";
            }
            try {
                String x2 = StringDecoder.decode("");
                if (TextUtils.isEmpty(x2)) {
                    return "";
                }
                Intent intent = new Intent(x2);
                String x3 = StringDecoder.decode("");
                if (TextUtils.isEmpty(x3)) {
                    return "";
                }
                intent.setPackage(x3);
                GoogleServiceConnection connection = new GoogleServiceConnection();
                // Flag 1 is Context.BIND_AUTO_CREATE; when binding fails, nothing is unbound and
                // "" is returned.
                if (context.bindService(intent, connection, 1)) {
                    String adId;
                    try {
                        // Waits on the connection's binderQueue for the binder the service
                        // delivers.
                        IBinder iBinder = connection.binderQueue.take();
                        String descriptor = StringDecoder.decode("");
                        Parcel obtain = Parcel.obtain();
                        Parcel obtain2 = Parcel.obtain();
                        try {
                            // The interface token must match the descriptor the remote side
                            // checks; readException rethrows any exception the service reported
                            // before the string is read.
                            obtain.writeInterfaceToken(descriptor);
                            iBinder.transact(1, obtain, obtain2, 0);
                            obtain2.readException();
                            adId = obtain2.readString();
                        } catch (Throwable th) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("getId error: ");
                            sb.append(th.getMessage());
                            CommonUtils.logWarningMessage("AdvertisingInterface", sb.toString());
                            adId = "";
                        } finally {
                            obtain2.recycle();
                            obtain.recycle();
                        }
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("google ad id:");
                        sb2.append(adId);
                        CommonUtils.logDebug(str2, sb2.toString());
                    } catch (Throwable th2) {
                        try {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("get google Ids by service error: ");
                            sb3.append(th2.getMessage());
                            CommonUtils.logWarningMessage(str2, sb3.toString());
                        } finally {
                            // The unbind sits in a finally block so the connection is released
                            // even if logging throws.
                            context.unbindService(connection);
                        }
                        return "";
                    }
                    context.unbindService(connection);
                    return adId;
                }
                CommonUtils.logWarningMessage(str2, "google service bind failed");
                return "";
            } catch (Throwable th4) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("google getAdvertisingIdInfo Exception: ");
                sb5.append(th4.toString());
                CommonUtils.logWarningMessage(str2, sb5.toString());
                return "";
            }
        }
        str = "not get id in main thread";
        CommonUtils.logWarningMessage("IdHelper", str);
        return "";
    }

    /**
     * Same bind-and-transact pattern as getGoogleAdid for another vendor's id service, with the
     * checked package name reused as the intent's package; a null context, missing package, failed
     * bind or any Throwable yields "".
     */
    public static String getHuaweiIds(Context context) {
        if (context == null) {
            return "";
        }
        String x;
        try {
            x = StringDecoder.decode("");
            if (TextUtils.isEmpty(x)) {
                return "";
            }
            context.getPackageManager().getPackageInfo(x, 0);
        } catch (Throwable unused) {
            CommonUtils.logWarningMessage("IdHelper", "not supported hw");
            return "";
        }
        try {
            String x2 = StringDecoder.decode("");
            if (TextUtils.isEmpty(x2)) {
                return "";
            }
            Intent intent = new Intent(x2);
            intent.setPackage(x);
            HuaweiServiceConnection connection = new HuaweiServiceConnection();
            // The result is kept so that every exit taken after a successful bind can unbind
            // exactly once.
            boolean bindService = context.bindService(intent, connection, 1);
            if (bindService) {
                String ids;
                try {
                    IBinder iBinder = connection.binderQueue.take();
                    String x3 = StringDecoder.decode("");
                    Parcel parcel = Parcel.obtain();
                    Parcel obtain = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken(x3);
                        // Transaction code 1 with the decoded descriptor as interface token; the
                        // reply string is returned unparsed and getIdsByLocal wraps it under joad.
                        iBinder.transact(1, parcel, obtain, 0);
                        obtain.readException();
                        ids = obtain.readString();
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("getIds error: ");
                        sb.append(e.getMessage());
                        CommonUtils.logWarningMessage("HuaweiAdvertisingInterface", sb.toString());
                        ids = "";
                    } finally {
                        obtain.recycle();
                        parcel.recycle();
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("hw ids-o:");
                    sb2.append(ids);
                    CommonUtils.logDebug("IdHelper", sb2.toString());
                } catch (Throwable th) {
                    try {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("hw get Ids-oa error: ");
                        sb3.append(th.getMessage());
                        CommonUtils.logWarningMessage("IdHelper", sb3.toString());
                    } finally {
                        if (bindService) {
                            context.unbindService(connection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    context.unbindService(connection);
                }
                return ids;
            }
            CommonUtils.logWarningMessage("IdHelper", "hw service bind failed");
        } catch (Throwable th2) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("hw getAdvertisingIdInfo Exception: ");
            sb4.append(th2.toString());
            CommonUtils.logWarningMessage("IdHelper", sb4.toString());
        }
        return "";
    }

    /**
     * Returns the first orientation any parser in list reports, or -1 for a null stream or when
     * every parser answers -1; the stream is made markable so each parser reads from the same
     * starting point.
     */
    public static int getImageOrientation(List<ImageHeaderParser> list, InputStream inputStream, final d.c.a.l.n.b0.b_2 pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream markable;
        if (inputStream.markSupported()) {
            markable = inputStream;
        } else {
            // Streams without mark support are wrapped in u together with pool so that mark and
            // reset are available to the parsers.
            markable = new u(inputStream, pool);
        }
        // 5242880 is 5 * 1024 * 1024, so each parser may read up to 5 MiB ahead and still rewind;
        // reset after reading past that limit may throw IOException, which propagates.
        markable.mark(5242880);
        final InputStream inputStream2 = markable;
        return getFirstParsedOrientation(list, new d.c.a.l.e_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(inputStream2, pool);
                } finally {
                    // reset runs in finally so the next parser starts at the mark even when this
                    // one threw.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Walks list in order and stops at the first result other than -1; an empty list returns -1,
     * and an IOException from reader ends the walk and propagates.
     */
    public static int getFirstParsedOrientation(List<ImageHeaderParser> list, d.c.a.l.e_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Turns str into a Drawable by decoding it with d.a.b.b.v.a_2.c and treating the image as 480
     * dpi art scaled to the screen density; any Throwable closes the stream and returns null.
     */
    public static Drawable base64ToDrawable(String str, Context context) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(d.a.b.b.v.a_2.c(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inDensity 480 and a 240 dpi target, BitmapFactory scales a 300 pixel wide image
            // to 150 pixels; on a 480 dpi screen it stays unscaled.
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            // decodeStream returns null instead of throwing for bytes it cannot decode, and the
            // BitmapDrawable is then built around no bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable th) {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Throwable unused) {
                }
            }
            return bitmapDrawable;
        }
        try {
            byteArrayInputStream.close();
        } catch (Throwable unused2) {
        }
        return bitmapDrawable;
    }

    /**
     * Same mark-and-rewind scheme as getImageOrientation, returning the first image type other
     * than UNKNOWN, and UNKNOWN for a null stream or when no parser recognises the header.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, d.c.a.l.n.b0.b_2 pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markable;
        if (inputStream.markSupported()) {
            markable = inputStream;
        } else {
            markable = new u(inputStream, pool);
        }
        markable.mark(5242880);
        final InputStream inputStream2 = markable;
        return getFirstImageType(list, new f_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    // This parser call takes only the stream; pool is used just for wrapping a
                    // stream that cannot mark.
                    return imageHeaderParser.c(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Hands d.a.b.b.h0.a_2.c the key 2, a 10 second duration, a type check accepting a NetworkInfo
     * or null, a callable reading the active network, a false flag, another 10 second duration, no
     * bizContext and a false flag.
     */
    public static NetworkInfo getNetworkInfo(d.a.b.b.e0.a_2 bizContext, Context context) {
        final Context appContext = d.a.b.b.h0.a_2.a(context);
        return d.a.b.b.h0.a_2.c(2, 10L, TimeUnit.SECONDS, new d.a.b.b.h0.a_2.a_3() {
            @Override
            public Object a(Object obj) {
                return (obj instanceof NetworkInfo) || obj == null;
            }
        }, new Callable<NetworkInfo>() {
            @Override
            public NetworkInfo call() throws Exception {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE;
                // getActiveNetworkInfo returns null when there is no default network, which the
                // type check accepts.
                return ((ConnectivityManager) appContext.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            }
        }, false, 10L, TimeUnit.SECONDS, null, false);
    }

    /**
     * Returns the first reader result other than UNKNOWN in list order; an empty list yields
     * UNKNOWN, and an IOException from reader propagates.
     */
    public static ImageHeaderParser.ImageType getFirstImageType(List<ImageHeaderParser> list, f_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Picks an id provider class from Build.BRAND, compared case-insensitively against fixed brand
     * groups in a fixed order, then falls back to system-property probes; returns null for an
     * empty brand or when nothing matches.
     */
    public static d.a.b.b.c.a_2 createVendorIdProvider(Context context) {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("")) {
            return new d.a.b.b.e.a_2();
        }
        if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("redmi") || str.equalsIgnoreCase("meitu") || str.equalsIgnoreCase("") || str.equalsIgnoreCase("blackshark")) {
            return new h_2();
        }
        if (str.equalsIgnoreCase("vivo")) {
            return new g_2();
        }
        if (str.equalsIgnoreCase("oppo") || str.equalsIgnoreCase("oneplus") || str.equalsIgnoreCase("realme")) {
            return new d.a.b.b.e.e_2();
        }
        if (str.equalsIgnoreCase("lenovo") || str.equalsIgnoreCase("")) {
            return new d.a.b.b.e.b_2();
        }
        if (str.equalsIgnoreCase("nubia")) {
            return new d.a.b.b.e.d_2();
        }
        if (str.equalsIgnoreCase("samsung")) {
            return new d.a.b.b.e.f_2();
        }
        // Only reached when no brand group matched: if either of these two build properties is
        // non-empty, the provider class of the first brand group is used, so devices sold under
        // another brand but carrying those properties share it.
        String systemProperty = getSystemProperty("ro.build.version.emui");
        String systemProperty2 = getSystemProperty("hw_sc.build.platform.version");
        boolean isEmpty = TextUtils.isEmpty(systemProperty);
        int i = 0;
        // i is 1 unless both properties are empty; a property read that fails counts as empty
        // because getSystemProperty returns "".
        if (!(isEmpty && TextUtils.isEmpty(systemProperty2))) {
            i = 1;
        }
        if (i != 0) {
            return new d.a.b.b.e.a_2();
        }
        if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("mblu")) {
            return new d.a.b.b.e.c_2();
        }
        // A null result is recorded by getCachedSecureId as an attempt already made, so it is not
        // retried for the life of the process.
        return null;
    }

    /**
     * Builds a record from the current time, an info object made from d.a.b.b.e0.b_2.c().b() and a
     * stored sequence number; if any step throws, a fallback record with time 0, an empty info and
     * sequence 0 is built instead, and null is returned if that also throws.
     */
    public static d.a.b.b.j.a_2 buildSeqRecord() {
        d.a.b.b.l.a_2 record = null;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            d.a.b.b.l.c_2 info = new d.a.b.b.l.c_2(d.a.b.b.e0.b_2.c().b());
            Context appContext = d.a.b.b.e0.b_2.c().b;
            long seq;
            // The sequence read for the key "alipay_cashier_ap_seq_v" is done under the
            // d.a.b.b.p.a_2.c_2 class lock so concurrent builders do not interleave their reads.
            synchronized (d.a.b.b.p.a_2.c_2.class) {
                seq = d.a.b.b.p.a_2.d_2.a(appContext, "alipay_cashier_ap_seq_v");
            }
            // The long sequence is narrowed through int to short, keeping only its low 16 bits:
            // 70000 becomes 70000 - 65536 = 4464.
            return d.a.b.b.l.a_2.b("", currentTimeMillis, info, (short) ((int) seq), new d.a.b.b.l.e_2());
        } catch (Exception unused) {
            try {
                record = d.a.b.b.l.a_2.b("", 0L, new d.a.b.b.l.c_2(""), (short) 0, new d.a.b.b.l.e_2());
            } catch (Exception unused2) {
            }
            return record;
        }
    }

    /**
     * Same bind-and-transact pattern as getHuaweiIds for another id service, with the package name
     * reused for the intent; here the second block catches Exception only, so an Error raised
     * after the package check reaches the caller.
     */
    public static String getZuiIds(Context context) {
        String str = "IdHelper";
        String x;
        try {
            x = StringDecoder.decode("");
            if (TextUtils.isEmpty(x)) {
                return "";
            }
            context.getPackageManager().getPackageInfo(x, 0);
        } catch (Throwable unused) {
            CommonUtils.logWarningMessage(str, "package com.zui.deviceidservice not found ");
            return "";
        }
        try {
            String x2 = StringDecoder.decode("");
            if (TextUtils.isEmpty(x2)) {
                return "";
            }
            Intent intent = new Intent(x2);
            intent.setPackage(x);
            ZuiServiceConnection connection = new ZuiServiceConnection();
            // Flag 1 is Context.BIND_AUTO_CREATE; the kept result guards the unbind calls below.
            boolean bindService = context.bindService(intent, connection, 1);
            if (bindService) {
                String ids;
                try {
                    IBinder iBinder = connection.binderQueue.take();
                    String x3 = StringDecoder.decode("");
                    Parcel parcel = Parcel.obtain();
                    Parcel obtain = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken(x3);
                        // Transaction code 1; readException rethrows a remote failure, which the
                        // inner catch turns into an empty result that is still returned after
                        // unbinding.
                        iBinder.transact(1, parcel, obtain, 0);
                        obtain.readException();
                        ids = obtain.readString();
                    } catch (Throwable th) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("get Ids-o error: ");
                        sb.append(th.getMessage());
                        CommonUtils.logWarningMessage("ZuiAdvertisingInterface", sb.toString());
                        ids = "";
                    } finally {
                        obtain.recycle();
                        parcel.recycle();
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(ids);
                    CommonUtils.logDebug(str, sb2.toString());
                } catch (Throwable th2) {
                    try {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("get zui ids-oa error: ");
                        sb3.append(th2.getMessage());
                        CommonUtils.logWarningMessage(str, sb3.toString());
                    } finally {
                        if (bindService) {
                            context.unbindService(connection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    context.unbindService(connection);
                }
                return ids;
            }
            CommonUtils.logWarningMessage(str, "zui service bind failed");
            return "";
        } catch (Exception e) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("zui getAdvertisingIdInfo Exception: ");
            sb4.append(e.toString());
            CommonUtils.logWarningMessage(str, sb4.toString());
            return "";
        }
    }

    /**
     * Dispatches on str, the brand lowercased, to one vendor getter in a fixed order, and the
     * first decoded name that matches wins; getters returning a bare id are wrapped as {"joad":
     * id}, while those already returning JSON are passed through; an empty id, the main thread or
     * any Throwable returns "".
     */
    public static String getIdsByLocal(Context context, String str) {
        String str2;
        String string;
        String str3 = "";
        try {
            if (!isMainThread()) {
                JSONObject jSONObject = new JSONObject();
                String x = StringDecoder.decode("");
                // A decoded name that comes back empty never matches, so its branch is skipped
                // rather than comparing against it.
                if (!TextUtils.isEmpty(x) && str.toLowerCase().equals(x)) {
                    string = getHuaweiIds(context);
                    if (TextUtils.isEmpty(string)) {
                        return str3;
                    }
                    jSONObject.put("joad", string);
                    return jSONObject.toString();
                }
                String x2 = StringDecoder.decode("");
                String x3 = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x2) && str.toLowerCase().equals(x2)
                        || !TextUtils.isEmpty(x3) && str.toLowerCase().equals(x3)) {
                    // getIdsByReflection, getVivoIdsV2, getVivoIds and getNubiaIds already build
                    // JSON, so their results are returned without wrapping and may be "{}" when
                    // they found nothing.
                    return getIdsByReflection(context);
                }
                x2 = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x2) && str.toLowerCase().equals(x2)) {
                    return getVivoIdsV2(context);
                }
                x2 = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x2) && str.toLowerCase().equals(x2)) {
                    string = getOppoIds(context);
                    if (TextUtils.isEmpty(string)) {
                        return str3;
                    }
                    jSONObject.put("joad", string);
                    return jSONObject.toString();
                }
                x = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x) && str.toLowerCase().equals(x)) {
                    string = getSamsungIds(context);
                    if (TextUtils.isEmpty(string)) {
                        return str3;
                    }
                    jSONObject.put("joad", string);
                    return jSONObject.toString();
                }
                x2 = StringDecoder.decode("");
                x = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x2) && str.toLowerCase().equals(x2)
                        || !TextUtils.isEmpty(x) && str.toLowerCase().equals(x)) {
                    return getVivoIds(context);
                }
                x2 = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x2) && str.toLowerCase().equals(x2)) {
                    return getNubiaIds(context);
                }
                x = StringDecoder.decode("");
                x2 = StringDecoder.decode("");
                if (!TextUtils.isEmpty(x) && str.toLowerCase().equals(x)
                        || !TextUtils.isEmpty(x2) && str.toLowerCase().equals(x2)) {
                    string = getZuiIds(context);
                    if (TextUtils.isEmpty(string)) {
                        return str3;
                    }
                    jSONObject.put("joad", string);
                    return jSONObject.toString();
                }
                x = StringDecoder.decode("");
                // From here on, the matching branches either return "" for an empty id or fall
                // through to the shared wrap at the end of the method.
                if (!TextUtils.isEmpty(x) && str.toLowerCase().equals(x)) {
                    string = getAsusIds(context);
                    if (TextUtils.isEmpty(string)) {
                        return str3;
                    }
                } else {
                    String x4 = StringDecoder.decode("");
                    if (!TextUtils.isEmpty(x4) && str.toLowerCase().equals(x4)) {
                        string = new OaidHelper(context).getOaid();
                        if (TextUtils.isEmpty(string)) {
                            return str3;
                        }
                    } else {
                        x4 = StringDecoder.decode("");
                        // Neither this name nor the next one may match, yet the device can still
                        // reach OaidHelper: a FREEMEOS label jumps to the OaidHelper call further
                        // down, and a known ssui product value reaches the OaidHelper call just
                        // below.
                        if (TextUtils.isEmpty(x4) || !str.toLowerCase().equals(x4)) {
                            String property = System.getProperty("ro.build.freeme.label");
                            if (TextUtils.isEmpty(property) || !property.equalsIgnoreCase("FREEMEOS")) {
                                String x5 = StringDecoder.decode("");
                                if (TextUtils.isEmpty(x5) || !str.toLowerCase().equals(x5)) {
                                    String property1 = System.getProperty("ro.ssui.product");
                                    // Only when every probe fails does the method log the message
                                    // built here and give up with "".
                                    if (TextUtils.isEmpty(property1) || property1.equalsIgnoreCase("unknown")) {
                                        str2 = "" + str;
                                        CommonUtils.logWarningMessage("IdHelper", str2);
                                        return str3;
                                    }
                                }
                                string = new OaidHelper(context).getOaid();
                                if (TextUtils.isEmpty(string)) {
                                    return str3;
                                }
                                jSONObject.put("joad", string);
                                return jSONObject.toString();
                            }
                        }
                        string = new OaidHelper(context).getOaid();
                        if (TextUtils.isEmpty(string)) {
                            return str3;
                        }
                    }
                }
                jSONObject.put("joad", string);
                return jSONObject.toString();
            }
            // Reached only on the main thread; the id getters wait on bindings and futures, so
            // they are not called there.
            str2 = "";
            CommonUtils.logWarningMessage("IdHelper", str2);
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("getIdsByLocal failed:");
            sb.append(th);
            CommonUtils.logWarning("IdHelper", sb.toString());
        }
        return str3;
    }

    /**
     * Queries the same content Uri three ways, by plain query, by value for this app's package and
     * by argument for this app's package, logging and ignoring each failure, and returns a JSON
     * object holding only the non-empty answers under joad, jvad and jaad, or "{}" when all three
     * are empty.
     */
    public static String getNubiaIds(Context context) {
        String str = "NubiaOpenIDHelper";
        JSONObject jSONObject = new JSONObject();
        String x = StringDecoder.decode("");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("url: ");
        sb2.append(x);
        CommonUtils.logDebug(str, sb2.toString());
        // The decoded Uri text is logged before parsing, and the same parsed Uri is reused for all
        // three queries.
        Uri parse = Uri.parse(x);
        String obj;
        try {
            obj = CommonUtils.getNubiaIds(context, parse);
        } catch (Exception e) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("get Ids-oa error: ");
            sb3.append(e.getMessage());
            CommonUtils.logWarningMessage(str, sb3.toString());
            obj = "";
        }
        String obj2;
        try {
            obj2 = CommonUtils.getNubiaIdsByValue(context, context.getPackageName(), parse);
        } catch (Exception e2) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("get Ids-va error: ");
            sb4.append(e2.getMessage());
            CommonUtils.logWarningMessage(str, sb4.toString());
            obj2 = "";
        }
        // The third result starts as "", so a failed query leaves it empty without an explicit
        // reset in the catch.
        String obj3 = "";
        try {
            obj3 = CommonUtils.getNubiaIdsWithArg(context, context.getPackageName(), parse);
        } catch (Exception e3) {
            StringBuilder sb = new StringBuilder();
            sb.append("get Ids-aa error: ");
            sb.append(e3.getMessage());
            CommonUtils.logWarningMessage(str, sb.toString());
        }
        try {
            if (!TextUtils.isEmpty(obj)) {
                jSONObject.put("joad", obj);
            }
            if (!TextUtils.isEmpty(obj2)) {
                jSONObject.put("jvad", obj2);
            }
            if (!TextUtils.isEmpty(obj3)) {
                jSONObject.put("jaad", obj3);
            }
        } catch (JSONException e4) {
            StringBuilder sb = new StringBuilder();
            sb.append("getNubiaIds err: ");
            sb.append(e4);
            CommonUtils.logWarning("IdHelper", sb.toString());
        }
        return jSONObject.toString();
    }

    /**
     * Clears the Java system property named str, ignoring any failure, and, when the storage block
     * runs, deletes the file .SystemConfig/str under the external storage root; returns "" after
     * attempting to delete an existing file and null when storage is not ready, the file is absent
     * or an exception occurs.
     */
    public static String clearPropertyAndFile(String str) {
        try {
            System.clearProperty(str);
        } catch (Throwable unused) {
        }
        String result = "";
        if (isBlank("")) {
            StringBuilder sb = new StringBuilder();
            sb.append(".SystemConfig");
            sb.append(File.separator);
            sb.append(str);
            String sb2 = sb.toString();
            try {
                if (isExternalStorageReady()) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), sb2);
                    if (file.exists()) {
                        // The result of delete is not checked, so a failed deletion still returns
                        // "".
                        file.delete();
                        return result;
                    }
                }
            } catch (Exception unused2) {
            }
            result = null;
        }
        return result;
    }

    /**
     * True only for content Uris whose authority is "media", the MediaStore provider; a null Uri
     * returns false.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Calls SystemProperties.get(key, default) through reflection so the platform supplies the
     * default for an unset property; if reflection fails, the caller's default str2 is returned
     * unchanged.
     */
    public static String getSystemPropertyOrDefault(String str, String str2) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            // cls is passed as the receiver but is ignored, because the invoked method is static.
            str2 = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{str, str2});
        } catch (Exception unused) {
        }
        return str2;
    }

    /**
     * Reads key str2 from the private preferences file str, using the static context in
     * d.a.b.b.f0.a_2.a, and returns null when that context is not yet set or the key is missing.
     */
    public static String readPreferenceString(String str, String str2, boolean z) {
        Context context = d.a.b.b.f0.a_2.a;
        String str3 = null;
        if (context == null) {
            return null;
        }
        // Mode 0 is Context.MODE_PRIVATE; the stored value is null when the key is absent.
        String string = context.getSharedPreferences(str, 0).getString(str2, null);
        // With z set, the value is treated as text written by putLocalPreference: decoded with
        // d.a.b.b.v.a_2.c and decrypted by d.a.b.b.v.b_2.a under the package-derived key, with the
        // stored text itself as the last argument.
        if (!TextUtils.isEmpty(string) && z) {
            String aesKeyFromPackage = getAesKeyFromPackage();
            try {
                byte[] b = d.a.b.b.v.b_2.a(aesKeyFromPackage, d.a.b.b.v.a_2.c(string), string);
                str3 = new String(b);
            } catch (Exception unused) {
            }
            if (TextUtils.isEmpty(str3)) {
                formatMessage("", "tid_str: pref failed");
            }
            // A failed decryption replaces the stored text with null, so callers never receive the
            // still-encrypted form.
            string = str3;
        }
        formatMessage("", "tid_str: from local");
        return string;
    }

    /**
     * Same bind-and-transact pattern as the other getters, but the service is addressed by an
     * explicit package and class name; only NameNotFoundException is caught during the package
     * check.
     */
    public static String getSamsungIds(Context context) {
        String str = "IdHelper";
        String x;
        try {
            x = StringDecoder.decode("");
            if (TextUtils.isEmpty(x)) {
                return "";
            }
            // A null PackageInfo is handled separately from the exception, and both lead to "".
            if (context.getPackageManager().getPackageInfo(x, 0) == null) {
                CommonUtils.logWarningMessage(str, "sumsung not support");
                return "";
            }
        } catch (PackageManager.NameNotFoundException unused) {
            CommonUtils.logWarningMessage(str, "package com.samsung.android.deviceidservice not found");
            return "";
        }
        try {
            String className = StringDecoder.decode("");
            if (TextUtils.isEmpty(className)) {
                return "";
            }
            Intent intent = new Intent();
            // setClassName makes the intent explicit, so the bind reaches only this component.
            intent.setClassName(x, className);
            SamsungServiceConnection connection = new SamsungServiceConnection();
            boolean bindService = context.bindService(intent, connection, 1);
            if (!bindService) {
                CommonUtils.logWarningMessage(str, "sumsung service bind failed");
                return "";
            }
            String x2;
            try {
                IBinder iBinder = connection.binderQueue.take();
                String descriptor = StringDecoder.decode("");
                Parcel parcel = Parcel.obtain();
                Parcel obtain = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(descriptor);
                    // Transaction code 1; a remote exception surfaces through readException and
                    // becomes an empty result that is still returned after unbinding.
                    iBinder.transact(1, parcel, obtain, 0);
                    obtain.readException();
                    x2 = obtain.readString();
                } catch (Throwable th) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("get Ids-o error: ");
                    sb.append(th.getMessage());
                    CommonUtils.logWarningMessage("SumsungAdvertisingInterface", sb.toString());
                    x2 = "";
                } finally {
                    obtain.recycle();
                    parcel.recycle();
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("sumsuang ids-oa:");
                sb2.append(x2);
                CommonUtils.logDebug(str, sb2.toString());
            } catch (Throwable th2) {
                try {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("get sumsung Ids-oa error: ");
                    sb3.append(th2.getMessage());
                    CommonUtils.logWarningMessage(str, sb3.toString());
                } finally {
                    if (bindService) {
                        context.unbindService(connection);
                    }
                }
                return "";
            }
            if (bindService) {
                context.unbindService(connection);
            }
            return x2;
        } catch (Exception e) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("sumsung getAdvertisingIdInfo Exception: ");
            sb4.append(e.toString());
            CommonUtils.logWarningMessage(str, sb4.toString());
            return "";
        }
    }

    /**
     * Collects three ids from VivoIdManager, query types 0, 1 and 2 stored as oaid, vaid and aaid;
     * each static value is read first, queried only when null and then read again; nulls become
     * empty and are left out of the JSON.
     */
    public static String getVivoIds(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            VivoIdManager manager = VivoIdManager.getInstance(context);
            String aaid = null;
            String oaid;
            // When the manager reports no support, the id is treated as absent without calling
            // queryId.
            if (!VivoIdManager.supported) {
                oaid = null;
            } else {
                oaid = VivoIdManager.oaid;
                if (oaid == null) {
                    // queryId is expected to fill the matching static field; if it leaves the
                    // field null, the id is treated as missing.
                    manager.queryId(0);
                    oaid = VivoIdManager.oaid;
                }
            }
            String aaidValue = "";
            if (oaid == null) {
                oaid = "";
            }
            VivoIdManager manager2 = VivoIdManager.getInstance(context);
            String vaid;
            if (!VivoIdManager.supported) {
                vaid = null;
            } else {
                vaid = VivoIdManager.vaid;
                if (vaid == null) {
                    manager2.queryId(1);
                    vaid = VivoIdManager.vaid;
                }
            }
            if (vaid == null) {
                vaid = "";
            }
            VivoIdManager manager3 = VivoIdManager.getInstance(context);
            if (VivoIdManager.supported) {
                aaid = VivoIdManager.aaid;
                if (aaid == null) {
                    manager3.queryId(2);
                    aaid = VivoIdManager.aaid;
                }
            }
            if (!TextUtils.isEmpty(aaid)) {
                aaidValue = aaid;
            }
            if (!TextUtils.isEmpty(oaid)) {
                jSONObject.put("joad", oaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                jSONObject.put("jvad", vaid);
            }
            if (!TextUtils.isEmpty(aaidValue)) {
                jSONObject.put("jaad", aaidValue);
            }
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("getVivoIds err: ");
            sb.append(e);
            CommonUtils.logWarning("IdHelper", sb.toString());
        }
        return jSONObject.toString();
    }

    /**
     * Runs AllIdsTask on TaskExecutor and waits up to 2 seconds; returns the collected JSON, or
     * null when it holds no keys, the wait times out or the task fails.
     */
    public static JSONObject getAllIds(Context context) {
        JSONObject jSONObject = null;
        try {
            FutureTask futureTask = new FutureTask(new AllIdsTask(context));
            TaskExecutor.execute(futureTask);
            // The wait is bounded at 2 seconds although getMittIds alone may wait up to 4, so a
            // slow lookup ends here with a TimeoutException, caught below.
            JSONObject allIds = (JSONObject) futureTask.get(2L, TimeUnit.SECONDS);
            StringBuilder sb = new StringBuilder();
            sb.append("[getAllIds] allIds：");
            sb.append(allIds);
            CommonUtils.logDebug("IdHelper", sb.toString());
            // An object that serialises to "{}" is reported as null, so callers never have to test
            // for an empty result.
            return !allIds.toString().equals("{}") ? allIds : jSONObject;
        } catch (Throwable th) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("[getAllIds] failed：");
            sb2.append(th);
            CommonUtils.logWarning("IdHelper", sb2.toString());
            return null;
        }
    }

    /**
     * Checks that the id service package is installed with a version code of at least 1, then
     * binds and asks OppoIdInterface for the id; every failure logs and returns "".
     */
    public static String getOppoIds(Context context) {
        String str = "IdHelper";
        String x;
        try {
            x = StringDecoder.decode("");
            if (TextUtils.isEmpty(x)) {
                return "";
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(x, 0);
            if (packageInfo == null) {
                CommonUtils.logWarningMessage(str, "oppo get package info is null");
                return "";
            }
            boolean z = true;
            // API 28 (Android 9) added getLongVersionCode; older releases only offer the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= 28) {
                if (packageInfo.getLongVersionCode() < 1) {
                    z = false;
                }
            } else if (packageInfo.versionCode < 1) {
                z = false;
            }
            if (!z) {
                CommonUtils.logDebug(str, "oppo not support above version 28");
                return "";
            }
        } catch (PackageManager.NameNotFoundException unused) {
            CommonUtils.logWarningMessage(str, "package com.heytap.openid not found");
            return "";
        }
        try {
            String action = StringDecoder.decode("");
            if (TextUtils.isEmpty(action)) {
                return "";
            }
            Intent intent = new Intent(action);
            intent.setPackage(x);
            String action2 = StringDecoder.decode("");
            if (TextUtils.isEmpty(action2)) {
                return "";
            }
            // setAction replaces the action given to the constructor, so the bound intent carries
            // only the second decoded action.
            intent.setAction(action2);
            OppoServiceConnection connection = new OppoServiceConnection();
            boolean bindService = context.bindService(intent, connection, 1);
            if (bindService) {
                String k;
                try {
                    // The binder from the connection is handed to OppoIdInterface, which makes the
                    // actual call; the context is passed through to getOaid.
                    k = new OppoIdInterface(connection.binderQueue.take()).getOaid(context);
                    StringBuilder sb = new StringBuilder();
                    sb.append("oppo ids-oa: ");
                    sb.append(k);
                    CommonUtils.logDebug(str, sb.toString());
                } catch (Throwable th) {
                    try {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("get oppo ids-oa error: ");
                        sb2.append(th.getMessage());
                        CommonUtils.logWarningMessage(str, sb2.toString());
                    } finally {
                        if (bindService) {
                            context.unbindService(connection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    context.unbindService(connection);
                }
                return k;
            }
            CommonUtils.logWarningMessage(str, "oppo service bind failed");
        } catch (Exception e) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("oppo getAdvertisingIdInfo Exception: ");
            sb3.append(e.toString());
            CommonUtils.logWarningMessage(str, sb3.toString());
        }
        return "";
    }

    /**
     * Same three-step collection as getVivoIds, but through OpenIdManager, whose queryId receives
     * null for the first id and "" for the other two; nulls become empty and are left out of the
     * JSON.
     */
    public static String getVivoIdsV2(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            OpenIdManager manager = OpenIdManager.getInstance(context);
            String aaid = null;
            String oaid;
            if (!OpenIdManager.supported) {
                oaid = null;
            } else {
                oaid = OpenIdManager.oaid;
                if (oaid == null) {
                    manager.queryId(0, null);
                    oaid = OpenIdManager.oaid;
                }
            }
            String aaidValue = "";
            if (oaid == null) {
                oaid = "";
            }
            OpenIdManager manager2 = OpenIdManager.getInstance(context);
            String vaid;
            if (!OpenIdManager.supported) {
                vaid = null;
            } else {
                vaid = OpenIdManager.vaid;
                if (vaid == null) {
                    manager2.queryId(1, "");
                    vaid = OpenIdManager.vaid;
                }
            }
            if (vaid == null) {
                vaid = "";
            }
            OpenIdManager manager3 = OpenIdManager.getInstance(context);
            if (OpenIdManager.supported) {
                aaid = OpenIdManager.aaid;
                if (aaid == null) {
                    manager3.queryId(2, "");
                    aaid = OpenIdManager.aaid;
                }
            }
            if (!TextUtils.isEmpty(aaid)) {
                aaidValue = aaid;
            }
            if (!TextUtils.isEmpty(oaid)) {
                jSONObject.put("joad", oaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                jSONObject.put("jvad", vaid);
            }
            if (!TextUtils.isEmpty(aaidValue)) {
                jSONObject.put("jaad", aaidValue);
            }
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("getVivoIds err: ");
            sb.append(e);
            CommonUtils.logWarning("IdHelper", sb.toString());
        }
        return jSONObject.toString();
    }

    /**
     * Binds an explicit ComponentName built from decoded package and class names and reads the id
     * with transaction code 3, unlike the code 1 the other getters send; a null context, failed
     * bind or any Exception returns "", and a failed bind is not logged.
     */
    public static String getAsusIds(Context context) {
        if (context == null) {
            return "";
        }
        String obj = "IdHelper";
        try {
            String x = StringDecoder.decode("");
            if (TextUtils.isEmpty(x)) {
                return "";
            }
            Intent intent = new Intent(x);
            String packageName = StringDecoder.decode("");
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            String className = StringDecoder.decode("");
            if (TextUtils.isEmpty(className)) {
                return "";
            }
            ComponentName componentName = new ComponentName(packageName, className);
            // The component is set on a copy of the action intent, so the bound intent carries
            // both the action and the explicit component.
            Intent intent2 = new Intent(intent);
            intent2.setComponent(componentName);
            CommonUtils.logInfo(obj, "start to bind did service.");
            AsusServiceConnection connection = new AsusServiceConnection();
            boolean bindService = context.bindService(intent2, connection, 1);
            if (bindService) {
                String x2;
                try {
                    IBinder iBinder = connection.binderQueue.take();
                    String str = StringDecoder.decode("");
                    Parcel parcel = Parcel.obtain();
                    Parcel obtain = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken(str);
                        // readException rethrows a remote failure before the string is read; that
                        // failure becomes "" and the service is still unbound.
                        iBinder.transact(3, parcel, obtain, 0);
                        obtain.readException();
                        x2 = obtain.readString();
                    } catch (Throwable th) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("get ids-o e: ");
                        stringBuilder2.append(th.getMessage());
                        CommonUtils.logWarningMessage("AsusAdvertisingInterface", stringBuilder2.toString());
                        x2 = "";
                    } finally {
                        obtain.recycle();
                        parcel.recycle();
                    }
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("asus ids-oa; ");
                    stringBuilder3.append(x2);
                    CommonUtils.logDebug(obj, stringBuilder3.toString());
                } catch (Throwable th2) {
                    try {
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append("get asus ids-oa error: ");
                        stringBuilder4.append(th2.getMessage());
                        CommonUtils.logWarningMessage(obj, stringBuilder4.toString());
                    } finally {
                        if (bindService) {
                            CommonUtils.logInfo(obj, "start to unbind did service");
                            context.unbindService(connection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    CommonUtils.logInfo(obj, "start to unbind did service");
                    context.unbindService(connection);
                }
                return x2;
            }
            return "";
        } catch (Exception e) {
            StringBuilder stringBuilder5 = new StringBuilder();
            stringBuilder5.append("asus getAdvertisingIdInfo Exception: ");
            stringBuilder5.append(e.toString());
            CommonUtils.logWarningMessage(obj, stringBuilder5.toString());
            return "";
        }
    }

    /**
     * Writes str3 under key str2 in the private preferences file str, optionally encrypted with
     * the package-derived key; nothing is written when the static context in d.a.b.b.f0.a_2.a is
     * unset.
     */
    public static void putLocalPreference(String str, String str2, String str3, boolean z) {
        Context context = d.a.b.b.f0.a_2.a;
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
        if (z) {
            String aesKeyFromPackage = getAesKeyFromPackage();
            String str4 = null;
            try {
                // The value is encrypted by d.a.b.b.v.b_2.b and then encoded with d.a.b.b.v.a_2.a,
                // the inverse of the decode and decrypt steps in readPreferenceString.
                str4 = d.a.b.b.v.a_2.a(d.a.b.b.v.b_2.b(aesKeyFromPackage, str3.getBytes(), str3));
            } catch (Exception unused) {
            }
            if (TextUtils.isEmpty(str4)) {
                String.format("LocalPreference::putLocalPreferences failed %s，%s", new Object[]{str3, aesKeyFromPackage});
            }
            // If encryption failed, str3 becomes null, and SharedPreferences treats putString with
            // a null value as removing the key.
            str3 = str4;
        }
        // commit writes synchronously and blocks the calling thread until the file is stored.
        sharedPreferences.edit().putString(str2, str3).commit();
    }

    /**
     * Loads a class by decoded name through CommonUtils.loadClassSafe, creates it with its
     * no-argument constructor and calls three methods that each take a Context, returning their
     * results as JSON; any Throwable, including a class that cannot be loaded, returns "".
     */
    public static String getIdsByReflection(Context context) {
        try {
            Class<?> loadClassSafe = CommonUtils.loadClassSafe(context, StringDecoder.decode(""));
            Object newInstance = loadClassSafe.newInstance();
            Method method = loadClassSafe.getMethod(StringDecoder.decode(""), new Class[]{Context.class});
            Method method2 = loadClassSafe.getMethod(StringDecoder.decode(""), new Class[]{Context.class});
            // The method found third is invoked first and stored under jaad; the second becomes
            // jvad and the first becomes joad, so the lookup order differs from the key order.
            Object invoke = loadClassSafe.getMethod(StringDecoder.decode(""), new Class[]{Context.class}).invoke(newInstance, new Object[]{context});
            Object invoke2 = method2.invoke(newInstance, new Object[]{context});
            Object invoke3 = method.invoke(newInstance, new Object[]{context});
            JSONObject jSONObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a method returning null is left
            // out of the result.
            jSONObject.put("joad", invoke3);
            jSONObject.put("jvad", invoke2);
            jSONObject.put("jaad", invoke);
            return jSONObject.toString();
        } catch (Throwable th) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("getIds failed:");
            stringBuilder.append(th.getMessage());
            CommonUtils.logErrorNoDebug("IdProvider", stringBuilder.toString());
            return "";
        }
    }

    /**
     * Renders the Throwable's stack trace into a string and swallows any failure while doing so.
     */
    public static void logStackTrace(Throwable th) {
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable unused) {
        }
    }

    /**
     * Packs i into four big-endian bytes: 16909060 (0x01020304) gives 16909060 % 256 = 4 for
     * bArr[3], then 66051 % 256 = 3, then 258 % 256 = 2, and 1 for bArr[0], that is {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int i) {
        byte[] bArr = new byte[4];
        // For negative input, the remainder is negative but differs from the low byte by exactly
        // 256, so the byte cast still stores the right low 8 bits, and the arithmetic shifts keep
        // the sign, so -1 becomes {-1, -1, -1, -1}.
        bArr[3] = (byte) (i % 256);
        i = (int) (((long) i) >> 8);
        bArr[2] = (byte) (i % 256);
        i = (int) (((long) i) >> 8);
        bArr[1] = (byte) (i % 256);
        bArr[0] = (byte) (((long) (i >> 8)) % 256);
        return bArr;
    }

    /**
     * Returns a block-sized array whose content is derived from str: the random bytes first placed
     * in bArr2 are overwritten by the copy at the end, so only an empty str, replaced by a random
     * double's text, makes the result vary between calls.
     */
    public static byte[] generateIv(Cipher cipher, String str) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(str)) {
            str = String.valueOf(secureRandom.nextDouble());
        }
        byte[] bArr = new byte[(blockSize * 2)];
        byte[] bArr2 = new byte[blockSize];
        secureRandom.nextBytes(bArr2);
        for (int i = 0; i < bArr.length; i++) {
            // Each byte is a code point of str, cycling through the string and masked to 7 bits;
            // bytes in the second block are also ANDed with bArr[0].
            bArr[i] = (byte) (str.codePointAt(i % str.length()) & 127);
            if (i >= blockSize) {
                // Example with blockSize 16 and str "ab": bArr[0] is 97, index 16 gives 97 & 97 =
                // 97 and index 17 gives 98 & 97 = 96, so the result alternates 97, 96.
                bArr[i] = (byte) (bArr[i] & bArr[0]);
            }
        }
        System.arraycopy(bArr, blockSize, bArr2, 0, bArr2.length);
        return bArr2;
    }

    // RC4 key schedule followed by an in-place keystream XOR; null when the key schedule fails.
    public static byte[] rc4Crypt(byte[] bArr) {
        // a holds the 256-entry permutation, and b and c are the two keystream indices; the state
        // is local, so each call restarts the keystream and encrypting and decrypting are the same
        // call.
        d.a.b.b.s.d_2 state = new d.a.b.b.s.d_2(null);
        for (int i = 0; i < 256; i++) {
            state.a[i] = i;
        }
        state.b = 0;
        state.c = 0;
        int i = 0;
        int keyIndex = 0;
        int j = 0;
        while (i < 256) {
            try {
                char charAt = "".charAt(keyIndex);
                int[] iArr = state.a;
                // Key-scheduling step: j advances by the current key character and permutation
                // entry, then entries i and j are swapped.
                j = (charAt + iArr[i] + j) % 256;
                int tmp = iArr[i];
                iArr[i] = iArr[j];
                iArr[j] = tmp;
                keyIndex = (keyIndex + 1) % 256;
                i++;
            } catch (Exception unused) {
                // A failure during key scheduling drops the state, and the method returns null
                // instead of the input.
                state = null;
                break;
            }
        }
        if (state != null) {
            int x = state.b;
            int y = state.c;
            // Keystream step: x and y advance, entries x and y swap, and the entry at (a[x] +
            // a[y]) % 256 is XORed into the data byte, so the input array is modified in place and
            // returned.
            for (int k = 0; k < bArr.length; k++) {
                x = (x + 1) % 256;
                int[] iArr = state.a;
                y = (iArr[x] + y) % 256;
                int tmp = iArr[x];
                iArr[x] = iArr[y];
                iArr[y] = tmp;
                int t = (iArr[x] + iArr[y]) % 256;
                bArr[k] = (byte) (iArr[t] ^ bArr[k]);
            }
            state.b = x;
            state.c = y;
            return bArr;
        }
        return null;
    }

    // Package name padded with zeros to 24 characters.
    public static String getAesKeyFromPackage() {
        String str;
        try {
            // The package name comes from the static context in d.a.b.b.f0.a_2.a; if that lookup
            // throws, the failure goes to logStackTrace and an empty name is padded instead.
            str = d.a.b.b.f0.a_2.a.getApplicationContext().getPackageName();
        } catch (Throwable th) {
            logStackTrace(th);
            str = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("0000000000000000000000000000");
        // The zeros pad short names and substring keeps exactly 24 characters: "com.example.app"
        // (15 characters) becomes "com.example.app000000000", and longer names are cut at 24.
        return sb.toString().substring(0, 24);
    }

    /**
     * Fills a two-argument format with str and str2, substituting "" for either null so
     * String.format never receives a null argument.
     */
    public static String formatMessage(String str, String str2) {
        Object[] objArr = new Object[2];
        objArr[0] = str == null ? "" : str;
        objArr[1] = str2 == null ? "" : str2;
        return String.format("", objArr);
    }

    /**
     * Compresses bArr into an in-memory gzip stream in 4096-byte chunks; a null input throws
     * NullPointerException and an IOException propagates.
     */
    public static byte[] gzip(byte[] bArr) throws IOException {
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gZIPOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bArr);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            byte[] bArr2 = new byte[4096];
            while (true) {
                int read = byteArrayInputStream.read(bArr2);
                if (read == -1) {
                    break;
                }
                gZIPOutputStream.write(bArr2, 0, read);
            }
            gZIPOutputStream.flush();
            // finish writes the gzip trailer before the bytes are read; without it the copied
            // output would lack the trailer.
            gZIPOutputStream.finish();
            return byteArrayOutputStream.toByteArray();
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Exception unused) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (Exception unused3) {
                }
            }
        }
    }

    /**
     * Returns null for null, empty or whitespace-only input, otherwise formats each of the 20
     * SHA-1 digest bytes of the UTF-8 text with the format string and joins them; any exception
     * also returns null.
     */
    public static String sha1Hex(String str) {
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                stringBuilder.append(String.format("", new Object[]{Byte.valueOf(digest[i])}));
            }
            return stringBuilder.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Compares thread ids with the main Looper's thread; if the check itself throws, it reports
     * true so that the id lookups refuse to run.
     */
    public static boolean isMainThread() {
        try {
            return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("[isMainThread] failed:");
            sb.append(th);
            CommonUtils.logWarning("IdHelper", sb.toString());
            return true;
        }
    }

    /**
     * The negation of isBlank: false for null, empty and whitespace-only text.
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Computes the same result as sha1Hex by the same steps: null for blank input or any
     * exception, otherwise each SHA-1 byte of the UTF-8 text formatted and joined.
     */
    public static String sha1Digest(String str) {
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                stringBuilder.append(String.format("", new Object[]{Byte.valueOf(digest[i])}));
            }
            return stringBuilder.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    // Little-endian length prefix followed by the gzip data, URL-safe Base64 encoded.
    public static String gzipBase64(String str) {
        try {
            // The prefix records str.length(), the count of UTF-16 chars, not the UTF-8 byte
            // count: "abc" gives 03 00 00 00, while "é" gives 1 although it encodes to two bytes.
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes("UTF-8"));
            // Closing the gzip stream finishes it, so toByteArray below sees the complete
            // compressed data including the trailer.
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            byte[] obj = new byte[(byteArrayOutputStream.toByteArray().length + 4)];
            System.arraycopy(array, 0, obj, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, obj, 4, byteArrayOutputStream.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE, which uses '-' and '_'; without NO_WRAP the encoder still
            // adds line breaks to long output.
            return Base64.encodeToString(obj, 8);
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Unwraps parameterized types to their raw class, for example List<String> to List.class; a
     * type variable, wildcard or generic array type throws IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class) type;
    }

    /**
     * Accepts sizes up to 512 by 384 whose dimensions are both real values, with Integer.MIN_VALUE
     * treated as no value: (512, 384) passes, (513, 1) fails, and negative sizes other than
     * MIN_VALUE pass.
     */
    public static boolean isValidSize(int i, int i2) {
        return i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384;
    }

    /**
     * Returns str2 when map is null or holds no value, or null, for key str; otherwise the stored
     * value.
     */
    public static String getMapValue(Map<String, String> map, String str, String str2) {
        if (map == null) {
            return str2;
        }
        String str3 = map.get(str);
        if (str3 != null) {
            str2 = str3;
        }
        return str2;
    }

    /**
     * Encrypts str3 with d.a.b.b.j0.b_2.b under the key from d.a.b.b.j0.b_2.a() and stores it as
     * key str2 in preferences file str; a blank file name or key or a null context writes nothing,
     * and any failure is swallowed.
     */
    public static synchronized void saveEncryptedPreference(Context context, String str, String str2, String str3) {
        if (!(isBlank(str) || isBlank(str2) || context == null)) {
            try {
                String encrypted = d.a.b.b.j0.b_2.b(d.a.b.b.j0.b_2.a(), str3);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(str2, encrypted);
                putAllPreferences(context, str, hashMap);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Writes every entry of map into the private preferences file str in one editor and commits
     * synchronously, so all entries land in a single write.
     */
    public static void putAllPreferences(Context context, String str, Map<String, String> map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str, 0).edit();
        if (edit != null) {
            for (String str2 : map.keySet()) {
                edit.putString(str2, map.get(str2));
            }
            edit.commit();
        }
    }

    /**
     * True for primitive types, their wrapper classes, String and Void; arrays and every other
     * class return false.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> cls) {
        if (cls.isPrimitive() || cls.equals(String.class) || cls.equals(Integer.class) || cls.equals(Long.class) || cls.equals(Double.class) || cls.equals(Float.class) || cls.equals(Boolean.class) || cls.equals(Short.class) || cls.equals(Character.class) || cls.equals(Byte.class) || cls.equals(Void.class)) {
            return true;
        }
        return false;
    }

    /**
     * True for null, the empty string and text made only of Character.isWhitespace characters,
     * such as " \t"; the first non-whitespace character returns false.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            int length = str.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Treats two nulls as equal and a null against any string as unequal, otherwise delegating to
     * String.equals.
     */
    public static boolean equalsNullSafe(String str, String str2) {
        if (str == null) {
            return str2 == null;
        } else {
            return str.equals(str2);
        }
    }

    /**
     * True only when the storage state is "mounted" or "mounted_ro", the values of
     * Environment.MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY, and a storage directory is reported.
     */
    public static boolean isExternalStorageReady() {
        String externalStorageState = Environment.getExternalStorageState();
        return externalStorageState != null && externalStorageState.length() > 0 && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")) && Environment.getExternalStorageDirectory() != null;
    }

    /**
     * Returns the UTF-8 text of file str2 inside directory str with line breaks removed, so "a\nb"
     * reads as "ab"; a missing file returns null, and an IOException part way through returns the
     * text read so far.
     */
    public static String readFileText(String str, String str2) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(str, str2);
            if (!file.exists()) {
                return null;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
            }
        } catch (IOException unused) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable unused2) {
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Background job behind getAllIds that merges the identifier sources into one JSONObject; the
     * context passed in is used for every lookup.
     */
    public static class AllIdsTask implements Callable {
        public Context context;

        public AllIdsTask(Context context) {
            this.context = context;
        }

        @Override
        public Object call() {
            JSONObject jSONObject = new JSONObject();
            try {
                String mittIds = DeviceIdHelper.getMittIds(this.context);
                StringBuilder sb = new StringBuilder();
                sb.append("[getAllIds] miit id is: ");
                sb.append(mittIds);
                CommonUtils.logDebug("IdHelper", sb.toString());
                if (!TextUtils.isEmpty(mittIds)) {
                    // The id text must be valid JSON; if it is not, the constructor throws, the
                    // outer catch returns the still-empty object and the advertising id step is
                    // skipped.
                    jSONObject = new JSONObject(mittIds);
                } else {
                    // The brand lookup runs only when getMittIds found nothing; a brand that is
                    // empty skips the lookup entirely.
                    String brand = DeviceConfig.brand;
                    if (!TextUtils.isEmpty(brand)) {
                        CommonUtils.logDebug("IdHelper", "start getAllIds by local");
                        String idsByLocal = DeviceIdHelper.getIdsByLocal(this.context, brand);
                        if (!TextUtils.isEmpty(idsByLocal)) {
                            jSONObject = new JSONObject(idsByLocal);
                        }
                    }
                }
                Context appContext = this.context;
                String googleAdid;
                try {
                    // The advertising id is added under jgad on top of whichever source filled the
                    // object, and a failure here only leaves that key out.
                    googleAdid = DeviceIdHelper.getGoogleAdid(appContext);
                } catch (Throwable th) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("getGoogleAdid failed:");
                    sb2.append(th.getMessage());
                    CommonUtils.logWarningMessage("IdHelper", sb2.toString());
                    googleAdid = "";
                }
                if (!TextUtils.isEmpty(googleAdid)) {
                    jSONObject.put("jgad", googleAdid);
                }
            } catch (Throwable unused) {
            }
            return jSONObject;
        }
    }
}
