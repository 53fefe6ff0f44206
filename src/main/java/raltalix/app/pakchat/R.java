package raltalix.app.pakchat;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131099729;
        public static final int colorAccentInverse = 2131099730;
        public static final int colorBlue = 2131099731;
        public static final int colorBlueDark = 2131099732;
        public static final int colorGreen = 2131099733;
        public static final int colorGreenDark = 2131099734;
        public static final int colorMetal = 2131099735;
        public static final int colorMetalDark = 2131099736;
        public static final int colorPrimary = 2131099737;
        public static final int colorPrimaryDark = 2131099738;
        public static final int colorRed = 2131099739;
        public static final int colorRedDark = 2131099740;
        public static final int dark = 2131099752;
        public static final int gray = 2131099799;
        public static final int ic_launcher_background = 2131099802;
        public static final int progressTint = 2131100436;
        public static final int rippleTint = 2131100437;
        public static final int thumbTint = 2131100450;
        public static final int white = 2131100453;

        private color() {
        }
    }

    public static final class dimen {
        public static final int banner_height = 2131165312;
        public static final int otp_view_cursor_width = 2131166001;
        public static final int otp_view_item_line_width = 2131166002;
        public static final int otp_view_item_radius = 2131166003;
        public static final int otp_view_item_size = 2131166004;
        public static final int otp_view_item_spacing = 2131166005;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int adm = 2131230849;
        public static final int chat_bg = 2131230993;
        public static final int chat_bg_bottom = 2131230994;
        public static final int ic_arrow_right = 2131231022;
        public static final int ic_done = 2131231025;
        public static final int ic_url = 2131231035;
        public static final int item_divider = 2131231036;
        public static final int item_selected = 2131231037;
        public static final int jsw = 2131231038;
        public static final int lang_all = 2131231039;
        public static final int lang_balochi = 2131231040;
        public static final int lang_balti = 2131231041;
        public static final int lang_brahvi = 2131231042;
        public static final int lang_dhatki = 2131231043;
        public static final int lang_hindko = 2131231044;
        public static final int lang_kashmiri = 2131231045;
        public static final int lang_kohistani = 2131231046;
        public static final int lang_kutchi = 2131231047;
        public static final int lang_pashto = 2131231048;
        public static final int lang_punjabi = 2131231049;
        public static final int lang_sindhi = 2131231050;
        public static final int lang_urdu = 2131231051;
        public static final int lw = 2131231052;
        public static final int main_bg = 2131231064;
        public static final int main_bg_bottom = 2131231065;
        public static final int main_bg_top = 2131231066;
        public static final int ms = 2131231077;
        public static final int qdb = 2131231128;
        public static final int rev = 2131231129;
        public static final int revl = 2131231130;
        public static final int tesv = 2131231132;
        public static final int ttt = 2131231135;
        public static final int user_icon = 2131231136;

        private drawable() {
        }
    }

    public static final class font {
        public static final int alkatra_variable = 2131296256;
        public static final int pacifico = 2131296257;
        public static final int poppins_bold = 2131296258;
        public static final int poppins_extrabold = 2131296259;
        public static final int poppins_medium = 2131296260;
        public static final int poppins_regular = 2131296261;
        public static final int poppins_semibold = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static final int adContainer = 2131361866;
        public static final int btnDone = 2131361975;
        public static final int btnNext = 2131361976;
        public static final int btnOK = 2131361977;
        public static final int btnResendOTP = 2131361978;
        public static final int contentPanel = 2131362007;
        public static final int cvBody = 2131362020;
        public static final int cvIcon = 2131362021;
        public static final int etMessage = 2131362067;
        public static final int etPhone = 2131362068;
        public static final int fragContainer = 2131362096;
        public static final int fragHolder = 2131362097;
        public static final int gvMyApps = 2131362109;
        public static final int ivIcon = 2131362136;
        public static final int msgContainer = 2131362193;
        public static final int onboard1 = 2131362242;
        public static final int onboard2 = 2131362243;
        public static final int onboard3 = 2131362244;
        public static final int otpView = 2131362246;
        public static final int rvItems = 2131362289;
        public static final int tabGroups = 2131362371;
        public static final int tabMore = 2131362373;
        public static final int tabProfile = 2131362374;
        public static final int timerProgress = 2131362406;
        public static final int timerText = 2131362407;
        public static final int tvName = 2131362424;
        public static final int tvPolicy = 2131362425;
        public static final int tvSysMsg = 2131362426;
        public static final int tvText = 2131362427;
        public static final int tvTime = 2131362428;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_chat = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_start = 2131558430;
        public static final int frag_groups = 2131558467;
        public static final int frag_more = 2131558468;
        public static final int frag_profile = 2131558469;
        public static final int item_chat = 2131558470;
        public static final int list_divider = 2131558471;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_background = 2131755009;
        public static final int ic_launcher_foreground = 2131755010;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_descr = 2131951698;
        public static final int app_name = 2131951699;
        public static final int default_web_client_id = 2131951760;
        public static final int gcm_defaultSenderId = 2131951769;
        public static final int google_api_key = 2131951770;
        public static final int google_app_id = 2131951771;
        public static final int google_crash_reporting_api_key = 2131951772;
        public static final int google_storage_bucket = 2131951773;
        public static final int project_id = 2131951881;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017194;
        public static final int AppTheme_PopupOverlay = 2132017195;
        public static final int CardView_Rounded = 2132017471;
        public static final int CardView_TopCorner = 2132017472;
        public static final int CompletelyTransparent = 2132017473;
        public static final int DialogStyle = 2132017474;
        public static final int DialogStyle_Button = 2132017475;
        public static final int DialogStyle_Title = 2132017476;

        private style() {
        }
    }

    public static final class xml {
        public static final int my_paths = 2132148225;
        public static final int network_security_config = 2132148226;

        private xml() {
        }
    }
}
