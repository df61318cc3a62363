/*
 * Runs tasks one at a time, in submission order, on a single-thread executor that is recreated
 * whenever it is missing or shut down; null tasks are ignored.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadProxyPool {
    private ExecutorService executor;

    public ThreadProxyPool(int minThread, int todoThread, long allTime) {
    }

    public synchronized void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (executor == null||executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }
}
