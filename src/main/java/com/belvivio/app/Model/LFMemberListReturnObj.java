/*
 * Wraps a member-list reply made of a status string, an actionMessages string and the
 * LF_FamilyMemberList array, whose elements Gson parses as LFFamilyMemberList.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LFMemberListReturnObj{

	@SerializedName("status")
	@Expose
	private String status;

	/**
	 * Here this is a single String, whereas LFDrugCostReturnObj.Data reads actionMessages as a
	 * List; a JSON array under this key makes Gson throw JsonSyntaxException.
	 */
	@SerializedName("actionMessages")
	@Expose
	private String actionMessages;

	@SerializedName("LF_FamilyMemberList")
	@Expose
	private List<LFFamilyMemberList> lFFamilyMemberList;

	/**
	 * Gson does not call this constructor; a missing list key leaves lFFamilyMemberList null
	 * rather than empty.
	 */
	public LFMemberListReturnObj(String status, String actionMessages, List<LFFamilyMemberList> lFFamilyMemberList) {
		this.status = status;
		this.actionMessages = actionMessages;
		this.lFFamilyMemberList = lFFamilyMemberList;
	}

	public String getActionMessages(){
		return actionMessages;
	}

	public List<LFFamilyMemberList> getLFFamilyMemberList(){
		return lFFamilyMemberList;
	}
	
	public String getStatus(){
		return status;
	}

	public void setActionMessages(String actionMessages){
		this.actionMessages = actionMessages;
	}

	public void setLFFamilyMemberList(List<LFFamilyMemberList> lFFamilyMemberList){
		this.lFFamilyMemberList = lFFamilyMemberList;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"LFMemberListReturnObj{" + 
			"status = '" + status + '\'' + 
			",actionMessages = '" + actionMessages + '\'' + 
			",lFFamilyMemberList = '" + lFFamilyMemberList + '\'' + 
			"}";
		}
}
