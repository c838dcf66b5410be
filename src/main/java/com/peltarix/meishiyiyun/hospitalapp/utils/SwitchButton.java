/*
 * Draws its own track and knob and keeps the on/off state in one boolean. A click goes through
 * performClick, which flips the state, repaints, then tells the listener; setChecked alone only
 * repaints and never calls the listener. Size defaults to 50 by 30 dp, and drawing scales to
 * whatever size the layout gives.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：圆角底条加白色圆钮，点一下切换并通知监听。
 * 初始状态取布局里的 android:checked（默认关）。
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#56d9c0");
    private static final int COLOR_OFF = Color.parseColor("#dddddd");

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        // Index 0 because the attribute array holds only android.R.attr.checked; the TypedArray is
        // recycled right after.
        checked = a.getBoolean(0, false);
        a.recycle();
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (onCheckedChangeListener != null) {
            // Notified after the flip, so isChecked is the new state.
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact parent size and caps the default at an AT_MOST limit; with
        // density 2 the default is 100 by 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        float gap = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // With w 100, h 60 and density 2: radius 30, gap 4, so the knob has radius 26, centered at
        // x 30 when off and x 70 when on.
        canvas.drawCircle(checked ? w - radius : radius, radius, radius - gap, paint);
    }
}
