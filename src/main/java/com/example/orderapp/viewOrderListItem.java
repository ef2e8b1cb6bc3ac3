/*
 * Holds one order line exactly as the server sent it, keeping all five values as unparsed strings,
 * so quantity and rate stay text such as "2" and "345.00". The class has no setters, so an item
 * never changes after construction.
 */
package com.example.orderapp;

/**
 * One line of a placed order.
 */
public class viewOrderListItem {

    private String orderId;
    private String date;
    private String stkName;
    private String stkQty;
    private String stkRate;

    public viewOrderListItem(String orderId, String date, String stkName, String stkQty, String stkRate) {
        this.orderId = orderId;
        this.date = date;
        this.stkName = stkName;
        this.stkQty = stkQty;
        this.stkRate = stkRate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getstkName() {
        return stkName;
    }

    public String getstkQty() {
        return stkQty;
    }

    public String getstkRate() {
        return stkRate;
    }
}
