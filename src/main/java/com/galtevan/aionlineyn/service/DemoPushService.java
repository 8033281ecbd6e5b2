package com.galtevan.aionlineyn.service;

import com.igexin.sdk.PushService;

/**
 * 个推的推送服务
 */
public class DemoPushService extends PushService {
}
