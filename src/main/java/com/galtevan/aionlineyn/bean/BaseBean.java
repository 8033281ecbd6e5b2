/*
 * Wraps every reply; getCode and getMessage read through the header, so both throw
 * NullPointerException when the reply had no header.
 */
package com.galtevan.aionlineyn.bean;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;

/**
 * 响应外壳：{"header":{...},"data":...}
 */
public class BaseBean<T> {
    private Header header;
    private T data;

    public Header getHeader() {
        return header;
    }

    public int getCode() {
        return header.getCode();
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return header.getMessage();
    }
}
