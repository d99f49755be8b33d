package com.eldaza.chezhubang.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;
import com.eldaza.chezhubang.base.widget.dialog.LoadingView;

/**
 * Base fragment of the older MVP screens: inflates getLayoutResID(), binds the views with
 * ButterKnife, runs init(), then loadDataOnce() the first time the page is visible and onVisible()
 * each later time it becomes visible again (onInVisible() when it is left).
 */
public abstract class BaseFragment<P> extends Fragment implements BaseView<P> {

    protected P mPresenter;
    private Unbinder unbinder;
    private LoadingView mLoadingView;
    private boolean loaded;
    private boolean visible;

    protected abstract int getLayoutResID();

    protected abstract void init(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        changeVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden && isResumed());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser && isResumed() && !isHidden());
    }

    private void changeVisible(boolean nowVisible) {
        if (nowVisible == visible) return;
        visible = nowVisible;
        if (!nowVisible) {
            onInVisible();
        } else if (!loaded) {
            loaded = true;
            loadDataOnce();
        } else {
            onVisible();
        }
    }

    /** The first time the page is visible. */
    public void loadDataOnce() {
    }

    /** Each later time the page becomes visible. */
    protected void onVisible() {
    }

    protected void onInVisible() {
    }

    protected void intentJump(Class targetClazz, Bundle bundle) {
        Intent intent = new Intent(requireActivity(), targetClazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setDestroy();
        }
        hideLoading();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded() && !isDetached();
    }

    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(String message) {
        showLoading(message, true);
    }

    @Override
    public void showLoading(String message, boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(getActivity());
        }
        mLoadingView.setMessage(message, cancelable).show();
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message) && getContext() != null) {
            new ToastBuilder(getContext().getApplicationContext()).setTitle(message).show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }
}
