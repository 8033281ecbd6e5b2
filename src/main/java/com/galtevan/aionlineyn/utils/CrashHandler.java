/*
 * Replaces the process-wide uncaught-exception handler so that a crash is reported to the server
 * before the earlier handler runs. init must be called first: it keeps the application context and
 * the previous default handler, then installs this singleton. On a crash, exceptionHandler refills
 * the device map, and collectExceptionInfo builds the report text in sb from that map and the
 * whole cause chain. uploadException then posts the report as JSON, together with a separate
 * comma-joined device summary.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.module.login.request.ExceptionRequest;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.alibaba.fastjson.JSON;

import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用于处理项目未捕获异常
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getSingle, which checks the field again inside the lock so that only one
     * instance is built.
     */
    private static CrashHandler mInstance;
    private Context context;
    /**
     * Handler saved by init. uncaughtException calls it without a null check, so init must run
     * before any crash arrives.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * 用来存储设备信息
     */
    private Map<String, String> map;
    /**
     * Report text rebuilt on each crash by collectExceptionInfo and read by uploadException, which
     * must therefore run after it.
     */
    private StringBuffer sb;


    public static CrashHandler getSingle() {
        //如果mInstance==null就需要掉synchronized函数锁
        if(mInstance==null) {
            synchronized (CrashHandler.class) {
                //两次检测,如果mInstance==null，有可能两个都进入到此if内（CPU高并发性造成的）
                if(mInstance==null)
                    mInstance = new CrashHandler();
            }
        }
        return  mInstance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the handler holds no
        // reference to a shorter-lived context.
        this.context = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //将sb信息和设备信息上传之后，就让系统默认处理
        exceptionHandler(e);
        // Passed on to the saved handler so the normal crash handling still runs, once the upload
        // above has been answered or has waited 3 s.
        mDefaultHandler.uncaughtException(t, e);
    }

    /**
     * Returns false on both paths, and uncaughtException ignores the result.
     */
    private Boolean exceptionHandler(Throwable e) {
        if(e == null) return false;

        // The map is reused across calls and cleared, so a later report carries only fresh device
        // values.
        if(map==null){
            map = new HashMap<>();
        }else
            map.clear();
        // 收集设备信息
        map.put("brand", SystemUtil.getDeviceBrand());
        map.put("model", SystemUtil.getSystemModel());
        map.put("release", SystemUtil.getSystemVersion());
        map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));

        // 收集异常堆栈信息
        collectExceptionInfo(e);

        // 发送错误报告到服务器
        uploadException();
        return false;
    }

    /**
     * 收集设备信息和异常堆栈信息到sb中
     * @param e 异常
     */
    private void collectExceptionInfo(Throwable e) {
        Log.e("CrashHandler","collectExceptionInfo(CrashHandler.java:97)");
        sb = new StringBuffer();
        sb.append("[DateTime: " + System.currentTimeMillis() + "]" + "\n");

        //将map中的设备信息写入sb
        sb.append("[DeviceAndVersionInfo: ]" + "\n");
        // HashMap order is unspecified, so the four device lines can print in any order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey().toLowerCase(Locale.getDefault());
            String value = entry.getValue();
            sb.append("  " + key + ": " + value + "\n");
        }

        //获取异常的堆栈信息
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        // Prints e and then each cause in turn. printStackTrace already includes the "Caused by"
        // sections, so for a chain A caused by B, B's trace appears both inside A's output and
        // again on its own.
        do{
            e.printStackTrace(printWriter); //将堆栈信息写入writer
            e = e.getCause(); //获取这个异常的起源异常
        } while (e!=null);

        printWriter.close();

        String result = writer.toString();
        sb.append("[Excetpion: ]" + "\n");
        sb.append(result);
    }

    public void uploadException() {
        Log.e("CrashHandler","uploadException(CrashHandler.java:135)");
        //初始化一个StringBuffer对象，并把设备相关的信息添加进去
        StringBuffer deviceAndVersionInfo = new StringBuffer();
        // The summary is one line of brand, model, release, SDK level and client version, joined
        // by four commas.
        String clientVersion = MyUtils.getClientVersion();
        String deviceBrand = SystemUtil.getDeviceBrand();
        String systemModel = SystemUtil.getSystemModel();
        String systemVersion = SystemUtil.getSystemVersion();

        Log.e("CrashHandler","uploadException(CrashHandler.java:141)");
        deviceAndVersionInfo.append(deviceBrand)
                .append(",")
                .append(systemModel)
                .append(",")
                .append(systemVersion)
                .append(",")
                .append(Build.VERSION.SDK_INT)
                .append(",")
                .append(clientVersion);


        ExceptionRequest exceptionRequest = new ExceptionRequest();
        exceptionRequest.setDeviceAndVersionInfo(deviceAndVersionInfo.toString());
        exceptionRequest.setException(sb.toString());
        String json = JSON.toJSONString(exceptionRequest);

        // The body is the fastjson text of ExceptionRequest, sent as UTF-8 JSON.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiService apiService = NetClient.getInstance().net().create(ApiService.class);

        Log.e("CrashHandler","uploadException(CrashHandler.java:158)");
        // The request is sent on an io thread and waited for here, at most 3 s, so it is out
        // before the process ends; the observer ignores the reply.
        apiService.saveException(body).subscribeOn(Schedulers.io())
                .timeout(3, TimeUnit.SECONDS)
                .blockingSubscribe(new MyObserver3<String>() {
                    // Only onSuccess is overridden, and it is empty, so a successful reply changes
                    // nothing here.
                    @Override
                    public void onSuccess(String data, Header head) {
                    }
                });


    }
}
