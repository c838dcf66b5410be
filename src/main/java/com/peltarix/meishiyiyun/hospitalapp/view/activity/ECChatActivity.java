/*
 * Opens a chat with one peer or group by reading the peer id and chat type from the intent. It
 * titles the screen with the cached nickname and hands both values to an EaseChatFragment placed
 * in the container. The fragment is added only when the container holds none yet.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.dao.UserInfoCacheSvc;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

/**
 * 聊天界面: hosts EaseChatFragment for "userId"/"chatType". Callers put them either as top-level
 * extras (chatType an EMMessage.ChatType) or inside the "conversation" bundle (chatType an int).
 */
public class ECChatActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_ecchat;
    }

    @Override
    protected void initEventAndData() {
        setBottomHidden(true);
        String userId;
        int chatType;
        Bundle conversation = getIntent().getBundleExtra("conversation");
        if (conversation != null) {
            userId = conversation.getString("userId");
            // An int chatType missing from the bundle falls back to a single chat.
            chatType = conversation.getInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        } else {
            userId = getIntent().getStringExtra("userId");
            EMMessage.ChatType type = (EMMessage.ChatType) getIntent().getSerializableExtra("chatType");
            // Maps the enum onto EaseUI's int constants, e.g. ChatRoom gives CHATTYPE_CHATROOM.
            // Any other value, including a missing extra read as null, becomes a single chat.
            chatType = type == EMMessage.ChatType.GroupChat ? EaseConstant.CHATTYPE_GROUP
                    : type == EMMessage.ChatType.ChatRoom ? EaseConstant.CHATTYPE_CHATROOM
                    : EaseConstant.CHATTYPE_SINGLE;
        }
        // 标题显示对方昵称, 没有缓存时显示 id
        String nickName = UserInfoCacheSvc.getNickName(userId);
        mViewHolderTitle.mTitleTextView.setText(nickName != null ? nickName : userId);

        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        // 重建时 fragment 已由系统恢复, 不再重复添加
        if (getSupportFragmentManager().findFragmentById(container.getId()) == null) {
            EaseChatFragment chatFragment = new EaseChatFragment();
            Bundle args = new Bundle();
            // The fragment reads these two arguments under EaseConstant's keys. Arguments are kept
            // with the fragment's saved state, so a restored fragment still has them.
            args.putString(EaseConstant.EXTRA_USER_ID, userId);
            args.putInt(EaseConstant.EXTRA_CHAT_TYPE, chatType);
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), chatFragment).commit();
        }
    }
}
