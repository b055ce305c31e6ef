/*
 * Stand-in for TUIKit's ConversationManagerKit and the IM SDK's message store: every C2C message in
 * memory, in the order sent; local ones only in their owner's copy. A user's conversations and unread counts are computed from them;
 * unread watchers hear the new total whenever the messages change.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit {

    /** Hears the logged-in user's total unread count. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageInfo> messages = new ArrayList<>();
    /** Messages put into one user's own copy of a conversation, never delivered. */
    private final Set<MessageInfo> localMessages = new HashSet<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    private static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** Sends from the logged-in user to userId. */
    public void sendMessage(MessageInfo info, String userId) {
        info.setFromUser(me());
        info.setToUser(userId);
        info.setMsgTime(System.currentTimeMillis());
        messages.add(info);
        notifyUnread();
    }

    /** Puts a message from userId into the logged-in user's conversation with userId only. */
    public void insertLocalMessage(MessageInfo info, String userId) {
        info.setFromUser(userId);
        info.setToUser(me());
        info.setMsgTime(System.currentTimeMillis());
        info.setRead(true);
        messages.add(info);
        localMessages.add(info);
        notifyUnread();
    }

    /** The logged-in user's conversation with userId, oldest first. */
    public List<MessageInfo> getMessages(String userId) {
        List<MessageInfo> list = new ArrayList<>();
        for (MessageInfo info : messages) {
            if (userId.equals(peerOf(info))) {
                list.add(info);
            }
        }
        return list;
    }

    public void markRead(String userId) {
        for (MessageInfo info : getMessages(userId)) {
            if (!info.isSelf()) {
                info.setRead(true);
            }
        }
        notifyUnread();
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    /** The logged-in user's unread messages over all conversations. */
    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo conversation : loadConversation()) {
            total += conversation.getUnRead();
        }
        return total;
    }

    private void notifyUnread() {
        int total = getUnreadTotal();
        for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(total);
        }
    }

    /** The logged-in user's conversations, the latest first. */
    public List<ConversationInfo> loadConversation() {
        Map<String, ConversationInfo> map = new LinkedHashMap<>();
        for (MessageInfo info : messages) {
            String peer = peerOf(info);
            if (peer == null || map.containsKey(peer)) {
                continue;
            }
            List<MessageInfo> list = getMessages(peer);
            if (list.isEmpty()) {
                continue;
            }
            int unread = 0;
            for (MessageInfo m : list) {
                if (!m.isSelf() && !m.isRead()) {
                    unread++;
                }
            }
            map.put(peer, new ConversationInfo(peer, list.get(list.size() - 1), unread));
        }
        List<ConversationInfo> result = new ArrayList<>(map.values());
        result.sort((a, b) -> messages.indexOf(b.getLastMessage()) - messages.indexOf(a.getLastMessage()));
        return result;
    }

    private String peerOf(MessageInfo info) {
        if (me() == null) {
            return null;
        }
        if (me().equals(info.getFromUser()) && !localMessages.contains(info)) {
            return info.getToUser();
        }
        if (me().equals(info.getToUser())) {
            return info.getFromUser();
        }
        return null;
    }
}
