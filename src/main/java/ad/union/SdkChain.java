/*
 * Contract that the full-screen, reward-video and splash chain loaders implement so a load can be
 * driven through a list of fallback ad sources.
 */
package ad.union;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

public interface SdkChain {
    void onSdkSelected(String sdk, String unitId);
    void onLoaded(Object ad);
    void loadNext(String slotId);
    void onFailed(String slotId);
    void setBackupList(List<String> backupList, UnionRewardVideoAd ad);
    boolean handleError(int i, String s);
    boolean isListEmpty();
    void release();
}
