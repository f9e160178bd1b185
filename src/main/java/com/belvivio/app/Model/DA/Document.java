/*
 * Plain bean pairing a document name with a count; it has no Gson annotations, so a default Gson
 * mapping would use the field names docCount and docName as keys.
 */
package com.belvivio.app.Model.DA;

public class Document {
    private Integer docCount;
    private String docName;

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
}
