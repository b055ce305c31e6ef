/*
 * A generic page wrapper. totalSize is boxed and may read null, and data has whatever type T the
 * caller chooses.
 */
package com.galveren.basic_lib.model;

/**
 * 类名:  PageResultVO
 * 功能:  分页查询结果:总条数与当前页的数据
 */
public class PageResultVO<T> {

    private Integer totalSize;

    private T data;

    public Integer getTotalSize() {
        return totalSize;
    }

    public T getData() {
        return data;
    }
}
