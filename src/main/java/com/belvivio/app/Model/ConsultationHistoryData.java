/*
 * Holds one page of consultation history: the records list together with the paging numbers
 * current, size and total and a hasNext flag, all taken from JSON under @Expose keys. Nothing here
 * checks that records.size() matches size or that hasNext agrees with total.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultationHistoryData{

	@Expose
	@SerializedName("current")
	private Integer current;

	@Expose
	@SerializedName("hasNext")
	private Boolean hasNext;

	/**
	 * The getter returns this same list instance, so changes made by callers show in this object;
	 * the list is null if the key is absent.
	 */
	@Expose
	@SerializedName("records")
	private List<ConsultationHistoryItem> records;

	@Expose
	@SerializedName("size")
	private Integer size;

	@Expose
	@SerializedName("total")
	private Integer total;

	public ConsultationHistoryData(Integer current, Boolean hasNext, List<ConsultationHistoryItem> records, Integer size, Integer total) {
		this.current = current;
		this.hasNext = hasNext;
		this.records = records;
		this.size = size;
		this.total = total;
	}

	public Integer getCurrent(){
		return current;
	}

	public Boolean getHasNext(){
		return hasNext;
	}

	public List<ConsultationHistoryItem> getRecords(){
		return records;
	}

	public Integer getSize(){
		return size;
	}

	public Integer getTotal(){
		return total;
	}

	public void setCurrent(Integer current){
		this.current = current;
	}

	public void setHasNext(Boolean hasNext){
		this.hasNext = hasNext;
	}

	public void setRecords(List<ConsultationHistoryItem> records){
		this.records = records;
	}

	public void setSize(Integer size){
		this.size = size;
	}

	public void setTotal(Integer total){
		this.total = total;
	}
}
