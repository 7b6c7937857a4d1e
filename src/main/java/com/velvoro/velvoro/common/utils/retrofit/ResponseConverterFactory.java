/*
 * Plugs into Retrofit as a converter factory so that response bodies of any declared type are
 * decoded with one shared Gson instance; instances come only from create, and the annotations and
 * Retrofit arguments are ignored.
 */
package com.velvoro.velvoro.common.utils.retrofit;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to GsonResponseBodyConverter, which unwraps the server's envelope.
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No type is declined by returning null, so a converter factory added to Retrofit after
        // this one is never asked to decode response bodies.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
