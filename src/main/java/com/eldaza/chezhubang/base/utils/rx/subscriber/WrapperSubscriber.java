package com.eldaza.chezhubang.base.utils.rx.subscriber;

import android.content.Context;

import com.eldaza.chezhubang.base.base.BaseView;

import rx.Subscriber;

/**
 * A subscriber that hands on the value and the error; with a view, nothing is handed on once the
 * view is gone.
 */
public abstract class WrapperSubscriber<T> extends Subscriber<T> {

    private final Context context;
    /** Not named view: Kotlin subscribers inside a presenter would reach it instead of the presenter's own view. */
    protected final BaseView subscriberView;

    public WrapperSubscriber() {
        this(null, null);
    }

    public WrapperSubscriber(Context context, BaseView view) {
        this.context = context;
        this.subscriberView = view;
    }

    private boolean viewGone() {
        return subscriberView != null && !subscriberView.isActive();
    }

    @Override
    public void onNext(T t) {
        if (!viewGone()) _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (!viewGone()) _onError(e);
    }

    @Override
    public void onCompleted() {
    }

    public abstract void _onNext(T t);

    public abstract void _onError(Throwable e);
}
