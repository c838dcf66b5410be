/*
 * Stand-in for the UI kit of the cloud IM (chat) SDK, which is not to be had here.
 */
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {

    /**
     * 取昵称（为空时取用户名）的首字符：英文字母取其大写，其他字符（汉字、数字等）都归到 "#"。
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        user.setInitialLetter(letter);
    }
}
