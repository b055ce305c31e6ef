/*
 * Maps response statuses to numeric codes. getCode returns a boxed Integer, and 200 and 401 lie
 * outside the small-value Integer cache, so compare codes with equals, not ==.
 */
package com.app.base.constant;

/**
 * 类名:  ResultCode
 * 功能:  接口返回的状态码
 */
public enum ResultCode {
    /**
     * 成功
     */
    OK(200),
    /**
     * token过期
     */
    EXPIRE(401);

    private final Integer code;

    ResultCode(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
