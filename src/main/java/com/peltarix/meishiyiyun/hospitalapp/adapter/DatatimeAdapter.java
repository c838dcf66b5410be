/*
 * Binds doctor-group items to rows of the doctor_zu_list_item layout for the shared BaseAdapter.
 * Each bind shows the name and introduction text and feeds up to four image URLs to an SImageView
 * drawn in rectangle shape.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.BaseAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorZuBean;
import com.jalsaren.customize.siv.SImageView;

import java.util.List;

public class DatatimeAdapter extends BaseAdapter<DoctorZuBean.DataBean> {

    public DatatimeAdapter(Context context, List<DoctorZuBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorZuBean.DataBean dataBean) {
        /**
         * 1.id查找视图
         * 2.视图处理
         */
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        tvDoctorName.setText(dataBean.getName());
        TextView tvDoctorIntro = holder.getView(R.id.tv_doctor_intro);
        tvDoctorIntro.setText(dataBean.getJieshao());

        SImageView sImageView = holder.getView(R.id.siv_main);
        sImageView.setDisplayShape(SImageView.TYPE_RECT);
        // With one to three images every URL is passed. With four or more, only the first four are
        // passed, so six images give indexes 0 to 3. With zero images neither branch runs and
        // setImageUrls is not called.
        if (dataBean.getImg().size() > 0 && dataBean.getImg().size() < 4) {
            String str[] = new String[dataBean.getImg().size()];
            for (int i = 0; i < dataBean.getImg().size(); i++) {
                str[i] = dataBean.getImg().get(i);
            }
            sImageView.setImageUrls(str);


        }else if (dataBean.getImg().size() >= 4){
            // at most four images are shown
            String str[] = new String[4];
            for (int i = 0; i < 4; i++) {
                str[i] = dataBean.getImg().get(i);
            }
            sImageView.setImageUrls(str);
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.doctor_zu_list_item;
    }
}
