/*
 * Gson maps the reply's flat keys onto this class: the status and message of the call, the
 * member's saved name, branch code and account number, and bankList. Each bankList element becomes
 * a Bank that pairs an id with a display name.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Member_BankList: the member's bank details and the banks to choose from.
 */
public class MemberBankListResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * bankBranchCD and bankAcctNo are held as strings, so any leading zeros the reply sends in
     * them are kept.
     */
    @SerializedName("bankBranchCD")
    @Expose
    private String bankBranchCD;
    @SerializedName("bankAcctNo")
    @Expose
    private String bankAcctNo;
    /**
     * Null when the reply has no bankList key; the entries keep the order of the JSON array.
     */
    @SerializedName("bankList")
    @Expose
    private List<Bank> bankList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getBankBranchCD() {
        return bankBranchCD;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public List<Bank> getBankList() {
        return bankList;
    }

    /**
     * One bank the member can pick.
     */
    public static class Bank {
        /**
         * bankID and bankName come as a pair from one array element; nothing here links either of
         * them to bankBranchCD.
         */
        @SerializedName("bankID")
        @Expose
        private String bankID;
        @SerializedName("bankName")
        @Expose
        private String bankName;

        public String getBankID() {
            return bankID;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
