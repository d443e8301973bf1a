/*
 * Keeps one Base64 image string for the gallery screen and turns such a string into a Bitmap.
 */
package com.elterix.transit.ui.feedback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Base64;

public class GalleryViewModel extends ViewModel {

    private final MutableLiveData<String> base64Str = new MutableLiveData<>();

    public Bitmap base64ToBitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }

        // Uses the basic Base64 decoder, which throws IllegalArgumentException on invalid input.
        // BitmapFactory returns null if the bytes are not a decodable image.
        byte[] decode = Base64.getDecoder().decode(base64Data);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    public String getBase64Str() {
        return base64Str.getValue();
    }

    public void setBase64Str(String base64Str) {
        this.base64Str.setValue(base64Str);
    }
}
