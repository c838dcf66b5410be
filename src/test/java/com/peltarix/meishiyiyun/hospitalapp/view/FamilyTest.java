/*
 * Tests the family-management screens: FamilyManagement's ViewPager of household members, its
 * title-bar menu for adding and removing members, and AddFamilyActivity's form. household and
 * addMember set up server state with blocking service calls, and household also stores the new uid
 * in SharePrefUtil, which the screens read as the logged-in account. Screens are then built with
 * Robolectric, and tests wait for the pager's page count to match the member count before reading
 * tv_info_name. Changes made while FamilyManagement is open appear after pause().resume() or, for
 * a removal through the menu, after the screen reloads on its own.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyService;
import com.peltarix.meishiyiyun.hospitalapp.utils.MyUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.AddFamilyActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.EssinformationActivityActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.FamilyManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest extends AppTestSupport {

    /**
     * seq numbers phone numbers and household names; starting from the clock's low digits makes a
     * run unlikely to reuse accounts from earlier runs, and each household call advances it.
     */
    private static long seq = System.nanoTime() % 10000000L;

    /** A fresh account that completed its profile (so it heads its own household); logs it in. */
    static String household(String name, String sex) {
        MyService s = RetrofitUtils.getMyService();
        // The phone is 166 plus eight zero-padded digits: seq 1234567 becomes 1234568, formatted
        // as 01234568, giving 16601234568; the modulo keeps the suffix to eight digits.
        String phone = "166" + String.format("%08d", ++seq % 100000000L);
        // Registers with the MD5 of 123456 and takes the new user's id from the first data entry.
        String uid = s.getRegisterBean(phone, MyUtils.MD5("123456")).toBlocking().single().getData().get(0).getId();
        s.getAdd_jiben(uid, "1", name, sex, "幸福路9号", "迁安镇", "1980/1/1", phone, "130283198001010011", "汉", "45", "无")
                .toBlocking().single();
        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", uid);
        return uid;
    }

    /**
     * Adds a female member of type 女儿 for uid directly on the server and returns the new member's
     * id, which getDeletePenple takes.
     */
    static String addMember(String uid, String name) {
        Map<String, String> m = new HashMap<>();
        m.put("user_id", uid);
        m.put("name", name);
        m.put("sex", "2");
        m.put("type", "女儿");
        return RetrofitUtils.getMyService().getAddPeopleBean(m).toBlocking().single().getData().get(0).getId();
    }

    /**
     * Waits until the pager has an adapter with exactly count pages, one per household member,
     * then returns it.
     */
    private static ViewPager pager(Activity a, int count) {
        ViewPager pager = a.findViewById(R.id.viewpager_family_managerment);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        return pager;
    }

    private static String shownName(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_info_name)).getText().toString();
    }

    /**
     * Searches every window the shadow window manager holds, popup windows included, and returns
     * the last shown ListView found, or null when none is shown.
     */
    private static ListView popup(Activity a) {
        ShadowWindowManagerImpl wm = Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE));
        ListView found = null;
        for (View v : wm.getViews()) {
            ListView l = find(v, ListView.class);
            found = l != null && l.isShown() ? l : found;
        }
        return found;
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null when none matches; the loop condition skips children of views that are not ViewGroups.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps "更多" in the title bar and then the menu entry with this title. */
    private static void menu(FamilyManagement a, String title) {
        // The popup appears asynchronously, so it is polled before its list is read.
        a.mViewHolderTitle.ed_text.performClick();
        waitUntil(() -> popup(a) != null);
        ListView list = popup(a);
        // Clicks every entry whose title matches, passing the position as both position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItemImpl) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, i);
            }
        }
        // Runs the work the item click posted, such as starting an activity or showing a dialog,
        // before the caller inspects it.
        shadowOf(a.getMainLooper()).idle();
    }

    /**
     * Fills every field of the add form in order, leaving it ready to submit; the selections are
     * checked in addedMemberIsListed as 女, 2013/4/9 and 夏官营镇.
     */
    private static void fill(AddFamilyActivity a, String name) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        a.findViewById(R.id.tv_sex).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((EditText) a.findViewById(R.id.et_minzu)).setText("汉");
        ((EditText) a.findViewById(R.id.et_age)).setText("12");
        a.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 3 is April and the form shows 2013/4/9.
        date.updateDate(2013, 3, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the date button before the later fields are filled.
        shadowOf(a.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.et_huzhu_guanxi)).setText("女儿");
        ((EditText) a.findViewById(R.id.et_idcard)).setText("130283201304090028");
        ((EditText) a.findViewById(R.id.et_bingzhong)).setText("无");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13900001111");
        a.findViewById(R.id.chengqu_lv).performClick();
        // chengqu_lv opens an AlertDialog list; item 1 is the area shown in spinner_chengqu.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ((EditText) a.findViewById(R.id.et_address)).setText("夏官营镇幸福路9号");
    }

    @Test
    public void listShowsMembersAndOpensTheSelectedOnesInfo() {
        // With the preset login the pager shows two members, 张三 first; paging to 1 updates
        // tv_info_name to 李梅, and lv_jiben then opens EssinformationActivityActivity for that
        // member's user_id 1002.
        loginSeeded();
        FamilyManagement a = Robolectric.buildActivity(FamilyManagement.class).setup().get();
        ViewPager pager = pager(a, 2);
        assertEquals("张三", shownName(a));
        pager.setCurrentItem(1);
        assertEquals("李梅", shownName(a));
        a.findViewById(R.id.lv_jiben).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EssinformationActivityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("user_id"));
    }

    @Test
    public void addedMemberIsListed() {
        String uid = household("户主甲" + seq, "1");
        // The controller is kept so pause().resume() can make the screen reload after the member
        // is added.
        ActivityController<FamilyManagement> c = Robolectric.buildActivity(FamilyManagement.class).setup();
        pager(c.get(), 1);
        // The menu entry starts AddFamilyActivity; its intent is passed on so the form gets
        // whatever FamilyManagement sends.
        menu(c.get(), "添加成员");
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        AddFamilyActivity add = Robolectric.buildActivity(AddFamilyActivity.class, next).setup().get();
        fill(add, "新成员" + uid);
        assertEquals("女", ((TextView) add.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("2013/4/9", ((TextView) add.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("夏官营镇", ((TextView) add.findViewById(R.id.spinner_chengqu)).getText().toString());
        // The title action submits the form; the activity finishes and toasts on success.
        add.mViewHolderTitle.ed_text.performClick();
        waitUntil(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // After the reload the pager has two pages and the new member is page 1.
        c.pause().resume();
        pager(c.get(), 2).setCurrentItem(1);
        assertEquals("新成员" + uid, shownName(c.get()));
    }

    @Test
    public void removedMemberLeavesTheList() {
        String head = "户主乙" + seq;
        String uid = household(head, "1");
        addMember(uid, "待删成员" + uid);
        FamilyManagement a = Robolectric.buildActivity(FamilyManagement.class).setup().get();
        pager(a, 2).setCurrentItem(1);
        assertEquals("待删成员" + uid, shownName(a));
        // Removal asks through an AlertDialog; after the success toast the pager must drop to one
        // page showing the head, with no pause/resume.
        menu(a, "删除成员");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        pager(a, 1);
        assertEquals(head, shownName(a));
    }

    @Test
    public void memberRemovedElsewhereLeavesTheListOnReload() {
        String head = "户主丁" + seq;
        String uid = household(head, "1");
        String gone = addMember(uid, "别处删除" + uid);
        ActivityController<FamilyManagement> c = Robolectric.buildActivity(FamilyManagement.class).setup();
        pager(c.get(), 2).setCurrentItem(1);
        assertEquals("别处删除" + uid, shownName(c.get()));
        // Deletes the member on the server behind the open screen; the reload must shrink the
        // pager to one page and also move lv_jiben to the head's uid rather than the deleted
        // member's id.
        RetrofitUtils.getMyService().getDeletePenple(uid, gone).toBlocking().single();
        c.pause().resume();
        pager(c.get(), 1);
        // The name is polled because it may update after the page count does.
        waitUntil(() -> head.equals(shownName(c.get())));
        c.get().findViewById(R.id.lv_jiben).performClick();
        assertEquals(uid, shadowOf(c.get()).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void addFormRefusesEmptyFieldsAndShowsServerRefusal() {
        // Stores 1002 as the logged-in uid without creating any account.
        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", "1002");
        AddFamilyActivity add = Robolectric.buildActivity(AddFamilyActivity.class).setup().get();
        // Validation goes field by field: an empty name, then an empty sex, then an emptied
        // address after fill are each refused with their own toast.
        add.mViewHolderTitle.ed_text.performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        add.mViewHolderTitle.ed_text.performClick();
        assertEquals("请填写性别", ShadowToast.getTextOfLatestToast());
        fill(add, "王五");
        ((EditText) add.findViewById(R.id.et_address)).setText("");
        add.mViewHolderTitle.ed_text.performClick();
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_address)).setText("幸福路1号");
        add.mViewHolderTitle.ed_text.performClick();
        // 1002 is a member, not a household head: the server refuses and the form stays open
        waitUntil(() -> "请先完善个人信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void familyManagementRefusals() {
        // With no stored uid, the screen toasts on create, lv_jiben starts nothing and the title
        // action asks for login.
        FamilyManagement out = Robolectric.buildActivity(FamilyManagement.class).setup().get();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        out.findViewById(R.id.lv_jiben).performClick();
        assertNull(shadowOf(out).getNextStartedActivity());
        out.mViewHolderTitle.ed_text.performClick();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        // As member 1002 the pager loads two pages, but the title action is refused with an
        // asynchronous toast and no menu popup is shown.
        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", "1002");
        FamilyManagement member = Robolectric.buildActivity(FamilyManagement.class).setup().get();
        pager(member, 2);
        member.mViewHolderTitle.ed_text.performClick();
        waitUntil(() -> "您不是户主，不能管理家庭成员".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(popup(member));

        // A fresh head alone in its household is on page 0, itself, so the delete entry refuses
        // with a toast.
        household("户主丙" + seq, "1");
        FamilyManagement head = Robolectric.buildActivity(FamilyManagement.class).setup().get();
        pager(head, 1);
        menu(head, "删除成员");
        assertEquals("不能删除自己的信息!", ShadowToast.getTextOfLatestToast());
    }
}
