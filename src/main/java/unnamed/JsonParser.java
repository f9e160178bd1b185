package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {

    /**
     * Never returns null. Empty or malformed JSON yields an ApiResponse whose fields are all null.
     * Missing keys become "" through optString.
     */
    public static ApiResponse parseResponse(String json) {
        ApiResponse response = new ApiResponse();
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String code = jsonObject.optString("code");
                // data is kept as a string; a nested object comes back as its JSON text, which
                // parseTokens parses again.
                String data = jsonObject.optString("data");
                String message = jsonObject.optString("message");
                response.setCode(code);
                response.setData(data);
                response.setMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Same contract: empty or invalid input gives null strings and tencentAppId 0. Missing keys
     * give "" or 0.
     */
    public static TokenInfo parseTokens(String data) {
        TokenInfo tokenInfo = new TokenInfo();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String rtmToken = jsonObject.optString("rtmToken");
                tokenInfo.setRtmToken(rtmToken);
                String accountToken = jsonObject.optString("accountToken");
                tokenInfo.setAccountToken(accountToken);
                String rtcToken = jsonObject.optString("rtcToken");
                tokenInfo.setRtcToken(rtcToken);
                String userId = jsonObject.optString("userId");
                tokenInfo.setUserId(userId);
                int tencentAppId = jsonObject.optInt("tencentAppId");
                tokenInfo.setTencentAppId(tencentAppId);
                String userSig = jsonObject.optString("userSig");
                tokenInfo.setUserSig(userSig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tokenInfo;
    }
}
