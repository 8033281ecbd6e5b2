/*
 * Process-wide holder of one Retrofit instance for the API at BASE_URL. It uses the project's Gson
 * converter and the RxJava2 call adapter. Requests go through an OkHttp client with 10-second
 * connect and read timeouts and a body-level logging interceptor. The instance is built lazily on
 * the first getInstance call.
 */
package com.galtevan.aionlineyn.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetClient {

    /**
     * 10 * 1000 = 10000, passed with TimeUnit.MILLISECONDS, which gives 10 seconds.
     */
    private static final int TIME_OUT = 10 * 1000;  // 设置连接超时时间

    //服务器地址
    public static final String BASE_URL = System.getProperty("api.base.url", "http://api.service.example");
    /**
     * Built once in the constructor and shared by every caller of net().
     */
    private Retrofit mRetrofit;

    private NetClient() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getHttpClient())
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient getHttpClient() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .build();
    }

    /**
     * The JVM loads this holder on the first getInstance call, so construction is lazy and runs
     * once even when several threads call it.
     */
    private static class SingletonHolder {
        private static final NetClient INSTANCE = new NetClient();
    }

    public static NetClient getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public Retrofit net() {
        return mRetrofit;
    }
}
