/*
 * One stock entry in the order list, with id, name, rate text, quantity and image file name;
 * quantity is the only value MyAdapter changes as the user edits a row.
 */
package com.example.orderapp;

public class ListItem {

    private String stkName;
    private String stkRate;
    private int stkQty;
    private String img;

    private int stkid;

    /**
     * Arguments come in the order id, rate, name, quantity, image, which differs from the field
     * order.
     */
    public ListItem(int stkid, String stkRate, String stkName, int stkQty,String img)
    {
        this.stkName = stkName;
        this.stkRate = stkRate;
        this.stkQty = stkQty;
        this.img = img;
        this.stkid = stkid;
    }


    public String getImg() {
        return img;
    }
    public void setImg(String img) {
        this.img = img;
    }

    public String getstkName() {return stkName;}
    public void setstkName(String stkName) {
        this.stkName = stkName;
    }

    public String getstkRate()
    {
        return stkRate;
    }
    public void setstkRate(String stkRate)
    {
        this.stkRate=stkRate;
    }

    public int getstkQty() {return stkQty;}

    public void setstkQty(int stkQty) {this.stkQty = stkQty;}

    public int getstkid() {return stkid;}

    public void setstkid(int stkid) {this.stkid = stkid;}
}
