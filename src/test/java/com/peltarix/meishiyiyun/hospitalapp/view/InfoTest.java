/*
 * Robolectric tests of the personal-information screens reached from MyInforActivity: the hub
 * rows, the basic, health and life editors with save, reload and offline save, the birth-date age
 * rule, and the visit and medication record lists with and without a login. Most editor tests
 * build each screen from the intent the hub actually starts, so they follow the same path a user's
 * taps take. Edits are saved through the title bar's right-hand button. A second activity built
 * from the same intent then checks that the saved values come back on reload. The notes helper
 * plays both sides of the startActivityForResult exchange with UpdataActivity by hand.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.EssinformationActivityActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.JKActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.JiuZenNotesActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.LoginActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MyInforActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.SHActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.UpdataActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YongYaoNotesActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class InfoTest extends AppTestSupport {

    /** The intent MyInforActivity starts when its row is tapped. */
    private static Intent fromHub(int row) {
        // A fresh hub is built on every call, so the returned intent is the one this row click
        // produced and never one left queued by an earlier click.
        MyInforActivity hub = Robolectric.buildActivity(MyInforActivity.class).setup().get();
        hub.findViewById(row).performClick();
        // getNextStartedActivity yields null when the click started nothing, so a caller then
        // fails on getComponent or getStringExtra.
        return shadowOf(hub).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so the screen's own
        // start-up code, including any load it begins, has already run.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void pick(int index) {
        // Clicks the row at index in the most recent dialog's list, passing index as both position
        // and id; the row view passed is null.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
    }

    private static void saveAndWait(BaseActivity a) {
        // The caller is expected to have put the screen into edit mode with an earlier click, so
        // this click saves; the wait lasts until the 修改成功 toast shows.
        click(a.mViewHolderTitle.ed_text);
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Edits and saves the loaded screen again with the network down: the user is told. */
    private static void saveOffline(BaseActivity a) {
        // The network goes down before the clicks, so the save request fails: the first click
        // enters edit mode again and the second submits, as on the online path.
        offline();
        click(a.mViewHolderTitle.ed_text);
        click(a.mViewHolderTitle.ed_text);
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens UpdataActivity from the row as the screen does, submits the text and hands back its result. */
    private static void notes(BaseActivity a, int row, String title, String content) {
        // The row click must start UpdataActivity for a result; the recorded request supplies both
        // the intent that builds the editor and the intent matched when the result is handed back.
        click(a, row);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        UpdataActivity up = open(UpdataActivity.class, req.intent);
        assertEquals(title, up.mViewHolderTitle.mTitleTextView.getText().toString());
        up.mViewHolderTitle.ed_text.performClick();
        // Submitting empty text is refused with a toast; this is checked before any text is typed.
        assertEquals("亲,还没填写内容呦!", ShadowToast.getTextOfLatestToast());
        type(up, R.id.content_feedback, content);
        up.mViewHolderTitle.ed_text.performClick();
        assertTrue(up.isFinishing());
        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and intent are delivered to the calling screen here; callers then expect the text
        // in the row's value view.
        shadowOf(a).receiveResult(req.intent, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
    }

    /**
     * Rows and screen classes are matched by index: each row must start its own screen and pass
     * the logged-in uid as the user_id extra.
     */
    @Test
    public void hubOpensTheThreeInfoScreensForTheLoggedInUser() {
        loginSeeded();
        int[] rows = {R.id.jiben, R.id.jiankang, R.id.shenghuo};
        Class<?>[] screens = {EssinformationActivityActivity.class, JKActivity.class, SHActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent next = fromHub(rows[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(SEEDED_UID, next.getStringExtra("user_id"));
        }
    }

    /**
     * The "2" given to household is expected to show as 女 on both loads, so saving an address edit
     * must leave the stored sex unchanged.
     */
    @Test
    public void basicInfoEditSavesAndKeepsAWomansSex() {
        FamilyTest.household("李秀兰", "2");
        Intent intent = fromHub(R.id.jiben);
        EssinformationActivityActivity a = open(EssinformationActivityActivity.class, intent);
        // The fields fill after the screen has started, so the name is waited for before any other
        // field is read.
        waitUntil(() -> "李秀兰".equals(text(a, R.id.user_name)));
        assertEquals("女", text(a, R.id.user_sex));
        click(a.mViewHolderTitle.ed_text);
        // After the first title-button click the button reads 保存, showing the screen has switched
        // to edit mode.
        assertEquals("保存", a.mViewHolderTitle.ed_text.getText().toString());
        type(a, R.id.user_addrs_all, "迁安镇光明路8号");
        saveAndWait(a);

        // A second screen built from the same hub intent loads the record again, so the address
        // shown must be the saved one.
        EssinformationActivityActivity again = open(EssinformationActivityActivity.class, intent);
        waitUntil(() -> "迁安镇光明路8号".equals(text(again, R.id.user_addrs_all)));
        assertEquals("女", text(again, R.id.user_sex));
        assertEquals("李秀兰", text(again, R.id.user_name));
        saveOffline(again);
    }

    @Test
    public void birthDateSetsTheAgeAndAFutureOneIsRefused() {
        // Opened directly with the seeded uid instead of through the hub.
        EssinformationActivityActivity a = open(EssinformationActivityActivity.class,
                new Intent().putExtra("user_id", SEEDED_UID));
        waitUntil(() -> "张三".equals(text(a, R.id.user_name)));
        click(a.mViewHolderTitle.ed_text);
        Calendar birth = Calendar.getInstance();
        // Born 30 years ago plus one day means the thirtieth birthday is tomorrow, so the age must
        // read 29, not 30: only whole years already reached by today count.
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        pickBirth(a, birth);
        assertEquals("29", text(a, R.id.user_age));
        Calendar future = Calendar.getInstance();
        future.add(Calendar.YEAR, 1);
        // A birth date one year ahead leaves the age at 29, while pickBirth's own check still
        // expects the date field to read that date.
        pickBirth(a, future);
        assertEquals("29", text(a, R.id.user_age));
    }

    /**
     * Opens the date dialog from the rv_time row, sets its DatePicker to c and confirms; the date
     * field must then read c in %tF form, year-month-day with zero-padded month and day.
     */
    private static void pickBirth(Activity a, Calendar c) {
        click(a, R.id.rv_time);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        FamilyTest.find(d.getWindow().getDecorView(), DatePicker.class)
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(String.format("%tF", c), text(a, R.id.user_time));
    }

    @Test
    public void healthInfoEditWithNotesIsShownOnReload() {
        FamilyTest.household("健康测试", "1");
        Intent intent = fromHub(R.id.jiankang);
        JKActivity a = open(JKActivity.class, intent);
        click(a.mViewHolderTitle.ed_text);
        // The health screen reuses the basic screen's view ids, so user_name, user_sex and the
        // others hold the health values typed here rather than a name or sex.
        type(a, R.id.user_name, "165");
        type(a, R.id.user_sex, "52");
        type(a, R.id.user_mz, "花粉");
        type(a, R.id.user_time, "无");
        type(a, R.id.user_card, "维生素D");
        // The 其他说明 text goes through UpdataActivity and must appear in user_phone before the save.
        notes(a, R.id.rv_phone, "其他说明", "每年体检一次");
        assertEquals("每年体检一次", text(a, R.id.user_phone));
        saveAndWait(a);

        JKActivity again = open(JKActivity.class, intent);
        // The reload is complete once the first field shows the saved 165; the other fields are
        // read after that.
        waitUntil(() -> "165".equals(text(again, R.id.user_name)));
        assertEquals("52", text(again, R.id.user_sex));
        assertEquals("维生素D", text(again, R.id.user_card));
        assertEquals("每年体检一次", text(again, R.id.user_phone));
        saveOffline(again);
    }

    @Test
    public void lifeInfoEditIsShownOnReload() {
        FamilyTest.household("生活测试", "1");
        Intent intent = fromHub(R.id.shenghuo);
        SHActivity a = open(SHActivity.class, intent);
        click(a.mViewHolderTitle.ed_text);
        click(a, R.id.rv_name);
        // The first choice of the rv_name question is expected to show as 是 after reload.
        pick(0);
        type(a, R.id.user_sex, "每天5支");
        click(a, R.id.rv_mz);
        // Choosing the second option, 否, hides rv_time; the reload checks it stays hidden, so the
        // hiding follows the stored answer and not only the click.
        pick(1);
        assertEquals(View.GONE, a.findViewById(R.id.rv_time).getVisibility());
        notes(a, R.id.rv_card, "特殊说明", "夜班工作");
        click(a, R.id.rv_phone);
        pick(0);
        saveAndWait(a);

        SHActivity again = open(SHActivity.class, intent);
        waitUntil(() -> "是".equals(text(again, R.id.user_name)));
        assertEquals("每天5支", text(again, R.id.user_sex));
        assertEquals("否", text(again, R.id.user_mz));
        assertEquals(View.GONE, again.findViewById(R.id.rv_time).getVisibility());
        assertEquals("夜班工作", text(again, R.id.user_card));
        assertEquals("是", text(again, R.id.user_phone));
        saveOffline(again);
    }

    @Test
    public void visitRecordsOfTheSeededAccountAndLoginNeeded() {
        // Built with no login: the screen must toast, start LoginActivity and finish itself.
        JiuZenNotesActivity out = Robolectric.buildActivity(JiuZenNotesActivity.class).setup().get();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        loginSeeded();
        JiuZenNotesActivity a = Robolectric.buildActivity(JiuZenNotesActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_jiu_zen);
        // The seeded account is expected to have exactly two visit records; the list fills after
        // start-up, so the count is waited for before the rows are searched.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(showsText(list, "医生姓名: 刘芳"));
    }

    @Test
    public void medicationRecordsOfTheSeededAccountAndLoginNeeded() {
        YongYaoNotesActivity out = Robolectric.buildActivity(YongYaoNotesActivity.class).setup().get();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        loginSeeded();
        YongYaoNotesActivity a = Robolectric.buildActivity(YongYaoNotesActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_yong_yao);
        // The medication list of the seeded account is likewise expected to hold exactly two
        // records.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(showsText(list, "药名: 阿司匹林肠溶片 每日一次"));
    }
}
