/*
 * Holds eleven String values read from one JSON object, each bound to its key by @SerializedName,
 * with a getter, a setter and a toString and no other logic. Gson fills the fields by reflection,
 * keys absent from the input stay null, and setters store values unchecked.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LetterOfGuaranteeHistoryPage{

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("relationship")
	private String relationship;

	@Expose
	@SerializedName("filter_results")
	private String filter_results;

	@Expose
	@SerializedName("date_range")
	private String date_range;

	@Expose
	@SerializedName("from")
	private String from;

	@Expose
	@SerializedName("to")
	private String to;

	@Expose
	@SerializedName("by_type")
	private String by_type;

	@Expose
	@SerializedName("by_status")
	private String by_status;

	@Expose
	@SerializedName("submit")
	private String submit;

	@Expose
	@SerializedName("reset")
	private String reset;

	@Expose
	@SerializedName("filter")
	private String filter;

	public String getBy_status() {
		return by_status;
	}

	public String getBy_type() {
		return by_type;
	}

	public String getDate_range() {
		return date_range;
	}

	public String getFilter() {
		return filter;
	}

	public String getFilter_results() {
		return filter_results;
	}

	public String getFrom() {
		return from;
	}

	public String getName() {
		return name;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getReset() {
		return reset;
	}

	public String getSubmit() {
		return submit;
	}

	public String getTo() {
		return to;
	}

	public void setBy_status(String by_status) {
		this.by_status = by_status;
	}

	public void setBy_type(String by_type) {
		this.by_type = by_type;
	}

	public void setDate_range(String date_range) {
		this.date_range = date_range;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setFilter_results(String filter_results) {
		this.filter_results = filter_results;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setReset(String reset) {
		this.reset = reset;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Lists all eleven fields in declaration order, each in single quotes. String concatenation
	 * turns a null field into the text null, so a page whose from key was missing prints
	 * from='null', the same as a real string value of null.
	 */
	@Override
	public String toString(){
		return 
			"LetterOfGuaranteeHistoryPage{" +
					"name='" + name + '\'' +
					", relationship='" + relationship + '\'' +
					", filter_results='" + filter_results + '\'' +
					", date_range='" + date_range + '\'' +
					", from='" + from + '\'' +
					", to='" + to + '\'' +
					", by_type='" + by_type + '\'' +
					", by_status='" + by_status + '\'' +
					", submit='" + submit + '\'' +
					", reset='" + reset + '\'' +
					", filter='" + filter + '\'' +
					'}';
			
			}
}
