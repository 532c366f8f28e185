package com.cynelor.scanyourdocuments;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int button_blue=0x7f020000;
        public static final int button_green=0x7f020001;
        public static final int button_purple=0x7f020002;
        public static final int button_red=0x7f020003;
        public static final int button_yellow=0x7f020004;
        public static final int capture=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int left=0x7f020007;
        public static final int logo_cynelor=0x7f020008;
        public static final int pic_preview_border=0x7f020009;
        public static final int right=0x7f02000a;
        public static final int user_pic=0x7f02000b;
    }
    public static final class id {
        public static final int ImageViewPreview=0x7f08000b;
        public static final int action_settings=0x7f080010;
        public static final int button_contact=0x7f08000a;
        public static final int button_delete=0x7f08000d;
        public static final int button_rename=0x7f08000e;
        public static final int button_send=0x7f08000f;
        public static final int higher_buttons=0x7f080000;
        public static final int imageView=0x7f080001;
        public static final int imgLogo=0x7f080007;
        public static final int lower_buttons=0x7f080002;
        public static final int next_screenshot=0x7f080008;
        public static final int previous_screenshot=0x7f080009;
        public static final int saveImage=0x7f080004;
        public static final int takeAnotherPhoto=0x7f080003;
        public static final int takePhoto=0x7f080005;
        public static final int textview_location=0x7f08000c;
        public static final int viewGallery=0x7f080006;
    }
    public static final class layout {
        public static final int activity_capture=0x7f030000;
        public static final int activity_createpdf=0x7f030001;
        public static final int activity_instructions=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_settings=0x7f030004;
        public static final int activity_splash=0x7f030005;
        public static final int activity_viewgallery=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050005;
        public static final int activity_capture=0x7f050002;
        public static final int activity_capture_imageview_description=0x7f050003;
        public static final int activity_gallery_imageview_description=0x7f050015;
        public static final int activity_viewGallery=0x7f050004;
        public static final int app_name=0x7f050000;
        public static final int button_contact=0x7f050010;
        public static final int button_delete=0x7f050011;
        public static final int button_instructions=0x7f05000a;
        public static final int button_next_screenshot=0x7f05000e;
        public static final int button_previous_screenshot=0x7f05000f;
        public static final int button_rename=0x7f050012;
        public static final int button_saveImage=0x7f05000c;
        public static final int button_send=0x7f050013;
        public static final int button_settings=0x7f050009;
        public static final int button_takeAnotherPhoto=0x7f05000b;
        public static final int button_takePhoto=0x7f050007;
        public static final int button_viewGallery=0x7f050008;
        public static final int contactUs=0x7f050017;
        public static final int deleteImage=0x7f050016;
        public static final int hello_world=0x7f050006;
        public static final int no=0x7f050019;
        public static final int splash_description=0x7f050001;
        public static final int textview_location=0x7f050014;
        public static final int whereSaved=0x7f05000d;
        public static final int yes=0x7f050018;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int button_capture=0x7f060003;
        public static final int button_gallery=0x7f060004;
        public static final int button_text=0x7f060002;
    }
}
