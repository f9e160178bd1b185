/*
 * Holds one claim sub-category as Gson reads it, with equality and hashing based on visitType
 * alone, so instances can be compared or kept in hash-based collections by that value.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SubClaimCategoryObj {

    @Expose
    @SerializedName("SubClaimCategory")
    private String visitType;

    @Expose
    @SerializedName("Category")
    private String category;

    @Expose
    @SerializedName("SlabID")
    private String slabID;

    public SubClaimCategoryObj(String visitType, String category, String slabID) {
        this.visitType = visitType;
        this.category = category;
        this.slabID = slabID;
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof SubClaimCategoryObj)){
            return false;
        }

        // Only visitType is compared: visitType A with category X equals visitType A with category
        // Y, whatever the slabID. Objects.equals also treats two null visitTypes as equal.
        if(Objects.equals(this.getVisitType(), ((SubClaimCategoryObj)obj).getVisitType())){
            return true;
        }

        return false;
    }

    public String getCategory() {
        return category;
    }

    public String getSlabID() {
        return slabID;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSlabID(String slabID) {
        this.slabID = slabID;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash code,
        // as HashSet and HashMap require.
        return this.getVisitType().hashCode();
    }
}
