package retry;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

import java.util.List;

/**
 * Result of handing a list of retry tasks to their network.
 */
public interface ApiCallback {
    void onError(int code, String msg);

    /**
     * The tasks the network took.
     */
    default void onSuccess(List<UnionRetryTaskInfo> tasks) {
    }
}
