/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage: a text or a custom element.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;

    public V2TIMMessage(V2TIMTextElem textElem) {
        this.textElem = textElem;
    }

    public V2TIMMessage(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    /**
     * Only text or custom here; the SDK also has image, sound and other element types.
     */
    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
