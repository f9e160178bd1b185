/*
 * Gson reads a reply into this object: actionMessages and status as strings, the Emp object as one
 * EmpDetails, and the Heals array as a list of HealObj rows. Each row holds a period with its
 * description, explanation, deposits, withdrawals and balance, all kept as strings, so any sums or
 * number formatting are left to the caller. The classes hold data only through getters and
 * setters.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealReturnObj {

    /**
     * The top-level keys actionMessages and status are lowercase, while Emp and Heals start with a
     * capital. Gson matches keys case-sensitively, so each spelling must match the reply exactly.
     */
    @Expose
    @SerializedName("actionMessages")
    String actionMessages;
    @Expose
    @SerializedName("status")
    String status;
    @Expose
    @SerializedName("Emp")
    EmpDetails empDetails;

    @Expose
    @SerializedName("Heals")
    List<HealObj> healObjList;

    public String getActionMessages() {
        return actionMessages;
    }

    public EmpDetails getEmpDetails() {
        return empDetails;
    }

    public List<HealObj> getHealObjList() {
        return healObjList;
    }

    public String getStatus() {
        return status;
    }

    public void setActionMessages(String actionMessages) {
        this.actionMessages = actionMessages;
    }

    public void setEmpDetails(EmpDetails empDetails) {
        this.empDetails = empDetails;
    }

    public void setHealObjList(List<HealObj> healObjList) {
        this.healObjList = healObjList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An inner, not static, class, so creating one with new needs an enclosing instance, written
     * as reply.new EmpDetails().
     */
    public class EmpDetails {
        @Expose
        @SerializedName("StaffID")
        String staffID;
        /**
         * Separate from the Balance in each HealObj row: both use the same key name, but they are
         * read from different JSON objects, Emp and each element of Heals.
         */
        @Expose
        @SerializedName("Balance")
        String balance;
        @Expose
        @SerializedName("Name")
        String name;
        /**
         * The SerializedName value reads JoinDt, while the field and its accessors use the joinDT spelling.
         */
        @Expose
        @SerializedName("JoinDt")
        String joinDT;

        public String getBalance() {
            return balance;
        }

        public String getJoinDT() {
            return joinDT;
        }

        public String getName() {
            return name;
        }

        public String getStaffID() {
            return staffID;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setJoinDT(String joinDT) {
            this.joinDT = joinDT;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStaffID(String staffID) {
            this.staffID = staffID;
        }
    }

    /**
     * One element of the Heals array; like EmpDetails, it is an inner class, so new needs an
     * enclosing HealReturnObj.
     */
    public class HealObj {
        @Expose
        @SerializedName("Balance")
        String balance;
        @Expose
        @SerializedName("Period")
        String period;
        @Expose
        @SerializedName("Description")
        String description;
        @Expose
        @SerializedName("Explanation")
        String explanation;
        /**
         * Deposits and Withdrawals are strings, so adding them needs parsing first; a null means
         * the key was absent from that row.
         */
        @Expose
        @SerializedName("Deposits")
        String deposits;
        @Expose
        @SerializedName("Withdrawals")
        String withdrawals;

        public String getBalance() {
            return balance;
        }

        public String getDeposits() {
            return deposits;
        }

        public String getDescription() {
            return description;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getPeriod() {
            return period;
        }

        public String getWithdrawals() {
            return withdrawals;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setDeposits(String deposits) {
            this.deposits = deposits;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setWithdrawals(String withdrawals) {
            this.withdrawals = withdrawals;
        }
    }
}
