/*
 * Holds a Gson-parsed reply with two Boolean flags and an error message; each value is null when
 * its key is absent, so unboxing a flag needs a null check first.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAValidateIDReturnObj {
    @SerializedName("idValidity")
    @Expose
    private Boolean idValidity;
    @SerializedName("duplicateId")
    @Expose
    private Boolean duplicateId;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON: a string yields String, a number
     * Double and an object LinkedTreeMap. Callers must check the type before casting.
     */
    @SerializedName("duplicateIdErrorMsg")
    @Expose
    private Object duplicateIdErrorMsg;

    public DAValidateIDReturnObj(Boolean idValidity, Boolean duplicateId, Object duplicateIdErrorMsg) {
        this.idValidity = idValidity;
        this.duplicateId = duplicateId;
        this.duplicateIdErrorMsg = duplicateIdErrorMsg;
    }

    public Boolean getDuplicateId() {
        return duplicateId;
    }

    public Object getDuplicateIdErrorMsg() {
        return duplicateIdErrorMsg;
    }

    public Boolean getIdValidity() {
        return idValidity;
    }

    public void setDuplicateId(Boolean duplicateId) {
        this.duplicateId = duplicateId;
    }

    public void setDuplicateIdErrorMsg(Object duplicateIdErrorMsg) {
        this.duplicateIdErrorMsg = duplicateIdErrorMsg;
    }

    public void setIdValidity(Boolean idValidity) {
        this.idValidity = idValidity;
    }
}
