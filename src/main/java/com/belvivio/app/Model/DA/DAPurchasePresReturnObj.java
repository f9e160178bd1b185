/*
 * Maps a purchase response carrying two id strings, purchaseListId and deliveryCollectionId, read
 * by Gson under those exact keys.
 */
package com.belvivio.app.Model.DA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DAPurchasePresReturnObj {

    @SerializedName("purchaseListId")
    @Expose
    private String purchaseListId;
    @SerializedName("deliveryCollectionId")
    @Expose
    private String deliveryCollectionId;

    /**
     * Gson does not call this constructor when deserializing, since no no-arg constructor exists,
     * so a missing key leaves its id null.
     */
    public DAPurchasePresReturnObj(String purchaseListId, String deliveryCollectionId) {

        this.purchaseListId = purchaseListId;
        this.deliveryCollectionId = deliveryCollectionId;
    }

    public String getDeliveryCollectionId() {
        return deliveryCollectionId;
    }

    public String getPurchaseListId() {
        return purchaseListId;
    }

    public void setDeliveryCollectionId(String deliveryCollectionId) {
        this.deliveryCollectionId = deliveryCollectionId;
    }

    public void setPurchaseListId(String purchaseListId) {
        this.purchaseListId = purchaseListId;
    }

}
