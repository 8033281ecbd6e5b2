package com.galtevan.aionlineyn.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器；"data" 为空字符串时按 null 处理。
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
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    JsonObject json = new JsonParser().parse(value.string()).getAsJsonObject();
                    JsonElement data = json.get("data");
                    if (data != null && data.isJsonPrimitive() && "".equals(data.getAsString())) {
                        json.remove("data");
                    }
                    return gson.fromJson(json, type);
                } finally {
                    value.close();
                }
            }
        };
    }

}
