/*
 * Moves an image view vertically over the scan area in an endless loop that starts as soon as the
 * view is constructed. destroyView stops it, and a later startAnimation call builds a fresh
 * animator.
 */
package cn.bertsir.huawei.draw;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.bertsir.zbar.utils.CommonUtils;
import cn.bertsir.zbar.utils.StatusBarUtil;

import com.blankj.utilcode.util.ScreenUtils;

public class ScanAnimView extends AppCompatImageView {

    private int top;
    private int bottom;
    private ObjectAnimator anim;

    public ScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        }
        // Example: at density 3 with a 72px status bar, top = 144 + 72 = 216px, and on a
        // 2400px-high screen bottom = 2400 - 660 = 1740px. Before KitKat the status bar height is
        // not added.
        top = CommonUtils.dip2px(context, 48) + statusBarHeight;
        bottom = ScreenUtils.getScreenHeight() - CommonUtils.dip2px(context, 220);
        startAnimation();
    }

    public void startAnimation() {
        if (anim != null) {
            return;
        }
        anim = ObjectAnimator.ofFloat(this, "translationY", top, bottom);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setDuration(2400);
        anim.start();
    }

    public void destroyView() {
        if (anim != null) {
            anim.removeAllUpdateListeners();
            anim.cancel();
            anim.end();
            anim = null;
        }
    }
}
