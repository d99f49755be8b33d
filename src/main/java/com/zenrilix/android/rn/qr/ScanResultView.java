package com.zenrilix.android.rn.qr;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The scan view's overlay of the codes found in a frozen frame: the scan screen's marks, where a
 * tap on a mark selects its code for the view's callback.
 */
public class ScanResultView extends cn.bertsir.huawei.draw.ScanResultView {

    public interface OnScanCallback {
        void onScanResultSelect(String result);
    }

    private final java.util.List<HmsScanGraphic> graphics = new java.util.ArrayList<>();
    private OnScanCallback onScanCallback;

    public ScanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScanCallback(OnScanCallback onScanCallback) {
        this.onScanCallback = onScanCallback;
    }

    public void add(HmsScanGraphic graphic) {
        graphics.add(graphic);
        super.add(graphic);
    }

    @Override
    public void clear() {
        graphics.clear();
        super.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] at = new int[2];
            getLocationOnScreen(at);
            float x = event.getRawX() - at[0];
            float y = event.getRawY() - at[1];
            for (HmsScanGraphic graphic : graphics) {
                RectF mark = graphic.other;
                // the marks are mirrored: left lies to the right of right
                if (mark != null && x > mark.right && x < mark.left && y > mark.top && y < mark.bottom) {
                    if (onScanCallback != null) onScanCallback.onScanResultSelect(graphic.scan.getOriginalValue());
                    return true;
                }
            }
        }
        return true;
    }

    public static class HmsScanGraphic extends cn.bertsir.huawei.draw.ScanResultView.HmsScanGraphic {

        final HmsScan scan;

        public HmsScanGraphic(ScanResultView view, HmsScan scan) {
            super(view, scan);
            this.scan = scan;
        }
    }
}
