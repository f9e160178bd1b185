package unnamed;

/**
 * Credentials from the login or join-video reply, filled by JsonParser.parseTokens. Strings stay
 * null if the data was empty or invalid, and become "" when a key is missing.
 */
public class TokenInfo {
    public String accountToken;
    /**
     * The only numeric field; 0 means absent or not a number.
     */
    public int tencentAppId;
    public String rtcToken;
    public String rtmToken;
    public String userId;
    public String userSig;

    public String getAccountToken() {
        return accountToken;
    }

    public void setTencentAppId(int tencentAppId) {
        this.tencentAppId = tencentAppId;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public void setRtmToken(String rtmToken) {
        this.rtmToken = rtmToken;
    }

    public int getTencentAppId() {
        return this.tencentAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserSig() {
        return userSig;
    }

}
