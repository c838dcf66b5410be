/*
 * Robolectric tests of MainActivity's tab bar and two of the screens that start ECChatActivity.
 * assertShows clicks a tab and checks both the title text and that, among every fragment the
 * support manager holds, only the expected one is visible. The chat tests follow the intents those
 * screens start into ECChatActivity and send a message there. They then bring the main activity
 * back to find the same text in the conversation list. find walks the view tree depth-first to
 * locate widgets by type and content description.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DoctorInforActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.ECChatActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MainActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.FirstPagerFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.MeFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.MyConversationFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.SignDoctorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestSupport {

    /**
     * Every fragment the manager holds is checked, not just the expected one, so a tab that leaves
     * an earlier fragment visible fails; the class's simple name is the assertion message.
     */
    private static void assertShows(MainActivity activity, int tab, String title, Class<? extends Fragment> shown) {
        click(activity.findViewById(tab));
        assertEquals(title, activity.mViewHolderTitle.mTitleTextView.getText().toString());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown, fragment.isVisible());
        }
    }

    /**
     * Pre-order search: the root itself is tested first, then each child subtree in order, and the
     * first match wins. A null description matches any view of the type.
     */
    private static <T extends View> T find(View root, Class<T> type, String description) {
        if (type.isInstance(root) && (description == null || description.contentEquals(root.getContentDescription()))) {
            return type.cast(root);
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view ends the loop at once
        // and falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tabsAndTitleBarSwitchTheShownFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On start the home fragment, tagged with its class name, is the visible one.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FirstPagerFragment.class.getName()).isVisible());
        assertShows(activity, R.id.lv_tow, "医生", SignDoctorFragment.class);
        assertShows(activity, R.id.lv_san, "我的", MeFragment.class);
        // The title bar's right button is a fourth way in, showing the conversation fragment under
        // the title 消息.
        assertShows(activity, R.id.base_title_right, "消息", MyConversationFragment.class);
        assertShows(activity, R.id.lv_one, "首页", FirstPagerFragment.class);
        // Going back to the first tab must also move the selected state away from the third tab's
        // view.
        assertTrue(activity.mViewHolderTitle.lv_one.isSelected());
        assertFalse(activity.mViewHolderTitle.lv_san.isSelected());
    }

    @Test
    public void supportChatMessageShowsInChatAndConversationList() {
        loginSeeded();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeTabTest.tap(main.get().getWindow().getDecorView(), "在线客服");
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ECChatActivity.class.getName(), intent.getComponent().getClassName());
        // The main activity is paused and stopped while the chat is in front, so the later restart
        // and resume run its return-to-foreground path before the conversation list is read.
        main.pause().stop();

        ECChatActivity chat = Robolectric.buildActivity(ECChatActivity.class, intent).setup().get();
        assertEquals("客服", chat.mViewHolderTitle.mTitleTextView.getText().toString());
        View root = chat.getWindow().getDecorView();
        // The nanoTime suffix makes the text unique, so a message left by an earlier run cannot
        // satisfy the checks below.
        String text = "血压药怎么吃 " + System.nanoTime();
        find(root, EditText.class, null).setText(text);
        findText(root, "发送").performClick();
        ListView messages = find(root, ListView.class, "消息列表");
        // The newest message is the adapter's last item; its toString must only end with the sent
        // text, so any prefix before it is allowed.
        String last = messages.getAdapter().getItem(messages.getAdapter().getCount() - 1).toString();
        assertTrue(last, last.endsWith(text));
        chat.finish();

        main.restart().resume();
        click(main.get().findViewById(R.id.base_title_right));
        ListView conversations = find(main.get().getWindow().getDecorView(), ListView.class, "会话列表");
        boolean listed = false;
        for (int i = 0; i < conversations.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, so the check does not depend on the list
            // having been laid out.
            View row = conversations.getAdapter().getView(i, null, conversations);
            // A row matches only when the peer id a1 and the sent text appear together; the flag
            // is or-ed, so one matching row among all is enough.
            listed |= "a1".contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())
                    && text.contentEquals(((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        assertTrue(listed);

        // The 群聊 entry must open a chat titled support.
        findText(main.get().getWindow().getDecorView(), "群聊").performClick();
        Intent group = shadowOf(main.get()).getNextStartedActivity();
        ECChatActivity groupChat = Robolectric.buildActivity(ECChatActivity.class, group).setup().get();
        assertEquals("support", groupChat.mViewHolderTitle.mTitleTextView.getText().toString());
    }

    @Test
    public void doctorDetailsTalkOpensTheChatWithTheDoctorsName() {
        loginSeeded();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoctorInforActivity.class).putExtra("id", "7");
        DoctorInforActivity activity = Robolectric.buildActivity(DoctorInforActivity.class, start).setup().get();
        // The doctor details load after start-up, so the name is waited for before the talk button
        // is clicked.
        waitUntil(() -> showsText(activity.getWindow().getDecorView(), "王建国"));
        click(activity.findViewById(R.id.tv_talk));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The chat peer id for doctor "7" is expected to be a7, and 王建国 must reach the chat as its
        // title.
        assertEquals("a7", intent.getStringExtra("userId"));
        ECChatActivity chat = Robolectric.buildActivity(ECChatActivity.class, intent).setup().get();
        assertEquals("王建国", chat.mViewHolderTitle.mTitleTextView.getText().toString());
    }
}
