/*
 * Serves as a retryWhen handler: each upstream error is flat-mapped through RetryDelayFunction,
 * which increments the shared attempts counter. Up to maxAttempts retries are re-subscribed 1 s
 * apart, and then the error passes through.
 */
package com.drabenix.rccar.flutter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retry logic
 */
class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {

    final AndroidFlutterActivity activity;
    int attempts;
    int maxAttempts;

    RetryFunction(AndroidFlutterActivity activity) {
        this.activity = activity;
        this.attempts = 0;
        this.maxAttempts = 5;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> x) {
        return x.flatMap(new RetryDelayFunction(this));
    }
}
