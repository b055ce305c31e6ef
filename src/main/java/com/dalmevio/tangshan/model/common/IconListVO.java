/*
 * Pairs an icon list with a sequence number so callers can order the groups; both are set once in
 * the constructor and have only getters.
 */
package com.dalmevio.tangshan.model.common;

import java.util.List;

/**
 * 首页图标分组:一组图标与它的排序号
 */
public class IconListVO {

    private List<IconListButtonItemVO.IconsBean> pageFunctionConfigList;

    private int sequence;

    public IconListVO(List<IconListButtonItemVO.IconsBean> pageFunctionConfigList, int sequence) {
        this.pageFunctionConfigList = pageFunctionConfigList;
        this.sequence = sequence;
    }

    public List<IconListButtonItemVO.IconsBean> getPageFunctionConfigList() {
        return pageFunctionConfigList;
    }

    public int getSequence() {
        return sequence;
    }
}
