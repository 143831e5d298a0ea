package event;

/**
 * Bus event with the result of a login: {@link #type} 1 when it succeeded, 2 when it failed.
 */
public class LoginEvent {

    public int type;

    public LoginEvent(int type) {
        this.type = type;
    }
}
