/*
 * Stand-in for the push SDK client, which is not to be had here.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置别名和标签的结果回调，code 为 0 表示成功。
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
