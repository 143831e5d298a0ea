package event;

/**
 * Bus event for the VIP page; {@link #value} is its payload.
 */
public class VipEvent {

    public int value;

    public VipEvent(int value) {
        this.value = value;
    }
}
