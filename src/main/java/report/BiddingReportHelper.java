package report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The touch being recorded by SdkManager.recordTouch: the move points and the fields handed to
 * its callback on ACTION_UP, cleared after each gesture.
 */
public final class BiddingReportHelper {

    public static List<Integer> xPoints = new ArrayList<>();
    public static List<Integer> yPoints = new ArrayList<>();
    public static Map<String, String> data = new HashMap<>();

    private BiddingReportHelper() {
    }
}
