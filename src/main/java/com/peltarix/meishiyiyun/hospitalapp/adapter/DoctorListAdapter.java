/*
 * Binds doctor entries from a doctor-list response to rows of the doctor_list_item layout for the
 * shared BaseAdapter. Each row gets name, introduction, a sex icon and a photo loaded through the
 * app's shared Picasso instance.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.BaseAdapter;
import com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter.ViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorListBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;

import java.util.List;

public class DoctorListAdapter extends BaseAdapter<DoctorListBean.DataBean.RedataBean> {
    public DoctorListAdapter(Context context, List<DoctorListBean.DataBean.RedataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }


    @Override
    protected void convert(ViewHolder holder, DoctorListBean.DataBean.RedataBean dataBean) {
        /**
         * 1.id查找视图
         * 2.视图处理
         */
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        tvDoctorName.setText(dataBean.getName());
        TextView tvDoctorIntro = holder.getView(R.id.tv_doctor_intro);
        tvDoctorIntro.setText(dataBean.getJieshao());
        ImageView ivDoctorSex=holder.getView(R.id.iv_doctor_sex);
        // A sex value of 1 picks the man icon; any other value, including 0 or 2, picks the woman
        // icon.
        ivDoctorSex.setImageResource(dataBean.getSex()==1? R.mipmap.man:R.mipmap.woman);

        // The photo URL is loaded asynchronously into iv_doctor_pic, so the image can appear after
        // the row is already shown.
        PicassoUtils.newInstance(mContext).getPicasso().load(dataBean.getImg()).into((ImageView) holder.getView(R.id.iv_doctor_pic));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.doctor_list_item;
    }


}
