package com.eldaza.chezhubang.base.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Binds itself to its view and keeps the view's subscriptions, which end when the view is
 * destroyed.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @SuppressWarnings("unchecked")
    public BasePresenter(V view) {
        mView = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    public V getView() {
        return mView;
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void setDestroy() {
        subscriptions.clear();
    }
}
