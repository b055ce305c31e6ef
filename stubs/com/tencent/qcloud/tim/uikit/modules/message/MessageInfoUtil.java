/*
 * Stand-in for the app's modified copy of TUIKit's MessageInfoUtil: builds text, custom and tip
 * messages.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.galveren.tim.helper.CustomMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(MessageInfo.MSG_TYPE_TEXT, new V2TIMMessage(new V2TIMTextElem(text)), text);
    }

    public static MessageInfo buildCustomMessage(String data, String description) {
        V2TIMMessage message = new V2TIMMessage(new V2TIMCustomElem(data.getBytes(), description));
        return new MessageInfo(MessageInfo.MSG_TYPE_CUSTOM, message, description);
    }

    /** A grey line in the chat with the card's content; its data keeps the whole card. */
    public static MessageInfo buildTipsMessage(CustomMessage customMessage) {
        V2TIMMessage message = new V2TIMMessage(new V2TIMCustomElem(new Gson().toJson(customMessage).getBytes(), customMessage.cardContent));
        return new MessageInfo(MessageInfo.MSG_TYPE_TIPS, message, customMessage.cardContent);
    }
}
