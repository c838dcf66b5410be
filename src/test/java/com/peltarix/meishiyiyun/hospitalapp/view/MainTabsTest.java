package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MainActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.FirstPagerFragment;
import com.peltarix.meishiyiyun.hospitalapp.view.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestSupport {

    @Test
    public void homeLoadsNewsAndTabsSwitch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.firstpager_recyclerView);
        // the header row plus the first page of articles from the stand-in
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        activity.findViewById(R.id.lv_san).performClick();
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
        assertTrue(me.isVisible());
        assertEquals("我的", activity.mViewHolderTitle.mTitleTextView.getText().toString());
    }
}
