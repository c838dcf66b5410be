/*
 * Message center that lists stored news rows from a local SQLite table and lets the user delete
 * them all. initEventAndData opens a writable database through MySqlHelper, reads every row of
 * news_item_data into NewsBean objects and hands that list to NewsRecyclerViewAdapter. The title
 * bar's ed_text is the only view given this click listener, so onClick always means clear all. The
 * helper is closed in onDestroy.
 */
package com.peltarix.meishiyiyun.hospitalapp.view.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.NewsRecyclerViewAdapter;
import com.peltarix.meishiyiyun.hospitalapp.application.ActivityManager;
import com.peltarix.meishiyiyun.hospitalapp.bean.NewsBean;
import com.peltarix.meishiyiyun.hospitalapp.sql.MySqlHelper;
import com.peltarix.meishiyiyun.hospitalapp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerviewNews;
    @BindView(R.id.no_news)
    TextView noNews;
    @BindView(R.id.activity_otherctivity)
    LinearLayout activityOtherctivity;
    private NewsRecyclerViewAdapter newsRecyclerViewAdapter;
    private List<NewsBean> list;
    private MySqlHelper mySqlHelper;
    /**
     * Kept open for the activity's lifetime so onClick can delete rows; it is closed through the
     * helper in onDestroy.
     */
    private SQLiteDatabase writableDatabase;

    @Override
    protected int getLayout() {
        return R.layout.activity_newsativity;
    }

    @Override
    protected void initEventAndData() {
        mViewHolderTitle.ed_text.setText("清空");
        mViewHolderTitle.ed_text.setVisibility(View.VISIBLE);
        mViewHolderTitle.mTitleTextView.setText("消息中心");
        setBottomHidden(true);
        ActivityManager.addActivity(this);
        mViewHolderTitle.ed_text.setOnClickListener(this);
        list = new ArrayList<>();
        mySqlHelper = new MySqlHelper(this);

        writableDatabase = mySqlHelper.getWritableDatabase();
        // Reads all columns with no filter, sorted by id descending, so the row with the highest
        // id is listed first.
        Cursor cursor = writableDatabase.query("news_item_data", null, null, null, null, null, "id desc", null);
        while (cursor.moveToNext()) {
            // Any row hides the empty-state text; with no rows it keeps its layout visibility.
            noNews.setVisibility(View.GONE);
            // Column indexes are looked up by name on each row, and title, content and timeData
            // map to the bean's title, content and time.
            int titleIndex = cursor.getColumnIndex("title");
            String title = cursor.getString(titleIndex);
            int contentIndex = cursor.getColumnIndex("content");
            String content = cursor.getString(contentIndex);
            int timeIndex = cursor.getColumnIndex("timeData");
            String time = cursor.getString(timeIndex);
            NewsBean newsBean = new NewsBean();
            newsBean.setTitle(title);
            newsBean.setContent(content);
            newsBean.setTime(time);
            list.add(newsBean);
        }
        cursor.close();

        newsRecyclerViewAdapter = new NewsRecyclerViewAdapter(this, list);
        recyclerviewNews.setAdapter(newsRecyclerViewAdapter);


    }

    @Override
    public void onClick(View v) {
        if (writableDatabase != null) {
            // Deletes every row, empties the list given to the adapter, refreshes the adapter and
            // shows the empty-state text again.
            writableDatabase.delete("news_item_data", null, null);
            list.clear();
            newsRecyclerViewAdapter.notifyDataSetChanged();
            noNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mySqlHelper.close();
    }

}
