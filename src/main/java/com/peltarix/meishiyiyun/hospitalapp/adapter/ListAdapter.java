/*
 * Binds health-article items to rows of the firstpager_last_item layout for the shared
 * BaseAdapter. Each row shows the article image, title, type name and insert time.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.BaseAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.bean.ZiXunBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;

import java.util.List;

public class ListAdapter extends BaseAdapter<ZiXunBean.DataBean> {
    public ListAdapter(Context context, List<ZiXunBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ZiXunBean.DataBean dataBean) {
        /**
         * 1.id查找视图
         * 2.视图处理
         */
        ImageView ivHealth= holder.getView(R.id.iv_health);
        TextView title = holder.getView(R.id.tv_title);
        TextView jiankang = holder.getView(R.id.tv_jiankang);
        TextView time = holder.getView(R.id.tv_time);
        // The image is loaded asynchronously through the app's shared Picasso instance.
        PicassoUtils.newInstance(mContext).getPicasso().load(dataBean.getImg()).into(ivHealth);
        title.setText(dataBean.getTitle());
        jiankang.setText(dataBean.getType_name());
        // The insert time is shown exactly as the server string gives it, with no parsing or
        // formatting.
        time.setText(dataBean.getInstime());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.firstpager_last_item;
    }


}
