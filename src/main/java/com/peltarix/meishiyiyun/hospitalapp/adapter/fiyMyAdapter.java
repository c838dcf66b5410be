/*
 * Binds health-article items to a caller-given layout through BaseQuickAdapter. Each row shows
 * image, title, type name and insert time.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.ZiXunBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;

import java.util.List;

public class fiyMyAdapter extends BaseQuickAdapter<ZiXunBean.DataBean>{
    public fiyMyAdapter(int layoutResId, List<ZiXunBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZiXunBean.DataBean dataBean) {
        // The image is fetched asynchronously via the shared Picasso instance, while the three
        // text fields are set directly through the holder.
        PicassoUtils.newInstance(mContext).getPicasso().load(dataBean.getImg()).into((ImageView) baseViewHolder.getView(R.id.iv_health));
        baseViewHolder.setText(R.id.tv_title,dataBean.getTitle());
        baseViewHolder.setText(R.id.tv_jiankang,dataBean.getType_name());
        baseViewHolder.setText(R.id.tv_time,dataBean.getInstime());



    }
}
