/*
 * A Gson model of four strings under the keys content, disclaimer, h3 and imageLogoURL. It has no
 * explicit constructor, so Gson or the setters fill it field by field. Any key absent from the
 * JSON leaves its field null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

public class MedicalLifeStyleItem{

	@SerializedName("content")
	private String content;

	@SerializedName("disclaimer")
	private String disclaimer;

	@SerializedName("h3")
	private String h3;

	@SerializedName("imageLogoURL")
	private String imageLogoURL;

	public String getContent(){
		return content;
	}

	public String getDisclaimer(){
		return disclaimer;
	}

	public String getH3(){
		return h3;
	}

	public String getImageLogoURL(){
		return imageLogoURL;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public void setH3(String h3) {
		this.h3 = h3;
	}

	public void setImageLogoURL(String imageLogoURL) {
		this.imageLogoURL = imageLogoURL;
	}

	/**
	 * Prints h3 first and content third, which is a different order from the field declarations.
	 * Anything that reads this output must not assume declaration order.
	 */
	@Override
 	public String toString(){
		return 
			"MedicalLifeStyleItem{" +
			"h3 = '" + h3 + '\'' + 
			",imageLogoURL = '" + imageLogoURL + '\'' +
			",content = '" + content + '\'' + 
			",disclaimer = '" + disclaimer + '\'' + 
			"}";
		}
}
