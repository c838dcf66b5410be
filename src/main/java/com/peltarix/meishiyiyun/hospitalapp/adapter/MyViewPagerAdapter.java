package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltarix.meishiyiyun.hospitalapp.bean.AdBean;
import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;

import java.util.List;

/**
 * 首页广告翻页：每条广告一页，显示它的图片。
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private final List<AdBean.DataBean> list;
    private final Context context;

    public MyViewPagerAdapter(List<AdBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String img = list.get(position).getImg();
        // Picasso 不接受空字符串地址
        if (!TextUtils.isEmpty(img)) {
            PicassoUtils.newInstance(context).getPicasso().load(img).into(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
