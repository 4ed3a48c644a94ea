/*
 * Implements a Redis lock: SET with NX and PX takes the key, and a Lua compare-and-delete script
 * releases it only if the stored value still matches. The first pair of methods uses one
 * process-wide value and closes the given Jedis before returning. The thread-local pair stores the
 * Jedis, key and a per-call value on a successful acquire. The no-Jedis release later reads those
 * back and closes that stored connection.
 */
package com.quanovio.data.manage.constant;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.params.SetParams;

/**
 * redis分布式锁持有类
 */
public class JedisHelper {
    /**
     * Built once when the class loads and shared by every thread, so a release through the first
     * pair deletes a key set by any caller in this JVM.
     */
    private static final String requestId = buildRequestId();
    /**
     * Holds {Jedis, lockKey, requestId} from the last successful thread-local acquire on this
     * thread.
     */
    private static ThreadLocal<Object[]> threadLocal = new ThreadLocal<>();

    /**
     * 尝试获取分布式锁
     *
     * @param jedis      Redis客户端
     * @param lockKey    锁
     * @param wait       是否在超时前循环重试
     * @param expireTime 超时时间
     * @return 是否获取成功
     */
    public static boolean tryGetDistributedLock(Jedis jedis, String lockKey, Boolean wait, Integer expireTime) {
        try {
            String LOCK_SUCCESS = "OK";
            String SET_IF_NOT_EXIST = "NX";
            String SET_WITH_EXPIRE_TIME = "PX";

            // wait must not be null here, since unboxing it would throw. The non-waiting path
            // ignores the caller's expireTime and uses 1000*60*60*12 = 43,200,000 ms, which is 12
            // hours.
            if (!wait) {
                expireTime = 1000 * 60 * 60 * 12;
                SetParams params = new SetParams().nx().px(expireTime);
                String result = jedis.set(lockKey, requestId, params);
                if (LOCK_SUCCESS.equalsIgnoreCase(result)) {
                    return true;
                }
            } else {
                // expireTime must be non-null here. For example, expireTime 3000 gives a budget of
                // 8000 ms, after which the loop returns false.
                long maxMillis = expireTime + 5000;
                long begin = System.currentTimeMillis();
                do {
                    long now = System.currentTimeMillis();
                    if (now - begin > maxMillis) {
                        return false;
                    }

                    SetParams params = new SetParams().nx().px(expireTime);
                    String result = jedis.set(lockKey, requestId, params);
                    if (LOCK_SUCCESS.equalsIgnoreCase(result)) {
                        return true;
                    }
                    // An interrupt sets the flag again inside sleep, so the loop condition ends
                    // the retries and the method returns false.
                    sleep(10);
                } while (!Thread.currentThread().isInterrupted());
            }

            return false;
        } finally {
            // Runs on every exit path, so the caller must not reuse this Jedis afterwards.
            if (jedis != null) jedis.close();
        }
    }

    /**
     * 释放分布式锁
     *
     * @param jedis          Redis客户端
     * @param lockKey        锁
     * @param maxCloseMillis 超时时间
     */
    public static void releaseDistributedLock(Jedis jedis, String lockKey, Long maxCloseMillis) {
        try {
            long begin = System.currentTimeMillis();
            do {
                long now = System.currentTimeMillis();
                if (now - begin > (maxCloseMillis == null ? 5000 : maxCloseMillis)) {
                    return;
                }

                // Get and delete run atomically inside one script. It returns 1 only when the key
                // held this requestId and was deleted. On a mismatch or a missing key, the loop
                // keeps retrying until the budget (5000 ms when null) runs out, then returns
                // silently.
                String script = "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";
                Object result = jedis.eval(script, Collections.singletonList(lockKey), Collections.singletonList(requestId));
                Long RELEASE_SUCCESS = 1L;
                if (RELEASE_SUCCESS.equals(result)) {
                    return;
                }
                sleep(10);
            } while (!Thread.currentThread().isInterrupted());

        } finally {
            if (jedis != null) jedis.close();
        }
    }

    public static boolean tryGetThreadLocalDistributedLock(Jedis jedis, String lockKey, Boolean wait, Integer expireTime) {
        // A fresh value per acquisition means the release removes only this acquisition's key
        // value.
        String requestId = buildRequestId();
        Object[] local = new Object[]{jedis, lockKey, requestId};

        String LOCK_SUCCESS = "OK";
        String SET_IF_NOT_EXIST = "NX";
        String SET_WITH_EXPIRE_TIME = "PX";

        if (!wait) {
            String result = null;
            // A null expireTime sets no expiry, so the key stays until it is released.
            if (expireTime == null) {
                result = jedis.set(lockKey, requestId, SetParams.setParams().nx());
            } else {
                result = jedis.set(lockKey, requestId, SetParams.setParams().nx().px(expireTime));
            }
            if (LOCK_SUCCESS.equalsIgnoreCase(result)) {
                // A second successful acquire on the same thread overwrites the earlier entry.
                threadLocal.set(local);
                return true;
            }
            return false;
        } else {
            // A null expireTime gives a 5000 ms retry budget.
            long maxMillis = (expireTime == null ? 0 : expireTime) + 5000;
            long begin = System.currentTimeMillis();
            do {
                long now = System.currentTimeMillis();
                if (now - begin > maxMillis) {
                    return false;
                }

                String result = null;
                if (expireTime == null) {
                    result = jedis.set(lockKey, requestId, SetParams.setParams().nx());
                } else {
                    result = jedis.set(lockKey, requestId, SetParams.setParams().nx().px(expireTime));
                }
                if (LOCK_SUCCESS.equalsIgnoreCase(result)) {
                    threadLocal.set(local);
                    return true;
                }
                sleep(10);
            } while (!Thread.currentThread().isInterrupted());
            return false;
        }
    }

    // 释放当前线程通过tryGetThreadLocalDistributedLock获取的锁
    public static void releaseDistributedLock(Long maxCloseMillis) {
        Object[] local = threadLocal.get();
        if (local == null) {
            return;
        }
        // The entry is cleared before the release attempt, so it is gone even when the release
        // times out.
        threadLocal.remove();

        Jedis jedis = (Jedis) local[0];
        String lockKey = (String) local[1];
        String requestId = (String) local[2];

        try {
            long begin = System.currentTimeMillis();
            do {
                long now = System.currentTimeMillis();
                if (now - begin > (maxCloseMillis == null ? 5000 : maxCloseMillis)) {
                    return;
                }
                String script = "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";
                Object result = jedis.eval(script, Collections.singletonList(lockKey), Collections.singletonList(requestId));
                Long RELEASE_SUCCESS = 1L;
                if (RELEASE_SUCCESS.equals(result)) {
                    return;
                }
                sleep(10);
            } while (!Thread.currentThread().isInterrupted());

        } finally {
            // Closes the connection that was kept open since the acquire.
            if (jedis != null) jedis.close();
        }
    }

    private static String buildRequestId() {
        // Epoch milliseconds joined to a random UUID with a hyphen.
        return new Date().getTime() + "-" + UUID.randomUUID().toString();
    }

    /**
     * An interrupt ends the sleep and the interrupt flag is restored.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
