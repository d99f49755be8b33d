package com.eldaza.chezhubang.base.utils.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a screen's subscriptions; clear() ends them all, after which the manager is spent.
 */
public class RxManager {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean destroy;

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.unsubscribe();
        destroy = true;
    }

    public boolean isDestroy() {
        return destroy;
    }
}
