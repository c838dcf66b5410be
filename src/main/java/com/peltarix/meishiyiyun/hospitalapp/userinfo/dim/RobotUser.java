/*
 * Chat user whose username is stored lowercased; a null name throws.
 */
package com.peltarix.meishiyiyun.hospitalapp.userinfo.dim;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
