// Stand-in for the device's image decoding (android.graphics.BitmapFactory): decodes into the bitmap it is given to reuse.
package com.velvoro.velvoro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.InputStream;

/**
 * The device's BitmapFactory, as a Robolectric shadow that AppTest registers for every test. As
 * Android does, a stream decoded with options.inBitmap lands in that bitmap, which is returned;
 * Robolectric's own shadow ignores inBitmap, and Fresco's decoder refuses a bitmap it did not give.
 */
@Implements(BitmapFactory.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        Bitmap decoded = ShadowBitmapFactory.decodeStream(is, outPadding, opts);
        Bitmap reuse = opts == null ? null : opts.inBitmap;
        if (decoded == null || reuse == null || !reuse.isMutable()) {
            return decoded;
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        int[] pixels = new int[width * height];
        decoded.getPixels(pixels, 0, width, 0, 0, width, height);
        reuse.reconfigure(width, height, decoded.getConfig());
        reuse.setPixels(pixels, 0, width, 0, 0, width, height);
        return reuse;
    }
}
