package event;

/**
 * Bus event that configures the bottom navigation: {@link #mode} 1 removes the fifth item.
 */
public class NavConfigEvent {

    public int mode;

    public NavConfigEvent(int mode) {
        this.mode = mode;
    }
}
