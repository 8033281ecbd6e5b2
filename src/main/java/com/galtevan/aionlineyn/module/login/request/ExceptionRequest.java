/*
 * Holds a device and version description and an exception text as two plain strings, with the
 * action code put into the header during construction.
 */
package com.galtevan.aionlineyn.module.login.request;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

/**
 * 上传崩溃日志
 */
public class ExceptionRequest extends BaseRequset {
    private String deviceAndVersionInfo;
    private String exception;

    public ExceptionRequest() {
        createHeader();
    }

    /**
     * Runs the base header setup first, then writes this request's action onto header; the
     * constructor calls it, so callers never have to.
     */
    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("S0001");
    }

    public String getDeviceAndVersionInfo() {
        return deviceAndVersionInfo;
    }

    public void setDeviceAndVersionInfo(String deviceAndVersionInfo) {
        this.deviceAndVersionInfo = deviceAndVersionInfo;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
