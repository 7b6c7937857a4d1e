/*
 * Retrofit converter that reads the whole body as text, strips some empty-array fields, turns an
 * error envelope into ApiException, and otherwise deserializes only the data member into the
 * requested type. When data does not fit that type, checkType swaps the offending empty array for
 * an empty object and retries until the error stops changing.
 */
package com.velvoro.velvoro.common.utils.retrofit;

import android.util.Log;

import com.velvoro.velvoro.food.data.source.remote.response.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        response = replaceIllegalString(response);
        try {
            HttpResponse httpResponse = gson.fromJson(response, HttpResponse.class);
            if (httpResponse.isError()) {
                value.close();
                throw new ApiException(httpResponse.getError());
            }

            // Array-valued message and customer members are dropped, so only non-array values of
            // them reach Gson.
            JsonElement jsonElement = new JsonParser().parse(response).getAsJsonObject().get("data");
            if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("message") &&
                    jsonElement.getAsJsonObject().get("message").isJsonArray()) {
                jsonElement.getAsJsonObject().remove("message");
            }
            if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("customer") &&
                    jsonElement.getAsJsonObject().get("customer").isJsonArray()) {
                jsonElement.getAsJsonObject().remove("customer");
            }

            return gson.fromJson(jsonElement, type);
        } catch (JsonSyntaxException jsonSyntaxException) {
            HttpResponse httpResponse = gson.fromJson(response, HttpResponse.class);
            JsonElement jsonElement = new JsonParser().parse(response).getAsJsonObject().get("data");
            if (httpResponse.isError()) {
                value.close();
                throw new ApiException(httpResponse.getError());
            }
            return checkType(jsonElement, jsonSyntaxException);
        }
    }

    // Replaces an empty array reported by the parse error with an empty object and retries
    private T checkType(JsonElement jsonElement, JsonSyntaxException jsonSyntaxException) {
        String err;
        try {
            String exceptionObject;
            err = jsonSyntaxException.toString();
            if(err.contains("java.lang.IllegalStateException")){
                // Takes the text after "$." as a top-level member name: an error ending in
                // "$.shop" gives "shop", and an empty array there becomes {} before the retry. A
                // nested path such as "$.shop.items" names no top-level member, so nothing changes
                // and the repeated error is rethrown.
                exceptionObject = err.substring(err.indexOf("$.") + 2);

                if (new JsonArray().equals(jsonElement.getAsJsonObject().get(exceptionObject))) {
                    jsonElement.getAsJsonObject().remove(exceptionObject);
                    jsonElement.getAsJsonObject().add(exceptionObject, new JsonObject());
                }
            }
            return gson.fromJson(jsonElement, type);
        } catch (JsonSyntaxException js) {
            Log.e("---->>>", ">>>>>>>>>>>" + js);
            // Recursion stops when a retry fails with exactly the same error text, so each round
            // must fix one member or give up.
            if (js.toString().equals(jsonSyntaxException.toString())) {
                throw js;
            }
            return checkType(jsonElement, js);
        }
    }

    /**
     * Patterns match exact spacing: no space after the colon for flash_sale and one space for
     * discount_events. The two regexes remove the member with its trailing or leading comma, so
     * {"a":1,"discount_events": []} becomes {"a":1}. The last replace handles a member with no
     * comma beside it.
     */
    private String replaceIllegalString(String response) {
        response = response.replace("\"flash_sale\":[],", "");
        response = response.replaceAll("\"discount_events\": \\[\\]\\s*,", "");
        response = response.replaceAll(",\\s*\"discount_events\": \\[\\]", "");
        response = response.replace("\"discount_events\": []", "");
        return response;
    }
}
