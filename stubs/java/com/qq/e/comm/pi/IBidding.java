// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.comm.pi.IBidding.
package com.qq.e.comm.pi;

import java.util.Map;

/**
 * Price and bidding notices of a loaded ad.
 */
public interface IBidding {

    int getECPM();

    String getECPMLevel();

    void sendWinNotification(int price);

    void sendWinNotification(Map<String, Object> info);

    void sendLossNotification(int price, int reason, String adnId);

    void sendLossNotification(Map<String, Object> info);
}
