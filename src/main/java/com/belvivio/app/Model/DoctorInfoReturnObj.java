package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * No no-arg constructor is declared, so every instance is built through the three-argument
 * constructor.
 */
public class DoctorInfoReturnObj {

	@a_2
	@c_2("code")
	private String code;

	@a_2
	@c_2("data")
	private Data data;

	@a_2
	@c_2("message")
	private String message;

	public DoctorInfoReturnObj(String code, Data data, String message){
		this.code = code;
		this.data = data;
		this.message = message;
	}
	public String getCode(){
		return code;
	}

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

	@Override
 	public String toString(){
		// data is printed through Data's toString, which Data does not override. It shows in the
		// default class-name-and-hash form, not as its fields.
		return 
			"DoctorInfoReturnObj{" + 
			"code = '" + code + '\'' + 
			",data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}

	/**
	 * Static nested class, so it can be created without an enclosing DoctorInfoReturnObj. It too
	 * has only the full-argument constructor.
	 */
	public static class Data {

		@a_2
		@c_2("areasOfExpertise")
		private String areasOfExpertise;

		@a_2
		@c_2("certifications")
		private String certifications;

		@a_2
		@c_2("clinic")
		private List<String> clinic;

		/**
		 * Boxed Integer and Boolean fields may be null. Unboxing getConsultedTimes() or
		 * getIsAvailable() into a primitive then throws NullPointerException.
		 */
		@a_2
		@c_2("consultedTimes")
		private Integer consultedTimes;

		@a_2
		@c_2("doctorId")
		private String doctorId;

		@a_2
		@c_2("doctorMcrNo")
		private String doctorMcrNo;

		@a_2
		@c_2("doctorName")
		private String doctorName;

		@a_2
		@c_2("doctorPicture")
		private String doctorPicture;

		@a_2
		@c_2("education")
		private String education;

		/**
		 * This flag is separate from each Scheduling entry's isAvailable. Nothing here keeps the
		 * two in step.
		 */
		@a_2
		@c_2("isAvailable")
		private Boolean isAvailable;

		@a_2
		@c_2("languageSpoken")
		private List<String> languageSpoken;

		@a_2
		@c_2("practice")
		private String practice;

		@a_2
		@c_2("professionName")
		private String professionName;

		@a_2
		@c_2("professionalProfile")
		private String professionalProfile;

		@a_2
		@c_2("scheduling")
		private List<Scheduling> scheduling;

		/**
		 * Fifteen positional arguments, mostly adjacent Strings. Swapping two, such as doctorId
		 * and doctorMcrNo, still compiles and silently stores each value in the wrong field.
		 */
		public Data(String areasOfExpertise, String certifications, List<String> clinic, Integer consultedTimes,
					String doctorId, String doctorMcrNo, String doctorName, String doctorPicture,
					String education, Boolean isAvailable, List<String> languageSpoken, String practice,
					String professionName, String professionalProfile, List<Scheduling> scheduling) {
			this.areasOfExpertise = areasOfExpertise;
			this.certifications = certifications;
			// Lists are stored by reference, not copied, here and in the setters. Later changes by
			// the caller show through getClinic, getLanguageSpoken and getScheduling.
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
		 * Times and date are kept as plain Strings and never parsed here, so their format is
		 * whatever was supplied.
		 */
		public static class Scheduling {

			@a_2
			@c_2("beginTime")
			private String beginTime;

			@a_2
			@c_2("date")
			private String date;

			@a_2
			@c_2("endTime")
			private String endTime;

			@a_2
			@c_2("isAvailable")
			private Boolean isAvailable;

			@a_2
			@c_2("scheduleId")
			private String scheduleId;

			/**
			 * Four String arguments surround one Boolean. Passing beginTime and endTime in swapped
			 * order compiles without complaint.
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
