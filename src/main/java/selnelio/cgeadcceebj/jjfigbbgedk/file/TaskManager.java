/*
 * Static registry that runs Runnables on one shared cached thread pool and keeps each Future under
 * its hash code, so a caller can cancel a task later with the key post returned. post creates the
 * pool on first use, stop drops the entry and interrupts the task if it is still running, and
 * clear stops every recorded task.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskManager {

    private static ExecutorService executor;

    private static Map<Integer, Future> futures = new HashMap<>();

    public static void init() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
            clear();
        }
    }

    public static void clear() {
        // A copy is iterated because stop removes entries from futures; removing while iterating
        // the live map would throw ConcurrentModificationException.
        Collection<Future> values = new ArrayList<>(futures.values());
        if (values.size() > 0) {
            Iterator<Future> iterator = values.iterator();
            while (iterator.hasNext()) {
                Future future = iterator.next();
                stop(future.hashCode());
            }
        }
    }

    public static Integer post(Runnable task) {
        if (executor == null) {
            init();
        }
        Future future = executor.submit(task);
        Integer key = future.hashCode();
        futures.put(key, future);
        return key;
    }

    public static void stop(Integer key) {
        Future future = futures.get(key);
        if (future != null) {
            // The entry is removed even when the task already finished, so finished tasks leave
            // the map only through stop or clear.
            futures.remove(key);
            if (!future.isDone() && !future.isCancelled() && executor != null) {
                future.cancel(true);
            }
        }
    }
}
