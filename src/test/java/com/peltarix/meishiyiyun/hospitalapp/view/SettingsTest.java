/*
 * Robolectric tests for the settings screen and the screens it opens: password change, logout
 * confirmation, cache clearing, the push switch, the about page and feedback. The tests build
 * activities with Robolectric and drive them with helpers imported from AccountTest and inherited
 * from AppTestSupport. They assert on toasts, stored preferences and the next started activity.
 * Login state comes either from loggedInFresh, which stores a uid returned by the login service,
 * or from loginSeeded; loggedOutUserIsRefused sets up neither.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.clickSays;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.logIn;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.next;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.nextIntent;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.pref;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.registered;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.toast;
import static com.peltarix.meishiyiyun.hospitalapp.view.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.AboutActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.LoginActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MySetUpActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.XiuGaiPassWordActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YiJianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and click
     * listeners exist before a test clicks them; each call builds a new instance.
     */
    private static MySetUpActivity settings() {
        return Robolectric.buildActivity(MySetUpActivity.class).setup().get();
    }

    /**
     * Gets a phone number from registered(pass), logs in through the service with the MD5 of the
     * same password, and saves the id of the first returned data item as the uid preference; the
     * phone is returned so a test can log in again later.
     */
    private static String loggedInFresh(String pass) {
        String phone = registered(pass);
        // toBlocking().first() waits for the first response, so the uid is stored before the
        // caller goes on.
        String uid = RetrofitUtils.getMyService().getLoginBean(phone, MyUtils.MD5(pass)).toBlocking().first()
                .getData().get(0).getId();
        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", uid);
        return phone;
    }

    private static DialogFragment logoutDialog(MySetUpActivity s) {
        click(s, R.id.bt_login);
        // The dialog is added through a fragment transaction posted to the main looper, so the
        // looper must be idled before the fragment list holds it.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first added DialogFragment; if none is found the test fails with "no dialog"
        // rather than a null dialog.
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static void tapInDialog(DialogFragment d, int id) {
        d.getDialog().findViewById(id).performClick();
        // Idling runs the work the click posted, such as the dismiss transaction, before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changePasswordThenLogInWithNewOne() {
        String phone = loggedInFresh("old111");
        click(settings(), R.id.recom_ps);
        XiuGaiPassWordActivity change = next(XiuGaiPassWordActivity.class);
        type(change, R.id.et_old_ps, "old111");
        type(change, R.id.et_new_ps, "new222");
        clickSays(change, R.id.tv_commit, "修改成功,请重新登陆!");
        assertTrue(change.isFinishing());
        // A successful change removes the stored uid, so the new password is proven by logging in
        // again from the LoginActivity that was started next.
        assertNull(pref("uid"));
        logIn(nextIntent(LoginActivity.class), phone, "new222");
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAndWrongOldPassword() {
        loggedInFresh("old111");
        XiuGaiPassWordActivity change = Robolectric.buildActivity(XiuGaiPassWordActivity.class).setup().get();
        clickSays(change, R.id.tv_commit, "请填写原始密码");
        // old112 differs from the registered old111 by one digit, so once both fields are filled
        // only the old-password check can refuse it; the three clicks hit the checks in order: old
        // empty, new empty, old wrong.
        type(change, R.id.et_old_ps, "old112");
        clickSays(change, R.id.tv_commit, "请填写新的密码");
        type(change, R.id.et_new_ps, "new222");
        clickSays(change, R.id.tv_commit, "原密码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void logOutAfterConfirmClearsPreferences() {
        loginSeeded();
        MySetUpActivity s = settings();
        DialogFragment dialog = logoutDialog(s);
        TextView message = dialog.getDialog().findViewById(R.id.tv_single_operation_dialog_message);
        assertEquals("确定要退出账号?", message.getText().toString());
        // The confirm button only closes the dialog: the seeded uid is still stored afterwards.
        tapInDialog(dialog, R.id.tv_single_operation_dialog_confirm);
        assertFalse(dialog.isAdded());
        assertEquals(SEEDED_UID, pref("uid"));

        // A second dialog is opened because the first was dismissed; its left button is the one
        // that logs out, clearing uid and name and starting LoginActivity.
        tapInDialog(logoutDialog(s), R.id.tv_single_operation_dialog_left);
        assertNull(pref("uid"));
        assertNull(pref("name"));
        nextIntent(LoginActivity.class);
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws IOException {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "pic.tmp"))) {
            // 3072 bytes is 3 × 1024, which the screen shows as "3.00KB"; the file is written
            // before the activity is built, since the label is checked straight after setup.
            out.write(new byte[3072]);
        }
        MySetUpActivity s = settings();
        TextView size = s.findViewById(R.id.tizhong);
        assertEquals("3.00KB", size.getText().toString());
        click(s, R.id.clear);
        assertEquals("清除缓存成功", toast());
        assertEquals("0K", size.getText().toString());
        // The assertion expects the cache directory itself to remain and only its files to be
        // deleted.
        assertEquals(0, cacheDir.listFiles().length);
    }

    @Test
    public void pushSwitchStopsAndResumesPushAndIsRemembered() {
        Context app = RuntimeEnvironment.getApplication();
        // Each click goes to a newly built settings screen, so the second click also checks that
        // the switch state set by the first was kept across instances: stop, then resume.
        click(settings(), R.id.tb_off_on);
        assertTrue(JPushInterface.isPushStopped(app));
        click(settings(), R.id.tb_off_on);
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void aboutPageLoadsGuanyu() {
        click(settings(), R.id.abous_us);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("关于我们", about.mViewHolderTitle.mTitleTextView.getText().toString());
        WebView web = about.findViewById(R.id.wbview);
        // The shadow WebView records the last URL passed to it, so no page needs to load.
        assertEquals(serverUrl("index/guanyu"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSent() {
        loginSeeded();
        click(settings(), R.id.yijian);
        YiJianActivity feedback = next(YiJianActivity.class);
        feedback.mViewHolderTitle.ed_text.performClick();
        assertEquals("亲,还没填写内容呦!", toast());
        type(feedback, R.id.content_feedback, "挂号流程很方便");
        feedback.mViewHolderTitle.ed_text.performClick();
        // The activity finishes some time after the click, so the test polls instead of checking
        // at once.
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您对我们提出的建议!", toast());
    }

    @Test
    public void loggedOutUserIsRefused() {
        MySetUpActivity s = settings();
        click(s, R.id.recom_ps);
        click(s, R.id.bt_login);
        // No login was set up; shownToastCount counts every toast of the test, so both clicks were
        // refused with a toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("您还没有登陆!", toast());
        // Neither refused click started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The feedback screen still opens when logged out; only submitting is refused, and the
        // screen stays open.
        click(s, R.id.yijian);
        YiJianActivity feedback = next(YiJianActivity.class);
        type(feedback, R.id.content_feedback, "建议");
        feedback.mViewHolderTitle.ed_text.performClick();
        assertEquals("登陆后才能提交呦!", toast());
        assertFalse(feedback.isFinishing());
    }
}
