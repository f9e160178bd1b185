/*
 * Maps a JSON reply with Status, Message and a Declaration array into this class. Each array
 * element becomes a nested Declaration holding two strings, DeclSentence and DeclType.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PDPADeclarationResponse {


    /**
     * Null when the Declaration key is absent and an empty list when the array is empty. Elements
     * keep the array's order.
     */
    @Expose
    @SerializedName("Declaration")
    private List<Declaration> declaration;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Message")
    private String message;

    public List<Declaration> getDeclaration() {
        return declaration;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDeclaration(List<Declaration> declaration) {
        this.declaration = declaration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Static nested with only the implicit no-argument constructor, so instances start with both
     * fields null and are filled by Gson or the setters.
     */
    public static class Declaration
    {
        @Expose
        @SerializedName("DeclSentence")
        private String declSentence;
        @Expose
        @SerializedName("DeclType")
        private String declType;

        public String getDeclSentence() {
            return declSentence;
        }

        public String getDeclType() {
            return declType;
        }

        public void setDeclSentence(String declSentence) {
            this.declSentence = declSentence;
        }

        public void setDeclType(String declType) {
            this.declType = declType;
        }
    }
}
