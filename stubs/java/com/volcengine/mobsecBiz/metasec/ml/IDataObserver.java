// Stand-in for the Volcengine mobsec SDK (not served): the data observer type of com.volcengine.mobsecBiz.metasec.ml.
package com.volcengine.mobsecBiz.metasec.ml;

/**
 * Told when the SDK has the device token of an app id, after {@code MSManagerUtils.initToken}.
 */
public interface IDataObserver {

    void onDataArrived(String appId, String token);
}
