package util;

import android.app.ActivityManager;
import android.content.Context;

import com.lannevel.adx.sdk.AdTool;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Process names, to tell the app's main process from its others.
 */
public final class ProcessUtil {

    /**
     * The name of the process with this pid: from the activity manager, else from
     * /proc/&lt;pid&gt;/cmdline; "" when neither knows it.
     */
    public static String getProcessName(int pid) {
        Context context = AdTool.getAdTool() == null ? null : AdTool.getAdTool().getContext();
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
