/*
 * Exercises the doctor screens under Robolectric against the backend the app is configured for:
 * the doctor tab of MainActivity, the group and doctor lists, the doctor detail screen with its
 * call, sign and change actions, and the agreement and ZyzOptDialogFragment dialogs. Tests drive
 * the UI through inherited helpers that start activities, click views and poll with waitUntil
 * until asynchronous loads have arrived. Each navigation step is followed by reading the next
 * started intent from the shadow activity and starting the target with it, so every hop carries
 * the extras the real screen sets. Several tests create an account with newAccount and keep its
 * uid for direct blocking service calls that set up or check signing state on the server. The
 * private helpers chain steps in the order the screens need: a list must be loaded before a row is
 * clicked, and the agreement must be accepted before a signing shows ZyzOptDialogFragment, while a
 * change finishes straight after the agreement.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.DocAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.DoctorAdapter;
import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorZuBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitClient;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DocActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DoctorInforActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DoctorListActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.LoginActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MainActivity;
import com.peltarix.meishiyiyun.hospitalapp.wight.AgreementDialogFragment;
import com.peltarix.meishiyiyun.hospitalapp.wight.ZyzOptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoctorTest extends ScreenSupport {

    /**
     * Starts MainActivity, taps the lv_tow tab and waits until rv_sign_doctor holds the given
     * adapter type with the given number of rows. DoctorAdapter is expected when no account has
     * signed a doctor, and DocAdapter once one has, either through the sign flow or through
     * getQianYue.
     */
    private static RecyclerView doctorTab(Class<?> adapter, int rows) {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.lv_tow));
        RecyclerView rv = main.findViewById(R.id.rv_sign_doctor);
        // Checking the adapter type as well as the count keeps the wait from ending early on a
        // list that already has the right number of rows from the other adapter.
        waitUntil(() -> adapter.isInstance(rv.getAdapter()) && count(rv) == rows);
        return rv;
    }

    /** Opens doctor row i of group ysz the way DoctorListActivity does. */
    private static DoctorInforActivity openDoctor(String ysz, int i) {
        // A group is opened by starting DoctorListActivity with its id as the "id" extra, the same
        // extra a group row click sends (row 1 of the tab sends "12").
        return openDoctor(start(DoctorListActivity.class, new Intent().putExtra("id", ysz)), i);
    }

    /**
     * Waits for the two doctors that every group opened in these tests is expected to hold, clicks
     * row i and starts DoctorInforActivity from the intent that click produced, so the detail
     * screen gets the id, zuid and qianyue extras the list set.
     */
    private static DoctorInforActivity openDoctor(DoctorListActivity list, int i) {
        RecyclerView rv = list.findViewById(R.id.rv_doctor_list);
        waitUntil(() -> count(rv) == 2);
        click(row(rv, i));
        return start(DoctorInforActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** One tap on the title button shows the agreement, loaded from the server the app points at. */
    private static void agree(DoctorInforActivity a) {
        // The title action's text reads 签约 or 改签 depending on the doctor's state, and tapping it
        // first shows AgreementDialogFragment.
        click(a.mViewHolderTitle.ed_text);
        View agreement = fragment(a, AgreementDialogFragment.class).getView();
        assertEquals(serverUrl("index/xieyi"), shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The left button accepts the agreement; what follows depends on the screen:
        // ZyzOptDialogFragment for 签约, or the change request submitted directly for 改签.
        click(agreement.findViewById(R.id.tv_single_operation_dialog_left));
    }

    /** Whether the view, drawn at its laid-out size, paints any pixel. */
    private static boolean drawsSomething(View v) {
        // The view must already be laid out with a non-zero size, since createBitmap rejects a
        // zero width or height. A new ARGB_8888 bitmap starts fully transparent, every pixel 0, so
        // any non-zero pixel after draw means the view painted something.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // Stops at the first painted pixel; when nothing is drawn, a 100 by 100 view costs all
        // 10,000 getPixel calls before returning false.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void doctorTabShowsGroupsWhenLoggedOut() {
        // With no account created, the tab shows groups through DoctorAdapter; row 1 must open
        // DoctorListActivity with id "12", the group that myDoctorGroupsListTheirDoctors shows as
        // 第二家庭医生组.
        RecyclerView rv = doctorTab(DoctorAdapter.class, 2);
        assertTrue(showsText(row(rv, 0), "第一家庭医生组"));
        click(row(rv, 1));
        // The RecyclerView's context is MainActivity, so its shadow records the intent the row
        // click started.
        Intent intent = shadowOf((android.app.Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(DoctorListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("id"));
    }

    @Test
    public void myDoctorGroupsListTheirDoctors() {
        // Opens DocActivity as a fresh account, picks row 1 (第二家庭医生组) and expects its two doctors;
        // clicking 孙丽 must send id "10", zuid "12" and qianyue "0", since the new account has not
        // signed anyone.
        newAccount(unique("组"));
        DocActivity groups = start(DocActivity.class, null);
        RecyclerView rv = groups.findViewById(R.id.rv_doctor_list);
        waitUntil(() -> count(rv) == 2);
        assertTrue(showsText(row(rv, 1), "第二家庭医生组"));
        click(row(rv, 1));
        DoctorListActivity list = start(DoctorListActivity.class, shadowOf(groups).getNextStartedActivity());
        RecyclerView doctors = list.findViewById(R.id.rv_doctor_list);
        waitUntil(() -> count(doctors) == 2);
        assertTrue(showsText(row(doctors, 0), "赵立新"));
        assertTrue(showsText(row(doctors, 1), "孙丽"));
        click(row(doctors, 1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("10", intent.getStringExtra("id"));
        assertEquals("12", intent.getStringExtra("zuid"));
        assertEquals("0", intent.getStringExtra("qianyue"));
    }

    @Test
    public void doctorDetailsCallSignAndChange() {
        // uid is kept so the account's doctor groups can be read straight from the service at the
        // end.
        String uid = newAccount(unique("签"));
        // The list is started here rather than through openDoctor(String, int) so the same
        // instance can be checked for its reload after signing.
        DoctorListActivity list = start(DoctorListActivity.class, new Intent().putExtra("id", "11"));
        DoctorInforActivity a = openDoctor(list, 0);
        waitUntil(() -> "王建国".equals(text(a, R.id.tv_doctor_name)));
        assertEquals("主任医师", text(a, R.id.tv_doctor_jibie));
        assertEquals("迁安市人民医院", text(a, R.id.tv_doctor_yiyuan));

        // The phone button only asks first; the AlertDialog's positive button then starts
        // ACTION_DIAL with the doctor's number.
        click(a.findViewById(R.id.tv_phone));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0315-7602007", dial.getDataString());

        // Before signing the title action reads 签约. After the agreement, ZyzOptDialogFragment's
        // left button refuses an empty entry with a toast, submits once a name is entered, and the
        // activity finishes with the success toast.
        assertEquals("签约", a.mViewHolderTitle.ed_text.getText().toString());
        agree(a);
        View zyz = fragment(a, ZyzOptDialogFragment.class).getView();
        click(zyz.findViewById(R.id.tv_single_operation_dialog_left));
        assertEquals("请填写志愿者", ShadowToast.getTextOfLatestToast());
        ((EditText) zyz.findViewById(R.id.tv_single_operation_dialog_message)).setText("志愿者小王");
        click(zyz.findViewById(R.id.tv_single_operation_dialog_left));
        waitUntil(a::isFinishing);
        assertEquals("签约申请已成功，请等待医护人员审核!", ShadowToast.getTextOfLatestToast());
        // the signing is posted on the EventBus, so the open doctor list reloads its signed state
        RecyclerView doctors = list.findViewById(R.id.rv_doctor_list);
        // The reload is asynchronous, so the loop keeps clicking row 1 and reading the intent it
        // started until that intent's qianyue extra is "1"; getNextStartedActivity removes the
        // intent it returns, so each round reads only the newest one.
        waitUntil(() -> {
            click(row(doctors, 1));
            return "1".equals(shadowOf(list).getNextStartedActivity().getStringExtra("qianyue"));
        });
        // With a doctor signed, the doctor tab switches to DocAdapter and lists 王建国 first.
        assertTrue(showsText(row(doctorTab(DocAdapter.class, 2), 0), "王建国"));

        // Opening 孙丽 in group "12" now offers 改签; agreeing submits the change with no
        // ZyzOptDialogFragment, and the blocking getMyDoctorZu call then returns 孙丽 as its first
        // entry.
        DoctorInforActivity b = openDoctor("12", 1);
        assertEquals("改签", b.mViewHolderTitle.ed_text.getText().toString());
        agree(b);
        waitUntil(b::isFinishing);
        assertEquals("您已改签成功，请等待医护人员审核!", ShadowToast.getTextOfLatestToast());
        assertEquals("孙丽", RetrofitUtils.getMyService().getMyDoctorZu(uid).toBlocking().first().getData().get(0).getName());
    }

    @Test
    public void signingNeedsLoginAndShowsServerRefusal() {
        // stale carries qianyue "0" for doctor 8 in group 11, and it is reused after the account
        // has signed doctor 7 through getQianYue, so the screen still takes the 签约 path while the
        // server already holds a signing.
        Intent stale = new Intent().putExtra("id", "8").putExtra("zuid", "11").putExtra("qianyue", "0");
        DoctorInforActivity out = start(DoctorInforActivity.class, stale);
        // With no stored uid, the title action only toasts and opens no agreement, and tv_talk
        // starts LoginActivity.
        click(out.mViewHolderTitle.ed_text);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(out, AgreementDialogFragment.class));
        click(out.findViewById(R.id.tv_talk));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        String uid = newAccount(unique("拒"));
        RetrofitUtils.getMyService().getQianYue(uid, "11", "7", "").toBlocking().first();
        DoctorInforActivity in = start(DoctorInforActivity.class, stale);
        agree(in);
        // The confirm button submits here; the server's refusal arrives as a toast, and the
        // activity must stay open rather than finish as it does on success.
        click(fragment(in, ZyzOptDialogFragment.class).getView().findViewById(R.id.tv_single_operation_dialog_confirm));
        waitUntil(() -> "您已签约家庭医生，如需更换请改签".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(in.isFinishing());
    }

    @Test
    public void doctorTabOfflineClosesItsLoadingDialogAndTells() {
        // Going offline after MainActivity is up but before the tab is tapped makes only the tab's
        // load fail; the dialog shown by the tap is taken to be its loading dialog and must be
        // dismissed before the network toast is checked.
        MainActivity main = start(MainActivity.class, null);
        offline();
        click(main.findViewById(R.id.lv_tow));
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        toastIs("网络异常，请稍后重试");
    }

    @Test
    public void doctorListClientReadsBeanReplies() {
        // RetrofitClient's service must parse the group reply into DoctorZuBean with 第一家庭医生组
        // first, matching what the tab shows.
        assertEquals("第一家庭医生组", RetrofitClient.getService().getDoctorZuBean().toBlocking().first().getData().get(0).getName());
    }

    @Test
    public void closingMainStopsTheDoctorTabsLoads() {
        // An ActivityController is used instead of start so the activity can be driven through
        // pause, stop and destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.lv_tow));
        RecyclerView rv = main.get().findViewById(R.id.rv_sign_doctor);
        waitUntil(() -> rv.getAdapter() instanceof DoctorAdapter && count(rv) == 2);
        RecyclerView.Adapter<?> shown = rv.getAdapter();
        main.pause().stop().destroy();
        // After destroy, two seconds of wall time pass and the adapter object must be the same
        // one, so no load delivered after the activity closed has rebound the list.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertSame(shown, rv.getAdapter());
    }

    @Test
    public void volunteerDialogShowsTheMessageItIsGiven() {
        // Shows ZyzOptDialogFragment directly with DIALOG_MSG and DIALOG_BUTTON arguments: the
        // message must pre-fill the EditText, and the left-button listener must receive the
        // EditText's text.
        DoctorInforActivity a = start(DoctorInforActivity.class, new Intent().putExtra("id", "7"));
        Bundle args = new Bundle();
        args.putString(ZyzOptDialogFragment.DIALOG_MSG, "志愿者小王");
        args.putString(ZyzOptDialogFragment.DIALOG_BUTTON, "没有");
        ZyzOptDialogFragment dialog = (ZyzOptDialogFragment) ZyzOptDialogFragment.newInstance(ZyzOptDialogFragment.class, args);
        // A one-element array lets the lambda store the result, since locals captured by a lambda
        // must be effectively final.
        String[] given = new String[1];
        dialog.setOnClickDialog_leftListener((view, msg) -> given[0] = msg);
        dialog.show(a.getSupportFragmentManager(), "");
        View root = fragment(a, ZyzOptDialogFragment.class).getView();
        assertEquals("志愿者小王", ((EditText) root.findViewById(R.id.tv_single_operation_dialog_message)).getText().toString());
        click(root.findViewById(R.id.tv_single_operation_dialog_left));
        assertEquals("志愿者小王", given[0]);
    }

    @Test
    public void myDoctorGroupsTellWhenOffline() {
        // DocActivity started offline must report the network error toast.
        newAccount(unique("断"));
        offline();
        start(DocActivity.class, null);
        toastIs("网络异常，请稍后重试");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reloadedGroupWithoutImagesShowsNone() {
        newAccount(unique("图"));
        DocActivity groups = start(DocActivity.class, null);
        RecyclerView rv = groups.findViewById(R.id.rv_doctor_list);
        waitUntil(() -> count(rv) == 2);
        // Row 1's siv_main paints while its group has images; after setNewData with the same data
        // but row 1's img list emptied, it must paint nothing, so the row does not keep the image
        // bound before.
        assertTrue(drawsSomething(row(rv, 1).findViewById(R.id.siv_main)));
        // Fetches the groups again through a blocking service call to get fresh beans that can be
        // changed without touching the adapter's current list.
        List<DoctorZuBean.DataBean> reloaded = RetrofitUtils.getMyService().getDoctorZuBean().toBlocking().first().getData();
        reloaded.get(1).setImg(new ArrayList<>());
        ((DoctorAdapter) rv.getAdapter()).setNewData(reloaded);
        assertFalse(drawsSomething(row(rv, 1).findViewById(R.id.siv_main)));
    }

    @Test
    public void chatFromMyDoctorsTellsWhenItsLoginFails() {
        // Signing the account first makes the tab use DocAdapter, whose rows hold the time_code
        // view tapped below.
        String uid = newAccount(unique("聊"));
        RetrofitUtils.getMyService().getQianYue(uid, "11", "7", "").toBlocking().first();
        RecyclerView rv = doctorTab(DocAdapter.class, 2);
        // logging out in the settings clears the stored uid while the tab stays open
        SharePrefUtil.clear(MyApplication.applicationContext);
        // With the stored uid cleared, tapping time_code must toast the network error and start no
        // activity.
        click(row(rv, 0).findViewById(R.id.time_code));
        toastIs("网络异常，请稍后重试");
        assertNull(shadowOf((android.app.Activity) rv.getContext()).getNextStartedActivity());
    }

    @Test
    public void doctorDetailsOfflineTellAndIgnoreTaps() {
        // Offline, the detail screen toasts while loading, and neither tv_talk nor tv_phone starts
        // an activity afterwards.
        newAccount(unique("离"));
        offline();
        DoctorInforActivity a = start(DoctorInforActivity.class, new Intent().putExtra("id", "7").putExtra("zuid", "11").putExtra("qianyue", "0"));
        toastIs("网络异常，请稍后重试");
        click(a.findViewById(R.id.tv_talk));
        click(a.findViewById(R.id.tv_phone));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
