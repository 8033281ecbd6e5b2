/*
 * Carries the single count the server returns after identity data is submitted.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 身份认证提交结果：updateCount 为 1 表示已保存
 */
public class AuthenBean {
    private int updateCount;

    public int getUpdateCount() {
        return updateCount;
    }
}
