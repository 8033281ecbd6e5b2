/*
 * Holds the Header that every request type shares. It is null until createHeader runs, and each
 * call replaces it with a new one.
 */
package com.galtevan.aionlineyn.module.welcome.request;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;

/**
 * 所有请求的基类，子类在构造方法里调用 createHeader() 并设置自己的 action。
 */
public class BaseRequset {
    protected Header header;

    public void createHeader() {
        header = new Header();
    }

    public Header getHeader() {
        return header;
    }
}
