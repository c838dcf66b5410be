/*
 * Binds appointment records to rows of a caller-given layout through BaseQuickAdapter. Each row
 * shows the appointment type and time and sends taps on two action views to one listener that the
 * caller supplies.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.RecordBean;
import com.peltarix.meishiyiyun.hospitalapp.wight.OnClickListener;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordBean.DataBean> {
    /**
     * Supplied at construction; the listener tells the two buttons apart by the view it is given.
     */
    private OnClickListener mlistener;

    public RecordAdapter(int layoutResId, List<RecordBean.DataBean> data, OnClickListener listener) {
        super(layoutResId, data);
        mlistener = listener;

    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecordBean.DataBean dataBean) {
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText("预约类型:" + dataBean.getYy_type());
        ((TextView) baseViewHolder.getView(R.id.textView25)).setText("预约时间:" + dataBean.getYy_time());


        // both buttons report the clicked view and the item position to the listener
        baseViewHolder.getView(R.id.textView23).setOnClickListener(v -> {
            // The position is read at click time rather than bind time, so it stays correct after
            // items move. It can be RecyclerView.NO_POSITION if the row is being removed.
            mlistener.onClick(v,baseViewHolder.getAdapterPosition());
        });

        baseViewHolder.getView(R.id.textView24).setOnClickListener(v -> {
            mlistener.onClick(v,baseViewHolder.getAdapterPosition());
        });

    }

}
