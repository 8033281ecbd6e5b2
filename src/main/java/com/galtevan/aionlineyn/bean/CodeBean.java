/*
 * Reply to a code request, holding only the channel the server reports it used.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 发送验证码返回：smsSendChannelType 为 1 时提示已发送，其他值弹窗提示（code_sms）
 */
public class CodeBean {
    private int smsSendChannelType;

    public int getSmsSendChannelType() {
        return smsSendChannelType;
    }
}
