/*
 * Binds YongYaoBean.DataBean entries to rows of yongyao_notes_item, showing each entry's time and
 * drug name as labelled text.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

import android.content.Context;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.YongYaoBean;

import java.util.List;

public class YYAdapter extends BaseAdapter<YongYaoBean.DataBean>{

    public YYAdapter(Context context, List<YongYaoBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * A null time or drug name still renders, as the text null after its label, because string
     * concatenation converts it.
     */
    @Override
    protected void convert(ViewHolder holder, YongYaoBean.DataBean data) {


        ((TextView) holder.getView(R.id.textView2)).setText("时间: " + data.getTime() );
        ((TextView) holder.getView(R.id.tv_name)).setText("药名: " + data.getYongyao());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.yongyao_notes_item;
    }
}
