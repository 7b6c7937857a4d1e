// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A map style: its JSON text.
 */
public final class MapStyleOptions {

    /** The style's JSON text. */
    public final String json;

    public MapStyleOptions(String json) {
        if (json == null) {
            throw new NullPointerException("json must not be null");
        }
        this.json = json;
    }

    /** Reads the style from a raw resource; a resource that can't be read throws NotFoundException. */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new MapStyleOptions(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
