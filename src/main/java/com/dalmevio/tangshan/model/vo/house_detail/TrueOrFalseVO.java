package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 是否已关注
 */
public class TrueOrFalseVO {

    private boolean attention;

    public boolean isAttention() {
        return attention;
    }
}
