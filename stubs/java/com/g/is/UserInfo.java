// Stand-in for the config/SLS SDK com.g.is (not served): com.g.is.UserInfo.
package com.g.is;

/**
 * The user the SDK reports for.
 */
public class UserInfo {

    private final String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
