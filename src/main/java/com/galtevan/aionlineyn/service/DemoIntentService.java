/*
 * Receives callbacks from the push SDK by extending GTIntentService. Of the seven overridden
 * handlers, only the client-id callback does anything: it writes the id to the log. Transmitted
 * messages, online-state changes, the service pid, notification arrival and clicks, and command
 * results are all accepted and then dropped.
 */
package com.galtevan.aionlineyn.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */

public class DemoIntentService extends GTIntentService {

    /**
     * Log tag used by the client-id callback below.
     */
    private static final String TAG = "GetuiSdkDemo";

//    透传消息事件监听
//    数据查看  GTTransmitMessage#getPayload
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    /**
     * 获得 ClientId, 用于推送服务器推送消息
     * @param context 上下文
     * @param clientid ClientId
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The id is logged at error level and is not stored or forwarded anywhere in this class.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

//    在线状态改变时回调
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

//    Service 的进程 ID
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

//    通知消息被点击时触发
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
    }

//    命令回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

//    通知消息达到设备的时候触发
//    数据查看  GTNotificationMessage#getContent
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }
}
