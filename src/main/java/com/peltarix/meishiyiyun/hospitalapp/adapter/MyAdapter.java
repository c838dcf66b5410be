/*
 * Pages a list of image URLs, building one CENTER_CROP ImageView per page and loading it through
 * the Picasso instance from PicassoUtils. The page view itself is the key object returned by
 * instantiateItem. That is why isViewFromObject compares by identity and destroyItem removes that
 * same object.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltarix.meishiyiyun.hospitalapp.utils.PicassoUtils;

import java.util.List;

/**
 * 图片翻页（家人头像、首页广告）：每页一张图片，按地址用 Picasso 加载（没有地址的页留空）。
 */
public class MyAdapter extends PagerAdapter {

    /**
     * Kept by reference. If the caller changes this list, it must call notifyDataSetChanged for
     * the pager to follow.
     */
    private final List<String> imgUrls;
    private final Context context;

    public MyAdapter(List<String> imgUrls, Context context) {
        this.imgUrls = imgUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is created for every page and never recycled; destroyItem only detaches it.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = imgUrls.get(position);
        // Picasso 不接受空字符串地址
        if (!TextUtils.isEmpty(url)) {
            PicassoUtils.newInstance(context).getPicasso().load(url).into(imageView);
        }
        // The page must be added to the container before it is returned, or the pager has nothing
        // to show for it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
