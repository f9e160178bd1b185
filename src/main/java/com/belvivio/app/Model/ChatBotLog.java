/*
 * Maps one JSON log entry onto nine String fields, and ChatbotEndorsementReturnObj holds a list of
 * these under Log. Gson fills each field through its SerializedName string, and the getters and
 * setters pass values through unchanged. There is no toString, so printing an entry gives Object's
 * class-name-and-hash form.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatBotLog {

    @Expose
    @SerializedName("Slno")
    private String slno ;

    /**
     * The three ADDTEXT keys map one to one onto logAddText1 to logAddText3. Nothing groups them,
     * so code that wants them in order must call the three getters itself.
     */
    @Expose
    @SerializedName("CHATBOT_LOG_ADDTEXT1")
    private String logAddText1 ;

    @Expose
    @SerializedName("CHATBOT_LOG_Hotline")
    private String logHotLine ;

    @Expose
    @SerializedName("CHATBOT_LOG_PAF")
    private String logPAF ;

    @Expose
    @SerializedName("CHATBOT_LOG_ADDTEXT2")
    private String logAddText2 ;

    @Expose
    @SerializedName("CHATBOT_LOG_ADDTEXT3")
    private String logAddText3 ;

    /**
     * Keys such as CHATBOT_LOG_TAT(Emergency) contain parentheses and cannot be Java identifiers,
     * so the SerializedName value is the only place the exact key appears, and it must match the
     * payload character for character.
     */
    @Expose
    @SerializedName("CHATBOT_LOG_TAT(Emergency)")
    private String logTATemergency ;

    @Expose
    @SerializedName("CHATBOT_LOG_TAT(Elective)")
    private String logTATelective ;

    /**
     * FileName starts with a capital letter, unlike the other fields, so its setter can assign
     * FileName = fileName without this., because the lower-case parameter does not shadow it.
     */
    @Expose
    @SerializedName("FileName")
    private String FileName ;

    /**
     * Getters return null for any key the JSON lacked.
     */
    public String getLogAddText1() {
        return logAddText1;
    }

    public String getLogAddText2() {
        return logAddText2;
    }

    public String getLogAddText3() {
        return logAddText3;
    }

    public String getLogHotLine() {
        return logHotLine;
    }

    public String getLogPAF() {
        return logPAF;
    }

    public String getLogTATelective() {
        return logTATelective;
    }

    public String getLogTATemergency() {
        return logTATemergency;
    }

    public String getSlno() {
        return slno;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setLogAddText1(String logAddText1) {
        this.logAddText1 = logAddText1;
    }

    public void setLogAddText2(String logAddText2) {
        this.logAddText2 = logAddText2;
    }

    public void setLogAddText3(String logAddText3) {
        this.logAddText3 = logAddText3;
    }

    public void setLogHotLine(String logHotLine) {
        this.logHotLine = logHotLine;
    }

    public void setLogPAF(String logPAF) {
        this.logPAF = logPAF;
    }

    public void setLogTATelective(String logTATelective) {
        this.logTATelective = logTATelective;
    }

    public void setLogTATemergency(String logTATemergency) {
        this.logTATemergency = logTATemergency;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }


}
