/*
 * Second lazily created singleton Retrofit client. It is built the same way as NetClient, with the
 * same 10-second timeouts, body-level logging interceptor, converter and RxJava2 adapter. It
 * reuses NetClient.BASE_URL, so both clients target the same server with separate OkHttp clients.
 */
package com.galtevan.aionlineyn.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetClientLogin {

    /**
     * Ten thousand milliseconds, applied to both connect and read timeouts.
     */
    private static final int TIME_OUT = 10000;  // 设置连接超时时间

    private Retrofit mRetrofit;

    private NetClientLogin() {
        mRetrofit = new Retrofit.Builder()
                //服务器地址
                .baseUrl(NetClient.BASE_URL)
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
     * Holder idiom: the instance is created on the first getInstance call, once, under the JVM's
     * class-initialisation lock.
     */
    private static class SingletonHolder {
        private static final NetClientLogin INSTANCE = new NetClientLogin();
    }

    public static NetClientLogin getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public Retrofit net() {
        return mRetrofit;
    }
}
