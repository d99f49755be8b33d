/*
 * Draws a pulsing mark over each code found in the camera preview, and uses a second bitmap for
 * the code whose whitespace-free value equals the code passed to setSelectedCode. Callers add one
 * HmsScanGraphic per code, pass the preview size through setCameraInfo and clear the list between
 * frames. The list and the preview size share one lock, which onDraw also holds. onDraw derives
 * scale factors, draws every graphic and starts the pulse once, and destroyView clears the
 * selection and stops the pulse. It has no touch handling.
 */
package cn.bertsir.huawei.draw;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.bertsir.zbar.utils.StatusBarUtil;

import com.zenrilix.android.service.qrcode.R;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class ScanResultViewNew extends View {
    private final Object lock = new Object();
    private int statusBarHeight;
    /**
     * Static, so every instance shares the selection, which lasts until destroyView or another
     * setSelectedCode call.
     */
    private static String selectedQrCode;
    protected float previewWidth;
    protected float widthScaleFactor = 1.0f;
    protected float previewHeight;
    protected float heightScaleFactor = 1.0f;
    private ValueAnimator valueAnimator;

    /**
     * Both marks are static and each constructor reloads them; the sizes below come from the
     * normal mark only.
     */
    private static Bitmap markBitmap;
    private static Bitmap markBitmapOk;
    private float mAnimatedValue;//动画中的数值
    private int markWidth;//绘制 Bitmap 宽度
    private int markHeight;//绘制 Bitmap 高度

    private final List<ScanResultViewNew.HmsScanGraphic> hmsScanGraphics = new ArrayList<>();

    public ScanResultViewNew(Context context) {
        this(context, null);
    }

    public ScanResultViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        markBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.scan_mark_new)).getBitmap();
        markBitmapOk = ((BitmapDrawable) getResources().getDrawable(R.drawable.scan_mark_new_ok)).getBitmap();
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        markWidth = markBitmap.getWidth();
        markHeight = markBitmap.getHeight();
        mAnimatedValue = 1;
    }

    public void setSelectedCode(String selectedCode) {
        selectedQrCode = selectedCode;
    }

    public void clear() {
        synchronized (lock) {
            hmsScanGraphics.clear();
        }
        invalidate();
    }

    public void add(ScanResultViewNew.HmsScanGraphic hmsScanGraphic) {
        synchronized (lock) {
            hmsScanGraphics.add(hmsScanGraphic);
        }
    }

    public void setCameraInfo(int previewWidth, int previewHeight) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            if ((previewWidth != 0) && (previewHeight != 0)) {
                // The scale factors are canvas size over preview size, so a 1080px canvas over a
                // 720 preview gives 1.5; without a preview size they keep their last values.
                widthScaleFactor = (float) canvas.getWidth() / previewWidth;
                heightScaleFactor = (float) canvas.getHeight() / previewHeight;
            }
            for (ScanResultViewNew.HmsScanGraphic hmsScanGraphic : hmsScanGraphics) {
                hmsScanGraphic.drawGraphic(canvas, markWidth, markHeight, mAnimatedValue);
            }
            startAnim();
        }
    }

    /**
     * 开启动画
     */
    public void startAnim() {
        if (valueAnimator == null) {
            // Pulses from 1.0 to 0.8 and back to 1.0 over 800 ms, played twice per run. The end
            // listener starts it again at once, with no pause between runs.
            valueAnimator = ValueAnimator.ofFloat(1.0F, 0.8F, 1.0F);
            valueAnimator.setDuration(800);
            valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            valueAnimator.setRepeatCount(1);
            valueAnimator.addUpdateListener(animation -> {
                float mAnimatedValue = (float) animation.getAnimatedValue();
                this.mAnimatedValue = mAnimatedValue;
                // The drawn size follows the pulse, so a 60px mark at 0.8 becomes 48px, and each
                // step triggers a redraw.
                markWidth = (int) (markBitmap.getWidth() * mAnimatedValue);
                markHeight = (int) (markBitmap.getHeight() * mAnimatedValue);
                invalidate();
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (valueAnimator != null) {
                        valueAnimator.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.start();
        }
    }

    /**
     * 关闭动画
     */
    public void stopAnim() {
        if (valueAnimator != null) {
            // cleared before cancel so the end listener does not restart it
            ValueAnimator animator = valueAnimator;
            valueAnimator = null;
            // The update listeners are removed so that no later frame changes the mark size or
            // redraws.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator.end();
        }
    }

    public void destroyView(){
        // This clears the static selection, so it affects every instance.
        setSelectedCode("");
        stopAnim();
    }

    public static class HmsScanGraphic {
        private ScanResultViewNew scanResultView;
        private static final float STROKE_WIDTH = 4.0f;
        private static final int TEXT_COLOR = Color.WHITE;
        private static final float TEXT_SIZE = 35.0f;
        private final Paint rectPaint;
        private final Paint hmsScanResult;
        private final HmsScan hmsScan;
        private Paint mBitPaint;//画笔
        public Rect mDestRect;        //绘制区域

        /**
         * 坐标系转化
         */
        public float scaleX(float horizontal) {
            return horizontal * scanResultView.widthScaleFactor;
        }

        /**
         * 坐标系转化
         */
        public float scaleY(float vertical) {
            return vertical * scanResultView.heightScaleFactor;
        }

        public HmsScanGraphic(ScanResultViewNew localView, HmsScan hmsScan) {
            this(localView, hmsScan, TEXT_COLOR);
        }

        public HmsScanGraphic(ScanResultViewNew localView, HmsScan hmsScan, int color) {
            scanResultView = localView;
            this.hmsScan = hmsScan;
            rectPaint = new Paint();
            rectPaint.setColor(color);
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(STROKE_WIDTH);

            mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBitPaint.setFilterBitmap(true);
            mBitPaint.setDither(true);

            hmsScanResult = new Paint();
            hmsScanResult.setColor(TEXT_COLOR);
            hmsScanResult.setTextSize(TEXT_SIZE);
        }

        /**
         * The mark's box in view coordinates, rebuilt on each draw and null until the first draw.
         */
        public RectF other;

        public void drawGraphic(Canvas canvas, int width, int height, float atValue) {
            if (hmsScan == null) {
                return;
            }
            RectF rect = new RectF(hmsScan.getBorderRect());
            other = new RectF();
            // Preview y maps to x mirrored from the canvas width, and preview x maps to y, so left
            // holds the larger x. With factors 1.0, a 1080px canvas and a border of left 100, top
            // 200, right 300, bottom 400, the box spans x 680 to 880 and y 100 to 300.
            other.left = canvas.getWidth() - scaleX(rect.top);
            other.top = scaleY(rect.left);
            other.right = canvas.getWidth() - scaleX(rect.bottom);
            other.bottom = scaleY(rect.right);

            //这里重新调整Bitmap的坐标点
            int newX = (int) other.right + (((int) other.left - (int) other.right) - width) / 2;
            // Centers the mark: for a 60px mark in that box, newX = 680 + (200 - 60) / 2 = 750 and
            // newY = 170.
            int newY = (int) other.top + (((int) other.bottom - (int) other.top) - height) / 2;
            //绘制Bitmap
            Rect mSrcRect = new Rect(0, 0, width, height); //读取区域
            mDestRect = new Rect(newX, newY, newX + width, newY + height);//绘制区域
            //放大图片显示
            Matrix matrix = new Matrix();
            matrix.setScale(atValue, atValue); //指定宽高缩放倍数
            try {
                Bitmap atBitmap;
                // With no selection, every code gets the normal mark.
                if (TextUtils.isEmpty(selectedQrCode)){
                    atBitmap = Bitmap.createBitmap(markBitmap, 0, 0, markBitmap.getWidth(), markBitmap.getHeight(), matrix, true);
                }else {
                    // All whitespace is removed before the comparison, so "AB 12" becomes "AB12",
                    // and the selected code must be given without whitespace to match.
                    String original = hmsScan.getOriginalValue().replaceAll("\\s*", "").trim();
                    if (TextUtils.equals(selectedQrCode, original)){
                        // The crop size is taken from markBitmap, so markBitmapOk is read over the
                        // normal mark's width and height.
                        atBitmap = Bitmap.createBitmap(markBitmapOk, 0, 0, markBitmap.getWidth(), markBitmap.getHeight(), matrix, true);
                    }else {
                        atBitmap = Bitmap.createBitmap(markBitmap, 0, 0, markBitmap.getWidth(), markBitmap.getHeight(), matrix, true);
                    }
                }
                canvas.drawBitmap(atBitmap, mSrcRect, mDestRect, mBitPaint);
            }catch (Exception e){
                // Any failure while building or drawing the mark is printed and that mark is
                // skipped for this frame, while the other graphics still draw.
                e.printStackTrace();
            }
        }
    }
}
