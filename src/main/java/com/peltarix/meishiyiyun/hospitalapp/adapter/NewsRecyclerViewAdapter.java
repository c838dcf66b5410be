/*
 * Binds a list of NewsBean to rows inflated from news_item, one row per element. Each holder looks
 * up its three text views once, when it is created. onBindViewHolder then only copies the bean's
 * title, content and time into them. Every bind sets all three views, so a recycled row keeps no
 * text from its previous item.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.NewsBean;

import java.util.List;

/**
 * 消息中心列表：每行显示推送的标题、内容和时间。
 */
public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.NewsViewHolder> {

    private final Context context;
    /**
     * Kept by reference. Changes to this list need a notify call before the rows update.
     */
    private final List<NewsBean> list;

    public NewsRecyclerViewAdapter(Context context, List<NewsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params,
        // while RecyclerView attaches the row itself.
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Runs on every bind, including recycled holders, so all three fields are set each time.
        NewsBean newsBean = list.get(position);
        holder.tvTitle.setText(newsBean.getTitle());
        holder.tvContent.setText(newsBean.getContent());
        holder.tvTime.setText(newsBean.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        NewsViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if news_item lacks an id, and binding would then fail on
            // that view.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
