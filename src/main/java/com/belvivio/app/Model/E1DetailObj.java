/*
 * Pairs a title, label, balance string and checked flag with a SchemeListItem reference, all set
 * through the constructor and changed through setters.
 */
package com.belvivio.app.Model;

/**
 * Has no SerializedName or Expose annotations, and values arrive only through the constructor and setters.
 */
public class E1DetailObj {
    private String title;
    private String label;
    /**
     * Primitive boolean, so it can't be null. The getter is named isChecked, and the setter is
     * setChecked, without the is prefix.
     */
    private boolean isChecked;
    /**
     * Kept as a String, so no arithmetic or number formatting happens here.
     */
    private String balance;
    private SchemeListItem schemeListItem;

    public E1DetailObj(String title,String label,boolean isChecked,String balance,SchemeListItem schemeListItem){
            this.title = title;
            this.label = label;
            this.isChecked = isChecked;
            this.balance = balance;
            this.schemeListItem = schemeListItem;
    }

    public String getBalance() {
        return balance;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SchemeListItem getSchemeListItem() {
        return schemeListItem;
    }

    public void setSchemeListItem(SchemeListItem schemeListItem) {
        this.schemeListItem = schemeListItem;
    }

    /**
     * Leaves schemeListItem out, so two objects that differ only there print the same.
     */
    @Override
    public String toString() {
        return "E1DetailObj{" +
                "title='" + title + '\'' +
                ", label='" + label + '\'' +
                ", isChecked=" + isChecked +
                ", balance='" + balance + '\'' +
                '}';
    }
}
