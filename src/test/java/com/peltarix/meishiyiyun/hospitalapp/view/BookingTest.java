/*
 * Exercises the booking hub and its course, health-check, doctor-registration and hospital-stay
 * forms, plus the records list, against the live backend. Each test makes its own account with a
 * unique name, opens screens through the inherited start helper, and checks results both in the UI
 * and through onlyBooking on the server. Per the assertions, the family list shows the account's
 * own name at index 0 and name+"家属" at index 1, and pickDate fills 2030-01-15 09:30. The offline
 * tests cut the network before or after the pickers load, showing that failed lists leave empty
 * pickers and the form still validates.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.RecordBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyService;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.AppointmentActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.KeChengActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MakeanActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.PhysicalActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.RecordActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.Register_Doctor_Activity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YuYueActivity;
import com.peltarix.meishiyiyun.hospitalapp.wight.RecordOptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest extends ScreenSupport {

    @Test
    public void hubOpensItsEntriesAndAsksToLogIn() {
        // Logged out: the three guarded entries each toast a login prompt and start nothing,
        // giving exactly three toasts. The course entry is not among them.
        YuYueActivity out = start(YuYueActivity.class, null);
        for (int id : new int[]{R.id.rv_tijian, R.id.rv_guahao, R.id.rv_zhuyuan}) {
            click(out.findViewById(id));
            assertNull(shadowOf(out).getNextStartedActivity());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // After the seeded login, the four entries open the four screens in array order.
        loginSeeded();
        YuYueActivity in = start(YuYueActivity.class, null);
        int[] ids = {R.id.rv_kecheng, R.id.rv_tijian, R.id.rv_guahao, R.id.rv_zhuyuan};
        Class<?>[] screens = {KeChengActivity.class, PhysicalActivity.class, Register_Doctor_Activity.class,
                MakeanActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(in.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void courseBookedOnceThenListedInRecords() {
        String name = unique("课");
        String uid = newAccount(name);
        KeChengActivity list = start(KeChengActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_ke_cheng);
        // The course list has three rows, and row 1 is the hypertension course; booking passes the
        // account's uid as user_id.
        waitUntil(() -> count(rv) == 3);
        assertTrue(showsText(row(rv, 1), "课程名称:  高血压自我管理"));
        click(row(rv, 1).findViewById(R.id.yuyue));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(uid, intent.getStringExtra("user_id"));

        AppointmentActivity a = start(AppointmentActivity.class, intent);
        // Index 1 is the family member, which also fills sex as 女.
        pick(a.findViewById(R.id.textView18), 1);
        assertEquals(name + "家属", text(a, R.id.textView18));
        assertEquals("女", text(a, R.id.textView19));
        click(a.findViewById(R.id.btn_submit));
        toastIs("预约成功");
        // A second submit for the same person and course is refused by the server.
        click(a.findViewById(R.id.btn_submit));
        toastIs("已预约该课程");

        RecordActivity records = start(RecordActivity.class, null);
        RecyclerView rv2 = records.findViewById(R.id.rc_view);
        waitUntil(() -> count(rv2) == 1);
        assertTrue(showsText(row(rv2, 0), "预约类型:课程"));
        click(row(rv2, 0).findViewById(R.id.textView24));
        // The record's detail dialog is a fragment showing the person booked.
        assertTrue(showsText(fragment(records, RecordOptDialogFragment.class).getView(), "姓名:  " + name + "家属"));
    }

    @Test
    public void healthCheckBooked() {
        String name = unique("检");
        String uid = newAccount(name);
        PhysicalActivity p = start(PhysicalActivity.class, null);
        // Package index 1 is the senior package; picking it shows its 499元 price in the item list.
        pick(p.findViewById(R.id.tv_user_package_view), 1);
        assertEquals("中老年体检套餐", text(p, R.id.tv_user_package_view));
        assertTrue(showsText(p.findViewById(R.id.rv_lin_i), "499元"));
        pick(p.findViewById(R.id.tv_user_name_view), 1);
        assertEquals(name + "家属", text(p, R.id.tv_user_name_view));
        pickDate(p.findViewById(R.id.tv_user_time_view));
        assertEquals("2030-01-15 09:30", text(p, R.id.tv_user_time_view));
        click(p.mViewHolderTitle.ed_text);
        toastIs("您已经成功预约了体检！");
        assertTrue(p.isFinishing());
        RecordBean.DataBean booked = onlyBooking(uid);
        assertEquals(name + "家属", booked.getUser());
        assertEquals("中老年体检套餐", booked.getTaocan());
        assertEquals("2030-01-15 09:30", booked.getYy_time());
    }

    @Test
    public void doctorRegistrationBooked() {
        String name = unique("挂");
        String uid = newAccount(name);
        Register_Doctor_Activity r = start(Register_Doctor_Activity.class, null);
        // Department index 2 is 全科, and its first doctor is 刘芳. Once a doctor is chosen the
        // title-bar action reads 医生信息.
        pick(r.findViewById(R.id.tv_user_time_view), 2);
        assertEquals("全科", text(r, R.id.tv_user_time_view));
        pick(r.findViewById(R.id.tv_user_package_view), 0);
        assertEquals("刘芳", text(r, R.id.tv_user_package_view));
        assertEquals("医生信息", r.mViewHolderTitle.ed_text.getText().toString());
        pick(r.findViewById(R.id.tv_user_name_view), 1);
        assertEquals("女", text(r, R.id.tv_user_sex_view));
        pickDate(r.findViewById(R.id.tv_user_phone_view));
        click(r.findViewById(R.id.btn_submit));
        toastIs("您已经成功预约了挂号！");
        assertTrue(r.isFinishing());
        RecordBean.DataBean booked = onlyBooking(uid);
        assertEquals(name + "家属", booked.getUser());
        assertEquals("刘芳", booked.getDaifu());
        assertEquals("2030-01-15 09:30", booked.getYy_time());
    }

    @Test
    public void hospitalStayBooked() {
        String name = unique("住");
        String uid = newAccount(name);
        MakeanActivity m = start(MakeanActivity.class, null);
        // rv_one picks the person (index 1 fills sex), liu picks the department; 外科 also fills the
        // department phone.
        pick(m.findViewById(R.id.rv_one), 1);
        assertEquals("女", text(m, R.id.tizhong));
        pick(m.findViewById(R.id.liu), 1);
        assertEquals("外科", text(m, R.id.guomin));
        assertEquals("0315-7601002", text(m, R.id.tv_phone_view));
        pickDate(m.findViewById(R.id.ba));
        click(m.findViewById(R.id.btn_submit));
        toastIs("您已经成功预约了住院！");
        assertTrue(m.isFinishing());
        RecordBean.DataBean booked = onlyBooking(uid);
        assertEquals(name + "家属", booked.getUser());
        assertEquals("外科", booked.getKeshi());
        assertEquals("2030-01-15 09:30", booked.getYy_time());
    }

    @Test
    public void recordsShowDetailsAndCancel() {
        String uid = newAccount(unique("录"));
        MyService s = RetrofitUtils.getMyService();
        // Two bookings are made directly through the service, bypassing the forms; in the list the
        // course booking is row 0 and the dated one is row 1.
        s.getYueYueKe(uid, "6").toBlocking().first();
        s.getYY_Moke("2", uid, "2030-02-01 08:00", "0", "3", uid).toBlocking().first();
        RecordActivity act = start(RecordActivity.class, null);
        RecyclerView rv = act.findViewById(R.id.rc_view);
        waitUntil(() -> count(rv) == 2);
        assertTrue(showsText(row(rv, 1), "预约时间:2030-02-01 08:00"));

        click(row(rv, 0).findViewById(R.id.textView24));
        View details = fragment(act, RecordOptDialogFragment.class).getView();
        assertTrue(showsText(details, "预约类型:课程"));
        assertTrue(showsText(details, "课程名称:  高血压自我管理"));
        assertTrue(showsText(details, "预约记录：已预约"));
        // Closed first so the later cancel clicks reach the list rather than the dialog.
        fragment(act, RecordOptDialogFragment.class).dismiss();

        // Each pass cancels row 0 and confirms, then waits for the count to drop from 2 to 1 to 0.
        // expected is a per-pass copy because the lambda needs an effectively final value.
        for (int left = 1; left >= 0; left--) {
            click(row(rv, 0).findViewById(R.id.textView23));
            click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE));
            int expected = left;
            waitUntil(() -> count(rv) == expected);
        }
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, act.findViewById(R.id.error).getVisibility());
        // A fresh screen also shows the empty view, so both cancellations reached the server.
        RecordActivity again = start(RecordActivity.class, null);
        waitUntil(() -> again.findViewById(R.id.error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bookingFormsCheckEmptyFields() {
        String name = unique("空");
        String uid = newAccount(name);
        // Opened directly with a course id, without picking anyone.
        Intent course = new Intent().putExtra("user_id", uid).putExtra("ke_id", "5");
        click(start(AppointmentActivity.class, course).findViewById(R.id.btn_submit));
        assertEquals("请选择姓名！！！", ShadowToast.getTextOfLatestToast());

        PhysicalActivity p = start(PhysicalActivity.class, null);
        click(p.mViewHolderTitle.ed_text);
        // The health check validates in this order: person, time, then package.
        assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());
        pick(p.findViewById(R.id.tv_user_name_view), 0);
        click(p.mViewHolderTitle.ed_text);
        assertEquals("请选择预约时间！", ShadowToast.getTextOfLatestToast());
        pickDate(p.findViewById(R.id.tv_user_time_view));
        click(p.mViewHolderTitle.ed_text);
        assertEquals("请选择套餐！", ShadowToast.getTextOfLatestToast());

        Register_Doctor_Activity r = start(Register_Doctor_Activity.class, null);
        click(r.findViewById(R.id.btn_submit));
        assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());
        // Opening the doctor picker before choosing a department toasts instead of showing a list.
        click(r.findViewById(R.id.tv_user_package_view));
        assertEquals("请选择科室！", ShadowToast.getTextOfLatestToast());

        MakeanActivity m = start(MakeanActivity.class, null);
        click(m.findViewById(R.id.btn_submit));
        assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());
        pick(m.findViewById(R.id.rv_one), 0);
        // Index 0 is the account holder, whose name fills this field.
        assertEquals(name, text(m, R.id.shengao));
        click(m.findViewById(R.id.btn_submit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickDate(m.findViewById(R.id.ba));
        click(m.findViewById(R.id.btn_submit));
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseBookingNeedsLogin() {
        KeChengActivity list = start(KeChengActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_ke_cheng);
        // Logged out, the course list still loads, but booking is refused and nothing starts.
        waitUntil(() -> count(rv) == 3);
        click(row(rv, 0).findViewById(R.id.yuyue));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void healthCheckReportsFailedRequests() {
        newAccount(unique("断"));
        offline();
        PhysicalActivity p = start(PhysicalActivity.class, null);
        // Captured immediately after start so the wait targets the loading dialog of the failed
        // initial requests.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        toastIs("网络异常，请稍后重试");
        confirmEmpty(p.findViewById(R.id.tv_user_name_view));
        confirmEmpty(p.findViewById(R.id.tv_user_package_view));
        click(p.mViewHolderTitle.ed_text);
        assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());

        backOnline();
        PhysicalActivity q = start(PhysicalActivity.class, null);
        pick(q.findViewById(R.id.tv_user_package_view), 1);
        pick(q.findViewById(R.id.tv_user_name_view), 1);
        pickDate(q.findViewById(R.id.tv_user_time_view));
        // Goes offline only after every field is picked, so only the submission fails.
        offline();
        click(q.mViewHolderTitle.ed_text);
        toastIs("网络异常，请稍后重试");
        assertFalse(q.isFinishing());
    }

    @Test
    public void registrationAsksForDoctorAgainAfterDepartmentChange() {
        String name = unique("换");
        String uid = newAccount(name);
        Register_Doctor_Activity r = start(Register_Doctor_Activity.class, null);
        View doctor = r.findViewById(R.id.tv_user_package_view);
        pick(r.findViewById(R.id.tv_user_name_view), 1);
        pickDate(r.findViewById(R.id.tv_user_phone_view));
        pick(r.findViewById(R.id.tv_user_time_view), 2);
        pick(doctor, 0);
        assertEquals("刘芳", text(r, R.id.tv_user_package_view));
        // Changing the department clears the chosen doctor and hides the title-bar action; the
        // doctor list reloads, and its index 0 becomes 王建国.
        pick(r.findViewById(R.id.tv_user_time_view), 0);
        assertEquals("心内科", text(r, R.id.tv_user_time_view));
        assertEquals("", text(r, R.id.tv_user_package_view));
        assertEquals(View.GONE, r.mViewHolderTitle.ed_text.getVisibility());
        click(r.findViewById(R.id.btn_submit));
        assertEquals("请选择大夫！", ShadowToast.getTextOfLatestToast());
        pick(doctor, 0);
        assertEquals("王建国", text(r, R.id.tv_user_package_view));
        click(r.findViewById(R.id.btn_submit));
        toastIs("您已经成功预约了挂号！");
        RecordBean.DataBean booked = onlyBooking(uid);
        assertEquals("心内科", booked.getKeshi());
        assertEquals("王建国", booked.getDaifu());
    }

    @Test
    public void registrationSurvivesFailedLists() {
        newAccount(unique("断"));
        offline();
        Register_Doctor_Activity r = start(Register_Doctor_Activity.class, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        toastIs("网络异常，请稍后重试");
        confirmEmpty(r.findViewById(R.id.tv_user_name_view));
        confirmEmpty(r.findViewById(R.id.tv_user_time_view));
        click(r.findViewById(R.id.btn_submit));
        assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());

        backOnline();
        Register_Doctor_Activity s = start(Register_Doctor_Activity.class, null);
        pick(s.findViewById(R.id.tv_user_time_view), 2);
        pick(s.findViewById(R.id.tv_user_package_view), 0);
        offline();
        // Cleared so that toastIs must see a new error toast, not one left from the first screen.
        ShadowToast.reset();
        // Offline now, so reloading doctors for the new department fails and the doctor field
        // stays empty.
        pick(s.findViewById(R.id.tv_user_time_view), 0);
        toastIs("网络异常，请稍后重试");
        confirmEmpty(s.findViewById(R.id.tv_user_package_view));
        assertEquals("", text(s, R.id.tv_user_package_view));
    }

    @Test
    public void hospitalStayPickersSurviveFailedLists() {
        newAccount(unique("断"));
        offline();
        MakeanActivity m = start(MakeanActivity.class, null);
        toastIs("网络异常，请稍后重试");
        confirmEmpty(m.findViewById(R.id.rv_one));
        confirmEmpty(m.findViewById(R.id.liu));
        click(m.findViewById(R.id.btn_submit));
        assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseFormSurvivesFailedFamilyList() {
        String uid = newAccount(unique("断"));
        offline();
        Intent course = new Intent().putExtra("user_id", uid).putExtra("ke_id", "5");
        AppointmentActivity a = start(AppointmentActivity.class, course);
        confirmEmpty(a.findViewById(R.id.textView18));
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择姓名！！！", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the picker behind trigger and taps its 确定 while its list is empty. */
    private static void confirmEmpty(View trigger) {
        click(trigger);
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the handlers the confirm click posted before the caller's next step.
        shadowOf(getMainLooper()).idle();
    }
}
