package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * Reply holding a status, a message and the member list. Each field starts null, and setters store
 * what they get without checks.
 */
public class GLMemberListReturnObj {

    @a_2
    @c_2("Status")
    String status;
    @a_2
    @c_2("Message")
    String message;
    @a_2
    @c_2("GLMemberList")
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
     * Static nested, so rows can be built without an enclosing reply object.
     */
    public static class GLMemberList {
        @a_2
        @c_2("MemberID")
        String memberID;
        @a_2
        @c_2("PolicyNo")
        String policyno;
        @a_2
        @c_2("PatientNRIC")
        String patientnric;
        @a_2
        @c_2("PatientName")
        String patientname;
        @a_2
        @c_2("CompanyName")
        String companyname;
        @a_2
        @c_2("Relation")
        String relation;
        /**
         * The only list field in a row. The getter returns the same list object, so a caller that
         * adds or removes entries changes this row.
         */
        @a_2
        @c_2("GLRequestType")
        List<String> glrequesttype;
        @a_2
        @c_2("AttachmentTxt")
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

        /**
         * Keeps the capital "ID" spelling of the field. Callers depend on getMemberID as named.
         */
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
