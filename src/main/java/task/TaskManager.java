package task;

import com.dalnora.pack.bean.SignBean;

/**
 * Remembers the last task-centre state (behaviors/check_task_info) to tell whether a reward is
 * waiting there: today's sign-in not done yet, or a welfare task ready to claim (status 1).
 */
public final class TaskManager {

    private static volatile SignBean.DataDTO lastData;

    private TaskManager() {
    }

    /**
     * Keeps the task-centre data of the latest successful check_task_info reply.
     */
    public static void update(SignBean.DataDTO data) {
        lastData = data;
    }

    /**
     * False until update has been given data.
     */
    public static boolean isTaskAvailable() {
        SignBean.DataDTO data = lastData;
        if (data == null) {
            return false;
        }
        if (!data.isIs_sign_in()) {
            return true;
        }
        if (data.getTask_list() != null) {
            for (SignBean.DataDTO.TaskListDTO task : data.getTask_list()) {
                if (task.getStatus() != null && task.getStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
