package com.example.fresher;

public final class R {
    private R() {
    }

    public static final class array {
        public static int categorySpinner = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int blue = 2131099682;
        public static int blueAccent = 2131099683;
        public static int blueDark = 2131099684;
        public static int colorAccent = 2131099703;
        public static int colorPrimary = 2131099704;
        public static int colorPrimaryDark = 2131099705;
        public static int icon_background = 2131099765;
        public static int icon_foreground = 2131099766;
        public static int red = 2131100431;
        public static int redAccent = 2131100432;
        public static int redDark = 2131100433;
        public static int tab_item = 2131100446;
        public static int teal_200 = 2131100447;
        public static int white = 2131100450;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131230839;
        public static int background_left = 2131230842;
        public static int background_right = 2131230843;
        public static int baseline = 2131230844;
        public static int blue_tick = 2131230845;
        public static int border = 2131230846;
        public static int bottom = 2131230847;
        public static int box = 2131230848;
        public static int cat = 2131230857;
        public static int cat_1 = 2131230858;
        public static int cat_10 = 2131230859;
        public static int cat_11 = 2131230860;
        public static int cat_12 = 2131230861;
        public static int cat_13 = 2131230862;
        public static int cat_14 = 2131230863;
        public static int cat_15 = 2131230864;
        public static int cat_2 = 2131230865;
        public static int cat_3 = 2131230866;
        public static int cat_4 = 2131230867;
        public static int cat_5 = 2131230868;
        public static int cat_6 = 2131230869;
        public static int cat_7 = 2131230870;
        public static int cat_8 = 2131230871;
        public static int cat_9 = 2131230872;
        public static int cat_background = 2131230873;
        public static int cat_background10 = 2131230874;
        public static int cat_background11 = 2131230875;
        public static int cat_background12 = 2131230876;
        public static int cat_background2 = 2131230877;
        public static int cat_background3 = 2131230878;
        public static int cat_background4 = 2131230879;
        public static int cat_background5 = 2131230880;
        public static int cat_background6 = 2131230881;
        public static int cat_background7 = 2131230882;
        public static int cat_background8 = 2131230883;
        public static int cat_background9 = 2131230884;
        public static int category = 2131230885;
        public static int chat_input_background = 2131230886;
        public static int circle = 2131230887;
        public static int delit = 2131230907;
        public static int design = 2131230908;
        public static int edit = 2131230914;
        public static int edittext_background = 2131230915;
        public static int facebook = 2131230916;
        public static int fresher = 2131230917;
        public static int gradient = 2131230920;
        public static int gradint2 = 2131230921;
        public static int grey_tick = 2131230922;
        public static int home = 2131230923;
        public static int ic_chat = 2131230931;
        public static int ic_launcher = 2131230935;
        public static int ic_launcher_background = 2131230936;
        public static int ic_launcher_foreground = 2131230937;
        public static int ic_notification = 2131230945;
        public static int ic_notifications = 2131230946;
        public static int ic_profile = 2131230950;
        public static int ic_send = 2131230952;
        public static int ic_single_tick = 2131230953;
        public static int icon = 2131230954;
        public static int instagram = 2131230956;
        public static int lavender = 2131230957;
        public static int lavender1 = 2131230958;
        public static int logo = 2131230959;
        public static int pay = 2131231032;
        public static int pro = 2131231033;
        public static int rent = 2131231034;
        public static int rounded = 2131231035;
        public static int src = 2131231036;
        public static int tab_corners_shape = 2131231037;
        public static int till = 2131231039;
        public static int toolbar = 2131231040;
        public static int twitter = 2131231043;
        public static int whatapp = 2131231044;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottom_layout = 2131296352;
        public static int bottom_navigation = 2131296353;
        public static int btn1 = 2131296363;
        public static int btn_send = 2131296364;
        public static int btndelit = 2131296365;
        public static int btnedit = 2131296366;
        public static int businessNameEditText = 2131296367;
        public static int cardView = 2131296372;
        public static int cardView3 = 2131296373;
        public static int cardView5 = 2131296374;
        public static int cardView7 = 2131296375;
        public static int categoriesRecyclerView = 2131296377;
        public static int categoryImageView = 2131296378;
        public static int categoryNameTextView = 2131296379;
        public static int categorySpinner = 2131296380;
        public static int chatRecyclerView = 2131296389;
        public static int collection = 2131296400;
        public static int contactUsTextView = 2131296404;
        public static int delit = 2131296424;
        public static int editTextMessage = 2131296454;
        public static int editTextText = 2131296455;
        public static int edtlocation = 2131296458;
        public static int edtname = 2131296459;
        public static int edtprice = 2131296460;
        public static int emptyView = 2131296463;
        public static int facebookEditText = 2131296472;
        public static int floatbtn = 2131296485;
        public static int forward = 2131296488;
        public static int forwardToChatButton = 2131296489;
        public static int fragment_container = 2131296490;
        public static int image = 2131296516;
        public static int imageView = 2131296517;
        public static int imageView2 = 2131296518;
        public static int imageView3 = 2131296519;
        public static int imageView4 = 2131296520;
        public static int img1 = 2131296521;
        public static int last_message = 2131296534;
        public static int locationEditText = 2131296545;
        public static int logoImageView = 2131296546;
        public static int main = 2131296548;
        public static int mainLayout = 2131296549;
        public static int messageStatusIcon = 2131296576;
        public static int messageTextView = 2131296577;
        public static int nameEditText = 2131296611;
        public static int nav_chat = 2131296612;
        public static int nav_home = 2131296613;
        public static int nav_notifications = 2131296614;
        public static int nav_profile = 2131296615;
        public static int notificationsRecyclerView = 2131296634;
        public static int otherProductsRecyclerView = 2131296652;
        public static int paymentRangeTextView = 2131296665;
        public static int paytext = 2131296666;
        public static int pg = 2131296669;
        public static int productImageView = 2131296675;
        public static int productLocationEditText = 2131296676;
        public static int productLocationTextView = 2131296677;
        public static int productNameEditText = 2131296678;
        public static int productNameTextView = 2131296679;
        public static int productPriceEditText = 2131296680;
        public static int productPriceTextView = 2131296681;
        public static int product_image = 2131296682;
        public static int product_price = 2131296683;
        public static int productimage = 2131296684;
        public static int profile = 2131296685;
        public static int profileImageView = 2131296686;
        public static int progressBar = 2131296687;
        public static int recyclerView = 2131296693;
        public static int recyclerview = 2131296694;
        public static int saveButton = 2131296703;
        public static int sellerProductsRecyclerView = 2131296727;
        public static int sellerProfileImageView = 2131296728;
        public static int sellerUsernameTextView = 2131296729;
        public static int show_message = 2131296736;
        public static int show_time = 2131296737;
        public static int sign_in_button = 2131296738;
        public static int stater = 2131296764;
        public static int supportEmailTextView = 2131296771;
        public static int supportMessageTextView = 2131296772;
        public static int textView = 2131296795;
        public static int textView11 = 2131296796;
        public static int textView2 = 2131296797;
        public static int textView3 = 2131296798;
        public static int textView4 = 2131296799;
        public static int textView5 = 2131296800;
        public static int textView7 = 2131296801;
        public static int text_count = 2131296802;
        public static int timestampTextView = 2131296813;
        public static int titleTextView = 2131296816;
        public static int toolbar = 2131296819;
        public static int txt1 = 2131296834;
        public static int txt2 = 2131296835;
        public static int txtimage = 2131296836;
        public static int txtlocation = 2131296837;
        public static int txtprice = 2131296838;
        public static int txtproname = 2131296839;
        public static int updateButton = 2131296844;
        public static int updatebtn = 2131296845;
        public static int uploadProductButton = 2131296846;
        public static int username = 2131296848;
        public static int welcomeTextView = 2131296858;
        public static int whats = 2131296860;
        public static int whatsappEditText = 2131296861;
        public static int whatss = 2131296862;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_message = 2131492893;
        public static int activity_pay2 = 2131492894;
        public static int activity_product_details = 2131492895;
        public static int activity_product_upload = 2131492896;
        public static int activity_regis = 2131492897;
        public static int activity_seller_profile = 2131492898;
        public static int chat_item_product = 2131492901;
        public static int fragment_chat = 2131492918;
        public static int fragment_home = 2131492919;
        public static int fragment_notifications = 2131492920;
        public static int fragment_profile = 2131492921;
        public static int item_category = 2131492924;
        public static int item_chat_left = 2131492925;
        public static int item_chat_right = 2131492926;
        public static int item_message = 2131492927;
        public static int item_notification = 2131492928;
        public static int item_product = 2131492929;
        public static int item_related = 2131492930;
        public static int update = 2131492992;
        public static int user_item = 2131492993;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886110;
        public static int default_web_client_id = 2131886148;
        public static int firebase_database_url = 2131886158;
        public static int gcm_defaultSenderId = 2131886159;
        public static int google_api_key = 2131886160;
        public static int google_app_id = 2131886161;
        public static int google_crash_reporting_api_key = 2131886162;
        public static int google_storage_bucket = 2131886163;
        public static int hello_blank_fragment = 2131886164;
        public static int project_id = 2131886273;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int Base_Theme_Fresher = 2131951706;
        public static int BlueTheme = 2131951905;
        public static int DarkTheme = 2131951909;
        public static int RedTheme = 2131951945;
        public static int Theme_Fresher = 2131952173;
        public static int rounded = 2131952750;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
