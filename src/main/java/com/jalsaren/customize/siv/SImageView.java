/*
 * Draws up to four remote bitmaps in one view, each clipped to a circle or rectangle inside a cell
 * computed by the layout manager. setImageUrls cancels pending loads, allocates new bitmaps and
 * targets arrays sized to the URL count, and starts one Picasso load per non-empty URL. Each
 * CellTarget fills its slot in the array it was given and calls invalidate. onDraw asks the layout
 * manager for cells in the padded area and, cell by cell, sets a clip and then draws either the
 * empty colour or the bitmap mapped through computeRects. The setters only store a value and
 * request a redraw, and they return this so calls can be chained.
 */
package com.jalsaren.customize.siv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalsaren.customize.siv.range.ILayoutManager;
import com.jalsaren.customize.siv.range.WeChatLayoutManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * 一个视图里显示最多 4 张网络图片（如群头像）。
 * 格子由 ILayoutManager 算出（默认 WeChatLayoutManager），每张图用 Picasso 加载，
 * 按 setScaleType 缩放后裁成 setDisplayShape 的形状画进自己的格子；未加载完的格子画成浅灰。
 */
public class SImageView extends View {

    /** 显示形状：圆形 */
    public static final int TYPE_CIRCLE = 0;
    /** 显示形状：矩形 */
    public static final int TYPE_RECT = 1;

    /** 缩放：拉伸铺满格子 */
    public static final int SCALE_TYPE_FIX_XY = 0;
    /** 缩放：居中裁剪铺满格子 */
    public static final int SCALE_TYPE_CENTER_CROP = 1;

    private static final int MAX_IMAGES = 4;
    /**
     * Used for any cell whose bitmap is still null: not loaded yet, failed, or given an empty URL.
     */
    private static final int COLOR_EMPTY = Color.parseColor("#eeeeee");

    private int displayShape = TYPE_CIRCLE;
    private int scaleType = SCALE_TYPE_CENTER_CROP;
    private ILayoutManager layoutManager;
    /**
     * Indexed like the cells. Its length, not the number of loaded entries, decides how many cells
     * are laid out. setImageUrls replaces the array rather than clearing it.
     */
    private Bitmap[] bitmaps = new Bitmap[0];
    /** Picasso 只弱引用 Target，这里持有它们 */
    private Target[] targets = new Target[0];

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * clipPath, src and dst are shared by every cell and every draw. Each cell resets or
     * overwrites them before use, so nothing carries over from the previous cell.
     */
    private final Path clipPath = new Path();
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    public SImageView(Context context) {
        this(context, null);
    }

    public SImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default layout until setLayoutManager replaces it.
        layoutManager = new WeChatLayoutManager(context);
    }

    public SImageView setDisplayShape(int displayShape) {
        this.displayShape = displayShape;
        invalidate();
        return this;
    }

    public SImageView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        invalidate();
        return this;
    }

    public SImageView setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        invalidate();
        return this;
    }

    /**
     * 换成这些图片（多于 4 张只取前 4 张），之前未完成的加载会被取消。
     */
    public SImageView setImageUrls(String... urls) {
        Picasso picasso = Picasso.with(getContext());
        // Cancel against the old targets before the arrays are replaced. After this point the old
        // targets are no longer reachable from the view.
        for (Target target : targets) {
            picasso.cancelRequest(target);
        }
        // Five URLs give count 4 and the fifth is ignored. No URLs give empty arrays, and onDraw
        // then draws nothing.
        int count = Math.min(urls.length, MAX_IMAGES);
        bitmaps = new Bitmap[count];
        targets = new Target[count];
        for (int i = 0; i < count; i++) {
            // The target captures this new bitmaps array, so its result lands in the current
            // generation at index i.
            targets[i] = new CellTarget(bitmaps, i);
            // Picasso 不接受空字符串地址，这格保持空白
            if (!TextUtils.isEmpty(urls[i])) {
                picasso.load(urls[i]).into(targets[i]);
            }
        }
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are computed in the content area without padding, then shifted by the left and top
        // padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skips drawing before layout has given a size, or when no URLs are set.
        if (width <= 0 || height <= 0 || bitmaps.length == 0) {
            return;
        }
        // The loop follows the number of rectangles returned. With WeChatLayoutManager that equals
        // bitmaps.length, because the count never exceeds four.
        RectF[] cells = layoutManager.layout(width, height, bitmaps.length);
        for (int i = 0; i < cells.length; i++) {
            // Works on a copy so that offsetting does not change the rectangle owned by the layout
            // manager.
            RectF cell = new RectF(cells[i]);
            cell.offset(getPaddingLeft(), getPaddingTop());
            // save and restore bracket the clip so that it applies only to this cell.
            canvas.save();
            clipPath.reset();
            if (displayShape == TYPE_CIRCLE) {
                // The radius is half the shorter side, so a cell that is not square gets the
                // largest centred circle.
                clipPath.addCircle(cell.centerX(), cell.centerY(), Math.min(cell.width(), cell.height()) / 2, Path.Direction.CW);
            } else {
                clipPath.addRect(cell, Path.Direction.CW);
            }
            canvas.clipPath(clipPath);
            Bitmap bitmap = bitmaps[i];
            if (bitmap == null) {
                // drawColor covers only the current clip, so it paints just this cell's shape.
                canvas.drawColor(COLOR_EMPTY);
            } else {
                computeRects(bitmap, cell);
                canvas.drawBitmap(bitmap, src, dst, paint);
            }
            canvas.restore();
        }
    }

    /**
     * 按缩放方式算出取图片的哪一块（src）画满格子（dst）。
     */
    private void computeRects(Bitmap bitmap, RectF cell) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // FIX_XY keeps the whole bitmap as the source, so drawBitmap stretches it to the cell
        // whatever its aspect ratio.
        src.set(0, 0, bw, bh);
        dst.set(cell);
        if (scaleType == SCALE_TYPE_CENTER_CROP) {
            // The larger ratio makes the bitmap cover the cell on both axes. Example: a 200×100
            // bitmap in a 50×50 cell gives scale 0.5, crop 100×100 and left 50, so src is
            // (50,0,150,100), the centred square.
            float scale = Math.max(cell.width() / bw, cell.height() / bh);
            int cropW = Math.round(cell.width() / scale);
            int cropH = Math.round(cell.height() / scale);
            int left = (bw - cropW) / 2;
            int top = (bh - cropH) / 2;
            src.set(left, top, left + cropW, top + cropH);
        }
    }

    /**
     * 把加载好的图片放进它的格子并重画；换过图片后旧的回调只写进旧数组，不影响当前显示。
     */
    private class CellTarget implements Target {
        private final Bitmap[] owner;
        private final int index;

        CellTarget(Bitmap[] owner, int index) {
            this.owner = owner;
            this.index = index;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            owner[index] = bitmap;
            invalidate();
        }

        /**
         * Failure leaves the entry null, so the cell keeps the empty colour.
         */
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
