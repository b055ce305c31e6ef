/*
 * Two flags: attention is private behind isAttention, while isRemind is a public field that its
 * same-named method returns.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 是否已关注
 */
public class TrueOrFalseVO {

    private boolean attention;

    /**
     * 是否已设降价提醒
     */
    public boolean isRemind;

    public boolean isAttention() {
        return attention;
    }

    public boolean isRemind() {
        return isRemind;
    }
}
