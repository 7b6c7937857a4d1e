/*
 * Static, stateless helpers for the order map: marker bitmaps, px and dp conversion, a translucent
 * status bar and two preset linear ValueAnimators. It also computes a bearing between two LatLng
 * points and the great-circle distance in kilometres. The px and dp helpers read
 * Resources.getSystem(), so they use the system display metrics rather than a Context.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.velvoro.velvoro.R;
import com.google.android.gms.maps.model.LatLng;

/**
 * map 工具类
 */

public class MapUtil {

    /**
     * 创建cab图标
     *
     * @param context context
     *
     * @return bitmap
     */
    public static Bitmap getCarBitmap(Context context) {
        Bitmap scaler = BitmapFactory.decodeResource(context.getResources(), R.mipmap.driver);
        // Scaled to exactly 100 by 100 pixels whatever the screen density; with filter false,
        // scaling uses nearest-neighbour sampling.
        scaler = Bitmap.createScaledBitmap(scaler, 100, 100, false);
        return scaler;
    }

    public static Bitmap getDestinationBitmap() {
        int height = 20;
        int width = 20;
        // RGB_565 has no alpha channel, and the whole canvas is filled black, so the result is an
        // opaque 20 by 20 pixel square.
        Bitmap smallMarker = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(smallMarker);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawRect(0F, 0F, (float) width, (float) height, paint);
        return smallMarker;
    }

    /**
     * This method converts pixel unit to density pixels
     *
     * @param px pixels
     *
     * @return density pixels
     */
    public static Float pxToDp(Float px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int dpi = displayMetrics.densityDpi;
        // Divides by densityDpi over 160; at 480 dpi the factor is 3.0, so 90 px gives 30 dp. A
        // null argument throws NullPointerException on unboxing.
        return px / (dpi / 160f);
    }

    public static int dpToPx(Float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Multiplies by density and rounds; 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        int px = Math.round(dp * (displayMetrics.density));
        return px;
    }

    public static void enableTransparentStatusBar(Window window) {
        // Enable Transparent Status bar
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Adds this flag and keeps every other flag already set in the window attributes.
        attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
        // setSystemUiVisibility replaces the decor view's visibility flags, leaving only the light
        // status bar flag set.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * polyLine Animator
     */
    public static ValueAnimator polyLineAnimator() {
        // Animates an int from 0 to 100 over 2000 ms at constant speed; callers attach listeners
        // and start it.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        return animator;
    }

    /**
     * cab Animator
     */
    public static ValueAnimator cabAnimator() {
        // Animates a float fraction from 0 to 1 over 1000 ms at constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }


    /**
     * 计算两个经纬度之间的方位角
     *
     * @param from 开始经纬度对象
     * @param to   结束经纬度对象
     *
     * @return 方位角
     */
    public static float getRotation(LatLng from, LatLng to) {

        double fromLatitude = from.latitude;
        double fromLongitude = from.longitude;
        double toLatitude = to.latitude;
        double toLongitude = to.longitude;

        // 纬度差
        double fLat = Math.abs((fromLatitude - toLatitude));
        // 经度差
        double fLon = Math.abs((fromLongitude - toLongitude));
        // atan of the absolute longitude and latitude differences gives 0 to 90 degrees, and the
        // branches below place it in a quadrant, treating the coordinates as flat. For (0,0) to
        // (1,1) the angle is 45, and since both values rise, the result is 45. From (1,0) to (0,1)
        // it gives 90 minus 45 plus 90, which is 135. Identical points make 0/0, which is NaN, so
        // the method returns 1. Equal latitudes give an infinite ratio and 90 degrees, so (0,0) to
        // (0,1) yields 90.
        double degree = Math.toDegrees(Math.atan(fLon / fLat));
        if (Double.isNaN(degree)) {
            // 不移动时
            return 1;
        } else if (fromLatitude < toLatitude && fromLongitude < toLongitude) {
            return (float) (degree);
        } else if (fromLatitude >= toLatitude && fromLongitude < toLongitude) {
            return (float) ((90 - degree) + 90);
        } else if (fromLatitude >= toLatitude && fromLongitude >= toLongitude) {
            return (float) (degree + 180);
        } else if (fromLatitude < toLatitude && fromLongitude >= toLongitude) {
            return (float) ((90 - degree) + 270);
        }
        return -1;
    }

    /**
     * Earth's equatorial radius in kilometres, so DistanceOfTwoPoints returns kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;

    private static double toRadians(double d) {
        return d * Math.PI / 180d;
    }

    public static double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        // Haversine central angle in radians. Two equator points one degree of longitude apart
        // give about 0.0174533 rad, which times 6378.137 is about 111.3195 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // 保留四位小数 (km)
        s = Math.round(s * EARTH_RADIUS * 10000) / 10000.0;
        return s;
    }

}
