/*
 * Maps one JSON object with the keys Slno, CHATBOT_CLAIMS_IP_TAT and CHATBOT_CLAIMS_OP_TAT onto
 * three String fields; ChatbotEndorsementReturnObj holds a list of these under Claims.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatBotClaims {

    /**
     * Gson matches keys case-sensitively, so these strings must equal the payload exactly; a key
     * written as slno would leave this field null.
     */
    @Expose
    @SerializedName("Slno")
    private String slno ;

    @Expose
    @SerializedName("CHATBOT_CLAIMS_IP_TAT")
    private String chatbotClaimsIpTat ;

    @Expose
    @SerializedName("CHATBOT_CLAIMS_OP_TAT")
    private String chatbotClaimsOpTat ;

    public String getChatbotClaimsIpTat() {
        return chatbotClaimsIpTat;
    }

    public String getChatbotClaimsOpTat() {
        return chatbotClaimsOpTat;
    }

    public String getSlno() {
        return slno;
    }

    public void setChatbotClaimsIpTat(String chatbotClaimsIpTat) {
        this.chatbotClaimsIpTat = chatbotClaimsIpTat;
    }

    public void setChatbotClaimsOpTat(String chatbotClaimsOpTat) {
        this.chatbotClaimsOpTat = chatbotClaimsOpTat;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }
}
