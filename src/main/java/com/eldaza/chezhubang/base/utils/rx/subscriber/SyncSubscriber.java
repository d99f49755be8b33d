package com.eldaza.chezhubang.base.utils.rx.subscriber;

import java.util.concurrent.CountDownLatch;

import rx.Subscriber;

/**
 * Keeps the first value it gets; getValue waits for it (null after an error or an empty end).
 */
public class SyncSubscriber<T> extends Subscriber<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T value;

    @Override
    public void onNext(T t) {
        if (done.getCount() > 0) {
            value = t;
            done.countDown();
        }
    }

    @Override
    public void onError(Throwable e) {
        done.countDown();
    }

    @Override
    public void onCompleted() {
        done.countDown();
    }

    public T getValue() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
