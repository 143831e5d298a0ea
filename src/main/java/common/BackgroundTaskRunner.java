package common;

/**
 * Makes named threads for work kept off the main thread; the caller starts them.
 */
public final class BackgroundTaskRunner {

    private BackgroundTaskRunner() {
    }

    public static Thread createThread(String name, Runnable task) {
        return new Thread(task, name);
    }
}
