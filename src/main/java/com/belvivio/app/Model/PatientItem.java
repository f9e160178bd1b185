/*
 * Holds one member record read from JSON with Gson: a member ID, six other strings and thirty-one
 * boolean flags, each tied to a fixed JSON key by @SerializedName. Data comes in through the
 * all-fields constructor or through Gson writing the fields directly. It goes out only through
 * plain getters, setters and toString. No method computes or checks anything, so no call order is
 * needed, and a key missing from the JSON leaves its boolean false and its string null.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The class has no no-argument constructor, so Gson allocates instances without running any
 * constructor. Fields absent from the JSON therefore keep Java defaults, and nothing in the
 * constructor body runs for them.
 */
public class PatientItem
{
	@SerializedName ("memberID")
	private String memberID;

	@SerializedName("hasGP")
	private boolean hasGP;

	@SerializedName("hasSP")
	private boolean hasSP;

	@SerializedName("hasDental")
	private boolean hasDental;

	@SerializedName("hasTCM")
	private boolean hasTCM;

	@SerializedName("hasSubmitClaimBtn")
	private boolean hasSubmitClaimBtn;

	@SerializedName("submitClaimType")
	private String submitClaimType;

	@SerializedName("hasEcard")
	private boolean hasEcard;

	/**
	 * The key is matched exactly as written, "hasChangPassword", so it must stay identical to the
	 * key in the JSON.
	 */
	@SerializedName("hasChangPassword")
	private boolean hasChangPassword;

	@SerializedName("hasCorpPart")
	private boolean hasCorpPart;

	@SerializedName("hasEntitlement")
	private boolean hasEntitlement;

	@SerializedName("hasSearchClinic")
	private boolean hasSearchClinic;

	@SerializedName("hasHome")
	private boolean hasHome;

	@SerializedName("hasBenefitSummary")
	private boolean hasBenefitSummary;

	@SerializedName("hasPhysio")
	private boolean hasPhysio;

	@SerializedName("hasOptical")
	private boolean hasOptical;

	@SerializedName("hasTelemedDA")
	private boolean hasTelemedDA;

	@SerializedName("hasTelemedLF")
	private boolean hasTelemedLF;

	@SerializedName("benefitsUrl")
	private String benefitsUrl;

	@SerializedName("bankAcc")
	private String bankAcc;

	@SerializedName("hotlineNo")
	private String hotlineNo;

	/**
	 * The JSON key "LF_FamilyMemberList" differs from the field name. The value is held as one
	 * String, so nothing in this class splits or parses whatever the list contains.
	 */
	@SerializedName("LF_FamilyMemberList")
	private String lFFamilyMemberList;

	@SerializedName("hasQR")
	private boolean hasQR;

	@SerializedName("hasHospital")
	private boolean hasHospital;

	@SerializedName("hasHealStatement")
	private boolean hasHealStatement;

	@SerializedName("has24hr")
	private boolean has24hr;

	/**
	 * The field shares the name isF1Enabled with its getter, and its setter is setF1Enabled. The
	 * JSON key is still "isF1Enabled".
	 */
	@SerializedName("isF1Enabled")
	private boolean isF1Enabled;

	@SerializedName("hasELog")
	private boolean hasELog;

	@SerializedName("hasWICA")
	private boolean hasWICA;

	@SerializedName("hasMarket")
	private boolean hasMarket;

	@SerializedName("hasFitness")
	private boolean hasFitness;

	@SerializedName("hasHS")
	private boolean hasHS;

	@SerializedName("hasPsychiatrist")
	private boolean hasPsychiatrist;

	@SerializedName("hasVaccine")
	private boolean hasVaccine;

	@SerializedName("hasMultilanguage")
	private boolean hasMultilanguage;

	@SerializedName("hasChat")
	private boolean hasChat;

	/**
	 * The key "SyncPassword" begins with a capital letter while the field does not; the annotation
	 * bridges the two, so both must be kept as they are.
	 */
	@SerializedName("SyncPassword")
	private String syncPassword;

	@SerializedName("hasbankDetails")
	private boolean hasbankDetails;

	/**
	 * Takes all 38 fields in their declaration order, and 31 of them are booleans, many side by
	 * side. Swapping two arguments still compiles and silently sets the wrong flag: passing the SP
	 * value in the hasGP slot makes isHasGP() return that SP value.
	 */
	public PatientItem(String memberID, boolean hasGP, boolean hasSP, boolean hasDental, boolean hasTCM, boolean hasSubmitClaimBtn, String submitClaimType, boolean hasEcard, boolean hasChangPassword, boolean hasCorpPart, boolean hasEntitlement, boolean hasSearchClinic, boolean hasHome, boolean hasBenefitSummary, boolean hasPhysio, boolean hasOptical, boolean hasTelemedDA, boolean hasTelemedLF, String benefitsUrl, String bankAcc, String hotlineNo, String lFFamilyMemberList, boolean hasQR, boolean hasHospital, boolean hasHealStatement, boolean has24hr, boolean isF1Enabled, boolean hasELog, boolean hasWICA, boolean hasMarket, boolean hasFitness, boolean hasHS, boolean hasPsychiatrist, boolean hasVaccine, boolean hasMultilanguage, boolean hasChat, String syncPassword, boolean hasbankDetails)
	{
		this.memberID = memberID;
		this.hasGP = hasGP;
		this.hasSP = hasSP;
		this.hasDental = hasDental;
		this.hasTCM = hasTCM;
		this.hasSubmitClaimBtn = hasSubmitClaimBtn;
		this.submitClaimType = submitClaimType;
		this.hasEcard = hasEcard;
		this.hasChangPassword = hasChangPassword;
		this.hasCorpPart = hasCorpPart;
		this.hasEntitlement = hasEntitlement;
		this.hasSearchClinic = hasSearchClinic;
		this.hasHome = hasHome;
		this.hasBenefitSummary = hasBenefitSummary;
		this.hasPhysio = hasPhysio;
		this.hasOptical = hasOptical;
		this.hasTelemedDA = hasTelemedDA;
		this.hasTelemedLF = hasTelemedLF;
		this.benefitsUrl = benefitsUrl;
		this.bankAcc = bankAcc;
		this.hotlineNo = hotlineNo;
		this.lFFamilyMemberList = lFFamilyMemberList;
		this.hasQR = hasQR;
		this.hasHospital = hasHospital;
		this.hasHealStatement = hasHealStatement;
		this.has24hr = has24hr;
		this.isF1Enabled = isF1Enabled;
		this.hasELog = hasELog;
		this.hasWICA = hasWICA;
		this.hasMarket = hasMarket;
		this.hasFitness = hasFitness;
		this.hasHS = hasHS;
		this.hasPsychiatrist = hasPsychiatrist;
		this.hasVaccine = hasVaccine;
		this.hasMultilanguage = hasMultilanguage;
		this.hasChat = hasChat;
		this.syncPassword = syncPassword;
		this.hasbankDetails = hasbankDetails;
	}

	/**
	 * Getters return the stored reference as it is. String getters give null when the JSON omitted
	 * the key or sent null.
	 */
	public String getBankAcc()
	{
		return bankAcc;
	}

	public String getBenefitsUrl()
	{
		return benefitsUrl;
	}

	public String getHotlineNo()
	{
		return hotlineNo;
	}

	public String getLFFamilyMemberList()
	{
		return lFFamilyMemberList;
	}

	public String getMemberID()
	{
		return memberID;
	}

	public String getSubmitClaimType()
	{
		return submitClaimType;
	}

	public String getSyncPassword(){
		return syncPassword;
	}

	/**
	 * Unlike the other flag getters such as isHasGP, this one carries no added "is" prefix because
	 * the field name already starts with it.
	 */
	public boolean isF1Enabled()
	{
		return isF1Enabled;
	}

	public boolean isHas24hr()
	{
		return has24hr;
	}

	public boolean isHasBenefitSummary()
	{
		return hasBenefitSummary;
	}

	public boolean isHasChangPassword()
	{
		return hasChangPassword;
	}

	public boolean isHasChat()
	{
		return hasChat;
	}

	public boolean isHasCorpPart()
	{
		return hasCorpPart;
	}

	public boolean isHasDental()
	{
		return hasDental;
	}

	public boolean isHasELog()
	{
		return hasELog;
	}

	public boolean isHasEcard()
	{
		return hasEcard;
	}

	public boolean isHasEntitlement()
	{
		return hasEntitlement;
	}

	public boolean isHasFitness()
	{
		return hasFitness;
	}

	public boolean isHasGP()
	{
		return hasGP;
	}

	public boolean isHasHS()
	{
		return hasHS;
	}

	public boolean isHasHealStatement()
	{
		return hasHealStatement;
	}

	public boolean isHasHome()
	{
		return hasHome;
	}

	public boolean isHasHospital()
	{
		return hasHospital;
	}

	public boolean isHasMarket()
	{
		return hasMarket;
	}

	public boolean isHasMultilanguage()
	{
		return hasMultilanguage;
	}

	public boolean isHasOptical()
	{
		return hasOptical;
	}

	public boolean isHasPhysio()
	{
		return hasPhysio;
	}

	public boolean isHasPsychiatrist()
	{
		return hasPsychiatrist;
	}

	public boolean isHasQR()
	{
		return hasQR;
	}

	public boolean isHasSP()
	{
		return hasSP;
	}

	public boolean isHasSearchClinic()
	{
		return hasSearchClinic;
	}

	public boolean isHasSubmitClaimBtn()
	{
		return hasSubmitClaimBtn;
	}

	public boolean isHasTCM()
	{
		return hasTCM;
	}

	public boolean isHasTelemedDA()
	{
		return hasTelemedDA;
	}

	public boolean isHasTelemedLF()
	{
		return hasTelemedLF;
	}

	public boolean isHasVaccine()
	{
		return hasVaccine;
	}

	public boolean isHasWICA()
	{
		return hasWICA;
	}

	public boolean isHasbankDetails(){
		return hasbankDetails;
	}

	/**
	 * Setters overwrite one field with no validation, and the string setters accept null.
	 */
	public void setBankAcc(String bankAcc)
	{
		this.bankAcc = bankAcc;
	}

	public void setBenefitsUrl(String benefitsUrl)
	{
		this.benefitsUrl = benefitsUrl;
	}

	public void setF1Enabled(boolean isF1Enabled)
	{
		this.isF1Enabled = isF1Enabled;
	}

	public void setHas24hr(boolean has24hr)
	{
		this.has24hr = has24hr;
	}

	public void setHasBenefitSummary(boolean hasBenefitSummary)
	{
		this.hasBenefitSummary = hasBenefitSummary;
	}

	public void setHasChangPassword(boolean hasChangPassword)
	{
		this.hasChangPassword = hasChangPassword;
	}

	public void setHasChat(boolean hasChat)
	{
		this.hasChat = hasChat;
	}

	public void setHasCorpPart(boolean hasCorpPart)
	{
		this.hasCorpPart = hasCorpPart;
	}

	public void setHasDental(boolean hasDental)
	{
		this.hasDental = hasDental;
	}

	public void setHasELog(boolean hasELog)
	{
		this.hasELog = hasELog;
	}

	public void setHasEcard(boolean hasEcard)
	{
		this.hasEcard = hasEcard;
	}

	public void setHasEntitlement(boolean hasEntitlement)
	{
		this.hasEntitlement = hasEntitlement;
	}

	public void setHasFitness(boolean hasFitness)
	{
		this.hasFitness = hasFitness;
	}

	public void setHasGP(boolean hasGP)
	{
		this.hasGP = hasGP;
	}

	public void setHasHS(boolean hasHS)
	{
		this.hasHS = hasHS;
	}

	public void setHasHealStatement(boolean hasHealStatement)
	{
		this.hasHealStatement = hasHealStatement;
	}

	public void setHasHome(boolean hasHome)
	{
		this.hasHome = hasHome;
	}

	public void setHasHospital(boolean hasHospital)
	{
		this.hasHospital = hasHospital;
	}

	public void setHasMarket(boolean hasMarket)
	{
		this.hasMarket = hasMarket;
	}

	public void setHasMultilanguage(boolean hasMultilanguage)
	{
		this.hasMultilanguage = hasMultilanguage;
	}

	public void setHasOptical(boolean hasOptical)
	{
		this.hasOptical = hasOptical;
	}

	public void setHasPhysio(boolean hasPhysio)
	{
		this.hasPhysio = hasPhysio;
	}

	public void setHasPsychiatrist(boolean hasPsychiatrist)
	{
		this.hasPsychiatrist = hasPsychiatrist;
	}

	public void setHasQR(boolean hasQR)
	{
		this.hasQR = hasQR;
	}

	public void setHasSP(boolean hasSP)
	{
		this.hasSP = hasSP;
	}

	public void setHasSearchClinic(boolean hasSearchClinic)
	{
		this.hasSearchClinic = hasSearchClinic;
	}

	public void setHasSubmitClaimBtn(boolean hasSubmitClaimBtn)
	{
		this.hasSubmitClaimBtn = hasSubmitClaimBtn;
	}

	public void setHasTCM(boolean hasTCM)
	{
		this.hasTCM = hasTCM;
	}

	public void setHasTelemedDA(boolean hasTelemedDA)
	{
		this.hasTelemedDA = hasTelemedDA;
	}

	public void setHasTelemedLF(boolean hasTelemedLF)
	{
		this.hasTelemedLF = hasTelemedLF;
	}

	public void setHasVaccine(boolean hasVaccine)
	{
		this.hasVaccine = hasVaccine;
	}

	public void setHasWICA(boolean hasWICA)
	{
		this.hasWICA = hasWICA;
	}

	public void setHasbankDetails(boolean hasbankDetails){
		this.hasbankDetails = hasbankDetails;
	}
	public void setHotlineNo(String hotlineNo)
	{
		this.hotlineNo = hotlineNo;
	}

	public void setLFFamilyMemberList(String lFFamilyMemberList)
	{
		this.lFFamilyMemberList = lFFamilyMemberList;
	}

	public void setMemberID(String memberID)
	{
		this.memberID = memberID;
	}

	public void setSubmitClaimType(String submitClaimType)
	{
		this.submitClaimType = submitClaimType;
	}

	public void setSyncPassword(String syncPassword){
		this.syncPassword = syncPassword;
	}
	@Override
	public String toString()
	{
		// Builds "Patient{" followed by each field as name = 'value', joined by commas with no
		// space after them. For memberID "M1" and hasGP true, the text starts "Patient{memberID =
		// 'M1',hasGP = 'true'". Null strings print as 'null', and booleans are quoted like
		// strings. The last two entries use name='value' with no spaces. Every field is printed in
		// full, including bankAcc and syncPassword.
		return 
			"Patient{" + 
			"memberID = '" + memberID + '\'' + 
			",hasGP = '" + hasGP + '\'' + 
			",hasSP = '" + hasSP + '\'' + 
			",hasDental = '" + hasDental + '\'' + 
			",hasTCM = '" + hasTCM + '\'' + 
			",hasSubmitClaimBtn = '" + hasSubmitClaimBtn + '\'' + 
			",submitClaimType = '" + submitClaimType + '\'' + 
			",hasEcard = '" + hasEcard + '\'' + 
			",hasChangPassword = '" + hasChangPassword + '\'' + 
			",hasCorpPart = '" + hasCorpPart + '\'' + 
			",hasEntitlement = '" + hasEntitlement + '\'' + 
			",hasSearchClinic = '" + hasSearchClinic + '\'' + 
			",hasHome = '" + hasHome + '\'' + 
			",hasBenefitSummary = '" + hasBenefitSummary + '\'' + 
			",hasPhysio = '" + hasPhysio + '\'' + 
			",hasOptical = '" + hasOptical + '\'' + 
			",hasTelemedDA = '" + hasTelemedDA + '\'' + 
			",hasTelemedLF = '" + hasTelemedLF + '\'' + 
			",benefitsUrl = '" + benefitsUrl + '\'' + 
			",bankAcc = '" + bankAcc + '\'' + 
			",hotlineNo = '" + hotlineNo + '\'' + 
			",lFFamilyMemberList = '" + lFFamilyMemberList + '\'' + 
			",hasQR = '" + hasQR + '\'' + 
			",hasHospital = '" + hasHospital + '\'' + 
			",hasHealStatement = '" + hasHealStatement + '\'' + 
			",has24hr = '" + has24hr + '\'' + 
			",isF1Enabled = '" + isF1Enabled + '\'' + 
			",hasELog = '" + hasELog + '\'' + 
			",hasWICA = '" + hasWICA + '\'' + 
			",hasMarket = '" + hasMarket + '\'' + 
			",hasFitness = '" + hasFitness + '\'' + 
			",hasHS = '" + hasHS + '\'' + 
			",hasPsychiatrist = '" + hasPsychiatrist + '\'' + 
			",hasVaccine = '" + hasVaccine + '\'' + 
			",hasMultilanguage = '" + hasMultilanguage + '\'' + 
			",hasChat = '" + hasChat + '\'' + 
			",syncPassword='"+syncPassword+'\''+
			",hasbankDetails='"+hasbankDetails+'\''+
			"}";
		}
}
