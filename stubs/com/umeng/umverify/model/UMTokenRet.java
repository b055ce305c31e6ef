package com.umeng.umverify.model;

/**
 * Stands in for Umeng one-click verify's result (com.umeng.umverify.model.UMTokenRet), read from
 * the JSON the callbacks get.
 */
public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
