/*
 * One counter per factory numbers the threads from 1, since it is incremented before use. For
 * example, ExecutorServiceFactory's prefix gives "union_pool_4-1".
 */
package com.lannevel.union.sdk.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named "&lt;prefix&gt;-&lt;n&gt;".
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    /**
     * Atomic, so threads created concurrently still get distinct numbers.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + "-" + count.incrementAndGet());
    }
}
