/*
 * Holds one member's profile as a Realm-storable object that Gson can also fill from JSON, mostly
 * as thirty-one boolean feature flags plus seven strings. Each public getter and setter goes
 * through a matching realmGet$ or realmSet$ method instead of touching the field. On a plain
 * instance those methods read and write the private fields below. On a managed instance, which is
 * a RealmObjectProxy subclass that Realm supplies, they are overridden so the same calls read and
 * write the database row. The constructor must run first so a managed instance has its Realm
 * context before any accessor is used.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvivio_app_Model_PatientRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the proxy interface makes the realmGet$ and realmSet$ pairs the one storage
 * contract for every field. Code that adds a field needs the private field, its pair of realm$
 * methods and the public accessors that call them. Otherwise a managed instance would read the
 * plain Java field and never see the stored value.
 */
public class Patient extends RealmObject implements com_belvivio_app_Model_PatientRealmProxyInterface {
    /**
     * Gson can use this no-argument constructor. The fields then start at their Java defaults, so
     * a flag whose JSON key is missing stays false and a missing string stays null.
     */
    public Patient(){
        // A plain instance fails this test and skips the injection. Only a managed subclass
        // instance is bound to its Realm and row here, before the setter call below runs through
        // its override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs through realmSet$ rather than assigning the field, so a managed instance handles it
        // through its override. On a plain instance it only restates the default null.
        realmSet$lFFamilyMemberList(null);
    }
    /**
     * As the Realm primary key, memberID identifies the row, and two stored Patient rows cannot
     * share a value. Writing an object whose memberID already exists must go through an
     * update-style copy, or Realm rejects it as a duplicate.
     */
    @PrimaryKey
    @SerializedName("memberID")
    private String memberID;

    /**
     * Reads through realmGet$memberID, so the same call gives the field value on a plain object
     * and the stored value on a managed one.
     */
    public String getMemberID() {
        return realmGet$memberID();
    }

    /**
     * For a managed object the value is written by the proxy override, and Realm does not allow a
     * primary key to change once the row exists. Set memberID before the object is copied into
     * Realm.
     */
    public void setMemberID(String memberID) {
        realmSet$memberID(memberID);
    }

    @SerializedName("hasGP")
    private boolean hasGP;

    /**
     * Boolean getters use the is prefix on the field name, so hasGP is read by isHasGP.
     */
    public boolean isHasGP() {
        return realmGet$hasGP();
    }

    public void setHasGP(boolean hasGP) {
        realmSet$hasGP(hasGP);
    }

    @SerializedName("hasSP")
    private boolean hasSP;

    public boolean isHasSP() {
        return realmGet$hasSP();
    }

    public void setHasSP(boolean hasSP) {
        realmSet$hasSP(hasSP);
    }

    @SerializedName("hasDental")
    private boolean hasDental;

    public boolean isHasDental() {
        return realmGet$hasDental();
    }

    public void setHasDental(boolean hasDental) {
        realmSet$hasDental(hasDental);
    }

    @SerializedName("hasTCM")
    private boolean hasTCM;

    public boolean isHasTCM() {
        return realmGet$hasTCM();
    }

    public void setHasTCM(boolean hasTCM) {
        realmSet$hasTCM(hasTCM);
    }

    @SerializedName("hasOptical")
    private boolean hasOptical;

    public boolean isHasOptical() {
        return realmGet$hasOptical();
    }

    public void setHasOptical(boolean hasOptical) {
        realmSet$hasOptical(hasOptical);
    }

    @SerializedName("hasSubmitClaimBtn")
    private boolean hasSubmitClaimBtn;

    public boolean isHasSubmitClaimBtn() {
        return realmGet$hasSubmitClaimBtn();
    }

    public void setHasSubmitClaimBtn(boolean hasSubmitClaimBtn) {
        realmSet$hasSubmitClaimBtn(hasSubmitClaimBtn);
    }

    /**
     * submitClaimType is a free string with no check on its content. Its value is null when the
     * JSON omits it.
     */
    @SerializedName("submitClaimType")
    private String submitClaimType;

    /**
     * Callers must allow for null here, because nothing in this class supplies a default.
     */
    public String getSubmitClaimType() {
        return realmGet$submitClaimType();
    }

    public void setSubmitClaimType(String submitClaimType) {
        realmSet$submitClaimType(submitClaimType);
    }

    @SerializedName("hasEcard")
    private boolean hasEcard;

    public boolean isHasEcard() {
        return realmGet$hasEcard();
    }

    public void setHasEcard(boolean hasEcard) {
        realmSet$hasEcard(hasEcard);
    }

    @SerializedName("hasChangPassword")
    private boolean hasChangPassword;

    public boolean isHasChangPassword() {
        return realmGet$hasChangPassword();
    }

    public void setHasChangPassword(boolean hasChangPassword) {
        realmSet$hasChangPassword(hasChangPassword);
    }

    @SerializedName("hasCorpPart")
    private boolean hasCorpPart;

    public boolean isHasCorpPart() {
        return realmGet$hasCorpPart();
    }

    public void setHasCorpPart(boolean hasCorpPart) {
        realmSet$hasCorpPart(hasCorpPart);
    }

    @SerializedName("hasEntitlement")
    private boolean hasEntitlement;

    public boolean isHasEntitlement() {
        return realmGet$hasEntitlement();
    }

    public void setHasEntitlement(boolean hasEntitlement) {
        realmSet$hasEntitlement(hasEntitlement);
    }

    @SerializedName("hasSearchClinic")
    private boolean hasSearchClinic;

    public boolean isHasSearchClinic() {
        return realmGet$hasSearchClinic();
    }

    public void setHasSearchClinic(boolean hasSearchClinic) {
        realmSet$hasSearchClinic(hasSearchClinic);
    }

    @SerializedName("hasHome")
    private boolean hasHome;

    public boolean isHasHome() {
        return realmGet$hasHome();
    }

    public void setHasHome(boolean hasHome) {
        realmSet$hasHome(hasHome);
    }

    @SerializedName("hasBenefitSummary")
    private boolean hasBenefitSummary;

    public boolean isHasBenefitSummary() {
        return realmGet$hasBenefitSummary();
    }

    public void setHasBenefitSummary(boolean hasBenefitSummary) {
        realmSet$hasBenefitSummary(hasBenefitSummary);
    }

    @SerializedName("hasPhysio")
    private boolean hasPhysio;

    public boolean isHasPhysio() {
        return realmGet$hasPhysio();
    }

    public void setHasPhysio(boolean hasPhysio) {
        realmSet$hasPhysio(hasPhysio);
    }

    @SerializedName("hasTelemedDA")
    private boolean hasTelemedDA;

    public boolean isHasTelemedDA() {
        return realmGet$hasTelemedDA();
    }

    public void setHasTelemedDA(boolean hasTelemedDA) {
        realmSet$hasTelemedDA(hasTelemedDA);
    }

    @SerializedName("hasTelemedLF")
    private boolean hasTelemedLF;

    public boolean isHasTelemedLF() {
        return realmGet$hasTelemedLF();
    }

    public void setHasTelemedLF(boolean hasTelemedLF) {
        realmSet$hasTelemedLF(hasTelemedLF);
    }

    /**
     * Stored exactly as received. Nothing here checks that it is a well-formed address.
     */
    @SerializedName("benefitsUrl")
    private String benefitsUrl;

    /**
     * Returns null when the response had no benefitsUrl key.
     */
    public String getBenefitsUrl() {
        return realmGet$benefitsUrl();
    }

    public void setBenefitsUrl(String benefitsUrl) {
        realmSet$benefitsUrl(benefitsUrl);
    }

    /**
     * bankAcc and hotlineNo are kept as strings, so leading zeros or separators in the JSON value
     * are preserved as they came.
     */
    @SerializedName("bankAcc")
    private String bankAcc;

    public String getBankAcc() {
        return realmGet$bankAcc();
    }

    public void setBankAcc(String bankAcc) {
        realmSet$bankAcc(bankAcc);
    }

    @SerializedName("hotlineNo")
    private String hotlineNo;

    public String getHotlineNo() {
        return realmGet$hotlineNo();
    }

    public void setHotlineNo(String hotlineNo) {
        realmSet$hotlineNo(hotlineNo);
    }

    /**
     * The JSON key LF_FamilyMemberList differs from the field name. Only this annotation links
     * them, so renaming the field is safe but changing the annotation breaks parsing.
     */
    @SerializedName("LF_FamilyMemberList")
    private String lFFamilyMemberList;

    /**
     * The accessor spells the prefix LF in capitals, while the field and the realm$ methods use
     * lF.
     */
    public String getLFFamilyMemberList() {
        return realmGet$lFFamilyMemberList();
    }

    /**
     * Any string is accepted and stored unparsed. The constructor's null is the starting value
     * until this or Gson sets it.
     */
    public void setLFFamilyMemberList(String lFFamilyMemberList) {
        realmSet$lFFamilyMemberList(lFFamilyMemberList);
    }

    @SerializedName("hasQR")
    private boolean hasQR;

    public boolean isHasQR() {
        return realmGet$hasQR();
    }

    public void setHasQR(boolean hasQR) {
        realmSet$hasQR(hasQR);
    }

    @SerializedName("hasHospital")
    private boolean hasHospital;

    public boolean isHasHospital() {
        return realmGet$hasHospital();
    }

    public void setHasHospital(boolean hasHospital) {
        realmSet$hasHospital(hasHospital);
    }

    @SerializedName("hasHealStatement")
    private boolean hasHealStatement;

    public boolean isHasHealStatement() {
        return realmGet$hasHealStatement();
    }

    public void setHasHealStatement(boolean hasHealStatement) {
        realmSet$hasHealStatement(hasHealStatement);
    }

    @SerializedName("has24hr")
    private boolean has24hr;

    public boolean isHas24hr() {
        return realmGet$has24hr();
    }

    public void setHas24hr(boolean has24hr) {
        realmSet$has24hr(has24hr);
    }

    /**
     * Unlike the other flags, the field name already starts with is. The JSON key is the same
     * isF1Enabled.
     */
    @SerializedName("isF1Enabled")
    private boolean isF1Enabled;

    /**
     * The getter shares the field's name, isF1Enabled, and the setter drops the is, so the pair is
     * isF1Enabled and setF1Enabled rather than isIsF1Enabled.
     */
    public boolean isF1Enabled() {
        return realmGet$isF1Enabled();
    }

    /**
     * Writes through realmSet$isF1Enabled, which keeps the field's full name.
     */
    public void setF1Enabled(boolean f1Enabled) {
        realmSet$isF1Enabled(f1Enabled);
    }

    @SerializedName("hasELog")
    private boolean hasELog;

    public boolean isHasELog() {
        return realmGet$hasELog();
    }

    public void setHasELog(boolean hasELog) {
        realmSet$hasELog(hasELog);
    }

    @SerializedName("hasWICA")
    private boolean hasWICA;

    public boolean isHasWICA() {
        return realmGet$hasWICA();
    }

    public void setHasWICA(boolean hasWICA) {
        realmSet$hasWICA(hasWICA);
    }

    @SerializedName("hasMarket")
    private boolean hasMarket;

    public boolean isHasMarket() {
        return realmGet$hasMarket();
    }

    public void setHasMarket(boolean hasMarket) {
        realmSet$hasMarket(hasMarket);
    }

    @SerializedName("hasFitness")
    private boolean hasFitness;

    public boolean isHasFitness() {
        return realmGet$hasFitness();
    }

    public void setHasFitness(boolean hasFitness) {
        realmSet$hasFitness(hasFitness);
    }

    @SerializedName("hasHS")
    private boolean hasHS;

    public boolean isHasHS() {
        return realmGet$hasHS();
    }

    public void setHasHS(boolean hasHS) {
        realmSet$hasHS(hasHS);
    }

    @SerializedName("hasPsychiatrist")
    private boolean hasPsychiatrist;

    public boolean isHasPsychiatrist() {
        return realmGet$hasPsychiatrist();
    }

    public void setHasPsychiatrist(boolean hasPsychiatrist) {
        realmSet$hasPsychiatrist(hasPsychiatrist);
    }

    @SerializedName("hasVaccine")
    private boolean hasVaccine;

    public boolean isHasVaccine() {
        return realmGet$hasVaccine();
    }

    public void setHasVaccine(boolean hasVaccine) {
        realmSet$hasVaccine(hasVaccine);
    }

    @SerializedName("hasMultilanguage")
    private boolean hasMultilanguage;

    public boolean isHasMultilanguage() {
        return realmGet$hasMultilanguage();
    }

    public void setHasMultilanguage(boolean hasMultilanguage) {
        realmSet$hasMultilanguage(hasMultilanguage);
    }

    @SerializedName("hasChat")
    private boolean hasChat;

    public boolean isHasChat() {
        return realmGet$hasChat();
    }

    public void setHasChat(boolean hasChat) {
        realmSet$hasChat(hasChat);
    }

    /**
     * The JSON key starts with a capital S while the field starts with a small s. Gson matches
     * keys case-sensitively, so the annotation is what fills this field.
     */
    @SerializedName("SyncPassword")
    private String syncPassword;

    public String getSyncPassword() {
        return realmGet$syncPassword();
    }

    public void setSyncPassword(String syncPassword) {
        realmSet$syncPassword(syncPassword);
    }

    /**
     * hasbankDetails uses a lowercase b in the field, the JSON key and every accessor. A response
     * key spelled hasBankDetails would not match it.
     */
    @SerializedName("hasbankDetails")
    private boolean hasbankDetails;

    public boolean isHasbankDetails() {
        return realmGet$hasbankDetails();
    }

    public void setHasbankDetails(boolean hasbankDetails) {
        realmSet$hasbankDetails(hasbankDetails);
    }

    @Override
    public String toString() {
        // Builds the text from the realmGet$ methods, so a managed object shows its stored values.
        // All thirty-eight fields appear in declaration order, each wrapped in single quotes, with
        // null strings printed as null. For memberID "M1" with hasGP true, the text begins
        // Patient{memberID = 'M1',hasGP = 'true'.
        return "Patient{" +
                "memberID = '" + realmGet$memberID() + '\'' +
                ",hasGP = '" + realmGet$hasGP() + '\'' +
                ",hasSP = '" + realmGet$hasSP() + '\'' +
                ",hasDental = '" + realmGet$hasDental() + '\'' +
                ",hasTCM = '" + realmGet$hasTCM() + '\'' +
                ",hasOptical = '" + realmGet$hasOptical() + '\'' +
                ",hasSubmitClaimBtn = '" + realmGet$hasSubmitClaimBtn() + '\'' +
                ",submitClaimType = '" + realmGet$submitClaimType() + '\'' +
                ",hasEcard = '" + realmGet$hasEcard() + '\'' +
                ",hasChangPassword = '" + realmGet$hasChangPassword() + '\'' +
                ",hasCorpPart = '" + realmGet$hasCorpPart() + '\'' +
                ",hasEntitlement = '" + realmGet$hasEntitlement() + '\'' +
                ",hasSearchClinic = '" + realmGet$hasSearchClinic() + '\'' +
                ",hasHome = '" + realmGet$hasHome() + '\'' +
                ",hasBenefitSummary = '" + realmGet$hasBenefitSummary() + '\'' +
                ",hasPhysio = '" + realmGet$hasPhysio() + '\'' +
                ",hasTelemedDA = '" + realmGet$hasTelemedDA() + '\'' +
                ",hasTelemedLF = '" + realmGet$hasTelemedLF() + '\'' +
                ",benefitsUrl = '" + realmGet$benefitsUrl() + '\'' +
                ",bankAcc = '" + realmGet$bankAcc() + '\'' +
                ",hotlineNo = '" + realmGet$hotlineNo() + '\'' +
                ",lFFamilyMemberList = '" + realmGet$lFFamilyMemberList() + '\'' +
                ",hasQR = '" + realmGet$hasQR() + '\'' +
                ",hasHospital = '" + realmGet$hasHospital() + '\'' +
                ",hasHealStatement = '" + realmGet$hasHealStatement() + '\'' +
                ",has24hr = '" + realmGet$has24hr() + '\'' +
                ",isF1Enabled = '" + realmGet$isF1Enabled() + '\'' +
                ",hasELog = '" + realmGet$hasELog() + '\'' +
                ",hasWICA = '" + realmGet$hasWICA() + '\'' +
                ",hasMarket = '" + realmGet$hasMarket() + '\'' +
                ",hasFitness = '" + realmGet$hasFitness() + '\'' +
                ",hasHS = '" + realmGet$hasHS() + '\'' +
                ",hasPsychiatrist = '" + realmGet$hasPsychiatrist() + '\'' +
                ",hasVaccine = '" + realmGet$hasVaccine() + '\'' +
                ",hasMultilanguage = '" + realmGet$hasMultilanguage() + '\'' +
                ",hasChat = '" + realmGet$hasChat() + '\'' +
                ",syncPassword = '" + realmGet$syncPassword() + '\'' +
                ",hasbankDetails = '" + realmGet$hasbankDetails() + '\'' +
                "}";
    }

    /**
     * This body is the plain-object path, a direct field read. A managed proxy overrides it to
     * read the row, so logic placed here would be skipped for managed instances.
     */
    @Override
    public String realmGet$memberID() {
        return memberID;
    }

    /**
     * Plain assignment for plain objects only. On a managed object the proxy's version runs
     * instead and applies Realm's primary-key rules.
     */
    @Override
    public void realmSet$memberID(String memberID) {
        this.memberID = memberID;
    }

    /**
     * The boolean realm$ pairs from here down all follow the same field read and write. A managed
     * proxy replaces each one, and reading or writing a managed one outside its Realm's thread or,
     * for writes, outside a transaction fails in the proxy rather than here.
     */
    @Override
    public boolean realmGet$hasGP() {
        return hasGP;
    }

    @Override
    public void realmSet$hasGP(boolean hasGP) {
        this.hasGP = hasGP;
    }

    @Override
    public boolean realmGet$hasSP() {
        return hasSP;
    }

    @Override
    public void realmSet$hasSP(boolean hasSP) {
        this.hasSP = hasSP;
    }

    @Override
    public boolean realmGet$hasDental() {
        return hasDental;
    }

    @Override
    public void realmSet$hasDental(boolean hasDental) {
        this.hasDental = hasDental;
    }

    @Override
    public boolean realmGet$hasTCM() {
        return hasTCM;
    }

    @Override
    public void realmSet$hasTCM(boolean hasTCM) {
        this.hasTCM = hasTCM;
    }

    @Override
    public boolean realmGet$hasOptical() {
        return hasOptical;
    }

    @Override
    public void realmSet$hasOptical(boolean hasOptical) {
        this.hasOptical = hasOptical;
    }

    /**
     * Paired with submitClaimType below, but the shown code does not link them. Each can be set on
     * its own.
     */
    @Override
    public boolean realmGet$hasSubmitClaimBtn() {
        return hasSubmitClaimBtn;
    }

    @Override
    public void realmSet$hasSubmitClaimBtn(boolean hasSubmitClaimBtn) {
        this.hasSubmitClaimBtn = hasSubmitClaimBtn;
    }

    /**
     * Returns null if submitClaimType was never set.
     */
    @Override
    public String realmGet$submitClaimType() {
        return submitClaimType;
    }

    @Override
    public void realmSet$submitClaimType(String submitClaimType) {
        this.submitClaimType = submitClaimType;
    }

    @Override
    public boolean realmGet$hasEcard() {
        return hasEcard;
    }

    @Override
    public void realmSet$hasEcard(boolean hasEcard) {
        this.hasEcard = hasEcard;
    }

    @Override
    public boolean realmGet$hasChangPassword() {
        return hasChangPassword;
    }

    @Override
    public void realmSet$hasChangPassword(boolean hasChangPassword) {
        this.hasChangPassword = hasChangPassword;
    }

    @Override
    public boolean realmGet$hasCorpPart() {
        return hasCorpPart;
    }

    @Override
    public void realmSet$hasCorpPart(boolean hasCorpPart) {
        this.hasCorpPart = hasCorpPart;
    }

    @Override
    public boolean realmGet$hasEntitlement() {
        return hasEntitlement;
    }

    @Override
    public void realmSet$hasEntitlement(boolean hasEntitlement) {
        this.hasEntitlement = hasEntitlement;
    }

    @Override
    public boolean realmGet$hasSearchClinic() {
        return hasSearchClinic;
    }

    @Override
    public void realmSet$hasSearchClinic(boolean hasSearchClinic) {
        this.hasSearchClinic = hasSearchClinic;
    }

    @Override
    public boolean realmGet$hasHome() {
        return hasHome;
    }

    @Override
    public void realmSet$hasHome(boolean hasHome) {
        this.hasHome = hasHome;
    }

    @Override
    public boolean realmGet$hasBenefitSummary() {
        return hasBenefitSummary;
    }

    @Override
    public void realmSet$hasBenefitSummary(boolean hasBenefitSummary) {
        this.hasBenefitSummary = hasBenefitSummary;
    }

    @Override
    public boolean realmGet$hasPhysio() {
        return hasPhysio;
    }

    @Override
    public void realmSet$hasPhysio(boolean hasPhysio) {
        this.hasPhysio = hasPhysio;
    }

    @Override
    public boolean realmGet$hasTelemedDA() {
        return hasTelemedDA;
    }

    @Override
    public void realmSet$hasTelemedDA(boolean hasTelemedDA) {
        this.hasTelemedDA = hasTelemedDA;
    }

    @Override
    public boolean realmGet$hasTelemedLF() {
        return hasTelemedLF;
    }

    @Override
    public void realmSet$hasTelemedLF(boolean hasTelemedLF) {
        this.hasTelemedLF = hasTelemedLF;
    }

    /**
     * String realm$ methods pass null through unchanged. Nothing here turns null into an empty
     * string.
     */
    @Override
    public String realmGet$benefitsUrl() {
        return benefitsUrl;
    }

    @Override
    public void realmSet$benefitsUrl(String benefitsUrl) {
        this.benefitsUrl = benefitsUrl;
    }

    @Override
    public String realmGet$bankAcc() {
        return bankAcc;
    }

    @Override
    public void realmSet$bankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    @Override
    public String realmGet$hotlineNo() {
        return hotlineNo;
    }

    @Override
    public void realmSet$hotlineNo(String hotlineNo) {
        this.hotlineNo = hotlineNo;
    }

    /**
     * Backing read for getLFFamilyMemberList, using the lF spelling. The constructor's realmSet$
     * call at creation is its partner.
     */
    @Override
    public String realmGet$lFFamilyMemberList() {
        return lFFamilyMemberList;
    }

    /**
     * Target of the constructor's null assignment, so for a managed proxy that first write also
     * goes through the override.
     */
    @Override
    public void realmSet$lFFamilyMemberList(String lFFamilyMemberList) {
        this.lFFamilyMemberList = lFFamilyMemberList;
    }

    @Override
    public boolean realmGet$hasQR() {
        return hasQR;
    }

    @Override
    public void realmSet$hasQR(boolean hasQR) {
        this.hasQR = hasQR;
    }

    @Override
    public boolean realmGet$hasHospital() {
        return hasHospital;
    }

    @Override
    public void realmSet$hasHospital(boolean hasHospital) {
        this.hasHospital = hasHospital;
    }

    @Override
    public boolean realmGet$hasHealStatement() {
        return hasHealStatement;
    }

    @Override
    public void realmSet$hasHealStatement(boolean hasHealStatement) {
        this.hasHealStatement = hasHealStatement;
    }

    @Override
    public boolean realmGet$has24hr() {
        return has24hr;
    }

    @Override
    public void realmSet$has24hr(boolean has24hr) {
        this.has24hr = has24hr;
    }

    /**
     * Keeps the full isF1Enabled name even though the public setter is setF1Enabled. A schema or
     * proxy lookup by field name uses this spelling.
     */
    @Override
    public boolean realmGet$isF1Enabled() {
        return isF1Enabled;
    }

    /**
     * Reached from setF1Enabled. The parameter shadows the field, so the this. qualifier is what
     * makes the assignment stick.
     */
    @Override
    public void realmSet$isF1Enabled(boolean isF1Enabled) {
        this.isF1Enabled = isF1Enabled;
    }

    @Override
    public boolean realmGet$hasELog() {
        return hasELog;
    }

    @Override
    public void realmSet$hasELog(boolean hasELog) {
        this.hasELog = hasELog;
    }

    @Override
    public boolean realmGet$hasWICA() {
        return hasWICA;
    }

    @Override
    public void realmSet$hasWICA(boolean hasWICA) {
        this.hasWICA = hasWICA;
    }

    @Override
    public boolean realmGet$hasMarket() {
        return hasMarket;
    }

    @Override
    public void realmSet$hasMarket(boolean hasMarket) {
        this.hasMarket = hasMarket;
    }

    @Override
    public boolean realmGet$hasFitness() {
        return hasFitness;
    }

    @Override
    public void realmSet$hasFitness(boolean hasFitness) {
        this.hasFitness = hasFitness;
    }

    @Override
    public boolean realmGet$hasHS() {
        return hasHS;
    }

    @Override
    public void realmSet$hasHS(boolean hasHS) {
        this.hasHS = hasHS;
    }

    @Override
    public boolean realmGet$hasPsychiatrist() {
        return hasPsychiatrist;
    }

    @Override
    public void realmSet$hasPsychiatrist(boolean hasPsychiatrist) {
        this.hasPsychiatrist = hasPsychiatrist;
    }

    @Override
    public boolean realmGet$hasVaccine() {
        return hasVaccine;
    }

    @Override
    public void realmSet$hasVaccine(boolean hasVaccine) {
        this.hasVaccine = hasVaccine;
    }

    @Override
    public boolean realmGet$hasMultilanguage() {
        return hasMultilanguage;
    }

    @Override
    public void realmSet$hasMultilanguage(boolean hasMultilanguage) {
        this.hasMultilanguage = hasMultilanguage;
    }

    @Override
    public boolean realmGet$hasChat() {
        return hasChat;
    }

    @Override
    public void realmSet$hasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    /**
     * Returns the value filled from the JSON key SyncPassword, stored as given.
     */
    @Override
    public String realmGet$syncPassword() {
        return syncPassword;
    }

    @Override
    public void realmSet$syncPassword(String syncPassword) {
        this.syncPassword = syncPassword;
    }

    /**
     * Last of the realm$ pairs, backing isHasbankDetails and setHasbankDetails with the same
     * lowercase b spelling.
     */
    @Override
    public boolean realmGet$hasbankDetails() {
        return hasbankDetails;
    }

    @Override
    public void realmSet$hasbankDetails(boolean hasbankDetails) {
        this.hasbankDetails = hasbankDetails;
    }
}
