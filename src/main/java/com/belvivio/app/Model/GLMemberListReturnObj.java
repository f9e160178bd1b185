/*
 * Gson maps a JSON reply into this object: Status and Message as strings, and the GLMemberList
 * array as a list of GLMemberList entries. Each entry holds member, policy, patient and company
 * details as strings, plus GLRequestType as a list of strings. The classes only store values
 * through paired getters and setters and do no checking.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GLMemberListReturnObj {

    @Expose
    @SerializedName("Status")
    String status;
    @Expose
    @SerializedName("Message")
    String message;
    @Expose
    @SerializedName("GLMemberList")
    List<GLMemberList> glMemberList;

    public List<GLMemberList> getGlMemberList() {
        return glMemberList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setGlMemberList(List<GLMemberList> glMemberList) {
        this.glMemberList = glMemberList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so entries are built without an outer instance. Each key is matched by its
     * exact, case-sensitive name, so a reply with "memberId" instead of "MemberID" would leave
     * memberID null.
     */
    public static class GLMemberList {
        @Expose
        @SerializedName("MemberID")
        String memberID;
        @Expose
        @SerializedName("PolicyNo")
        String policyno;
        @Expose
        @SerializedName("PatientNRIC")
        String patientnric;
        @Expose
        @SerializedName("PatientName")
        String patientname;
        @Expose
        @SerializedName("CompanyName")
        String companyname;
        @Expose
        @SerializedName("Relation")
        String relation;
        /**
         * GLRequestType must arrive as a JSON array of strings; for example, ["A","B"] gives a
         * two-element list. Gson rejects a bare string at this key with a syntax error, and an
         * absent key leaves the list null.
         */
        @Expose
        @SerializedName("GLRequestType")
        List<String> glrequesttype;
        /**
         * AttachmentTxt is held as one string with no parsing.
         */
        @Expose
        @SerializedName("AttachmentTxt")
        String attachmentTxt;

        public String getAttachmentTxt() {
            return attachmentTxt;
        }

        public String getCompanyname() {
            return companyname;
        }

        public List<String> getGlrequesttype() {
            return glrequesttype;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getPatientname() {
            return patientname;
        }

        public String getPatientnric() {
            return patientnric;
        }

        public String getPolicyno() {
            return policyno;
        }

        public String getRelation() {
            return relation;
        }

        public void setAttachmentTxt(String attachmentTxt) {
            this.attachmentTxt = attachmentTxt;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setGlrequesttype(List<String> glrequesttype) {
            this.glrequesttype = glrequesttype;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        public void setPatientnric(String patientnric) {
            this.patientnric = patientnric;
        }

        public void setPolicyno(String policyno) {
            this.policyno = policyno;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
