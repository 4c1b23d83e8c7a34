package com.drabenix.rccar.flutter;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Retry logic
 */
class RetryDelayFunction implements Function<Throwable, Observable<Long>> {

    final RetryFunction retryFunction;

    RetryDelayFunction(RetryFunction retryFunction) {
        this.retryFunction = retryFunction;
    }

    @Override
    public Observable<Long> apply(Throwable throwable) {
        // attempts is shared across every failure of one RetryFunction and is never reset. With
        // maxAttempts 5, failures 1 to 5 are retried after 1000 ms and the 6th is passed on, so
        // there are at most 6 subscriptions in total.
        if (++retryFunction.attempts <= retryFunction.maxAttempts) {
            // When this Observable calls onNext, the original
            // Observable will be retried (i.e. re-subscribed).
            return Observable.timer(1000, TimeUnit.MILLISECONDS);
        }
        // When this Observable calls onError, the original Observable
        // will not be retried (i.e. re-subscribed).
        return Observable.error(throwable);
    }
}
