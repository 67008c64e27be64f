package com.zalrolix.smartmoney;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int ic_launcher_background = 2131034222;
        public static final int purple_200 = 2131034706;
        public static final int purple_700 = 2131034707;
        public static final int sm_actionbar = 2131034715;
        public static final int sm_foreground = 2131034716;
        public static final int teal_200 = 2131034723;
        public static final int teal_700 = 2131034724;
        public static final int white = 2131034730;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int fab_margin = 2131099798;
        public static final int nav_header_height = 2131100205;
        public static final int nav_header_vertical_spacing = 2131100206;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_background = 2131165281;
        public static final int ic_add = 2131165308;
        public static final int ic_button_back = 2131165309;
        public static final int ic_button_calendar = 2131165310;
        public static final int ic_button_pay = 2131165311;
        public static final int ic_delete = 2131165313;
        public static final int ic_dropdown = 2131165314;
        public static final int ic_edit = 2131165315;
        public static final int ic_help = 2131165316;
        public static final int ic_menu_account = 2131165321;
        public static final int ic_menu_bank = 2131165322;
        public static final int ic_menu_transaction = 2131165323;
        public static final int ic_name = 2131165328;
        public static final int ic_password = 2131165329;
        public static final int ic_screen = 2131165330;
        public static final int ic_user = 2131165331;
        public static final int rounded_background = 2131165373;
        public static final int rounded_solid_background = 2131165374;
        public static final int rounded_spinner_background = 2131165375;
        public static final int side_nav_bar = 2131165376;
        public static final int textview_linkstyle = 2131165379;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_account = 2131230790;
        public static final int ad_bank = 2131230791;
        public static final int ad_home = 2131230792;
        public static final int app_bar_main = 2131230806;
        public static final int btn_account_add = 2131230830;
        public static final int btn_account_delete = 2131230831;
        public static final int btn_account_edit = 2131230832;
        public static final int btn_bank_add = 2131230833;
        public static final int btn_cancel = 2131230834;
        public static final int btn_delete = 2131230835;
        public static final int btn_dialog_date1 = 2131230836;
        public static final int btn_dialog_date2 = 2131230837;
        public static final int btn_history_add = 2131230838;
        public static final int btn_login_submit = 2131230839;
        public static final int btn_pay = 2131230840;
        public static final int btn_pay_date = 2131230841;
        public static final int btn_register_submit = 2131230842;
        public static final int btn_save = 2131230843;
        public static final int btn_submit = 2131230844;
        public static final int btn_transaction_date = 2131230845;
        public static final int cbo_pay_account = 2131230851;
        public static final int cbo_transaction_account = 2131230852;
        public static final int cbo_transaction_account_source = 2131230853;
        public static final int chp_current = 2131230869;
        public static final int chp_custom = 2131230870;
        public static final int chp_pending = 2131230871;
        public static final int drawer_layout = 2131230924;
        public static final int edit_transaction_date = 2131230933;
        public static final int edt_account = 2131230936;
        public static final int edt_transaction_description = 2131230937;
        public static final int edt_transaction_value = 2131230938;
        public static final int grp_credit = 2131230972;
        public static final int grp_debit = 2131230973;
        public static final int grp_filters_options = 2131230974;
        public static final int grp_transaction_credit = 2131230975;
        public static final int grp_transaction_debit = 2131230976;
        public static final int grp_transaction_transfer = 2131230977;
        public static final int grp_transaction_type = 2131230978;
        public static final int lvw_account = 2131231015;
        public static final int lvw_bank = 2131231016;
        public static final int lvw_history = 2131231017;
        public static final int nav_account = 2131231075;
        public static final int nav_bank = 2131231076;
        public static final int nav_host_fragment_content_main = 2131231079;
        public static final int nav_transaction = 2131231080;
        public static final int nav_view = 2131231081;
        public static final int text1 = 2131231215;
        public static final int toolbar = 2131231236;
        public static final int txt_account = 2131231248;
        public static final int txt_account_type = 2131231249;
        public static final int txt_dialog_date1 = 2131231250;
        public static final int txt_dialog_date2 = 2131231251;
        public static final int txt_history_account = 2131231252;
        public static final int txt_history_date = 2131231253;
        public static final int txt_history_desc = 2131231254;
        public static final int txt_history_value = 2131231255;
        public static final int txt_login_password = 2131231256;
        public static final int txt_login_register = 2131231257;
        public static final int txt_login_user = 2131231258;
        public static final int txt_pay_date = 2131231259;
        public static final int txt_register_cancel = 2131231260;
        public static final int txt_register_confirm = 2131231261;
        public static final int txt_register_first_name = 2131231262;
        public static final int txt_register_last_name = 2131231263;
        public static final int txt_register_password = 2131231264;
        public static final int txt_register_user = 2131231265;
        public static final int txt_transaction_account = 2131231266;
        public static final int txt_transaction_accout_source = 2131231267;
        public static final int txt_transaction_credit = 2131231268;
        public static final int txt_transaction_date = 2131231269;
        public static final int txt_transaction_debt = 2131231270;
        public static final int txt_transaction_description = 2131231271;
        public static final int txt_transaction_type = 2131231272;
        public static final int txt_transaction_value = 2131231273;
        public static final int txt_view_transaction_account = 2131231274;
        public static final int txt_view_transaction_date = 2131231275;
        public static final int txt_view_transaction_description = 2131231276;
        public static final int txt_view_transaction_payment_date = 2131231277;
        public static final int txt_view_transaction_resource = 2131231278;
        public static final int txt_view_transaction_type = 2131231279;
        public static final int txt_view_transaction_value = 2131231280;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_login = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_new_transaction = 2131427358;
        public static final int activity_register = 2131427359;
        public static final int activity_transaction_view = 2131427360;
        public static final int app_bar_main = 2131427361;
        public static final int content_main = 2131427364;
        public static final int dialog_account = 2131427381;
        public static final int dialog_between_date = 2131427382;
        public static final int dialog_pay = 2131427383;
        public static final int fragment_account = 2131427384;
        public static final int fragment_bank = 2131427385;
        public static final int fragment_transaction = 2131427386;
        public static final int listview_account = 2131427387;
        public static final int listview_history = 2131427388;
        public static final int nav_header_main = 2131427437;
        public static final int simple_spinner_dropdown_item = 2131427447;
        public static final int simple_spinner_item = 2131427448;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131492864;
        public static final int main = 2131492865;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int account = 2131755035;
        public static final int account_new = 2131755036;
        public static final int account_pending_name = 2131755037;
        public static final int account_required = 2131755038;
        public static final int account_type = 2131755039;
        public static final int account_type_credit = 2131755040;
        public static final int account_type_debit = 2131755041;
        public static final int account_update = 2131755042;
        public static final int action_settings = 2131755043;
        public static final int app_name = 2131755045;
        public static final int bank_account = 2131755047;
        public static final int bank_new = 2131755048;
        public static final int bank_type_credit = 2131755049;
        public static final int bank_type_debit = 2131755050;
        public static final int bank_update = 2131755051;
        public static final int cancel = 2131755054;
        public static final int close = 2131755060;
        public static final int confirm = 2131755079;
        public static final int confirm_required = 2131755080;
        public static final int connection = 2131755081;
        public static final int create = 2131755083;
        public static final int create_account = 2131755084;
        public static final int create_account_text = 2131755085;
        public static final int data_access_error = 2131755086;
        public static final int data_converter_error = 2131755087;
        public static final int date = 2131755088;
        public static final int date_format = 2131755089;
        public static final int delete = 2131755090;
        public static final int description = 2131755091;
        public static final int description_required = 2131755092;
        public static final int end_date = 2131755093;
        public static final int filter = 2131755101;
        public static final int first_name = 2131755102;
        public static final int last_name = 2131755107;
        public static final int login = 2131755108;
        public static final int menu_account = 2131755144;
        public static final int menu_bank = 2131755145;
        public static final int menu_transaction = 2131755146;
        public static final int name_required = 2131755183;
        public static final int nav_header_desc = 2131755186;
        public static final int nav_header_subtitle = 2131755187;
        public static final int nav_header_title = 2131755188;
        public static final int new_transaction = 2131755189;
        public static final int no = 2131755190;
        public static final int password = 2131755198;
        public static final int password_confirm = 2131755199;
        public static final int password_required = 2131755200;
        public static final int pay_account = 2131755206;
        public static final int payment_info = 2131755207;
        public static final int payment_method = 2131755208;
        public static final int pending = 2131755209;
        public static final int save = 2131755217;
        public static final int start_date = 2131755219;
        public static final int surname_required = 2131755221;
        public static final int this_month = 2131755222;
        public static final int transaction = 2131755223;
        public static final int transaction_delete = 2131755224;
        public static final int transaction_type = 2131755225;
        public static final int transfer = 2131755226;
        public static final int user = 2131755227;
        public static final int user_required = 2131755228;
        public static final int value = 2131755229;
        public static final int value_required = 2131755230;
        public static final int view_transaction = 2131755231;
        public static final int warning_account_delete = 2131755232;
        public static final int warning_between_date = 2131755233;
        public static final int warning_process = 2131755234;
        public static final int warning_transaction_delete = 2131755235;
        public static final int welcome = 2131755236;
        public static final int welcome_text = 2131755237;
        public static final int yes = 2131755238;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SmartMoney = 2131821150;
        public static final int Theme_SmartMoney_AppBarOverlay = 2131821151;
        public static final int Theme_SmartMoney_NoActionBar = 2131821152;
        public static final int Theme_SmartMoney_PopupOverlay = 2131821153;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
