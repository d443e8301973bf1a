/*
 * Lazy singleton that converts between Bitmap and base64 text. One direction encodes
 * PNG-compressed bytes without line breaks; the other decodes the text and hands the bytes to
 * BitmapFactory.
 */
package com.melvitix.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap <-> base64 text, for pictures handed to and from the H5 page.
 */
public class QrCodeUtil {

    private static QrCodeUtil instance;

    public static QrCodeUtil getInstance() {
        if (instance == null) {
            instance = new QrCodeUtil();
        }
        return instance;
    }

    public String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public Bitmap stringToBitmap(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        // Drops a data-URL prefix: "data:image/png;base64,AAAA" keeps only "AAAA", the text after
        // the first comma.
        if (text.contains(",")) {
            text = text.substring(text.indexOf(',') + 1);
        }
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        // Returns null for bytes that BitmapFactory can't decode as a picture; invalid base64
        // makes Base64.decode throw IllegalArgumentException instead.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
