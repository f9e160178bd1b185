/*
 * Holds one card entry of six strings (cardImgUrl, cardType, nric, name, companyName,
 * cardRemarks). Gson fills them from matching keys, or the constructor sets them all at once, and
 * toString joins them on one line.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Carries SerializedName annotations only, with no Expose, and has no no-arg constructor.
 */
public class ECardListItem {

    /**
     * With no Expose here, a Gson configured with excludeFieldsWithoutExposeAnnotation leaves
     * every field null, while a default Gson maps them by key.
     */
    @SerializedName("cardImgUrl")
    private String cardImgUrl;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("nric")
    private String nric;

    @SerializedName("name")
    private String name;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("cardRemarks")
    private String cardRemarks;

    /**
     * Six String parameters in field declaration order. None is checked, so nulls are stored as
     * given.
     */
    public ECardListItem(String cardImgUrl, String cardType, String nric, String name, String companyName, String cardRemarks) {
        this.cardImgUrl = cardImgUrl;
        this.cardType = cardType;
        this.nric = nric;
        this.name = name;
        this.companyName = companyName;
        this.cardRemarks = cardRemarks;
    }

    /**
     * Returns the stored string unchanged; nothing here resolves or checks it.
     */
    public String getCardImgUrl(){
        return cardImgUrl;
    }

    public String getCardType(){
        return cardType;
    }

    public String getNric(){
        return nric;
    }

    public String getName(){
        return name;
    }

    public String getCompanyName(){
        return companyName;
    }

    public String getCardRemarks(){
        return cardRemarks;
    }

    public void setCardImgUrl(String cardImgUrl){
        this.cardImgUrl = cardImgUrl;
    }

    public void setCardType(String cardType){
        this.cardType = cardType;
    }

    public void setNric(String nric){
        this.nric = nric;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }

    public void setCardRemarks(String cardRemarks){
        this.cardRemarks = cardRemarks;
    }

    /**
     * Uses the key = 'value' style with commas but no spaces between entries, and prints a null
     * field as 'null'.
     */
    @Override
 	public String toString(){
		return 
			"ECardListItem{" + 
			"cardImgUrl = '" + cardImgUrl + '\'' + 
			",cardType = '" + cardType + '\'' + 
			",nric = '" + nric + '\'' + 
			",name = '" + name + '\'' + 
			",companyName = '" + companyName + '\'' + 
			",cardRemarks = '" + cardRemarks + '\'' + 
			"}";
		}
}
