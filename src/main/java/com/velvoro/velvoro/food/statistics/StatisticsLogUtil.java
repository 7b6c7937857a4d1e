/*
 * Keeps a local list of statistics events as one JSON array string, stored through
 * SharedPreferencesUtil under a single key. eventDataCollect reads the array, appends one object
 * built from its six fields plus a timestamp, writes the whole array back, then checks the stored
 * count. Once the array holds ten or more entries the key is removed, so the list starts again
 * from empty. netPostAppLog separately sends a city id and a log string as a form POST to the
 * app_log endpoint, with device, session and locale headers, asynchronously through OkHttp.
 */
package com.velvoro.velvoro.food.statistics;

import android.text.TextUtils;
import android.util.Log;

import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.utils.IdentityUtil;
import com.velvoro.velvoro.food.utils.LocationUtil;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地统计事件记录，保存在 SharedPreferences 中；累计达到10条时清空
 */

public class StatisticsLogUtil {
  private final static String JR_BORROW_STATISTICS = "jr_borrow_statistics";

  public static JSONArray readBorrowStatistics() {
    // A missing key comes back as the empty string, which is treated as no stored data.
    String temp = SharedPreferencesUtil.get(JR_BORROW_STATISTICS);
    JSONArray jsonArray = null;
    try {
      if (!TextUtils.isEmpty(temp)) {
        jsonArray = new JSONArray(temp);
      }
    } catch (JSONException e) {
      // Stored text that does not parse as a JSON array is logged, and the method then returns
      // null, the same as for an empty store.
      e.printStackTrace();
    }
    // Null means either nothing is stored or the stored data was unreadable, so callers must
    // handle null.
    return jsonArray;
  }

  private static void saveBorrowStatistics(JSONArray dataJsonArr) {
    SharedPreferencesUtil.save(JR_BORROW_STATISTICS, dataJsonArr.toString());
  }

  /**
   * 删除本地统计记录
   */
  public static void clearBorrowStatistics() {
    SharedPreferencesUtil.clearAttribute(JR_BORROW_STATISTICS);
  }

  /**
   * 记录一条统计事件
   */
  public static void eventDataCollect(String sence, String section, String sectionType, String event, String source, String target) {
    // Events are kept in insertion order, and each call rewrites the full array.
    JSONArray dataJsonArr = StatisticsLogUtil.readBorrowStatistics();
    if (dataJsonArr == null) {
      dataJsonArr = new JSONArray();
    }
    //组织数据
    JSONObject jsonObject = infoGenerated(sence, section, sectionType, event, source, target);
    //插入操作数据
    dataJsonArr = InsertJSONObject(dataJsonArr, jsonObject);
    //写入操作历史
    saveBorrowStatistics(dataJsonArr);
    // Example: with nine events stored, the tenth call writes a ten-element array. This check then
    // removes the key, so the next event starts a new array of one.
    pushBorrowStatisticsData();
  }

  private static JSONArray InsertJSONObject(JSONArray jsonArray, JSONObject jsonObject) {
    if (jsonObject != null) {
      // A null object is skipped and the array is returned unchanged.
      jsonArray.put(jsonObject);
    }
    return jsonArray;
  }

  private static JSONObject infoGenerated(String sence, String section, String sectionType, String event, String source, String target) {
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject();
      // With Android's org.json, a null argument leaves that key out of the object instead of
      // storing a null entry.
      jsonObject.put("sence", sence);
      jsonObject.put("section", section);
      jsonObject.put("section_type", sectionType);
      jsonObject.put("event", event);
      jsonObject.put("source", source);
      jsonObject.put("target", target);
      // The timestamp is in milliseconds since the epoch and is taken when the event is recorded.
      jsonObject.put("created_time", System.currentTimeMillis());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  /**
   * 记录达到10条时清空
   */
  private static void pushBorrowStatisticsData() {
    JSONArray dataJsonArr = readBorrowStatistics();
    // Ten is the cap. The check reads the store back rather than reusing the caller's array, so it
    // sees exactly what was committed.
    if (dataJsonArr != null && dataJsonArr.length() >= 10) {
      StatisticsLogUtil.clearBorrowStatistics();
    }
  }


  private static void netPostAppLog(int city_id, String log_data) {
    String serverHost = PreferenceEntity.DEFAULT_SERVER_URL + "app_log";
    OkHttpClient client = new OkHttpClient();
    String deviceId = IdentityUtil.id(AppController.getInstance().getApplicationContext());
    String location = LocationUtil.formatLoaction(PreferenceEntity.getLocation());
    // Session id, app version and language fall back to fixed strings when unset, so these header
    // values are never null.
    String sessionid = PreferenceEntity.getmSessionId() == null ? "" : PreferenceEntity.getmSessionId();
    String appVersion = PreferenceEntity.getAppVersion() == null ? "3.3.3" : PreferenceEntity.getAppVersion();
    String language = PreferenceEntity.getmLanguage() == null ? "" : PreferenceEntity.getmLanguage();
    String cookieStr = PreferenceEntity.getCookie();
    // HttpUrl.parse returns null for a malformed URL. requireNonNull turns that into an immediate
    // NullPointerException before any request is built.
    HttpUrl.Builder authorBuilder = Objects.requireNonNull(HttpUrl.parse(serverHost)).newBuilder();
    Log.d("netPostAppLog", "city_id is " + city_id + "=======$\n log_data is " + log_data);
    String url = authorBuilder.build().toString();
    FormBody body =
        new FormBody.Builder()
            .add("city_id", city_id + "")
            // 上传log 内容
            .add("log_data", log_data)
            .build();
    // Every header value is read once per call. The device token header is an MD5 hash of the
    // device id joined with a fixed string.
    Request request = new Request.Builder()
        .addHeader("DEVICE-ID", deviceId)
        .addHeader("DEVICE-TOKEN", IdentityUtil.md5(deviceId + "<device-token-salt>"))
        .addHeader("MOBILE-OS", "Android")
        .addHeader("API-VERSION", "1.2")
        .addHeader("USER_TYPE", "CUSTOMER")
        .addHeader("SESSION-ID", sessionid)
        .addHeader("USER_ID", String.valueOf(PreferenceEntity.getUserId()))
        .addHeader("APP-VERSION", appVersion)
        .addHeader("LOCATION", (location == null) ? "" : location)
        .addHeader("APP-LANGUAGE", language)
        .addHeader("Cookie", cookieStr)
        .url(url).post(body)
        .build();
    // enqueue returns at once, and the callbacks run on an OkHttp worker thread, so they only log
    // and must not touch UI.
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // The response body is read fully into a string, and its only use is the log line below.
        String dataStr = response.body().string();
        Log.e("netPostAppLog", "netPostAppLog onResponse-------" + dataStr);
      }

      @Override
      public void onFailure(Call call, IOException e) {
        Log.e("netPostAppLog", "netPostAppLog onFailure-------", e);
      }
    });
  }
}
