/*
 * Robolectric tests of the 我的 tab in MainActivity. They cover the header name, the five rows and
 * the screens they open, the logged-out behaviour, logging in from the header and coming back, and
 * a push notification reaching the message centre. meTab builds the main activity and switches to
 * the third tab; rows are found by their visible labels. The login test drives the
 * startActivityForResult round trip by hand: it builds LoginActivity from the requested intent and
 * delivers its result to the waiting main activity.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DocActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.LoginActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MainActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MyInforActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MySetUpActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.NewsActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestSupport {
    /**
     * Order matters: rows line up by index with the expected screens in the first test, and the
     * first three are the ones checked for the login prompt while logged out.
     */
    private static final String[] ROWS = {"我的医生", "我的信息", "预约记录", "消息中心", "设置"};

    private static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The third tab's button switches the shown fragment to the 我的 page before callers read
        // it.
        click(main.get().findViewById(R.id.lv_san));
        return main;
    }

    private static String name(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void meShowsTheUserAndItsRowsOpenTheirScreens() {
        loginSeeded();
        MainActivity activity = meTab().get();
        assertEquals("张三", name(activity));
        Class<?>[] screens = {DocActivity.class, MyInforActivity.class, RecordActivity.class, NewsActivity.class,
                MySetUpActivity.class};
        for (int i = 0; i < ROWS.length; i++) {
            HomeTabTest.tap(activity.getWindow().getDecorView(), ROWS[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // After the five rows, the 联系我们 entry is checked through HomeTabTest.dial against the
        // listed number.
        HomeTabTest.dial(activity, "联系我们", "0315-7600999");
    }

    @Test
    public void loggedOutHeaderLogsInAndShowsTheUserOnReturn() {
        ActivityController<MainActivity> main = meTab();
        MainActivity activity = main.get();
        View root = activity.getWindow().getDecorView();
        // With nobody logged in the header name reads 点击登录.
        assertEquals("点击登录", name(activity));
        for (int i = 0; i < 3; i++) {
            // The toast record is cleared each round, so each row's own toast is the one read.
            ShadowToast.reset();
            HomeTabTest.tap(root, ROWS[i]);
            assertEquals("您尚未登录，请登录后重试!", ShadowToast.getTextOfLatestToast());
            // While logged out these rows start no screen at all.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        ImageView avatar = activity.findViewById(R.id.circle_imag_view);
        // The placeholder drawable instance is kept so the later wait can prove the avatar was
        // replaced by a different one.
        Drawable defaultAvatar = avatar.getDrawable();

        activity.findViewById(R.id.tv_my_up).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
        // Main is paused and stopped while the login screen is in front, so the later restart and
        // resume run its return path.
        main.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(SEEDED_PHONE);
        ((EditText) login.findViewById(R.id.userpassword)).setText(SEEDED_PASS);
        login.findViewById(R.id.subimt).performClick();
        waitUntil(login::isFinishing);
        // A successful login finishes with result code 1001, and that same code is delivered back
        // to the main activity.
        assertEquals(1001, shadowOf(login).getResultCode());

        shadowOf(activity).receiveResult(request.intent, 1001, shadowOf(login).getResultIntent());
        // The name already changes when the result arrives, before the activity resumes; the
        // avatar is only waited for after resume, as a BitmapDrawable distinct from the
        // placeholder.
        assertEquals("张三", name(activity));
        main.restart().resume();
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != defaultAvatar);
    }

    @Test
    public void pushNotificationIsListedInTheMessageCentreUntilCleared() {
        // The nanoTime suffix makes the title unique, so an older stored notification cannot
        // satisfy the text checks.
        String title = "复诊提醒 " + System.nanoTime();
        MyApplication.applicationContext.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, "明天上午九点复查血压"));
        // Idling the main looper lets the broadcast reach its receivers before any screen is
        // built.
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = meTab().get();
        HomeTabTest.tap(main.getWindow().getDecorView(), "消息中心");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerview_news);
        View root = news.getWindow().getDecorView();
        // The view tree is laid out so the list's rows exist as views before their text is looked
        // up.
        HomeTabTest.layout(root);
        // Exactly one row is expected: the notification just broadcast.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(showsText(root, title));
        assertTrue(showsText(root, "明天上午九点复查血压"));
        assertEquals(View.GONE, news.findViewById(R.id.no_news).getVisibility());

        HomeTabTest.tap(root, "清空");
        // Clearing empties the adapter at once and shows the 暂无消息 text.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(showsText(root, "暂无消息"));
        // A new NewsActivity built without an intent must also list nothing, so the clear is
        // stored and not only applied to this adapter.
        NewsActivity again = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recyclerview_news)).getAdapter().getItemCount());
    }
}
