// Stand-in for ImagePicker's image-loading hook (com.lcw.library.imagepicker.utils.ImageLoader), which
// no registry serves: the app supplies the loader (it loads with Glide). See ImagePicker.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
