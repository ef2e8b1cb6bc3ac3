package com.example.orderapp;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int cancel = 2131165313;
        public static int cartroundminus = 2131165314;
        public static int custom_edittext = 2131165315;
        public static int group = 2131165321;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;
        public static int launch = 2131165343;
        public static int leave = 2131165344;
        public static int loading_shape = 2131165345;
        public static int loading_shapes = 2131165346;
        public static int lock = 2131165347;
        public static int loginbg = 2131165348;
        public static int loginfoodbg = 2131165349;
        public static int logout = 2131165350;
        public static int logoutbtn = 2131165351;
        public static int menu_bg = 2131165373;
        public static int next = 2131165412;
        public static int nextimg = 2131165413;
        public static int noorder = 2131165414;
        public static int noorderbgimg = 2131165415;
        public static int order = 2131165429;
        public static int orderbg = 2131165430;
        public static int orderitems = 2131165431;
        public static int orderlaunc = 2131165432;
        public static int orderlaunch = 2131165433;
        public static int ordermain = 2131165434;
        public static int outstanding = 2131165435;
        public static int placeorder = 2131165436;
        public static int play = 2131165437;
        public static int profileuser = 2131165438;
        public static int roundminus = 2131165439;
        public static int roundplus = 2131165440;
        public static int searchbg = 2131165441;
        public static int shopping_cart = 2131165442;
        public static int srisaifoodlogo = 2131165443;
        public static int top_background = 2131165447;
        public static int top_bg = 2131165448;
        public static int user = 2131165449;
        public static int verify = 2131165450;
        public static int vieworder = 2131165451;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int close = 2131755055;
        public static int close_nav = 2131755056;
        public static int open = 2131755166;
        public static int open_nav = 2131755167;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_OrderApp = 2131820664;
        public static int Theme_OrderApp = 2131821173;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951618;

        private xml() {
        }
    }

    public static final class id {
        public static int Password = 2131230727;
        public static int Username = 2131230735;
        public static int drawer_layout = 2131230887;
        public static int header = 2131230932;
        public static int idAddItem = 2131230942;
        public static int idAdmin = 2131230943;
        public static int idCompanyid = 2131230944;
        public static int idCreateUser = 2131230945;
        public static int idDialogBackBtn = 2131230946;
        public static int idDialogcheckOut = 2131230947;
        public static int idDialogcheckOutCancel = 2131230948;
        public static int idDialogviewBtn = 2131230949;
        public static int idLedgerRepGrid = 2131230950;
        public static int idLedgerRepImg = 2131230951;
        public static int idOutstandingGrid = 2131230952;
        public static int idOutstandingImg = 2131230953;
        public static int idPlaceOrder = 2131230954;
        public static int idRefNo = 2131230955;
        public static int idRemoveItem = 2131230956;
        public static int idTextDate = 2131230957;
        public static int idTextLedName = 2131230958;
        public static int idTextLedgerName = 2131230959;
        public static int idTextSqlId = 2131230960;
        public static int idTextStkName = 2131230961;
        public static int idTextStkQty = 2131230962;
        public static int idTextStkRate = 2131230963;
        public static int idTextVchType = 2131230964;
        public static int idUpdatePassBtn = 2131230965;
        public static int idVchRejec = 2131230966;
        public static int idViewOrder = 2131230967;
        public static int id_Logout = 2131230968;
        public static int id_allRe = 2131230969;
        public static int idbtnDashboard = 2131230970;
        public static int idbtnPlaceOrder = 2131230971;
        public static int idbtnplaceorder = 2131230972;
        public static int iddashboardbtn = 2131230973;
        public static int ideditprofileLay = 2131230974;
        public static int idimglaunch = 2131230975;
        public static int idlaunch = 2131230976;
        public static int idleavebtn = 2131230977;
        public static int idlogoutLay = 2131230978;
        public static int idlogoutbtn = 2131230979;
        public static int idlogoutlay = 2131230980;
        public static int idmcrtlink = 2131230981;
        public static int idpartyCmpName = 2131230982;
        public static int idpartyLocation = 2131230983;
        public static int idpartyName = 2131230984;
        public static int idprofileLay = 2131230985;
        public static int idstkImg = 2131230986;
        public static int idtxtQty = 2131230987;
        public static int idupleavelay = 2131230988;
        public static int iduserProfPass = 2131230989;
        public static int iduserProfPassTwo = 2131230990;
        public static int iduserProfileName = 2131230991;
        public static int iduserlocation = 2131230992;
        public static int idusertype = 2131230993;
        public static int idvchNo = 2131230994;
        public static int idvchapproveClic = 2131230995;
        public static int idvchpend = 2131230996;
        public static int imgidPlaceOrder = 2131231001;
        public static int imgidViewOrder = 2131231002;
        public static int loginbutton = 2131231023;
        public static int logintext = 2131231024;
        public static int main = 2131231026;
        public static int nav_view = 2131231086;
        public static int partyNameId = 2131231131;
        public static int password = 2131231132;
        public static int recyclerView = 2131231147;
        public static int scrollview = 2131231166;
        public static int searchView = 2131231167;
        public static int textAmount = 2131231235;
        public static int textCredit = 2131231236;
        public static int textDebit = 2131231237;
        public static int textOpeningAmount = 2131231239;
        public static int textStatus = 2131231243;
        public static int toolbar = 2131231259;
        public static int top_viewVchType = 2131231262;
        public static int username = 2131231280;
        public static int vchTitle = 2131231281;

        private id() {
        }
    }

    public static final class color {
        public static int GREY = 2131034112;
        public static int black = 2131034146;
        public static int ic_launcher_background = 2131034209;
        public static int my_primary = 2131034864;
        public static int my_secondary = 2131034865;
        public static int purple = 2131034876;
        public static int purple_200 = 2131034877;
        public static int purple_500 = 2131034878;
        public static int purple_700 = 2131034879;
        public static int teal_200 = 2131034892;
        public static int white = 2131034895;

        private color() {
        }
    }

    public static final class layout {
        public static int activity_adminpanel = 2131427356;
        public static int activity_app_launch = 2131427357;
        public static int activity_app_login = 2131427358;
        public static int activity_app_start = 2131427359;
        public static int activity_cart = 2131427360;
        public static int activity_dash_board = 2131427361;
        public static int activity_edit_password = 2131427362;
        public static int activity_leave = 2131427363;
        public static int activity_ledger_rep = 2131427364;
        public static int activity_ledgerrepdetails = 2131427365;
        public static int activity_login = 2131427366;
        public static int activity_main = 2131427367;
        public static int activity_main_dummy = 2131427368;
        public static int activity_nav_bar = 2131427369;
        public static int activity_oustanding = 2131427370;
        public static int activity_placeorder = 2131427371;
        public static int activity_profile = 2131427372;
        public static int activity_receivable = 2131427373;
        public static int activity_view_order = 2131427374;
        public static int cart_dialog_box = 2131427375;
        public static int cart_list = 2131427376;
        public static int custom_dialog_box = 2131427378;
        public static int header = 2131427394;
        public static int ledgerrep_listitem = 2131427397;
        public static int ledrepdetails_listitem = 2131427398;
        public static int list_item = 2131427399;
        public static int order_dialog_box = 2131427457;
        public static int outstanding_listitem = 2131427458;
        public static int receivable_listitem = 2131427459;
        public static int vierorder_list = 2131427464;
        public static int vieworder_list = 2131427465;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131558400;

        private menu() {
        }
    }
}
