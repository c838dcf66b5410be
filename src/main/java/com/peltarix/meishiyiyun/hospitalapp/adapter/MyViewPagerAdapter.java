/*
 * Turns ad records into their image URLs and passes that list to MyAdapter, so paging and loading
 * work exactly as there.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import android.content.Context;

import com.peltarix.meishiyiyun.hospitalapp.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告翻页：每条广告一页，显示它的图片（翻页与加载同 MyAdapter）。
 */
public class MyViewPagerAdapter extends MyAdapter {

    public MyViewPagerAdapter(List<AdBean.DataBean> list, Context context) {
        super(imgUrls(list), context);
    }

    /**
     * Static because it runs inside the super call. A null list gives no pages. A null img still
     * keeps its page, which stays blank because MyAdapter skips empty URLs.
     */
    private static List<String> imgUrls(List<AdBean.DataBean> list) {
        List<String> imgUrls = new ArrayList<>();
        if (list != null) {
            for (AdBean.DataBean ad : list) {
                imgUrls.add(ad.getImg());
            }
        }
        return imgUrls;
    }
}
