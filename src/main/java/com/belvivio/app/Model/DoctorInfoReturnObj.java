/*
 * Models a doctor-profile response in three levels: an outer envelope with code and message
 * strings, a Data object with the doctor's profile fields, and a list of Scheduling slots inside
 * Data. Gson maps each field through its SerializedName key, and the all-argument constructors and
 * setters let code build the same tree by hand. Nothing is validated, parsed or copied, so times,
 * dates and counts come through exactly as the server sends them.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorInfoReturnObj {

	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("data")
	private Data data;

	@Expose
	@SerializedName("message")
	private String message;

	/**
	 * Stores the three arguments as given, with no null checks, so a null data makes getData
	 * return null.
	 */
	public DoctorInfoReturnObj(String code, Data data, String message){
		this.code = code;
		this.data = data;
		this.message = message;
	}
	public String getCode(){
		return code;
	}

	/**
	 * Returns null when the response had no data key.
	 */
	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public void setCode(String code){
		this.code = code;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	/**
	 * Data has no toString override here, so the data part prints as Object's default
	 * class-name-and-hash text rather than its fields.
	 */
	@Override
 	public String toString(){
		return 
			"DoctorInfoReturnObj{" + 
			"code = '" + code + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}

	/**
	 * Static nested, so it can be built without an enclosing DoctorInfoReturnObj.
	 */
	public static class Data {

		@Expose
		@SerializedName("areasOfExpertise")
		private String areasOfExpertise;

		@Expose
		@SerializedName("certifications")
		private String certifications;

		/**
		 * Lists such as clinic and languageSpoken are stored by reference through the constructor
		 * and setters, so later changes to the caller's list show up here.
		 */
		@Expose
		@SerializedName("clinic")
		private List<String> clinic;

		/**
		 * Boxed Integer rather than int, so a key missing from the JSON leaves it null instead of
		 * zero, and unboxing it without a check throws NullPointerException.
		 */
		@Expose
		@SerializedName("consultedTimes")
		private Integer consultedTimes;

		@Expose
		@SerializedName("doctorId")
		private String doctorId;

		@Expose
		@SerializedName("doctorMcrNo")
		private String doctorMcrNo;

		@Expose
		@SerializedName("doctorName")
		private String doctorName;

		@Expose
		@SerializedName("doctorPicture")
		private String doctorPicture;

		@Expose
		@SerializedName("education")
		private String education;

		/**
		 * Doctor-level flag, separate from the per-slot isAvailable in Scheduling. As a boxed
		 * Boolean it can be null, and its accessors are named getIsAvailable and setIsAvailable.
		 */
		@Expose
		@SerializedName("isAvailable")
		private Boolean isAvailable;

		@Expose
		@SerializedName("languageSpoken")
		private List<String> languageSpoken;

		@Expose
		@SerializedName("practice")
		private String practice;

		@Expose
		@SerializedName("professionName")
		private String professionName;

		@Expose
		@SerializedName("professionalProfile")
		private String professionalProfile;

		/**
		 * Null if the key is missing, while an empty JSON array gives an empty list.
		 */
		@Expose
		@SerializedName("scheduling")
		private List<Scheduling> scheduling;

		/**
		 * Fifteen arguments in field declaration order, ten of them Strings, so two swapped String
		 * arguments compile without error.
		 */
		public Data(String areasOfExpertise, String certifications, List<String> clinic, Integer consultedTimes,
					String doctorId, String doctorMcrNo, String doctorName, String doctorPicture,
					String education, Boolean isAvailable, List<String> languageSpoken, String practice,
					String professionName, String professionalProfile, List<Scheduling> scheduling) {
			this.areasOfExpertise = areasOfExpertise;
			this.certifications = certifications;
			this.clinic = clinic;
			this.consultedTimes = consultedTimes;
			this.doctorId = doctorId;
			this.doctorMcrNo = doctorMcrNo;
			this.doctorName = doctorName;
			this.doctorPicture = doctorPicture;
			this.education = education;
			this.isAvailable = isAvailable;
			this.languageSpoken = languageSpoken;
			this.practice = practice;
			this.professionName = professionName;
			this.professionalProfile = professionalProfile;
			this.scheduling = scheduling;
		}

		public String getAreasOfExpertise(){
			return areasOfExpertise;
		}

		public String getCertifications(){
			return certifications;
		}

		public List<String> getClinic(){
			return clinic;
		}

		public Integer getConsultedTimes(){
			return consultedTimes;
		}

		public String getDoctorId(){
			return doctorId;
		}

		public String getDoctorMcrNo(){
			return doctorMcrNo;
		}

		public String getDoctorName(){
			return doctorName;
		}

		public String getDoctorPicture(){
			return doctorPicture;
		}

		public String getEducation(){
			return education;
		}

		public Boolean getIsAvailable(){
			return isAvailable;
		}

		public List<String> getLanguageSpoken(){
			return languageSpoken;
		}

		public String getPractice(){
			return practice;
		}

		public String getProfessionName(){
			return professionName;
		}

		public String getProfessionalProfile(){
			return professionalProfile;
		}

		public List<Scheduling> getScheduling(){
			return scheduling;
		}

		public void setAreasOfExpertise(String areasOfExpertise){
			this.areasOfExpertise = areasOfExpertise;
		}

		public void setCertifications(String certifications){
			this.certifications = certifications;
		}

		public void setClinic(List<String> clinic){
			this.clinic = clinic;
		}

		public void setConsultedTimes(Integer consultedTimes){
			this.consultedTimes = consultedTimes;
		}

		public void setDoctorId(String doctorId){
			this.doctorId = doctorId;
		}

		public void setDoctorMcrNo(String doctorMcrNo){
			this.doctorMcrNo = doctorMcrNo;
		}

		public void setDoctorName(String doctorName){
			this.doctorName = doctorName;
		}

		public void setDoctorPicture(String doctorPicture){
			this.doctorPicture = doctorPicture;
		}

		public void setEducation(String education){
			this.education = education;
		}

		public void setIsAvailable(Boolean isAvailable){
			this.isAvailable = isAvailable;
		}

		public void setLanguageSpoken(List<String> languageSpoken){
			this.languageSpoken = languageSpoken;
		}

		public void setPractice(String practice){
			this.practice = practice;
		}

		public void setProfessionName(String professionName){
			this.professionName = professionName;
		}

		public void setProfessionalProfile(String professionalProfile){
			this.professionalProfile = professionalProfile;
		}

		public void setScheduling(List<Scheduling> scheduling){
			this.scheduling = scheduling;
		}

		/**
		 * One slot. beginTime, date and endTime are kept as raw Strings, so any ordering or
		 * comparison of slots has to parse them first.
		 */
		public static class Scheduling {

			@Expose
			@SerializedName("beginTime")
			private String beginTime;

			@Expose
			@SerializedName("date")
			private String date;

			@Expose
			@SerializedName("endTime")
			private String endTime;

			/**
			 * Per-slot availability, nullable like the doctor-level flag.
			 */
			@Expose
			@SerializedName("isAvailable")
			private Boolean isAvailable;

			@Expose
			@SerializedName("scheduleId")
			private String scheduleId;

			/**
			 * Takes the five values in field declaration order and assigns them unchanged.
			 */
			public Scheduling(String beginTime, String date, String endTime, Boolean isAvailable, String scheduleId) {
				this.beginTime = beginTime;
				this.date = date;
				this.endTime = endTime;
				this.isAvailable = isAvailable;
				this.scheduleId = scheduleId;
			}

			public String getBeginTime(){
				return beginTime;
			}

			public String getDate(){
				return date;
			}

			public String getEndTime(){
				return endTime;
			}

			public Boolean getIsAvailable(){
				return isAvailable;
			}

			public String getScheduleId(){
				return scheduleId;
			}

			public void setBeginTime(String beginTime){
				this.beginTime = beginTime;
			}

			public void setDate(String date){
				this.date = date;
			}

			public void setEndTime(String endTime){
				this.endTime = endTime;
			}

			public void setIsAvailable(Boolean isAvailable){
				this.isAvailable = isAvailable;
			}

			public void setScheduleId(String scheduleId){
				this.scheduleId = scheduleId;
			}
		}
	}
}
