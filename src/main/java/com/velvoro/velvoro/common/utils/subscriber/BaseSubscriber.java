/*
 * Turns errors reaching an RxJava subscriber into toasts. onError first unwraps the cause chain,
 * then classifies the resulting exception by type. The text comes from a server JSON error body,
 * the exception's own message, or a Chinese/English pair of string resources. The resource-pair
 * overload of showToastMessage picks one side of the pair from the stored language preference.
 * ApiException goes to onResultError, and subclasses still supply onNext and onCompleted.
 */
package com.velvoro.velvoro.common.utils.subscriber;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.retrofit.ApiException;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.velvoro.velvoro.food.utils.NetUtil;
import com.velvoro.velvoro.food.utils.ToastMgr;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Uses the runtime class name, so log lines from showLog carry the concrete subclass's name.
     */
    private final String TAG = getClass().getName();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {

        // With no cause the loop never runs and e is classified as is; for a RuntimeException
        // wrapping a cause-less IOException, the loop stops with e still the RuntimeException,
        // which reaches the final network branch.
        Throwable throwable = e;
        // Walk the cause chain; e ends up as the exception directly wrapping the root cause
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        if (e instanceof HttpException) {
            // Retrofit errors.

            HttpException httpException = (HttpException) e;
            // An HttpException with an empty message skips body parsing and shows the generic
            // network error.
            if (TextUtils.isEmpty(httpException.getMessage())) {
                showToastMessage(R.string.tostMessage_networdk_erro, R.string.tostMessage_networdk_erro_en);
            } else {
                try {
                    // OkHttp's ResponseBody.string() consumes the body, so it is read once here
                    // and parsed from the resulting string.
                    ResponseBody responseBody = httpException.response().errorBody();
                    if (responseBody != null) {
                        String string = responseBody.string();
                        // Expects a JSON object with a string field "error", e.g. {"error":"Bad
                        // token"} toasts Bad token; a non-object body throws and is handled by the
                        // catch below.
                        JsonElement element = new JsonParser().parse(string).getAsJsonObject().get("error");
                        if (element != null) {
                            showToastMessage(element.getAsString());
                        } else {
                            String message = httpException.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                showToastMessage(R.string.tostMessage_networdk_erro, R.string.tostMessage_networdk_erro_en);
                            } else {
                                showToastMessage(message);
                            }
                        }
                    } else {
                        showToastMessage(R.string.tostMessage_networdk_erro, R.string.tostMessage_networdk_erro_en);
                    }
                } catch (Exception e2) {
                    // Any failure reading or parsing the error body falls back to the HTTP
                    // message, or to the generic network text if that is empty.
                    String message = httpException.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        showToastMessage(R.string.tostMessage_networdk_erro, R.string.tostMessage_networdk_erro_en);
                    } else {
                        showToastMessage(message);
                    }
                }
            }
        } else if (e instanceof InvalidParameterException) {
            showToastMessage(R.string.tostMessage_missing_required_paramater, R.string.tostMessage_missing_required_paramater_en);
            Log.d("debug", "缺参数: " + e);
        } else if (e instanceof NoSuchElementException) {
            // A null or empty message shows nothing, so this case can end without any toast.
            if (e.getMessage() != null && !e.getMessage().equals("")) {
                showToastMessage(e.getMessage());
            }
        } else if (e instanceof ApiException) {
            onResultError((ApiException) e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // A JSON parsing exception occurred.
            showToastMessage(R.string.tostMessage_parsing_json_erro, R.string.tostMessage_parsing_json_erro_en);
            Log.d("debug", "解析异常: " + e);
            e.printStackTrace();
        } else if (e instanceof UnknownHostException) {
            showToastMessage(R.string.tostMessage_network_unavalible, R.string.tostMessage_network_unavalible_en);
        } else if (e instanceof SocketTimeoutException) {
            showToastMessage(R.string.tostMessage_network_timeout, R.string.tostMessage_network_timeout_en);
        } else {
            // Network exception occurred.
            boolean available = NetUtil.checkNetworkAvailable();
            if (available) {
                // Server error has occurred.
                showToastMessage(R.string.tostMessage_inner_network_erro, R.string.tostMessage_inner_network_erro_en);
                e.printStackTrace();
                Log.d("debug", "网络错误: " + e);
            } else {
                // A network exception occurred and there is no connectivity.
                showToastMessage(R.string.tostMessage_network_unavalible, R.string.tostMessage_network_unavalible_en);
            }
        }
    }

    private void showLog(String msg) {
        Log.d(TAG, msg);
    }

    public void showToastMessage(String msg) {

        ToastMgr.show(msg);
    }

    /**
     * msg is the Chinese resource and en the English one; only the stored language "cn" picks msg,
     * while "en" and any other code fall to en.
     */
    public void showToastMessage(int msg, int en) {

        // A null language is replaced before the switch, because switching on a null String throws
        // NullPointerException.
        String language = PreferenceEntity.getmLanguage();
        if (language == null) {
            language = LanguageUtil.getLanguageByDefault();
        }
        switch (language) {
            case "en":
                ToastMgr.show(en);
                break;

            case "cn":
                ToastMgr.show(msg);
                break;
            default:
                ToastMgr.show(en);
                break;
        }
    }

    /*
    * 接口返回异常的处理
    * */
    private void onResultError(ApiException ex) {
        // TextUtils.isEmpty also covers null, so an ApiException without text produces no toast.
        String errorMessage = ex.getErrorMessage();
        if (!TextUtils.isEmpty(errorMessage)) {
            showToastMessage(errorMessage);
        }
    }

}
