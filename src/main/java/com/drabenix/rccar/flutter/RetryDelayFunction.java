package com.drabenix.rccar.flutter;

import java.util.concurrent.TimeUnit;

import ua.g_2;
import xa.e_2;

/**
 * Retry logic
 */
class RetryDelayFunction implements e_2<Throwable, g_2<Long>> {

    final RetryFunction retryFunction;

    RetryDelayFunction(RetryFunction retryFunction) {
        this.retryFunction = retryFunction;
    }

    @Override
    public g_2<Long> apply(Throwable throwable) {
        // attempts is shared across every failure of one RetryFunction and is never reset. With
        // maxAttempts 5, failures 1 to 5 are retried after 1000 ms and the 6th is passed on, so
        // there are at most 6 subscriptions in total.
        if (++retryFunction.attempts <= retryFunction.maxAttempts) {
            // When this Observable calls onNext, the original
            // Observable will be retried (i.e. re-subscribed).
            return g_2.r(1000, TimeUnit.MILLISECONDS);
        }
        // When this Observable calls onError, the original Observable
        // will not be retried (i.e. re-subscribed).
        return g_2.d(throwable);
    }
}
