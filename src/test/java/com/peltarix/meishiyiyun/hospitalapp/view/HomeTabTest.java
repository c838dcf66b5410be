/*
 * Tests MainActivity's home tab, shown by FirstPagerFragment: its ad pager, a news list that pages
 * in more items on each pull-up, the shortcut entries that need a login, and the phone entry. The
 * helpers work on real views: layout gives a fixed 480 by 800 size so the list binds rows,
 * loadMore scrolls to the end and feeds a down, move, up sequence to the list's parent, and tap
 * climbs from a label to the nearest clickable ancestor. Asynchronous loads are awaited with
 * waitUntil, while offline and backOnline switch network access to check failure toasts and that a
 * failed page is asked for again.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.fiyMyAdapter;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DetailedActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.JiuZenNotesActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MainActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.WebViewActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YongYaoNotesActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.YuYueActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.FamilyManagement;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.FirstPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestSupport {
    private static final String NEED_LOGIN = "您尚未登录，请登录后重试!";
    private static final String NETWORK_ERROR = "网络异常，请稍后重试";

    private static RecyclerView loadedHome(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.firstpager_recyclerView);
        // Eleven items are expected after the first load; each later page adds ten, giving 21 and
        // 31.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        return list;
    }

    /** Scrolls the list to its end and pulls it up; returns the footer shown while loading. */
    static View loadMore(RecyclerView list) {
        // layout gives the list a size after the scroll, so the last rows are bound before the
        // pull.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        ViewGroup layout = (ViewGroup) list.getParent();
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y: press at y 600 and drag up to 300 at x 100, a 300-pixel
        // pull-up, all stamped with the same time.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] move : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 100, move[1], 0));
        }
        // The footer is looked for among the parent's direct children; if none is a LoadingView
        // the pull is reported as failed.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof LoadingView) {
                return layout.getChildAt(i);
            }
        }
        throw new AssertionError("no footer");
    }

    /** Clicks the shown text, or the row holding it when the text itself takes no clicks. */
    static void tap(View root, String text) {
        // Walks up parents until one has a click listener, so a label inside a clickable row
        // clicks the row.
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void layout(View view) {
        // Both specs are EXACTLY, so the view and its children get a definite screen-sized box.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Clicks the entry, waits for the dialog with the number and dials it. */
    static void dial(Activity activity, String entry, String number) {
        tap(activity.getWindow().getDecorView(), entry);
        // Waits for a showing AlertDialog whose positive button is shown, so an earlier or loading
        // dialog is not taken for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(number, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("立即拨打", positive.getText().toString());
        positive.performClick();
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:" + number, intent.getDataString());
    }

    @Test
    public void adsAndNewsPageOnLoadMoreUntilTheLastPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = loadedHome(activity);
        ViewPager ads = activity.findViewById(R.id.viewpager_first_pager);
        waitUntil(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 3);

        // Pull-ups one and two append pages 2 and 3, growing the list to 21 and then 31, and the
        // footer hides after each.
        for (int expected : new int[] {21, 31}) {
            View footer = loadMore(list);
            waitUntil(() -> list.getAdapter().getItemCount() == expected);
            assertEquals(View.GONE, footer.getVisibility());
        }
        // page 4 is not appended: it opens the full article list
        loadMore(list);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DetailedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(31, list.getAdapter().getItemCount());
        // the empty page 5 ends paging
        View footer = loadMore(list);
        // The footer stays visible while the empty page loads, then hides; a further pull-up
        // neither shows it nor changes the list nor starts an activity.
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitUntil(() -> footer.getVisibility() == View.GONE);
        loadMore(list);
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(31, list.getAdapter().getItemCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back at the top, row 1 opens WebViewActivity with an article URL ending in id=31.
        list.scrollToPosition(0);
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/index/article?id=31"));
    }

    @Test
    public void shortcutsNeedLoginThenOpenTheirScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        loadedHome(activity);
        String[] entries = {"预约", "就诊记录", "用药记录", "家庭管理"};
        Class<?>[] screens = {YuYueActivity.class, JiuZenNotesActivity.class, YongYaoNotesActivity.class,
                FamilyManagement.class};
        View root = activity.getWindow().getDecorView();
        for (String entry : entries) {
            // Each entry's toast is read fresh, and the assertion message names the entry that
            // failed.
            ShadowToast.reset();
            tap(root, entry);
            assertEquals(entry, NEED_LOGIN, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // After loginSeeded, pause/resume lets the screen pick up the login, and each entry then
        // opens its screen in the same order as screens.
        loginSeeded();
        controller.pause().resume();
        for (int i = 0; i < entries.length; i++) {
            tap(root, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void phoneEntryDialsTheHospitalNumber() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        loadedHome(activity);
        dial(activity, "电话咨询", "0315-7600120");
    }

    @Test
    public void failedLoadsSayItAndAFailedPageIsAskedForAgain() {
        offline();
        // FirstPagerFragment alone in a plain FragmentActivity, loaded offline, must toast the
        // network error.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FirstPagerFragment()).commitNow();
        waitUntil(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));

        backOnline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = loadedHome(activity);
        // Cleared so the toast checked after the failed pull-up can only come from it.
        ShadowToast.reset();
        offline();
        View footer = loadMore(list);
        waitUntil(() -> footer.getVisibility() == View.GONE);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        backOnline();
        // Back online, the next pull-up asks for page 2 again; data index 10, the first item after
        // page 1's ten, must equal page 2's first item fetched directly, so the failed page was
        // not skipped.
        loadMore(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        String page2 = RetrofitUtils.getMyService().getZiXunBean("2").toBlocking().first().getData().get(0).getUrl();
        assertEquals(page2, ((fiyMyAdapter) list.getAdapter()).getData().get(10).getUrl());
    }
}
