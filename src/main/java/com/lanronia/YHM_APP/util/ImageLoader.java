/*
 * Sets a drawable resource on the ImageView directly, on the calling thread.
 */
package com.lanronia.YHM_APP.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
