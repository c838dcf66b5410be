/*
 * Walks the account screens (login, registration, SMS code, profile completion and password reset)
 * against the real backend, driving each activity through its views. A screen's startActivity is
 * only recorded by Robolectric, so next() pops that intent and builds the target itself. Server
 * replies arrive asynchronously, so clickSays and logIn poll the latest toast or isFinishing,
 * while local validation is asserted at once. Fresh phone numbers keep runs from colliding with
 * earlier accounts, and the seeded account covers the already-registered and wrong-password cases.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.AboutActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.FindPassWordActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.LoginActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.PerfectInformationActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {
    /**
     * Static so numbers stay distinct across every test in this class within one JVM.
     */
    private static int serial;

    static String freshPhone() {
        // "139", then the last four digits of the clock, then a zero-padded counter: clock ending
        // 4321 with serial 7 gives 13943210007.
        return String.format("139%04d%04d", System.currentTimeMillis() % 10000, serial++);
    }

    static String registered(String pass) {
        String phone = freshPhone();
        // Registers straight through the service, bypassing the UI, and blocks on the first
        // response; the server receives MyUtils.MD5 of the password, as the register screen sends
        // it.
        RetrofitUtils.getMyService().getRegisterBean(phone, MyUtils.MD5(pass)).toBlocking().first();
        return phone;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String pref(String key) {
        // A null default, so null means the key was never written or was cleared.
        return SharePrefUtil.getString(MyApplication.applicationContext, key, null);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void clickSays(Activity a, int id, String message) {
        click(a, id);
        // Polls rather than asserts because the message may come from an asynchronous server
        // reply. If the same text is already the latest toast, this passes at once.
        waitUntil(() -> message.equals(toast()));
    }

    static Intent nextIntent(Class<?> cls) {
        // Pops the oldest recorded start from the application; a null here means no activity was
        // started and fails at getComponent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    /**
     * Succeeds only once the activity finishes itself and the latest toast is the success message.
     */
    static LoginActivity logIn(Intent intent, String phone, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.username, phone);
        type(login, R.id.userpassword, pass);
        click(login, R.id.subimt);
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        return login;
    }

    private static String smsCode(Activity a) {
        click(a, R.id.huoquyanzhengma);
        // The code is read from the activity's private smCode field, which stays null until the
        // code request returns.
        waitUntil(() -> ReflectionHelpers.getField(a, "smCode") != null);
        return ReflectionHelpers.getField(a, "smCode");
    }

    private static void pickItem(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The framework and support AlertDialog classes share no ListView getter, so the dialog is
        // cast to whichever type is showing.
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        list.performItemClick(null, index, index);
    }

    private static void pickBirthday(PerfectInformationActivity form, int year, int month, int day) {
        click(form, R.id.tv_birthday);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so (1990, 0, 1) shows as 1990/1/1.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback the positive button posted, so the birthday and age fields
        // are filled before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submitSays(PerfectInformationActivity form, String message) {
        // The title bar's text view acts as the submit button, and validation toasts appear
        // synchronously, so no wait is needed.
        form.mViewHolderTitle.ed_text.performClick();
        assertEquals(message, toast());
    }

    @Test
    public void registerWithSmsCodeOpensProfileForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Built without extras; the title-bar action opens registration.
        login.mViewHolderTitle.ed_text.performClick();
        RegisterActivity reg = next(RegisterActivity.class);
        click(reg, R.id.xieyi);
        Intent agreement = nextIntent(AboutActivity.class);
        assertEquals(serverUrl("index/xieyi"), agreement.getStringExtra("load_url"));
        assertEquals("注册协议", agreement.getStringExtra("title"));

        String phone = freshPhone();
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.yanzhengma, smsCode(reg));
        TextView getCode = reg.findViewById(R.id.huoquyanzhengma);
        // Once the code is requested, the button counts down with a label ending in "s重发" and
        // stays disabled.
        waitUntil(() -> getCode.getText().toString().endsWith("s重发"));
        assertFalse(getCode.isEnabled());
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_querenpassword, "abc123");
        clickSays(reg, R.id.bt_zhuce, "注册成功!");
        assertTrue(reg.isFinishing());
        // Captured before the prefs are cleared, so the later login must restore the same uid from
        // the server.
        String uid = pref("uid");
        assertEquals("完善信息", next(PerfectInformationActivity.class).mViewHolderTitle.mTitleTextView.getText().toString());

        SharePrefUtil.clear(MyApplication.applicationContext);
        logIn(new Intent(), phone, "abc123");
        assertEquals(uid, pref("uid"));
    }

    @Test
    public void registerRefusesEmptyFieldsWrongCodeAndTakenPhone() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        clickSays(reg, R.id.huoquyanzhengma, "请先填写手机号!");
        clickSays(reg, R.id.bt_zhuce, "请填写手机号");
        type(reg, R.id.et_phone, SEEDED_PHONE);
        clickSays(reg, R.id.bt_zhuce, "请填写验证码");
        String code = smsCode(reg);
        type(reg, R.id.yanzhengma, code);
        clickSays(reg, R.id.bt_zhuce, "请填写密码");
        // Whatever the real code is, this picks a different six-digit value.
        type(reg, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.et_password, "abc123");
        clickSays(reg, R.id.bt_zhuce, "验证码填写不正确");
        type(reg, R.id.yanzhengma, code);
        type(reg, R.id.et_querenpassword, "abc124");
        clickSays(reg, R.id.bt_zhuce, "两次密码不相同");
        type(reg, R.id.et_querenpassword, "abc123");
        clickSays(reg, R.id.bt_zhuce, "该手机号已注册");
        assertFalse(reg.isFinishing());
        // A refused registration must store no uid.
        assertNull(pref("uid"));
    }

    @Test
    public void registerWithoutNetworkSaysSoAndClosesLoadingDialog() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, freshPhone());
        type(reg, R.id.yanzhengma, smsCode(reg));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_querenpassword, "abc123");
        // Goes offline only after the code is obtained, so only the registration request fails.
        offline();
        clickSays(reg, R.id.bt_zhuce, "网络异常，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void loginWithIncompleteProfileOpensFormWhichCompletesIt() {
        // Registered without a profile, so a plain login must continue to the profile form.
        String phone = registered("pw1234");
        logIn(new Intent(), phone, "pw1234");
        PerfectInformationActivity form = next(PerfectInformationActivity.class);
        type(form, R.id.et_name, "赵六");
        click(form, R.id.tv_sex);
        pickItem(0);
        pickBirthday(form, 1990, 0, 1);
        assertEquals("1990/1/1", text(form, R.id.tv_birthday));
        // Only the year is compared, so the expected age is the current year minus 1990.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(form, R.id.et_age));
        type(form, R.id.et_phone, phone);
        click(form, R.id.chengqu);
        pickItem(1);
        assertEquals("夏官营镇", text(form, R.id.spinner_chengqu));
        type(form, R.id.et_address, "夏官营镇一号");
        form.mViewHolderTitle.ed_text.performClick();
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("赵六", pref("name"));
        // Picking the first sex item stores "1".
        assertEquals("1", pref("sex"));

        logIn(new Intent(), phone, "pw1234");
        // A login with the profile now complete starts no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void profileRefusesEmptyFieldsAndFutureBirthDate() {
        PerfectInformationActivity form = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        submitSays(form, "请填写姓名");
        type(form, R.id.et_name, "赵六");
        submitSays(form, "请填写性别");
        click(form, R.id.tv_sex);
        pickItem(1);
        assertEquals("女", text(form, R.id.tv_sex));
        submitSays(form, "请填写年龄");
        Calendar c = Calendar.getInstance();
        // A birth date next year leaves the age empty, so submitting still asks for age.
        pickBirthday(form, c.get(Calendar.YEAR) + 1, 0, 1);
        assertEquals("", text(form, R.id.et_age));
        submitSays(form, "请填写年龄");
        c.add(Calendar.YEAR, -30);
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Today minus 30 years plus one day: the 30th birthday is tomorrow, so the age shows 29.
        pickBirthday(form, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        assertEquals("29", text(form, R.id.et_age));
        submitSays(form, "请填写电话");
        type(form, R.id.et_phone, "13900000000");
        submitSays(form, "请选择城区");
        click(form, R.id.chengqu);
        pickItem(0);
        submitSays(form, "请填写地址");
        assertFalse(form.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        // The login extra makes a successful login return result 1001 to its caller instead of
        // opening another screen.
        Intent fromMe = new Intent().putExtra("login", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromMe).setup().get();
        clickSays(login, R.id.subimt, "请填写用户名");
        type(login, R.id.username, SEEDED_PHONE);
        clickSays(login, R.id.subimt, "请填写密码");
        // Appending "0" makes the seeded password wrong.
        type(login, R.id.userpassword, SEEDED_PASS + "0");
        clickSays(login, R.id.subimt, "密码错误");
        assertFalse(login.isFinishing());
        assertNull(pref("uid"));

        login = logIn(fromMe, SEEDED_PHONE, SEEDED_PASS);
        assertEquals(1001, shadowOf(login).getResultCode());
        assertEquals(SEEDED_UID, pref("uid"));
        assertEquals("张三", pref("name"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSetsNewPasswordWithSmsCode() {
        String phone = registered("old111");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.find_ps);
        FindPassWordActivity find = next(FindPassWordActivity.class);
        type(find, R.id.et_phone, phone);
        type(find, R.id.yanzhengma, smsCode(find));
        type(find, R.id.et_new_password, "new222");
        type(find, R.id.et_queren_password, "new222");
        clickSays(find, R.id.bt_send, "操作完成,请用新密码登录");
        assertTrue(find.isFinishing());
        logIn(new Intent(), phone, "new222");
    }

    @Test
    public void forgotPasswordRefusesEmptyFieldsAndWrongCode() {
        FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        clickSays(find, R.id.huoquyanzhengma, "请先填写手机号!");
        clickSays(find, R.id.bt_send, "请填写手机号");
        type(find, R.id.et_phone, freshPhone());
        clickSays(find, R.id.bt_send, "请填写验证码");
        String code = smsCode(find);
        type(find, R.id.yanzhengma, code);
        clickSays(find, R.id.bt_send, "请填写密码");
        type(find, R.id.et_new_password, "new222");
        // Appending "9" guarantees a mismatch with the real code.
        type(find, R.id.yanzhengma, code + "9");
        clickSays(find, R.id.bt_send, "验证码填写不正确");
        type(find, R.id.yanzhengma, code);
        clickSays(find, R.id.bt_send, "两次密码不相同");
        type(find, R.id.et_queren_password, "new222");
        // A fresh number passes every local check, so the server rejects it as unregistered.
        clickSays(find, R.id.bt_send, "该手机号尚未注册");
        assertFalse(find.isFinishing());
    }

    @Test
    public void forgotPasswordWithoutNetworkSaysSoAndClosesLoadingDialog() {
        FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        // A registered number, so the request would succeed if the network were up.
        type(find, R.id.et_phone, registered("old111"));
        type(find, R.id.yanzhengma, smsCode(find));
        type(find, R.id.et_new_password, "new222");
        type(find, R.id.et_queren_password, "new222");
        offline();
        clickSays(find, R.id.bt_send, "网络异常，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(find.isFinishing());
    }
}
