package com.galveren.basic_lib.model;

/**
 * 类名:  PageResultVO
 * 功能:  分页查询结果:当前页的数据
 */
public class PageResultVO<T> {

    private T data;

    public T getData() {
        return data;
    }
}
