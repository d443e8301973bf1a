/*
 * Static helpers with no shared state: argument checks that throw with String.valueOf of the
 * message, conversion between hex text and bytes, a depth-first walk of child views, resource ids
 * looked up by name in the app's package, and a shuffle of button labels.
 */
package cn.lanriza.foundation.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers of the secure-keyboard SDK (argument checks, hex, resource lookup by name, key shuffling), which the
 * shrinker had merged into app.deviceid.DeviceIdHelper.
 */
public class SdkUtils {
    public static void checkArgument(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static <T> T checkNotNull(T t, Object obj) {
        if (t != null) {
            return t;
        }
        // Returns its argument so it can wrap an expression; a null message becomes the text
        // "null".
        throw new NullPointerException(String.valueOf(obj));
    }

    public static byte[] hexToBytes(String str) {
        // Null or empty input gives null, not an empty array.
        if (str == null || str.equals("")) {
            return null;
        }
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("the length of hex string is error.");
        }
        boolean z = true;
        if (!((1 & str.length()) != 0)) {
            z = Pattern.compile("").matcher(str).find() ^ true;
        }
        if (z) {
            throw new IllegalArgumentException("illeage hex string.");
        }
        str = str.toUpperCase();
        int length = str.length() / 2;
        char[] charArray = str.toCharArray();
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            // After uppercasing, each pair of characters makes one byte, high digit shifted left
            // 4: "7F" gives 7 << 4 | 15 = 127, and "FF" gives 255, stored as -1.
            int indexOf = ("0123456789ABCDEF".indexOf(charArray[i * 2]) << 4) | "0123456789ABCDEF".indexOf(charArray[(i * 2) + 1]);
            bArr[i] = (byte) indexOf;
        }
        return bArr;
    }

    public static String bytesToHex(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // The & 15 drops the sign bits that >> copies in for negative bytes: -1 gives 15 and
            // 15, so "FF".
            stringBuilder.append("0123456789ABCDEF".charAt((b >> 4) & 15));
            stringBuilder.append("0123456789ABCDEF".charAt(b & 15));
        }
        return stringBuilder.toString();
    }

    public static List<View> getAllChildViews(View view) {
        ArrayList<View> arrayList = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                arrayList.add(childAt);
                // Each child is listed before its own descendants; the root is not included, and a
                // view that is not a group gives an empty list.
                arrayList.addAll(getAllChildViews(childAt));
            }
        }
        return arrayList;
    }

    public static int getDrawableResId(Context context, String str) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    public static int getStringResId(Context context, String str) {
        return context.getResources().getIdentifier(str, "", context.getPackageName());
    }

    public static void shuffleButtonTexts(List<Button> list) {
        int size = list.size();
        ArrayList<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            texts.add(list.get(i).getText());
        }
        // Only the labels move between buttons; each button keeps its place and listener, so a
        // keypad shows its keys in a new order.
        Collections.shuffle(texts);
        for (int i = 0; i < size; i++) {
            list.get(i).setText(texts.get(i));
        }
    }
}
