/*
 * getTotalCacheSize sums file lengths under both cache dirs with a recursive walk and formats the
 * total as text. clearAllCache deletes each child of each dir, recursing so that directories are
 * emptied before their own delete. External storage is used only while its state is MEDIA_MOUNTED,
 * and a null dir counts as empty.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app cache: the internal cache dir and, while external storage is
 * mounted, the external one. The dirs themselves are kept, only their contents go.
 */
public class DataCleanUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize then adds 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clearDir(context.getExternalCacheDir());
        }
    }

    private static void clearDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A failed delete is ignored and clearing goes on with the rest.
            deleteFile(child);
        }
    }

    private static boolean deleteFile(File file) {
        // A directory has to be emptied first, because File.delete fails on a non-empty one.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        File[] fileList = file.listFiles();
        // listFiles returns null for a plain file, so its own length is the size.
        if (fileList == null) {
            return file.length();
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * Each step divides by 1024 and the first unit under 1024 is used: 1536000 bytes is 1500 KB,
     * then about 1.46 MB, so the result is 1.46MB. Anything under 1024 bytes gives 0K.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString keeps the decimal form the double prints as, so HALF_UP
        // turns 1.465 into 1.47 rather than rounding its binary value down; toPlainString avoids
        // exponent notation.
        return new BigDecimal(Double.toString(value))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
