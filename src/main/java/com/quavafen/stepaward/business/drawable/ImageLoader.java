/*
 * Loads an image URL into an ImageView with Glide, and does nothing when the context or view is
 * null.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
