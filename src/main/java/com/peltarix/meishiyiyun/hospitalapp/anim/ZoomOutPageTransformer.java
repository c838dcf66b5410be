/*
 * Scales ViewPager pages by their offset from the centre. The centred page is full size, pages
 * shrink linearly to 0.8 at one page away, and pages further off stay at 0.8.
 */
package com.peltarix.meishiyiyun.hospitalapp.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_SCALE = 1f;

    public void transformPage(View view, float position)
    {
        if (position < -1)
        {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1)
        {
            // At position 0.5 the factor is 0.8 + 0.2 × 0.5 = 0.9.
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            // Pages right of centre shift left and pages left of centre shift right by 1.6 to 2
            // pixels. At exactly 0 the earlier translation is kept.
            if (position > 0)
            {
                view.setTranslationX(-scaleFactor * 2f);
            } else if (position < 0)
            {
                view.setTranslationX(scaleFactor * 2f);
            }
            view.setScaleY(scaleFactor);
        } else
        {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
