/*
 * Holds a response listing documents, each a name paired with a count, together with an
 * isBuyMedication flag; Gson fills both from camelCase keys.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAConsultSummaryReturnObj {
    /**
     * Starts null and stays null when the reply lacks a document key, so iterate only after a null
     * check; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("document")
    private List<DAConsultSummaryReturnObj.Document> document = null;
    /**
     * Boxed Boolean that is null when the key is absent; unboxing it in an if throws
     * NullPointerException, so compare with Boolean.TRUE.equals.
     */
    @Expose
    @SerializedName("isBuyMedication")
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

        /**
         * docCount is an Integer, so a missing count reads as null rather than 0.
         */
        @Expose
        @SerializedName("docCount")
        private Integer docCount;
        @Expose
        @SerializedName("docName")
        private String docName;

    }

}
