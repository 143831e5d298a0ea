package report;

/**
 * A named thread started with the given priority.
 */
public class PriorityThread extends Thread {

    public PriorityThread(Runnable task, String name, int priority) {
        super(task, name);
        setPriority(priority);
    }
}
