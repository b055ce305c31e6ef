/*
 * Builds a page request. The query object is generic, so the same wrapper carries different filter
 * types, and sorts is a list of order and field pairs.
 */
package com.dalmevio.tangshan.model.common;

import java.util.Collections;
import java.util.List;

/**
 * 分页查询条件:页码、每页条数、排序与查询对象
 */
public class QueryPageDTO<T> {

    /**
     * The page number is kept exactly as the caller gives it; nothing here checks its range.
     */
    private int pageNum;

    private int pageSize;

    private List<SortVO> sorts;

    private T query;

    /**
     * Leaves query null; set it later with setQuery.
     */
    public QueryPageDTO(int pageNum, int pageSize, List<SortVO> sorts) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.sorts = sorts;
    }

    /**
     * 按一个字段排序(order 为 ASC / DESC)
     */
    public QueryPageDTO(int pageNum, int pageSize, String order, String field, T query) {
        // Builds a one-item list; for example, (1, 20, "DESC", "price", q) gives sorts [DESC
        // price]. That list is immutable, so replace it with setSorts instead of adding to it.
        this(pageNum, pageSize, Collections.singletonList(new SortVO(order, field)));
        this.query = query;
    }

    public QueryPageDTO(int pageNum, int pageSize, List<SortVO> sorts, T query) {
        this(pageNum, pageSize, sorts);
        this.query = query;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setSorts(List<SortVO> sorts) {
        this.sorts = sorts;
    }

    public T getQuery() {
        return query;
    }

    public void setQuery(T query) {
        this.query = query;
    }

    public static class SortVO {
        /**
         * ASC / DESC
         */
        private String order;
        /**
         * 排序字段
         */
        private String field;

        public SortVO(String order, String field) {
            this.order = order;
            this.field = field;
        }
    }
}
