/*
 * Mutable pair of a string id and a name, both settable after creation. Because it is
 * Serializable, it can be placed in an Intent or Bundle.
 */
package com.dalmevio.tangshan.model.vo;

import java.io.Serializable;

/**
 * 搜索结果:小区/楼盘的 id 与名称,也作为列表页的搜索条件传递
 */
public class SearchVO implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
