/*
 * Gives Retrofit a response converter that parses each body with one shared Gson instance straight
 * into the declared return type. The full generic type is kept, for example
 * BaseBean<List<CouponBean>>.
 */
package com.galtevan.aionlineyn.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 把响应转换成 BaseBean
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // Reads the body as a character stream, without first loading it into one
                    // String.
                    return gson.fromJson(value.charStream(), type);
                } finally {
                    // Closed in finally so the connection is released even when parsing throws.
                    value.close();
                }
            }
        };
    }
}
