/*
 * Stand-in for the cloud IM (chat) SDK, which is not to be had here.
 * Conversations are kept in memory, in the order they were created.
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    /**
     * 会话只存在内存中，没有要从本地库读取的内容。
     */
    public void loadAllConversations() {
    }

    /**
     * @return 该 id 的会话；不存在且 createIfNotExists 为 false 时返回 null
     */
    public synchronized EMConversation getConversation(String id, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, false);
    }

    /**
     * 把消息存入接收方（单聊对方或群 id）的会话。
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), true).appendMessage(message);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }
}
