package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One personal document: the display name and the document id, which is the path the document is
 * downloaded from.
 */
public class DocumentListItem {

    @SerializedName("name")
    private String name;
    @SerializedName("documentId")
    private String documentId;

    public DocumentListItem(String name, String documentId) {
        this.name = name;
        this.documentId = documentId;
    }

    public String getName() {
        return name;
    }

    public String getDocumentId() {
        return documentId;
    }
}
