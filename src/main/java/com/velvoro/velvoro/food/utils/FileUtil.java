/*
 * Creates a uniquely named JPEG file in the app's external pictures folder and turns a content Uri
 * into a filesystem path by reading the MediaStore DATA column, with a separate query route for
 * each range of API levels. getPathFromUri picks the route; on API 19 and above the Uri has to be
 * a documents-provider image Uri.
 */
package com.velvoro.velvoro.food.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    public static File createImageFile(Context context) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a random part between "image" and ".jpg"; if getExternalFilesDir
        // returns null, Java falls back to the system temp folder.
        File image = File.createTempFile(
                "image",        /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    public static String getPathFromUri(Context context, Uri contentUri) {

        String path = null;
        // Check for version
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            path = getRealPathFromURI_API19(context, contentUri);
        } else if (currentapiVersion < Build.VERSION_CODES.HONEYCOMB) {
            path = getRealPathFromURI_BelowAPI11(context, contentUri);

        } else {
            path = getRealPathFromURI_API11to18(context, contentUri);
        }
        return path;
    }

    /**
     * Get android api :11 - 18
     */
    @SuppressLint("NewApi")
    private static String getRealPathFromURI_API11to18(Context context,
                                                       Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj,
                null, null, null);
        // loadInBackground runs the query on the calling thread and returns its cursor directly.
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null) {
            // Throws IllegalArgumentException if the provider has no DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }

        return result;
    }

    private static String getRealPathFromURI_BelowAPI11(Context context,
                                                        Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Get android api :>=19
     */
    @SuppressLint("NewApi")
    private static String getRealPathFromURI_API19(Context context, Uri uri) {
        // Returns an empty string, not null, when no row matches.
        String filePath = "";
        String m_id = DocumentsContract.getDocumentId(uri);
        String[] m_ids = m_id.split(":");
        // Keeps the part after the colon of the document id, e.g. "image:42" gives "42", which is
        // then looked up as an _ID in the external images table.
        m_id = m_ids[1];
        String[] imgPath = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {m_id};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imgPath, selection, selectionArgs, null);
        int columnIndex = cursor.getColumnIndex(imgPath[0]);
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();

        return filePath;
    }
}
