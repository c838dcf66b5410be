/*
 * Stand-in for the cloud IM (chat) SDK, which is not to be had here.
 * Text messages only.
 */
package com.hyphenate.chat;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private final String from;
    private final String to;
    private final EMTextMessageBody body;
    private ChatType chatType = ChatType.Chat;

    private EMMessage(String from, String to, EMTextMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /**
     * 当前登录用户发给 to 的文本消息。
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content));
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }
}
