/*
 * Routes retry tasks to a platform-specific helper, chosen by the platform string on the task.
 * Only one platform value is recognised; any other value, null included, is reported through the
 * callback's onError with code -1. The class also holds a lazily created singleton that keeps the
 * application context.
 */
package ad.mediation;

import android.content.Context;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

import kuaishou.KuaishouRetryHelper;
import retry.ApiCallback;
import retry.TaskCallback;

import java.util.List;

/**
 * 广告重试管理类，根据不同平台调用相应的方法
 */
public class AdRetryManager {

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * partly constructed instance.
     */
    public static volatile AdRetryManager instance;
    public Context context;

    public AdRetryManager(Context context) {
        // The application context is stored rather than the caller's context. A null context
        // throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    /**
     * The first check skips locking once the instance exists. After that, the context argument of
     * later calls is ignored.
     */
    public static AdRetryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRetryManager.class) {
                if (instance == null) {
                    instance = new AdRetryManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 根据平台分发重试任务列表
     *
     * @param taskList 重试任务列表
     * @param callback API回调
     */
    public static void retryTasks(List<UnionRetryTaskInfo> taskList, ApiCallback callback) {
        // With a null callback the method returns silently, because there is nothing to report to.
        if (taskList == null || taskList.isEmpty() || callback == null) {
            if (callback != null) {
                callback.onError(-1, "参数无效");
            }
            return;
        }

        // 根据平台调用不同的方法
        String platform = taskList.get(0).getPlatform();

        if ("kuaishou".equals(platform)) {
            // 调用快手的重试方法
            KuaishouRetryHelper.retryTasks(taskList, callback);
            return;
        }
        // 不支持的平台
        callback.onError(-1, "不支持的平台: " + platform);
    }


    /**
     * 根据任务中的平台字段分发单个重试任务
     *
     * @param task     重试任务
     * @param callback 回调接口
     */
    public static void retryTask(UnionRetryTaskInfo task, TaskCallback callback) {
        // A null task is reported as invalid parameters, provided a callback exists to receive it.
        if (task == null || callback == null) {
            if (callback != null) {
                callback.onError(-1, "参数无效");
            }
            return;
        }

        // 根据平台调用不同的方法
        String platform = task.getPlatform();

        if ("kuaishou".equals(platform)) {
            // 调用快手的重试方法
            KuaishouRetryHelper.retryTask(task, callback);
            return;
        }
        // 不支持的平台
        callback.onError(-1, "不支持的平台: " + platform);
    }
}
