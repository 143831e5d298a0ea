package com.dalnora.pack.lottery;

/**
 * The task a lottery draw pays for: holds what should run when that task is done. A successful draw
 * settles the task, so the lottery drops it with {@code setCallback(null)}.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private Runnable callback;

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
