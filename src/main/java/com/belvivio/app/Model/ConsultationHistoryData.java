package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * One page of consultation history. current, size, total and hasNext are all boxed, so each may be
 * null.
 */
public class ConsultationHistoryData{

	@a_2
	@c_2("current")
	private Integer current;

	@a_2
	@c_2("hasNext")
	private Boolean hasNext;

	@a_2
	@c_2("records")
	private List<ConsultationHistoryItem> records;

	@a_2
	@c_2("size")
	private Integer size;

	@a_2
	@c_2("total")
	private Integer total;

	public ConsultationHistoryData(Integer current, Boolean hasNext, List<ConsultationHistoryItem> records, Integer size, Integer total) {
		this.current = current;
		this.hasNext = hasNext;
		// The list is stored as passed, not copied, and getRecords returns that same list, so a
		// change made through either reference shows in both.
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
