/*
 * Plain holder for one consult-history entry: id, time, status, extra info, a nested
 * ProviderDetails and a nested DocumentSummary. Unlike the other DA classes, none of its fields
 * carries @Expose or @SerializedName. If Gson binds this class, the JSON keys must equal the field
 * names as written. A Gson instance set to exclude fields without @Expose would skip every field.
 */
package com.belvivio.app.Model.DA;

import java.util.List;

/**
 * Declares no constructor, so the default no-argument one exists, and values arrive through
 * setters or direct field binding.
 */
public class DAGetConsultHistoryListItem {
    private String consultId;

    private String consultTime;

    private String consultStatus;

    private ProviderDetails providerDetails;

    private String additionalInfo;

    private DocumentSummary documentSummary;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getConsultId() {
        return consultId;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public DAGetConsultHistoryListItem.DocumentSummary getDocumentSummary() {
        return documentSummary;
    }

    public DAGetConsultHistoryListItem.ProviderDetails getProviderDetails() {
        return providerDetails;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public void setConsultTime(String consultTime) {
        this.consultTime = consultTime;
    }

    public void setDocumentSummary(DAGetConsultHistoryListItem.DocumentSummary documentSummary) {
        this.documentSummary = documentSummary;
    }

    public void setProviderDetails(DAGetConsultHistoryListItem.ProviderDetails providerDetails) {
        this.providerDetails = providerDetails;
    }

    public static class DocumentSummary {

        /**
         * Boolean object that stays null when unset; getBuyMedication returns it as is.
         */
        private Boolean isBuyMedication;

        private List<Document> document;

        /**
         * Takes the document list first and the flag second, the opposite of the field order. The
         * types differ, so a swapped call fails to compile.
         */
        public DocumentSummary(List<Document> document, Boolean isBuyMedication) {
            this.isBuyMedication = isBuyMedication;
            this.document = document;
        }

        public Boolean getBuyMedication() {
            return isBuyMedication;
        }

        public List<Document> getDocument() {
            return document;
        }

        public void setBuyMedication(Boolean buyMedication) {
            isBuyMedication = buyMedication;
        }

        public void setDocument(List<Document> document) {
            this.document = document;
        }
    }

    public static class ProviderDetails {

        private String name;
        private String type;
        private String clinic;

        /**
         * Three Strings in field order: name, type, clinic. Here clinic is a plain String, not a
         * nested object.
         */
        public ProviderDetails(String name, String type, String clinic) {
            this.name = name;
            this.type = type;
            this.clinic = clinic;
        }

        public String getClinic() {
            return clinic;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setClinic(String clinic) {
            this.clinic = clinic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
