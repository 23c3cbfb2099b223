package com.soltavex;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int bc_adSize=0x7f010006;
        public static final int bc_adType=0x7f010005;
        public static final int bc_applicationID=0x7f010004;
        public static final int bc_autoLoadRequest=0x7f010008;
        public static final int bc_customAdSize=0x7f010007;
        public static final int bc_partnerID=0x7f010003;
        public static final int circleCrop=0x7f01000b;
        public static final int imageAspectRatio=0x7f01000a;
        public static final int imageAspectRatioAdjust=0x7f010009;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070000;
        public static final int ga_reportUncaughtExceptions=0x7f070001;
    }
    public static final class color {
        public static final int black_color=0x7f080000;
        public static final int blue1_color=0x7f080001;
        public static final int blue_color=0x7f080002;
        public static final int color1=0x7f080003;
        public static final int color2=0x7f080004;
        public static final int color3=0x7f080005;
        public static final int color4=0x7f080006;
        public static final int dark_blue=0x7f080007;
        public static final int darkgray=0x7f080008;
        public static final int darkgray_color=0x7f080009;
        public static final int darkgreen=0x7f08000a;
        public static final int darkred_color=0x7f08000b;
        public static final int darkslate=0x7f08000c;
        public static final int dimgray=0x7f08000d;
        public static final int forest_green=0x7f08000e;
        public static final int gold=0x7f08000f;
        public static final int gray1=0x7f080010;
        public static final int gray_color=0x7f080011;
        public static final int green=0x7f080012;
        public static final int khakhi=0x7f080013;
        public static final int lightblue=0x7f080014;
        public static final int lightgray=0x7f080015;
        public static final int lightslate=0x7f080016;
        public static final int limegreen=0x7f080017;
        public static final int navyblue_color=0x7f080018;
        public static final int pale_color=0x7f080019;
        public static final int red_color=0x7f08001a;
        public static final int seagreen=0x7f08001b;
        public static final int slate=0x7f08001c;
        public static final int steelblue_color=0x7f08001d;
        public static final int trans_color=0x7f08001e;
        public static final int white_color=0x7f08001f;
        public static final int yellow_color=0x7f080020;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int abouticon=0x7f020000;
        public static final int batch=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bgimage=0x7f020003;
        public static final int box=0x7f020004;
        public static final int camera=0x7f020005;
        public static final int check=0x7f020006;
        public static final int delete=0x7f020007;
        public static final int emaildoc=0x7f020008;
        public static final int emailnow=0x7f020009;
        public static final int gallery=0x7f02000a;
        public static final int helpicon=0x7f02000b;
        public static final int history=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int innerpage=0x7f02000f;
        public static final int merge=0x7f020010;
        public static final int pdf=0x7f020011;
        public static final int scandoc=0x7f020012;
        public static final int scanhist=0x7f020013;
        public static final int scanhistl=0x7f020014;
        public static final int share=0x7f020015;
        public static final int splashscreen=0x7f020016;
        public static final int uploaddropbox=0x7f020017;
    }
    public static final class id {
        public static final int BCAD_SIZE_320x50=0x7f0b0002;
        public static final int BCAD_SIZE_CUSTOM=0x7f0b0003;
        public static final int BCAD_TYPE_IMAGE=0x7f0b0000;
        public static final int BCAD_TYPE_TEXT=0x7f0b0001;
        public static final int LinearLayout02=0x7f0b001b;
        public static final int action_settings=0x7f0b0031;
        public static final int ad=0x7f0b0020;
        public static final int adjust_height=0x7f0b0004;
        public static final int adjust_width=0x7f0b0005;
        public static final int btnCancel=0x7f0b001d;
        public static final int btnConvertPdfSave=0x7f0b001c;
        public static final int btnSaveGetFileName=0x7f0b0014;
        public static final int btnSaveMargeFile=0x7f0b0017;
        public static final int checkbox01=0x7f0b0028;
        public static final int container_files=0x7f0b0013;
        public static final int delete=0x7f0b0033;
        public static final int dropbox=0x7f0b0034;
        public static final int dropbox_login=0x7f0b0010;
        public static final int edtGetFileName=0x7f0b0015;
        public static final int edtMargeMargeFileName=0x7f0b0016;
        public static final int edtPDFText=0x7f0b0019;
        public static final int edtPdfName=0x7f0b001a;
        public static final int imageView1=0x7f0b000e;
        public static final int imageView2=0x7f0b000f;
        public static final int imageView3=0x7f0b0021;
        public static final int imageView4=0x7f0b001f;
        public static final int imageViewDb1=0x7f0b002d;
        public static final int imageViewdelet=0x7f0b0030;
        public static final int imgAbout=0x7f0b002b;
        public static final int imgEmailid=0x7f0b002e;
        public static final int imgHelp=0x7f0b002c;
        public static final int imgMergefile=0x7f0b002f;
        public static final int img_product_image=0x7f0b0024;
        public static final int iv_icon=0x7f0b0022;
        public static final int list01=0x7f0b001e;
        public static final int list_files=0x7f0b0012;
        public static final int none=0x7f0b0006;
        public static final int relativeLayout1=0x7f0b0008;
        public static final int scanHistoryImage=0x7f0b0029;
        public static final int scanimage=0x7f0b002a;
        public static final int scrollView1=0x7f0b0007;
        public static final int share=0x7f0b0032;
        public static final int textView1=0x7f0b0009;
        public static final int textView2=0x7f0b000c;
        public static final int textView3=0x7f0b000b;
        public static final int textView4=0x7f0b000a;
        public static final int tv_name=0x7f0b0023;
        public static final int txtLink=0x7f0b000d;
        public static final int txtPDFText=0x7f0b0018;
        public static final int txt_size=0x7f0b0025;
        public static final int txtdate=0x7f0b0027;
        public static final int txtpdfname=0x7f0b0026;
        public static final int upload_file=0x7f0b0011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_dropbox=0x7f030001;
        public static final int activity_get_file_name=0x7f030002;
        public static final int activity_get_marged_file_name=0x7f030003;
        public static final int activity_help=0x7f030004;
        public static final int activity_image_to_pdf=0x7f030005;
        public static final int activity_pdflist=0x7f030006;
        public static final int activity_scanned_history_d=0x7f030007;
        public static final int activity_scanned_history_e=0x7f030008;
        public static final int crop_selector=0x7f030009;
        public static final int list_items=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int mergefiles=0x7f03000c;
        public static final int splash_screen=0x7f03000d;
    }
    public static final class menu {
        public static final int about_us=0x7f0a0000;
        public static final int dropbox=0x7f0a0001;
        public static final int get_marged_file_name=0x7f0a0002;
        public static final int help=0x7f0a0003;
        public static final int scanned_history_d=0x7f0a0004;
        public static final int scanned_history_e=0x7f0a0005;
        public static final int splash_screen=0x7f0a0006;
    }
    public static final class string {
        public static final int accept=0x7f040001;
        public static final int action_settings=0x7f040002;
        public static final int app_name=0x7f040003;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f040004;
        public static final int auth_google_play_services_client_google_display_name=0x7f040005;
        public static final int banner_ad_unit_id=0x7f040006;
        public static final int cancel=0x7f040007;
        public static final int checkall=0x7f040008;
        public static final int common_google_play_services_unknown_issue=0x7f040000;
        public static final int convertimage=0x7f040009;
        public static final int create_calendar_message=0x7f04000a;
        public static final int create_calendar_title=0x7f04000b;
        public static final int decline=0x7f04000c;
        public static final int delete=0x7f04000d;
        public static final int enterid=0x7f04000e;
        public static final int enterpdfname=0x7f04000f;
        public static final int ga_trackingId=0x7f040010;
        public static final int hello=0x7f040011;
        public static final int hello_world=0x7f040012;
        public static final int img=0x7f040013;
        public static final int menu_settings=0x7f040014;
        public static final int opengallery=0x7f040015;
        public static final int save=0x7f040016;
        public static final int scannedfiles=0x7f040017;
        public static final int sendmail=0x7f040018;
        public static final int share=0x7f040019;
        public static final int start_scan=0x7f04001a;
        public static final int store_picture_message=0x7f04001b;
        public static final int store_picture_title=0x7f04001c;
        public static final int title_activity_about_us=0x7f04001d;
        public static final int title_activity_dropbox=0x7f04001e;
        public static final int title_activity_get_file_name=0x7f04001f;
        public static final int title_activity_get_marged_file_name=0x7f040020;
        public static final int title_activity_help=0x7f040021;
        public static final int title_activity_image_to_pdf=0x7f040022;
        public static final int title_activity_pdflist=0x7f040023;
        public static final int title_activity_scanned_history_d=0x7f040024;
        public static final int title_activity_scanned_history_e=0x7f040025;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int Theme_IAPTheme=0x7f060002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int [] BCADAdView={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008
        };
        public static final int BCADAdView_bc_adSize=3;
        public static final int BCADAdView_bc_adType=2;
        public static final int BCADAdView_bc_applicationID=1;
        public static final int BCADAdView_bc_autoLoadRequest=5;
        public static final int BCADAdView_bc_customAdSize=4;
        public static final int BCADAdView_bc_partnerID=0;
        public static final int[] LoadingImageView={
            0x7f010009, 0x7f01000a, 0x7f01000b
        };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
    }
}
