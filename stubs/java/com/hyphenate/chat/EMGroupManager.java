/*
 * Stand-in for the cloud IM (chat) SDK, which is not to be had here.
 * There is no group server; group chats are conversations keyed by the group id.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /**
     * 没有本地群组库可读，群聊消息都在 EMChatManager 的会话里。
     */
    public void loadAllGroups() {
    }
}
