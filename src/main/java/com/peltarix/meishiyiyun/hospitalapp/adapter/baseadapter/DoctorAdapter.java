/*
 * Binds doctor list entries to rows of doctor_zu_list_item, where each row shows the doctor's
 * name, introduction text and up to four image URLs in an SImageView. The list, the context and
 * the load-more flag go straight to BaseAdapter. This class supplies only the row layout and the
 * binding for each row.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

import android.content.Context;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.R;
import com.peltarix.meishiyiyun.hospitalapp.bean.DoctorZuBean;
import com.jalsaren.customize.siv.SImageView;
import com.jalsaren.customize.siv.range.WeChatLayoutManager;

import java.util.List;

public class DoctorAdapter extends BaseAdapter<DoctorZuBean.DataBean>{

    public DoctorAdapter(Context context, List<DoctorZuBean.DataBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * getImg() is called several times, so it must return a non-null list; a null list throws
     * before any view is set.
     */
    @Override
    protected void convert(ViewHolder holder, DoctorZuBean.DataBean data) {
        ((TextView)(holder.getView(R.id.tv_doctor_name))).setText(data.getName());
        ((TextView)(holder.getView(R.id.tv_doctor_intro))).setText(data.getJieshao());


        // With 1 to 3 images, every one is shown. With an empty list the row's images are cleared.
        if (data.getImg().size() > 0 && data.getImg().size() < 4) {

            // The array is sized to the list so setImageUrls gets no empty slots; two images give
            // a two-element array.
            String[] strings=new String[data.getImg().size()];

            for (int i = 0; i < data.getImg().size() ; i++) {
                strings[i] = data.getImg().get(i);
            }

            ((SImageView)holder.getView(R.id.siv_main))
                    .setDisplayShape(SImageView.TYPE_CIRCLE)
                    .setScaleType(SImageView.SCALE_TYPE_CENTER_CROP)
                    .setLayoutManager(new WeChatLayoutManager(mContext))//单独设置内部布局类型
                    .setImageUrls(strings);
        } else if (data.getImg().size() >= 4) {//最多显示4张图片

            // Only the first four URLs are copied and the rest are dropped, so a list of six shows
            // items 0 to 3.
            String[] strings=new String[4];

            for (int i = 0; i < 4; i++) {
                strings[i] = data.getImg().get(i);
            }

            ((SImageView)holder.getView(R.id.siv_main))
                    .setDisplayShape(SImageView.TYPE_CIRCLE)
                    .setScaleType(SImageView.SCALE_TYPE_CENTER_CROP)
                    .setLayoutManager(new WeChatLayoutManager(mContext))//单独设置内部布局类型
                    .setImageUrls(strings);
        } else {
            ((SImageView)holder.getView(R.id.siv_main)).setImageUrls();
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.doctor_zu_list_item;
    }
}
