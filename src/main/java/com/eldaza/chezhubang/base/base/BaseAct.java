/*
 * Base activity that screens extend to get a fixed setup order, a presenter slot, loading and
 * toast helpers, and navigation with slide transitions. onCreate registers the activity with
 * AppManager and ReactActivityManager, lets the subclass read intent and scheme parameters,
 * inflates and binds the layout, runs the status-bar hook, forwards any extras, and finally calls
 * init. The presenter arrives through setPresenter and is treated as a BasePresenter when adding
 * subscriptions and on destroy. onDestroy releases the presenter, the loading dialog, pending
 * handler callbacks and both registrations.
 */
package com.eldaza.chezhubang.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.comm.AppManager;
import com.eldaza.chezhubang.base.utils.ActivityUtils;
import com.eldaza.chezhubang.base.utils.ReactActivityManager;
import com.eldaza.chezhubang.base.utils.ResourceUtils;
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;
import com.eldaza.chezhubang.base.widget.dialog.LoadingView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import rx.Subscription;

public abstract class BaseAct<P> extends AppCompatActivity implements BaseView<P> {

    /**
     * Set through setPresenter; add and onDestroy cast it to BasePresenter, so the object passed
     * in must be one at runtime.
     */
    protected P mPresenter;

    protected Context mContext;

    /**
     * Created lazily on the first showLoading call and reused after that; onDestroy dismisses it
     * and drops the reference.
     */
    private LoadingView mLoadingView;

    private SystemBarTintManager mTintManager;

    /**
     * Runs the delayed dismissals posted by hideLoadingDelay; onDestroy removes all its callbacks,
     * so none fire after the activity is gone.
     */
    private final Handler mHandler = new Handler();

    /**
     * Returned by register in addToAppManager and handed back to unregister in onDestroy.
     */
    public ReactActivityManager.Token reactActivityToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registration happens before any subclass hook runs.
        addToAppManager();
        // Both parameter hooks run before setContentView and ButterKnife.bind, so bound view
        // fields are still null inside them.
        getIntentFromIntent();
        getIntentFromScheme();
        setContentView(getContentLayoutId());
        // Binding needs the content view, so it must follow setContentView.
        ButterKnife.bind(this);
        setImmersionBar();
        // Calls the Bundle overload only when the starting intent carries extras.
        handleBundle();
        // init runs last, after views are bound and extras have been handled.
        init(savedInstanceState);
    }

    /**
     * 获取Intent传递的参数
     */
    protected abstract void getIntentFromIntent();

    /**
     * 获取url跳转中的Scheme参数
     */
    protected abstract void getIntentFromScheme();

    /**
     * 处理获取的Bundle参数，子类选择性重写
     */
    protected void handleBundle(Bundle bundle) {

    }

    /**
     * 返回contentView的id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化操作
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * toolBar初始化
     *
     * @param toolbar
     * @param canBack     显示返回箭头
     * @param title       toolBar的title
     */
    protected void initToolBar(Toolbar toolbar, Boolean canBack, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; a null
        // canBack fails when it is unboxed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(canBack);
    }

    /**
     * 是否使用沉浸式状态栏,默认使用,子类可重写该方法返回false
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 设置状态栏，子类根据需求选择是否重写
     */
    protected void setImmersionBar() {
        isImmersionBarEnabled();
    }

    /**
     * 实现Activity页面切换时是否使用默认的OverridePendingTransition,默认是使用的,
     * 有特殊需求的子类可返回false
     */
    protected boolean useDefOverrPendingTran() {
        // Checked for both directions in judgeOverridePendingTransition, so returning false turns
        // off enter and exit slides alike.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the subclass never called setPresenter.
        if (mPresenter != null) {
            ((BasePresenter) mPresenter).setDestroy();
        }
        // The dialog is dismissed before its reference is dropped.
        hideLoading();
        mHandler.removeCallbacksAndMessages(null);
        mLoadingView = null;
        AppManager.getAppManager().removeActivity(this);
        if (reactActivityToken != null) {
            ReactActivityManager.getInstance().unregister(reactActivityToken);
        }
    }

    /**
     * Forwards to the presenter, so setPresenter must already have been called.
     */
    public void add(Subscription s) {
         ((BasePresenter) mPresenter).add(s);
    }

    private void addToAppManager() {
        AppManager.getAppManager().addActivity(this);
        reactActivityToken = ReactActivityManager.getInstance().register(this, this);
    }

    @Override
    public boolean isActive() {
        // Returns false as soon as finish has been called, even before onDestroy.
        return !isFinishing();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Matched by simple class name only, so any class named MainActivity gets the exit
        // handling and every other activity falls back to the default back behaviour.
        if (this.getClass().getSimpleName().equals("MainActivity")) {
            // The hint toast appears only while ActivityUtils.mIsWaitingExit is false; exitApp is
            // called on every back press either way.
            if (!ActivityUtils.mIsWaitingExit) {
                showToast(getString(R.string.exitApp));
            }
            ActivityUtils.exitApp();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The closing transition is applied after super.finish so that it replaces the default
        // one.
        judgeOverridePendingTransition(false);
    }

    @Override
    public void showLoading(String msg) {
        // Once the activity is finishing, no dialog is created or shown.
        if (!isFinishing()) {
            if (mLoadingView == null) {
                mLoadingView = new LoadingView(this);
            }
            mLoadingView.setMessage(msg).show();
        }
    }


    @Override
    public void showLoading(String msg, boolean shouldCancelable) {
        if (!isFinishing()) {
            if (mLoadingView == null) {
                mLoadingView = new LoadingView(this);
            }
            // Same as above, but passes the cancelable flag on to the dialog.
            mLoadingView.setMessage(msg,shouldCancelable).show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog was ever shown.
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }

    /**
     * delayTime is in milliseconds; for example 1500 dismisses the dialog about 1.5 s later,
     * unless the activity is finishing by then or has been destroyed.
     */
    protected void hideLoadingDelay(int delayTime) {
        if (mHandler != null) {
            mHandler.postDelayed(() -> {
                if (mLoadingView != null && !isFinishing()) {
                    mLoadingView.dismiss();
                }
            }, delayTime);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are ignored; the toast uses the application context rather than
        // this activity.
        if (!TextUtils.isEmpty(msg)) {
            new ToastBuilder(getApplicationContext())
                    .setTitle(msg)
                    .show();
        }
    }

    /**
     * 处理Bundle
     */
    private void handleBundle() {
        // Extras are null when the intent has none.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            handleBundle(bundle);
        }
    }

    protected void intentJump(Class targetClazz) {
        intentJump(targetClazz, null);
    }

    protected void intentJump(Class targetClazz, Bundle bundle) {
        Intent intent = new Intent(this, targetClazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The enter transition is applied right after the new activity is started.
        judgeOverridePendingTransition(true);
    }

    protected void intentJump(Intent intent) {
        startActivity(intent);
        judgeOverridePendingTransition(true);
    }

    /**
     * true applies right_in/left_out for opening, false applies left_in/right_out for closing, and
     * both are skipped when useDefOverrPendingTran returns false.
     */
    protected void judgeOverridePendingTransition(boolean isStartActivity) {
        if (isStartActivity) {
            if (useDefOverrPendingTran()) {
                // 新页面进入动画，左页面滑出
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else {
            if (useDefOverrPendingTran()) {
                // 左页面进入动画，新页面滑出
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        }
    }

    protected void intentJumpForResult(Class<?> targetClazz, int requestCode) {
        intentJumpForResult(targetClazz, requestCode, null);
    }

    protected void intentJumpForResult(Class<?> targetClazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, targetClazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode comes back in onActivityResult.
        startActivityForResult(intent, requestCode);
        judgeOverridePendingTransition(true);
    }

    protected void gone(View... view) {
        // A null or empty array returns at once, and null elements inside it are skipped.
        if (null == view || view.length <= 0) {
            return;
        }
        for (View v : view) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    protected void visible(View... view) {
        if (null == view || view.length <= 0) {
            return;
        }
        for (View v : view) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same null handling as gone and visible, but keeps the space the views take up.
     */
    protected void invisible(View... view) {
        if (null == view || view.length <= 0) {
            return;
        }
        for (View v : view) {
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected boolean isVisible(View v) {
        // v must be non-null; both INVISIBLE and GONE return false.
        return View.VISIBLE == v.getVisibility();
    }

    @Override
    public Resources getResources() {
       // Every resource lookup in this activity goes through ResourceUtils.getKdResource, which is
       // given the framework's Resources.
       return ResourceUtils.getKdResource(this, super.getResources());
    }
}
