/*
 * Lazily creates one shared ThreadProxyPool on the first request and returns that same instance
 * afterwards, guarded by a private lock.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

public class ThreadPools {

    private static ThreadProxyPool proxyPool = null;
    private static Object lock = new Object();

    public static ThreadProxyPool getThreadProxyPool() {
        synchronized (lock) {
            // 创建一个线程池
            if (proxyPool == null) {
                proxyPool = new ThreadProxyPool(5, 10, 3L);
            }
            return proxyPool;
        }
    }
}
