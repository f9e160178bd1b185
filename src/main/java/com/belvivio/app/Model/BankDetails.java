/*
 * Holds bank account fields together with a set of text values such as title, ok, cancel and
 * several messages, each filled by Gson from the JSON key in its @SerializedName. The keys mix
 * camelCase and snake_case, and the annotations, not the Java names, decide which key fills each
 * field. There is no explicit constructor, so every field starts null until Gson or a setter sets
 * it.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetails {

    /**
     * accountNo and accountNumber map to two distinct keys and are kept apart. Neither is copied
     * into the other, so a reader must pick the one the JSON actually carries.
     */
    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;

    @SerializedName("bankCode")
    @Expose
    private String bankCode;

    @SerializedName("bankId")
    @Expose
    private String bankId;

    /**
     * bankInfo reads the snake_case key bank_info, so renaming the Java field keeps the JSON
     * mapping but changing the annotation breaks it.
     */
    @SerializedName("bank_info")
    @Expose
    private String bankInfo;

    @SerializedName("cancel")
    @Expose
    private String cancel;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("ok")
    @Expose
    private String ok;

    @SerializedName("personal_particular")
    @Expose
    private String personalParticular;

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    /**
     * These two fields, like update_bank_info_button, use the snake_case key as their Java name,
     * so their getters and setters carry the underscores too.
     */
    @SerializedName("system_do_not_have_bank_info")
    @Expose
    private String system_do_not_have_bank_info;

    @SerializedName("system_has_your_bank_info")
    @Expose
    private String system_has_your_bank_info;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("update_bank_info")
    @Expose
    private String updateBankInfo;

    /**
     * updateBankInfo, updateBankInfoDialog, updateBankMessage and update_bank_info_button map to
     * four separate keys, and each setter changes only its own field.
     */
    @SerializedName("update_bank_info_dialog")
    @Expose
    private String updateBankInfoDialog;

    @SerializedName("update_bank_message")
    @Expose
    private String updateBankMessage;

    @SerializedName("update_bank_info_button")
    @Expose
    private String update_bank_info_button;

    /**
     * Returns the value of the accountNo key, not accountNumber; neither getter falls back to the
     * other field.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getCancel() {
        return cancel;
    }

    public String getName() {
        return name;
    }

    public String getOk() {
        return ok;
    }

    public String getPersonalParticular() {
        return personalParticular;
    }

    /**
     * success is a String, not a boolean, so it holds whatever text the JSON gives and is null
     * when the key is missing.
     */
    public String getSuccess() {
        return success;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getSystem_do_not_have_bank_info() {
        return system_do_not_have_bank_info;
    }

    public String getSystem_has_your_bank_info() {
        return system_has_your_bank_info;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateBankInfo() {
        return updateBankInfo;
    }

    public String getUpdateBankInfoDialog() {
        return updateBankInfoDialog;
    }

    public String getUpdateBankMessage() {
        return updateBankMessage;
    }

    public String getUpdate_bank_info_button() {
        return update_bank_info_button;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setPersonalParticular(String personalParticular) {
        this.personalParticular = personalParticular;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setSystem_do_not_have_bank_info(String system_do_not_have_bank_info) {
        this.system_do_not_have_bank_info = system_do_not_have_bank_info;
    }

    public void setSystem_has_your_bank_info(String system_has_your_bank_info) {
        this.system_has_your_bank_info = system_has_your_bank_info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateBankInfo(String updateBankInfo) {
        this.updateBankInfo = updateBankInfo;
    }

    public void setUpdateBankInfoDialog(String updateBankInfoDialog) {
        this.updateBankInfoDialog = updateBankInfoDialog;
    }

    public void setUpdateBankMessage(String updateBankMessage) {
        this.updateBankMessage = updateBankMessage;
    }

    public void setUpdate_bank_info_button(String update_bank_info_button) {
        this.update_bank_info_button = update_bank_info_button;
    }
}
