/*
 * Marks each code found in the camera preview with a pulsing bitmap, and when the user taps inside
 * a mark's box, sends that code's value to the outer scan listener held by ScanStatusProvider.
 * Callers add one HmsScanGraphic per detected code, pass the preview size through setCameraInfo
 * and clear the list between frames. add, clear, setCameraInfo, onDraw and onTouchEvent all use
 * one shared lock for the list and the preview size. onDraw turns the preview size into scale
 * factors, lets each graphic compute its on-screen box and draw itself, and starts the pulse
 * animation once.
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
import android.view.MotionEvent;
import android.view.View;

import cn.bertsir.zbar.listener.ScanStatusListener;
import cn.bertsir.zbar.listener.ScanStatusProvider;
import cn.bertsir.zbar.utils.StatusBarUtil;

import com.zenrilix.android.service.qrcode.R;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class ScanResultView extends View {
    private final Object lock = new Object();
    private OnScanCallback onScanCallback;
    private int statusBarHeight;
    protected float previewWidth;
    protected float widthScaleFactor = 1.0f;
    protected float previewHeight;
    protected float heightScaleFactor = 1.0f;
    private ValueAnimator valueAnimator;

    /**
     * Static, so every instance shares it and each constructor reloads it; HmsScanGraphic reads it
     * to build the scaled mark.
     */
    private static Bitmap markBitmap;
    private float mAnimatedValue;//动画中的数值
    private int markWidth;//绘制 Bitmap 宽度
    private int markHeight;//绘制 Bitmap 高度

    private final List<ScanResultView.HmsScanGraphic> hmsScanGraphics = new ArrayList<>();

    public ScanResultView(Context context) {
        this(context, null);
    }

    public ScanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.scan_mark)).getBitmap();
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        markWidth = markBitmap.getWidth();
        markHeight = markBitmap.getHeight();
        // Starts at full scale so marks drawn before the animation runs use the bitmap's own size.
        mAnimatedValue = 1;
    }

    public void clear() {
        synchronized (lock) {
            hmsScanGraphics.clear();
        }
        invalidate();
    }

    public void add(ScanResultView.HmsScanGraphic hmsScanGraphic) {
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
            // Without a preview size the factors keep their last values, which are 1.0 at first.
            // Example: a 1080px-wide canvas over a 720-wide preview gives widthScaleFactor 1.5.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
                heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
            }
            for (ScanResultView.HmsScanGraphic hmsScanGraphic : hmsScanGraphics) {
                hmsScanGraphic.drawGraphic(canvas, markWidth, markHeight, mAnimatedValue);
            }
            // Called on every draw, but startAnim creates the animator only while valueAnimator is
            // null.
            startAnim();
        }
    }

    /**
     * 开启动画
     */
    public void startAnim() {
        if (valueAnimator == null) {
            // One pass scales 1.0 down to 0.8 and back over 800 ms, and repeat count 1 plays it
            // twice. The end listener then waits 1500 ms and starts again, so the pulse gives two
            // beats followed by a pause.
            valueAnimator = ValueAnimator.ofFloat(1.0F, 0.8F, 1.0F);
            valueAnimator.setDuration(800);
            valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            valueAnimator.setRepeatCount(1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float mAnimatedValue = (float) animation.getAnimatedValue();
                    ScanResultView.this.mAnimatedValue = mAnimatedValue;
                    // The drawn size follows the scale, so a 60px bitmap at 0.8 becomes 48px, and
                    // each step triggers a redraw.
                    markWidth = (int) (markBitmap.getWidth() * mAnimatedValue);
                    markHeight = (int) (markBitmap.getHeight() * mAnimatedValue);
                    invalidate();
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (valueAnimator != null) {
                        valueAnimator.setStartDelay(1500);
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
            valueAnimator.setStartDelay(1500);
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
            animator.cancel();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getRawX();

            // Raw screen coordinates are used, with the status bar height taken off y to line them
            // up with the boxes.
            float y = event.getRawY() - statusBarHeight;

            String result = "";
            synchronized (lock) {
                for (HmsScanGraphic graphic : hmsScanGraphics) {
                    RectF rect = graphic.other;
                    // other.left holds the larger x because drawGraphic mirrors the box across the
                    // canvas width, so the x test reads right < x < left. other stays null until
                    // the graphic has been drawn once, and the first box that contains the point
                    // wins.
                    if (rect != null && x > rect.right && x < rect.left && y > rect.top && y < rect.bottom) {
                        result = graphic.hmsScan.getOriginalValue();
                        break;
                    }
                }
            }
            // Taps outside every mark, or on a code with an empty value, fall through to the
            // default handling and send no result.
            if (!TextUtils.isEmpty(result)){
                List<String> list = new ArrayList<>();
                list.add(result);
                returnScanResult(list);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sends code 200 with the list, or 301 with a fresh empty list when the list is empty; nothing
     * is sent when no outer listener is registered.
     */
    private void returnScanResult(List<String> result) {
        ScanStatusListener.ScanCodeOuterListener scanOuterStatusListener =
                ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();

        if (scanOuterStatusListener != null){
            if (result.isEmpty()){
                scanOuterStatusListener.onHandleQRScanMessage(301, new ArrayList<>());
            } else {
                scanOuterStatusListener.onHandleQRScanMessage(200, result);
            }
        }
    }

    public interface OnScanCallback {
        void onScanResult(String result);
    }

    /**
     * 绘制委托
     */
    public static class HmsScanGraphic {
        /**
         * Holds one detected code and its owning view, whose scale factors map the code's border
         * into view coordinates.
         */
        private ScanResultView scanResultView;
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
            // drawGraphic applies this to the border's y values, so the width factor turns preview
            // y into screen x.
            return horizontal * scanResultView.widthScaleFactor;
        }

        /**
         * 坐标系转化
         */
        public float scaleY(float vertical) {
            return vertical * scanResultView.heightScaleFactor;
        }

        public HmsScanGraphic(ScanResultView localView, HmsScan hmsScan) {
            this(localView, hmsScan, TEXT_COLOR);
        }

        public HmsScanGraphic(ScanResultView localView, HmsScan hmsScan, int color) {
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
         * The mark's box in view coordinates, rebuilt on each draw and read by onTouchEvent for
         * hit testing.
         */
        public RectF other;

        public void drawGraphic(Canvas canvas, int width, int height, float atValue) {
            if (hmsScan == null) {
                return;
            }
            // The border is rotated into the view: preview y becomes x mirrored from the canvas
            // width, and preview x becomes y. Example with factors 1.0, a 1080px canvas and a
            // border of left 100, top 200, right 300, bottom 400: other.left = 880, other.right =
            // 680, other.top = 100, other.bottom = 300.
            RectF rect = new RectF(hmsScan.getBorderRect());
            other = new RectF();
            other.left = canvas.getWidth() - scaleX(rect.top);
            other.top = scaleY(rect.left);
            other.right = canvas.getWidth() - scaleX(rect.bottom);
            other.bottom = scaleY(rect.right);

            //这里重新调整Bitmap的坐标点
            int newX = (int) other.right + (((int) other.left - (int) other.right) - width) / 2;
            // Centers the mark in the box; continuing the example with a 60px mark, newX = 680 +
            // (200 - 60) / 2 = 750 and newY = 100 + (200 - 60) / 2 = 170.
            int newY = (int) other.top + (((int) other.bottom - (int) other.top) - height) / 2;
            //绘制Bitmap
            Rect mSrcRect = new Rect(0, 0, width, height); //读取区域
            mDestRect = new Rect(newX, newY, newX + width, newY + height);//绘制区域
            //放大图片显示
            Matrix matrix = new Matrix();
            matrix.setScale(atValue, atValue); //指定宽高缩放倍数
            // A new bitmap scaled by the pulse value is built on each draw, so its size is about
            // width by height and the source rect covers it. The destination keeps that size, so
            // the mark shrinks around its center.
            Bitmap atBitmap = Bitmap.createBitmap(markBitmap, 0, 0, markBitmap.getWidth(), markBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(atBitmap, mSrcRect, mDestRect, mBitPaint);
        }
    }
}
