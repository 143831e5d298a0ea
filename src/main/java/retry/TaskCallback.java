package retry;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

/**
 * Result of handing one retry task to its network.
 */
public interface TaskCallback {
    void onError(int code, String msg);

    default void onSuccess(UnionRetryTaskInfo task) {
    }
}
