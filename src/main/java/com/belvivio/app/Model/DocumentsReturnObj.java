/*
 * Wraps a document-list response: a status string, a list of error strings and a list of
 * DocumentListItem entries, each filled by Gson from its SerializedName key.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentsReturnObj {
    @SerializedName("actionErrors")
    private List<String> actionErrors;

    @SerializedName("status")
    private String status;

    @SerializedName("documentList")
    private List<DocumentListItem> documentList;

    public List<String> getActionErrors(){
        return actionErrors;
    }

    public String getStatus(){
        return status;
    }

    public List<DocumentListItem> getDocumentList() {
        return documentList;
    }

    public void setActionErrors(List<String> actionErrors){
        this.actionErrors = actionErrors;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setDocumentList(List<DocumentListItem> documentList) {
        this.documentList = documentList;
    }

    /**
     * Labels itself Document and leaves actionErrors out, so errors never appear in this text.
     */
    @Override
 	public String toString(){
		return 
			"Document{" + 
			"documentList = '" + documentList + '\'' +
			",status = '" + status + '\'' + 
			"}";
		}
}
