package com.peltarix.meishiyiyun.hospitalapp.wight;

import android.view.View;

/**
 * Click callback that also passes the item position. Implementers must match the spelling onClivk.
 */
public interface OnClickListener {
    void onClivk(View v, int position);
}
