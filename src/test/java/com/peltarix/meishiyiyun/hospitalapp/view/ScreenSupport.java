/*
 * Shared helpers for the booking and doctor screen tests. They create and log in a fresh account
 * straight through the backend service and read its booking back; others build activities and
 * drive RecyclerView rows and picker dialogs. Backend calls are made blocking with
 * toBlocking().first(), so each step finishes before the next starts and errors are thrown on the
 * test thread. The pickers and the fragment lookup idle the main looper afterwards, so work posted
 * by the click has run before the test goes on.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.RecordBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyService;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps shared by the booking and doctor screen tests. */
abstract class ScreenSupport extends AppTestSupport {

    /**
     * Registers a fresh account holder with this name (male) and a female family member named
     * name + "家属", and logs the holder in; returns its uid.
     */
    static String newAccount(String name) {
        // Builds an 11-digit phone: 17 plus the last nine digits of the microsecond clock,
        // zero-padded by %09d. For example, nanoTime 5123456789012 gives 5123456789 micros, mod
        // 1000000000 is 123456789, so 17123456789. Values wrap every 1000 seconds.
        String phone = String.format("17%09d", System.nanoTime() / 1000 % 1000000000L);
        MyService s = RetrofitUtils.getMyService();
        // The uid is read from the first data entry of the register response; the password is sent
        // hashed with MyUtils.MD5.
        String id = s.getRegisterBean(phone, MyUtils.MD5(SEEDED_PASS)).toBlocking().first().getData().get(0).getId();
        s.getAdd_jiben(id, "1", name, "1", "幸福路2号", "迁安镇", "1980/1/1", phone, "130283198001010011", "汉", "45", "无")
                .toBlocking().first();
        Map<String, String> member = new HashMap<>();
        member.put("user_id", id);
        member.put("name", name + "家属");
        member.put("sex", "2");
        s.getAddPeopleBean(member).toBlocking().first();
        // Only the uid is written to shared preferences; no login request is sent.
        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", id);
        return id;
    }

    /** The account's only booking, as the backend lists it. */
    static RecordBean.DataBean onlyBooking(String uid) {
        List<RecordBean.DataBean> list = RetrofitUtils.getMyService().getYY_list(uid).toBlocking().first().getData();
        // Fails unless the account has exactly one booking, so callers must have made exactly one
        // beforehand.
        assertEquals(1, list.size());
        return list.get(0);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View row(RecyclerView rv, int i) {
        // Measuring and laying the list out at 1080 by 1920 creates view holders for the rows that
        // fit. Row i must be within that first screenful, or findViewHolderForAdapterPosition
        // returns null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(RecyclerView rv) {
        // -1 tells a list with no adapter yet apart from an empty one, so a wait on the count does
        // not throw before the adapter is set.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Opens the picker behind trigger (again until its list has row i) and picks row i. */
    static void pick(View trigger, int i) {
        // Each attempt clicks the trigger anew and dismisses a dialog whose list is still too
        // short, since its options may only arrive later.
        waitUntil(() -> {
            click(trigger);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d.getListView().getCount() > i) {
                return true;
            }
            d.dismiss();
            return false;
        });
        // The latest dialog is the one the successful attempt left open, with at least i + 1 rows.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, i, i);
        shadowOf(getMainLooper()).idle();
    }

    /** Picks 2030-01-15 09:30 in the time picker behind trigger. */
    static void pickDate(View trigger) {
        click(trigger);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is expected to hold a group whose first child is the DatePicker and
        // whose second is the TimePicker.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
        ((DatePicker) pickers.getChildAt(0)).updateDate(2030, 0, 15);
        ((TimePicker) pickers.getChildAt(1)).setHour(9);
        ((TimePicker) pickers.getChildAt(1)).setMinute(30);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Idling first lets pending fragment transactions commit, so newly added fragments are
        // listed; null means no fragment of cls is held.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static void toastIs(String text) {
        // Waits rather than asserting once, since the toast may only appear after a response
        // arrives.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String unique(String prefix) {
        // Appends the nanosecond clock mod 100000, up to five digits with no padding: prefix a
        // with nanoTime ending 8123456 gives a23456, and one ending 00042 gives a42.
        return prefix + System.nanoTime() % 100000;
    }
}
