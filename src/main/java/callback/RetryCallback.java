package callback;

/**
 * Holder of a reward ad for the second-reward ("retry") tasks a network may offer after the
 * reward.
 */
public interface RetryCallback {
}
