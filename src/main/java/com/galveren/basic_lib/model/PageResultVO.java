package com.galveren.basic_lib.model;

/**
 * 类名:  PageResultVO
 * 功能:  分页查询结果:当前页的数据与总条数
 */
public class PageResultVO<T> {

    private T data;

    private Integer totalSize;

    public T getData() {
        return data;
    }

    public Integer getTotalSize() {
        return totalSize;
    }
}
