/*
 * Robolectric tests of DetailedActivity's article list and of its link into WebViewActivity. The
 * list shows pages of ten, and pageTo calls HomeTabTest.loadMore and waits for the expected total.
 * The data used here ends at 35 articles, so the fourth page holds only 5. A further load-more
 * must then report an insert of zero items. A refresh goes back to a first page of ten that can be
 * paged again.
 */
package com.peltarix.meishiyiyun.hospitalapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarix.meishiyiyun.hospitalapp.AppTestSupport;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.DetailedActivity;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsArticlesTest extends AppTestSupport {

    private static void pageTo(RecyclerView list, int expected) {
        HomeTabTest.loadMore(list);
        waitUntil(() -> list.getAdapter().getItemCount() == expected);
    }

    @Test
    public void articleListRefreshesAndPagesUntilTheLastPage() {
        DetailedActivity activity = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        assertEquals("健康生活", activity.mViewHolderTitle.mTitleTextView.getText().toString());
        RecyclerView list = activity.findViewById(R.id.firstpager_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        pageTo(list, 20);
        pageTo(list, 30);
        pageTo(list, 35);

        List<Integer> appended = new ArrayList<>();
        // The observer records the size of each insertion, so an exhausted list can be told apart
        // from a load that never finished: the wait ends at the first reported insertion, which
        // must be of 0 items.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                appended.add(count);
            }
        });
        HomeTabTest.loadMore(list);
        waitUntil(() -> !appended.isEmpty());
        assertEquals(0, (int) appended.get(0));
        assertEquals(35, list.getAdapter().getItemCount());

        ((TwinklingRefreshLayout) activity.findViewById(R.id.refreshLayout)).startRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        pageTo(list, 20);
    }

    @Test
    public void articleOpensItsPageInTheWebView() {
        DetailedActivity activity = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.firstpager_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Layout is forced so the row at position 2 has a view holder to click.
        HomeTabTest.layout(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        // The third row is expected to open the article with id 33.
        assertTrue(url, url.endsWith("/index/article?id=33"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("详情", page.mViewHolderTitle.mTitleTextView.getText().toString());
        WebView webView = page.findViewById(R.id.wbview);
        // The web view must load exactly the url extra it was started with.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
