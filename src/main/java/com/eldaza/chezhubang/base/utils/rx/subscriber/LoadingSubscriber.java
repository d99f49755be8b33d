package com.eldaza.chezhubang.base.utils.rx.subscriber;

import com.eldaza.chezhubang.base.base.BaseView;
import com.eldaza.chezhubang.base.widget.dialog.LoadingDialog;

/**
 * Shows a loading message while the call runs, on the view or on a loading dialog, and hides it
 * when the call ends either way.
 */
public abstract class LoadingSubscriber<T> extends WrapperSubscriber<T> {

    private final LoadingDialog dialog;
    private final String message;

    public LoadingSubscriber(BaseView view, String message) {
        super(null, view);
        this.dialog = null;
        this.message = message;
    }

    public LoadingSubscriber(LoadingDialog dialog, String message) {
        super(null, null);
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onStart() {
        if (dialog != null) dialog.setMessage(message).show();
        else if (subscribedView() != null) subscribedView().showLoading(message);
    }

    private void hide() {
        if (dialog != null) dialog.dismiss();
        else if (subscribedView() != null) subscribedView().hideLoading();
    }

    @Override
    public void onNext(T t) {
        hide();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        hide();
        super.onError(e);
    }
}
