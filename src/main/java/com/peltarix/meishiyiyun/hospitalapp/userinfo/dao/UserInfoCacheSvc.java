/*
 * Static shortcuts that build an EaseUser or a username lookup and pass it to a fresh UserDao;
 * both read MyApplication.applicationContext at call time.
 */
package com.peltarix.meishiyiyun.hospitalapp.userinfo.dao;

import com.hyphenate.easeui.domain.EaseUser;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.userinfo.UserDao;

/**
 * 聊天对象的昵称和头像缓存（id → 昵称、头像），与联系人同存在 UserDao 的表里。
 */
public class UserInfoCacheSvc {

    /**
     * 新增或覆盖一个 id 的昵称和头像。
     */
    public static void createOrUpdate(String id, String nickName, String avatar) {
        EaseUser user = new EaseUser(id);
        user.setNickname(nickName);
        user.setAvatar(avatar);
        // Passing null for avatar or nickName clears the stored value, since the row is replaced
        // whole.
        new UserDao(MyApplication.applicationContext).saveContact(user);
    }

    /**
     * 该 id 的昵称，没有记录时为 null。
     */
    public static String getNickName(String id) {
        return new UserDao(MyApplication.applicationContext).getNickName(id);
    }
}
