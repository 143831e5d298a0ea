package kuaishou;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

import java.util.ArrayList;
import java.util.List;

import retry.ApiCallback;
import retry.TaskCallback;

/**
 * Takes Kuaishou second-reward tasks for a retry. The Kuaishou SDK runs such a task itself, with
 * the reward ad that offered it (see {@link retry.RetryTask}), so taking one only confirms it to
 * the caller; tasks of other platforms are refused.
 */
public final class KuaishouRetryHelper {

    public static void retryTasks(List<UnionRetryTaskInfo> tasks, ApiCallback callback) {
        List<UnionRetryTaskInfo> taken = new ArrayList<>();
        for (UnionRetryTaskInfo task : tasks) {
            if (task != null && "kuaishou".equals(task.getPlatform())) {
                taken.add(task);
            }
        }
        if (taken.isEmpty()) {
            callback.onError(-1, "没有可重试的快手任务");
            return;
        }
        callback.onSuccess(taken);
    }

    public static void retryTask(UnionRetryTaskInfo task, TaskCallback callback) {
        if (!"kuaishou".equals(task.getPlatform())) {
            callback.onError(-1, "不是快手任务");
            return;
        }
        callback.onSuccess(task);
    }
}
