/*
 * Stand-in for the UI kit of the cloud IM (chat) SDK, which is not to be had here.
 * Chat screen for one conversation: message list, text box and send button, views built in code.
 * Arguments: EaseConstant.EXTRA_USER_ID (String) and EaseConstant.EXTRA_CHAT_TYPE (int).
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    /** 单聊对方或群的 id */
    protected String toChatUsername;
    protected int chatType;

    protected ListView messageListView;
    protected EditText inputView;
    protected Button sendButton;

    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);

        Context context = inflater.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText(toChatUsername);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        messageListView = new ListView(context);
        messageListView.setContentDescription("消息列表");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        messageListView.setAdapter(adapter);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(context);
        inputView.setContentDescription("输入消息");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendTextMessage(inputView.getText().toString()));
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh();
        return root;
    }

    /**
     * 当前用户发一条文本消息到本会话；空文本不发。
     */
    protected void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // Unlike the IM SDK, nothing goes to a server: the message is only appended to the
        // in-memory conversation, which refresh() reads back.
        EMClient.getInstance().chatManager().sendMessage(message);
        inputView.setText("");
        refresh();
    }

    /**
     * 每行 "发送者: 文本"，发送者未知时只显示文本。
     */
    private void refresh() {
        rows.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                String text = message.getBody().getMessage();
                rows.add(message.getFrom() == null ? text : message.getFrom() + ": " + text);
            }
        }
        adapter.notifyDataSetChanged();
        messageListView.setSelection(rows.size() - 1);
    }
}
