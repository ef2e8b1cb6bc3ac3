/*
 * Holds the backend endpoint URLs as static strings that the activities post to with Volley; every
 * URL points at the same host and port.
 */
package com.example.orderapp;

public class constants {
        /**
         * Endpoints under the v1 path, each a PHP script on the server.
         */
        public static final String URL_LOGIN = "http://203.0.113.10:2103/orderhub/v1/userlogin.php";
        public static final String URL_CART = "http://203.0.113.10:2103/orderhub/v1/cart.php";
        public static final String URL_PLACEORDER = "http://203.0.113.10:2103/orderhub/v1/orderitem.php";
        public static final String URL_STOCKITEM = "http://203.0.113.10:2103/orderhub/v1/showstockitem.php";
        public static final String URL_VIEWORDER = "http://203.0.113.10:2103/orderhub/v1/vieworder.php";
        public static final String URL_LEAVE = "http://203.0.113.10:2103/orderhub/v1/leave.php";
        public static final String URL_EDITPASSWORD = "http://203.0.113.10:2103/orderhub/v1/editpassword.php";
        public static final String URL_CHECKCANORDER = "http://203.0.113.10:2103/orderhub/v1/canorder.php";
        public static final String URL_FETCHOUTSTANDING = "http://203.0.113.10:2103/orderhub/v1/fetchOutstandings.php";
        /**
         * Endpoints under the reportsApp path; ledgerRep posts to URL_LEDNAMEFORVCH for its ledger
         * list.
         */
        public static final String URL_OUTSTANDING = "http://203.0.113.10:2103/orderhub/reportsApp/outstanding.php";
        public static final String URL_LEDNAMEFORVCH = "http://203.0.113.10:2103/orderhub/reportsApp/ledgerNameVch.php";
        public static final String URL_LEDDBCRVCH = "http://203.0.113.10:2103/orderhub/reportsApp/ledgerDbCrRep.php";
        public static final String URL_LEDOUTSTANDING = "http://203.0.113.10:2103/orderhub/reportsApp/ledOutstanding.php";
        /**
         * Base prefixes of the two path groups. They are private and visible only inside this
         * class, while the public URLs spell out their full strings.
         */
        private static final String ROOT_URL = "http://203.0.113.10:2103/orderhub/v1/";
        private static final String ROOT_URL_LED = "http://203.0.113.10:2103/orderhub/reportsApp/";



}
