/*
 * Stand-in for the cloud IM (chat) SDK, which is not to be had here.
 * No server: login only checks the user name, conversations and messages live in memory on the device.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** onError 的错误码：用户名为空 */
    public static final int ERROR_INVALID_USER_NAME = 101;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * 没有要连接的服务器，这里无事可做。
     */
    public void init(Context context) {
    }

    /**
     * 用户名不为空即登录成功（直接在调用线程回调），并记住当前用户。
     */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(ERROR_INVALID_USER_NAME, "username is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
