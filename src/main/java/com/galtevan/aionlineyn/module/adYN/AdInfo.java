/*
 * The only constructor sets drawable and leaves url null, and url has no setter.
 */
package com.galtevan.aionlineyn.module.adYN;

/**
 * 一条广告：网络图 url，或本地图资源 drawable（url 为空时使用）
 */
public class AdInfo {
    private String url;
    private int drawable;

    public AdInfo(int drawable) {
        this.drawable = drawable;
    }

    public String getUrl() {
        return url;
    }

    public int getDrawable() {
        return drawable;
    }
}
