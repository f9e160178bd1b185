package model;

/**
 * What RtmManager's login hands back: the account token and the user's ids from the token reply.
 */
public class LoginResult {

    private final String token;
    private final String userId;
    private final String userSig;
    private final int tencentAppId;

    public LoginResult(String token, String userId, String userSig, int tencentAppId) {
        this.token = token;
        this.userId = userId;
        this.userSig = userSig;
        this.tencentAppId = tencentAppId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getTencentAppId() {
        return tencentAppId;
    }
}
