package com.lannevel.union.sdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools of the mediation: one per size, and one per slot.
 */
public final class ExecutorServiceFactory {
    private static final Map<String, ExecutorService> POOLS = new HashMap<>();

    /**
     * The shared pool of that many threads.
     */
    public static ExecutorService getThreadPool(int threads) {
        return pool("pool_" + threads, threads);
    }

    /**
     * The slot's own pool.
     */
    public static ExecutorService getThreadPool(long slotId, int threads) {
        return pool("slot_" + slotId, threads);
    }

    private static synchronized ExecutorService pool(String name, int threads) {
        ExecutorService pool = POOLS.get(name);
        if (pool == null) {
            pool = Executors.newFixedThreadPool(Math.max(1, threads), new NamedThreadFactory("union_" + name));
            POOLS.put(name, pool);
        }
        return pool;
    }
}
