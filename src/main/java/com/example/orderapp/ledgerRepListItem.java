/*
 * Holds one ledger row as plain strings: bill date, reference name, ledger name, closing balance,
 * credit period and user SQL id. The list adapter reads only the ledger name and the SQL id; the
 * other fields pass only through their getters and setters.
 */
package com.example.orderapp;

public class ledgerRepListItem {

    private String billDate;
    private String refname;
    private String ledgerName;
    private String closingBalance;
    private String billCreditPeriod;


    private String userSqlId;

    public ledgerRepListItem(String billDate, String refname, String ledgerName, String closingBalance, String billCreditPeriod, String userSqlId) {
        this.billDate = billDate;
        this.refname = refname;
        this.ledgerName = ledgerName;
        this.closingBalance = closingBalance;
        this.billCreditPeriod = billCreditPeriod;
        this.userSqlId = userSqlId;
    }


    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getUserSqlId() {
        return userSqlId;
    }

    public void setUserSqlId(String userSqlId) {
        this.userSqlId = userSqlId;
    }
    public String getRefname() {
        return refname;
    }

    public void setRefname(String refname) {
        this.refname = refname;
    }

    /**
     * A second getter for the same userSqlId field as getUserSqlId. Both return the same value,
     * and setting through either setter changes what both getters return.
     */
    public String getuserSqlId() {
        return userSqlId;
    }

    public void setuserSqlId(String userSqlId) {
        this.userSqlId = userSqlId;
    }


    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getBillCreditPeriod() {
        return billCreditPeriod;
    }

    public void setBillCreditPeriod(String billCreditPeriod) {
        this.billCreditPeriod = billCreditPeriod;
    }
}
