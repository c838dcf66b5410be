/*
 * Extends the EaseUI conversation list so that clicking its tv_right view opens ECChatActivity as
 * a group chat. The click handler puts the group chat type and the id from groupView into a
 * Bundle, and passes it under the "conversation" extra.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.ECChatActivity;

public class MyConversationFragment extends EaseConversationListFragment {
    @Override
    protected void initView() {
        super.initView();
        tv_right.setOnClickListener(v -> {
            Intent intent=new Intent(getActivity(),ECChatActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
            bundle.putString("userId",groupView.getGroupId());
            intent.putExtra("conversation",bundle);
            getActivity().startActivity(intent);
        });
    }
}
