package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One benefit the member can claim under: id, description and category, from one
 * "id::description::category" entry of the benefit list reply.
 */
public class BenefitSelectionItem {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("category")
    @Expose
    private String category;

    public BenefitSelectionItem(String id, String description, String category) {
        this.id = id;
        this.description = description;
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }
}
