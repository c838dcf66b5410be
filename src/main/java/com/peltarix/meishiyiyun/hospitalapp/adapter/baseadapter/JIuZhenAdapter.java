/*
 * Binds JiuZenBean.DataBean entries to rows of jiu_zen_notes_item as five labelled text fields:
 * time, doctor name, department, type and remark.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

import android.content.Context;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.JiuZenBean;

import java.util.List;

public class JIuZhenAdapter extends BaseAdapter<JiuZenBean.DataBean>{

    public JIuZhenAdapter(Context context, List<JiuZenBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * Views pair with fields as written here: tv_kong gets the doctor name, tv_type the
     * department, tv_content the type and tv_ys_name the remark. A null value shows as the text
     * null after its label.
     */
    @Override
    protected void convert(ViewHolder holder, JiuZenBean.DataBean dataBean) {
        ((TextView)holder.getView(R.id.tv_time)).setText("时间: " + dataBean.getTime() );
        ((TextView)holder.getView(R.id.tv_kong)).setText("医生姓名: " + dataBean.getYs_name());
        ((TextView)holder.getView(R.id.tv_type)).setText("科室: " + dataBean.getOffcer());
        ((TextView)holder.getView(R.id.tv_content)).setText("类型: " + dataBean.getType());
        ((TextView)holder.getView(R.id.tv_ys_name)).setText("备注: " + dataBean.getContent());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.jiu_zen_notes_item;
    }
}
