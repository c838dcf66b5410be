package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.view.View;

/**
 * Click callback that also passes the item position.
 */
public interface OnClickListener {
    void onClick(View v, int position);
}
