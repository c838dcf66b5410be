/*
 * Stand-in for the push SDK client, which is not to be had here.
 * No push server: alias, tags and the stopped state are kept in the context's SharedPreferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    /** 收到通知时的广播 action */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** 通知标题 */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** 通知内容 */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "push_stopped";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 没有要连接的推送服务器，这里无事可做。
     */
    public static void init(Context context) {
    }

    /**
     * 保存别名和标签（null 表示不改），然后在主线程回调 gotResult(0, alias, tags)。
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString(KEY_ALIAS, alias);
        }
        if (tags != null) {
            editor.putStringSet(KEY_TAGS, tags);
        }
        editor.apply();
        // The callback always gets code 0 here; the JPush SDK reports a non-zero code when setting
        // alias or tags fails.
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }

    public static void stopPush(Context context) {
        // Unlike the JPush SDK, which stops its push service, this only stores a flag that
        // isPushStopped reads back.
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }
}
