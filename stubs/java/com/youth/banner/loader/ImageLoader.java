/*
 * Stand-in for youth Banner 1.x (com.youth.banner, not served by any registry), written from the app's calls:
 * the app's subclass loads each slide's image (path) into the slide's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
