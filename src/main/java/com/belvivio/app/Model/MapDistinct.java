/*
 * Holds a response made of origin and destination address lists, a list of RowsItem rows and a
 * status string. Gson fills these through the SerializedName keys. None of the fields has @Expose,
 * so a Gson instance built with excludeFieldsWithoutExposeAnnotation would skip all four and leave
 * them null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapDistinct {

	@SerializedName("destination_addresses")
	private List<String> destinationAddresses;

	/**
	 * If the key is missing from the JSON, this stays null rather than becoming an empty list, so
	 * callers must check before iterating.
	 */
	@SerializedName("rows")
	private List<RowsItem> rows;

	@SerializedName("origin_addresses")
	private List<String> originAddresses;

	@SerializedName("status")
	private String status;

	public List<String> getDestinationAddresses(){
		return destinationAddresses;
	}

	public List<String> getOriginAddresses(){
		return originAddresses;
	}

	public List<RowsItem> getRows(){
		return rows;
	}

	public String getStatus(){
		return status;
	}

	public void setDestinationAddresses(List<String> destinationAddresses) {
		this.destinationAddresses = destinationAddresses;
	}

	public void setOriginAddresses(List<String> originAddresses) {
		this.originAddresses = originAddresses;
	}

	public void setRows(List<RowsItem> rows) {
		this.rows = rows;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Each list is printed through its own toString, which in turn calls each element's toString,
	 * and is then wrapped in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"MapDistinct{" + 
			"destination_addresses = '" + destinationAddresses + '\'' + 
			",rows = '" + rows + '\'' + 
			",origin_addresses = '" + originAddresses + '\'' +
			",status = '" + status + '\'' + 
			"}";
		}
}
