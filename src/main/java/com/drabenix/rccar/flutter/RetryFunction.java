package com.drabenix.rccar.flutter;

import ua.g_2;
import ua.h_2;
import xa.e_2;

/**
 * Retry logic
 */
class RetryFunction implements e_2<g_2<Throwable>, h_2<?>> {

    /**
     * One instance belongs to one request chain, so its attempt counter limits only that request.
     */
    final AndroidFlutterActivity activity;
    int attempts;
    int maxAttempts;

    RetryFunction(AndroidFlutterActivity activity) {
        this.activity = activity;
        this.attempts = 0;
        // Allows 5 retries before the error reaches the observer.
        this.maxAttempts = 5;
    }

    @Override
    public h_2<?> apply(g_2<Throwable> x) {
        return x.f(new RetryDelayFunction(this));
    }
}
