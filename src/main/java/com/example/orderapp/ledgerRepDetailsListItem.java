/*
 * Holds one voucher line as strings: date, number, type, debit amount and credit amount, as the
 * server sent them after the activity trims them. The activity builds it from the response, and
 * the adapter reads it through the getters.
 */
package com.example.orderapp;

public class ledgerRepDetailsListItem {
    private String Date;
    private String VchType;
    private String vchNo;
    private String DbtAmount ;
    private String crAmount;

    /**
     * The parameter order is date, number, type, debit, credit. Both amounts are strings, so
     * swapping them still compiles without any warning.
     */
    public ledgerRepDetailsListItem(String date, String vchNo ,String VchType,   String DbtAmount,String crAmount) {

        this.Date = date;
        this.vchNo = vchNo;
        this.VchType = VchType;
        this.DbtAmount = DbtAmount;
        this.crAmount = crAmount;

    }


    public String getDate() {
        return Date;
    }

    public String getVchNo() {
        return vchNo;
    }
     public String getVchType() {
        return VchType;
    }

    public String getDbtAmount() {
        return DbtAmount;
    }
    public String getCrAmount() {
        return crAmount;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }
    public void setVchType(String VchType) {
        this.VchType = VchType;
    }

    public void setDbtAmount(String DbtAmount) {
        this.DbtAmount = DbtAmount;
    }
    public void setCrAmount(String crAmount) {
        this.crAmount = crAmount;
    }


}
