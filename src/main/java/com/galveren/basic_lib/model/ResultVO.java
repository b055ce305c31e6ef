/*
 * An envelope for a response with a status code, a message and a payload of type T. All three
 * fields are references and read null when absent.
 */
package com.galveren.basic_lib.model;

/**
 * 类名:  ResultVO
 * 功能:  接口返回值的统一外层
 */
public class ResultVO<T> {

    private Integer statusCode;

    private String message;

    private T data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
