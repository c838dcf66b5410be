/*
 * Stand-in for the UI kit of the cloud IM (chat) SDK, which is not to be had here.
 * Lists the in-memory conversations of EMClient's chat manager; views are built in code.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    /** 列表头部显示的固定客服群 id */
    public static final String SUPPORT_GROUP_ID = "support";

    /** 标题栏右侧按钮 */
    protected TextView tv_right;
    /** 列表头部的群 */
    protected GroupView groupView;
    protected ListView conversationListView;

    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<EMConversation> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("会话");
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tv_right = new TextView(context);
        tv_right.setText("群聊");
        titleBar.addView(tv_right);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        groupView = new GroupView(context, SUPPORT_GROUP_ID);
        groupView.setPadding(padding, padding, padding, padding);
        root.addView(groupView);

        conversationListView = new ListView(context);
        conversationListView.setContentDescription("会话列表");
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    protected void initView() {
        // 每行：第一行会话 id，第二行最后一条消息的文本
        adapter = new ArrayAdapter<EMConversation>(getActivity(), android.R.layout.simple_list_item_2,
                android.R.id.text1, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                EMConversation conversation = getItem(position);
                EMMessage last = conversation.getLastMessage();
                ((TextView) view.findViewById(android.R.id.text1)).setText(conversation.conversationId());
                ((TextView) view.findViewById(android.R.id.text2)).setText(last == null ? "" : last.getBody().getMessage());
                return view;
            }
        };
        conversationListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, unlike the EaseUI fragment, which skips the refresh while it
        // is hidden.
        refresh();
    }

    /**
     * 重新读取聊天管理器里的所有会话。
     */
    private void refresh() {
        conversations.clear();
        // Takes the chat manager's conversations in whatever order the map yields and keeps ones
        // with no messages, unlike the EaseUI fragment, which drops empty conversations and sorts
        // the rest by the time of their last message.
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.notifyDataSetChanged();
    }

    /**
     * 列表头部的一个群：显示群名，记着群 id。
     */
    public static class GroupView extends TextView {
        private final String groupId;

        public GroupView(Context context, String groupId) {
            super(context);
            this.groupId = groupId;
            setText("客服群");
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
