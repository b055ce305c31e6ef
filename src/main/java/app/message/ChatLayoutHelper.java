/*
 * Styles a chat's message list and installs a draw callback for custom messages.
 * customizeChatLayout takes the ChatLayout, keeps its MessageLayout, sets the font size and the
 * text colours for both sides, and registers CustomMessageDrawListener. For each custom message
 * element, the listener decodes the bytes as JSON into a CustomMessage and passes it, along with
 * the chat layout, to HouseCardHelper.addCustomMessage.
 */
package app.message;

import android.content.Context;
import android.graphics.Color;

import com.galveren.tim.helper.CustomMessage;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import app.util.AppLog;
import com.google.gson.Gson;

public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    private Context context;
    private MessageLayout messageLayout;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    /**
     * Static so that the nested static listener class can log under the same tag.
     */
    public static String getTag() {
        return TAG;
    }

    public void customizeChatLayout(ChatLayout layout) {
        // 自定义消息的样式

        // 获取ChatLayout的messageLayout, 此处为获取相关样式
        messageLayout = layout.getMessageLayout();

        messageLayout.setChatContextFontSize(15);
        messageLayout.setRightChatContentFontColor(Color.WHITE);
        // An ARGB value with full alpha, used for text on the left side.
        messageLayout.setLeftChatContentFontColor(0xFF333333);
        // The ChatLayout goes to the listener so that cards drawn later can send messages into
        // this chat.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDrawListener(layout));
    }

    public static class CustomMessageDrawListener implements IOnCustomMessageDrawListener {

        public CustomMessageDrawListener(ChatLayout layout) {
            chatLayout = layout;
        }

        private ChatLayout chatLayout;

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position, MessageLayout.OnItemClickListener listener) {
            // Elements that are not custom are skipped here, so this listener draws nothing for
            // them.
            int type = info.getTimMessage().getElemType();
            if (type != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
            CustomMessage data = null;
            try {
                Gson gson = new Gson();
                // The bytes are decoded with the platform default charset. Malformed JSON makes
                // Gson throw, and the catch logs it and leaves data null.
                data = gson.fromJson(new String(elem.getData()), CustomMessage.class);
            } catch (Exception e) {
                AppLog.w(ChatLayoutHelper.getTag(), "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            // data is null after a parse failure and also when Gson returns null for empty input.
            // In either case nothing is added to the holder.
            if (data == null) {
                AppLog.e(getTag(), "No Custom Data: " + new String(elem.getData()));
            } else {
                HouseCardHelper.addCustomMessage(parent, data, info, position, listener, chatLayout);
            }
        }
    }
}
