package unlock;

/**
 * Bus event with the result of unlocking episodes: {@link #type} 1 when they were unlocked.
 */
public class UnlockEvent {

    public int type;

    public UnlockEvent(int type) {
        this.type = type;
    }
}
