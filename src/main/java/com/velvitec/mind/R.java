package com.velvitec.mind;

public final class R {
    private R() {
    }

    public static final class color {
        public static int app_blue = 2131034141;
        public static int app_green = 2131034142;
        public static int app_orange = 2131034143;
        public static int app_red = 2131034144;
        public static int backcolor = 2131034145;
        public static int black = 2131034150;
        public static int blue = 2131034151;
        public static int colorAccent = 2131034166;
        public static int colorError = 2131034167;
        public static int colorNeutral = 2131034168;
        public static int colorPrimary = 2131034169;
        public static int colorPrimaryDark = 2131034170;
        public static int colorPrimaryLight = 2131034171;
        public static int colorPrimaryText = 2131034172;
        public static int colorSuccess = 2131034173;
        public static int colorTextPrimary = 2131034174;
        public static int colorWarning = 2131034175;
        public static int colorWhite = 2131034176;
        public static int colorhintEditText = 2131034177;
        public static int colorhintRadioButton = 2131034178;
        public static int dark_grey = 2131034190;
        public static int dark_grey1 = 2131034191;
        public static int green = 2131034238;
        public static int grey = 2131034239;
        public static int grey_light = 2131034240;
        public static int primary_color = 2131034899;
        public static int profileviewLine = 2131034908;
        public static int purple_200 = 2131034909;
        public static int purple_500 = 2131034910;
        public static int purple_700 = 2131034911;
        public static int secondary_color = 2131034914;
        public static int teal_200 = 2131034925;
        public static int teal_700 = 2131034926;
        public static int white = 2131034929;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int app_bar_height = 2131099731;
        public static int dimen_32 = 2131099793;
        public static int fab_margin = 2131099796;
        public static int half_padding = 2131099800;
        public static int headerTextSize = 2131099801;
        public static int key_height = 2131099812;
        public static int list_padding = 2131099813;
        public static int loginCardRadius = 2131099814;
        public static int loginViewsMargin = 2131099815;
        public static int nav_header_height = 2131100439;
        public static int nav_header_vertical_spacing = 2131100440;
        public static int network_list_address_size = 2131100441;
        public static int network_list_channel_width = 2131100442;
        public static int network_list_default_size = 2131100443;
        public static int network_list_description_size = 2131100444;
        public static int network_list_features_size = 2131100445;
        public static int network_list_proxy_size = 2131100446;
        public static int network_list_small_padding = 2131100447;
        public static int network_list_ssid_size = 2131100448;
        public static int network_list_state_width = 2131100449;
        public static int newsMoreTextSize = 2131100450;
        public static int shadow_width = 2131100466;
        public static int signup_text_margin_top = 2131100467;
        public static int slidingmenu_offset = 2131100468;
        public static int standard_padding = 2131100469;
        public static int textSize = 2131100470;
        public static int text_margin = 2131100471;
        public static int text_size_10 = 2131100472;
        public static int text_size_11 = 2131100473;
        public static int text_size_12 = 2131100474;
        public static int text_size_13 = 2131100475;
        public static int text_size_14 = 2131100476;
        public static int text_size_15 = 2131100477;
        public static int text_size_16 = 2131100478;
        public static int text_size_17 = 2131100479;
        public static int text_size_18 = 2131100480;
        public static int text_size_19 = 2131100481;
        public static int text_size_20 = 2131100482;
        public static int text_size_21 = 2131100483;
        public static int text_size_22 = 2131100484;
        public static int text_size_23 = 2131100485;
        public static int text_size_24 = 2131100486;
        public static int text_size_25 = 2131100487;
        public static int text_size_26 = 2131100488;
        public static int text_size_27 = 2131100489;
        public static int text_size_28 = 2131100490;
        public static int text_size_29 = 2131100491;
        public static int text_size_30 = 2131100492;
        public static int text_size_31 = 2131100493;
        public static int text_size_32 = 2131100494;
        public static int text_size_7 = 2131100495;
        public static int text_size_8 = 2131100496;
        public static int text_size_9 = 2131100497;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int addphoto = 2131165304;
        public static int addvideo = 2131165305;
        public static int background_dialog = 2131165308;
        public static int brikswave = 2131165309;
        public static int brisk_mind_icon = 2131165310;
        public static int brisk_mind_logo = 2131165311;
        public static int button = 2131165320;
        public static int button_error_background = 2131165321;
        public static int button_neutral_background = 2131165322;
        public static int button_shape = 2131165323;
        public static int button_shape_ = 2131165324;
        public static int button_sucess_background = 2131165325;
        public static int button_warning_background = 2131165326;
        public static int circle_bg = 2131165327;
        public static int custom_item_layout = 2131165347;
        public static int dash_bg = 2131165348;
        public static int dialog_background = 2131165354;
        public static int done = 2131165355;
        public static int error = 2131165356;
        public static int error_background = 2131165357;
        public static int ic_launcher_background = 2131165370;
        public static int ic_launcher_foreground = 2131165371;
        public static int ic_location = 2131165372;
        public static int ic_media = 2131165376;
        public static int ic_question_mark = 2131165381;
        public static int ic_signal_wifi_off_black_24dp = 2131165383;
        public static int img_placeholder = 2131165384;
        public static int items_background = 2131165386;
        public static int my_color = 2131165445;
        public static int my_compound_button_color_selector = 2131165446;
        public static int no_internet = 2131165448;
        public static int popup_backround = 2131165462;
        public static int right = 2131165463;
        public static int s3_upload = 2131165464;
        public static int sheet_bg = 2131165465;
        public static int sucess_background = 2131165466;
        public static int sync = 2131165467;
        public static int video_placeholder = 2131165471;
        public static int warning = 2131165472;
        public static int warning_background = 2131165473;

        private drawable() {
        }
    }

    public static final class font {
        public static int bahnschrift = 2131230720;
        public static int catamaran_bold = 2131230721;
        public static int catamaran_regular = 2131230722;
        public static int montserrat = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int activity_batch_evidence = 2131296325;
        public static int activity_dashboard = 2131296327;
        public static int activity_parent_category = 2131296328;
        public static int activity_take_evidence = 2131296329;
        public static int addPhoto = 2131296331;
        public static int addVideo = 2131296332;
        public static int batchName = 2131296353;
        public static int btn_accept = 2131296363;
        public static int btn_deny = 2131296364;
        public static int btn_enable_connection = 2131296365;
        public static int buttonAction = 2131296366;
        public static int buttonNo = 2131296367;
        public static int buttonOK = 2131296368;
        public static int buttonYes = 2131296370;
        public static int card1 = 2131296374;
        public static int close_number = 2131296392;
        public static int currentdate = 2131296408;
        public static int imageIcon = 2131296499;
        public static int imageViewFinalUploadToMyServer = 2131296500;
        public static int imageViewPhoto = 2131296501;
        public static int imageViewS3Upload = 2131296502;
        public static int imageViewS3UploadSuccess = 2131296503;
        public static int imageViewVideo = 2131296504;
        public static int images_btn = 2131296505;
        public static int img = 2131296506;
        public static int layoutDialog = 2131296519;
        public static int layoutDialogContainer = 2131296520;
        public static int linearLayoutImages = 2131296528;
        public static int linearLayoutTakeEvicence = 2131296529;
        public static int linearLayoutVideos = 2131296530;
        public static int linearTop = 2131296531;
        public static int ll_card_alerts = 2131296534;
        public static int location = 2131296535;
        public static int login = 2131296536;
        public static int login_screen = 2131296537;
        public static int main = 2131296539;
        public static int password = 2131296643;
        public static int permission_disclosure_screen = 2131296649;
        public static int recylerViewBatchEvidence = 2131296659;
        public static int recylerViewBatches = 2131296660;
        public static int recylerViewParentCategory = 2131296661;
        public static int recylerViewTakeEvidenceWithPhoto = 2131296662;
        public static int recylerViewTakeEvidenceWithVideo = 2131296663;
        public static int splash_screen = 2131296712;
        public static int textMessage = 2131296751;
        public static int textTitle = 2131296755;
        public static int textViewAppVersion = 2131296757;
        public static int textViewAssessmentDate = 2131296758;
        public static int textViewAssessorName = 2131296759;
        public static int textViewBackupCategoryFileName = 2131296760;
        public static int textViewBatchId = 2131296761;
        public static int textViewBatchName = 2131296762;
        public static int textViewCategoryDescrption = 2131296763;
        public static int textViewCategoryId = 2131296764;
        public static int textViewCategoryName = 2131296765;
        public static int textViewCategoryParentId = 2131296766;
        public static int textViewCategoryType = 2131296767;
        public static int textViewMaxImages = 2131296768;
        public static int textViewMaxVideos = 2131296769;
        public static int textViewNoRecordForBatch = 2131296770;
        public static int textViewNoRecordForBatchEvidence = 2131296771;
        public static int textViewNoRecordForTakeEvidencePhoto = 2131296772;
        public static int textViewNoRecordForTakeEvidenceVideo = 2131296773;
        public static int textViewS3CategoryFilePath = 2131296774;
        public static int textViewSectorId = 2131296775;
        public static int textViewStartTest = 2131296776;
        public static int textViewTakeEvidence = 2131296777;
        public static int textViewTakeEvidenceForBatch = 2131296778;
        public static int textViewVideoDuration = 2131296779;
        public static int title = 2131296790;
        public static int tv_Findings_of_Verification_Using = 2131296808;
        public static int tv_not = 2131296809;
        public static int tv_setting = 2131296810;
        public static int userId = 2131296816;
        public static int userName = 2131296817;

        private id() {
        }
    }

    public static final class integer {
        public static int num_cols = 2131361859;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_batch_evidence = 2131492892;
        public static int activity_dashboard = 2131492893;
        public static int activity_login = 2131492894;
        public static int activity_main = 2131492895;
        public static int activity_parent_category = 2131492896;
        public static int activity_permission_disclosure = 2131492897;
        public static int activity_splash = 2131492898;
        public static int activity_take_evidence = 2131492899;
        public static int custom_dialog_check_internet = 2131492901;
        public static int dialogforpermission = 2131492917;
        public static int item_batch = 2131492920;
        public static int item_batch_evidence = 2131492921;
        public static int item_evidence_photo = 2131492922;
        public static int item_evidence_video = 2131492923;
        public static int item_parent_category = 2131492924;
        public static int layout_error_dailog = 2131492925;
        public static int layout_success_dailog = 2131492926;
        public static int layout_warning_dailog = 2131492927;
        public static int submit_evidence_dialog = 2131492988;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int dummy_text = 2131755073;
        public static int error = 2131755074;
        public static int error_title = 2131755077;
        public static int exitapp = 2131755078;
        public static int no = 2131755185;
        public static int okay = 2131755186;
        public static int success = 2131755199;
        public static int success_title = 2131755200;
        public static int warning = 2131755201;
        public static int warning_title = 2131755202;
        public static int yes = 2131755203;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogTheme = 2131820546;
        public static int Base_Theme_BriskMindUpgrade = 2131820634;
        public static int BottomNavigation_ActiveItemTextAppearance = 2131820833;
        public static int BottomSheetStyle = 2131820834;
        public static int CardViewRoundedtop = 2131820838;
        public static int CustomAlertDialog = 2131820839;
        public static int CustomDialogTheme = 2131820840;
        public static int DatePicker = 2131820841;
        public static int Model = 2131820862;
        public static int MyRadioButtonStyle = 2131820863;
        public static int SpinnerTheme1 = 2131820957;
        public static int Theme_BriskMindUpgrade = 2131821100;
        public static int customTextView = 2131821682;
        public static int headerText = 2131821683;
        public static int headerText1 = 2131821684;
        public static int headerTextPrimary = 2131821685;
        public static int headerTextPrimary1 = 2131821686;
        public static int linearParent_ = 2131821687;
        public static int loginButton = 2131821688;
        public static int loginCard = 2131821689;
        public static int loginParent = 2131821690;
        public static int logout_dropdown_menu = 2131821691;
        public static int modifiedEditText_ = 2131821692;
        public static int parent = 2131821693;
        public static int parent_ = 2131821694;
        public static int viewParent = 2131821695;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951618;
        public static int provider_paths = 2131951619;

        private xml() {
        }
    }
}
