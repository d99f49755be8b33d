package com.eldaza.chezhubang.base.utils.rx.subscriber;

import android.content.Context;

import com.eldaza.chezhubang.base.base.BaseView;

import rx.Subscriber;

/**
 * A subscriber that hands on the value and the error; with a view, nothing is handed on once the
 * view is gone.
 */
public abstract class WrapperSubscriber<T> extends Subscriber<T> {

    // Private, so that a subscriber written inside a presenter or a view still reads that class's
    // own view and context.
    private final Context context;
    private final BaseView view;

    public WrapperSubscriber() {
        this(null, null);
    }

    public WrapperSubscriber(Context context, BaseView view) {
        this.context = context;
        this.view = view;
    }

    /** The view this subscriber was made for, or null. */
    BaseView subscribedView() {
        return view;
    }

    private boolean viewGone() {
        return view != null && !view.isActive();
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
