package com.belvivio.app.Model.DA;

import P3.a_2;
import P3.c_2;

import java.util.List;

public class DAConsultSummaryReturnObj {
    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    @a_2
    @c_2("document")
    private List<DAConsultSummaryReturnObj.Document> document = null;
    /**
     * Boxed Boolean, so it can be null, and unboxing it into a boolean then throws
     * NullPointerException.
     */
    @a_2
    @c_2("isBuyMedication")
    private Boolean isBuyMedication;

    public List<DAConsultSummaryReturnObj.Document> getDocument() {
        return document;
    }

    public Boolean getIsBuyMedication() {
        return isBuyMedication;
    }

    public void setDocument(List<DAConsultSummaryReturnObj.Document> document) {
        this.document = document;
    }

    public void setIsBuyMedication(Boolean isBuyMedication) {
        this.isBuyMedication = isBuyMedication;
    }

    /**
     * One named document with its count. docCount is also boxed and may be null.
     */
    public static class Document {

        public Integer getDocCount() {
            return docCount;
        }

        public String getDocName() {
            return docName;
        }

        public void setDocCount(Integer docCount) {
            this.docCount = docCount;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        @a_2
        @c_2("docCount")
        private Integer docCount;
        @a_2
        @c_2("docName")
        private String docName;

    }

}
