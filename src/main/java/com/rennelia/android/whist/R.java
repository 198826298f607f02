package com.rennelia.android.whist;

public final class R {
    private R() {}

    public static final class color {
        public static int black=2131034145;
        public static int white=2131034854;

        private color() {}
    }
    public static final class dimen {
        public static int fab_margin=2131099792;

        private dimen() {}
    }
    public static final class drawable {
        public static int black_background=2131165305;
        public static int chat_button=2131165314;
        public static int chat_button_lit=2131165315;
        public static int club_60x80=2131165316;
        public static int club_grey=2131165317;
        public static int cog=2131165318;
        public static int diamond_60x80=2131165324;
        public static int diamond_grey=2131165325;
        public static int flag0=2131165326;
        public static int flag1=2131165327;
        public static int flag10=2131165328;
        public static int flag11=2131165329;
        public static int flag12=2131165330;
        public static int flag13=2131165331;
        public static int flag14=2131165332;
        public static int flag15=2131165333;
        public static int flag16=2131165334;
        public static int flag17=2131165335;
        public static int flag18=2131165336;
        public static int flag19=2131165337;
        public static int flag2=2131165338;
        public static int flag20=2131165339;
        public static int flag21=2131165340;
        public static int flag22=2131165341;
        public static int flag23=2131165342;
        public static int flag24=2131165343;
        public static int flag25=2131165344;
        public static int flag26=2131165345;
        public static int flag27=2131165346;
        public static int flag28=2131165347;
        public static int flag29=2131165348;
        public static int flag3=2131165349;
        public static int flag30=2131165350;
        public static int flag31=2131165351;
        public static int flag32=2131165352;
        public static int flag33=2131165353;
        public static int flag34=2131165354;
        public static int flag35=2131165355;
        public static int flag36=2131165356;
        public static int flag37=2131165357;
        public static int flag38=2131165358;
        public static int flag39=2131165359;
        public static int flag4=2131165360;
        public static int flag40=2131165361;
        public static int flag41=2131165362;
        public static int flag42=2131165363;
        public static int flag43=2131165364;
        public static int flag44=2131165365;
        public static int flag45=2131165366;
        public static int flag46=2131165367;
        public static int flag5=2131165368;
        public static int flag6=2131165369;
        public static int flag7=2131165370;
        public static int flag8=2131165371;
        public static int flag9=2131165372;
        public static int green_background=2131165373;
        public static int heart_60x80=2131165374;
        public static int heart_grey=2131165375;
        public static int jclubs_112x202=2131165388;
        public static int jdiamonds_112x202=2131165389;
        public static int jhearts_112x202=2131165390;
        public static int jspades_112x202=2131165391;
        public static int kclubs_112x202=2131165392;
        public static int kdiamonds_112x202=2131165393;
        public static int khearts_112x202=2131165394;
        public static int kspades_112x202=2131165395;
        public static int qclubs_112x202=2131165468;
        public static int qdiamonds_112x202=2131165469;
        public static int qhearts_112x202=2131165470;
        public static int qspades_112x202=2131165471;
        public static int spade_60x80=2131165472;
        public static int spade_grey=2131165473;
        public static int title_green=2131165475;

        private drawable() {}
    }
    public static final class id {
        public static int FirstFragment=2131230725;
        public static int SecondFragment=2131230733;
        public static int action_FirstFragment_to_SecondFragment=2131230773;
        public static int action_SecondFragment_to_FirstFragment=2131230774;
        public static int action_settings=2131230791;
        public static int button_first=2131230825;
        public static int button_second=2131230826;
        public static int fab=2131230909;
        public static int nav_graph=2131231030;
        public static int nav_host_fragment_content_main=2131231032;
        public static int relative=2131231091;
        public static int textview_first=2131231194;
        public static int textview_second=2131231195;
        public static int toolbar=2131231201;
        public static int whist=2131231228;

        private id() {}
    }
    public static final class layout {
        public static int activity_main=2131427356;
        public static int content_main=2131427357;
        public static int fragment_first=2131427374;
        public static int fragment_second=2131427375;
        public static int whist_layout=2131427437;

        private layout() {}
    }
    public static final class menu {
        public static int menu_main=2131558400;

        private menu() {}
    }
    public static final class mipmap {
        public static int ic_launcher=2131623936;
        public static int whisticon=2131623937;

        private mipmap() {}
    }
    public static final class navigation {
        public static int nav_graph=2131689472;

        private navigation() {}
    }
    public static final class string {
        public static int action_settings=2131820571;
        public static int app_name=2131820573;
        public static int first_fragment_label=2131820591;
        public static int lorem_ipsum=2131820595;
        public static int next=2131820698;
        public static int previous=2131820704;
        public static int second_fragment_label=2131820709;

        private string() {}
    }
    public static final class style {
        public static int Base_Theme_ContractWhist=2131886169;
        public static int Theme_ContractWhist=2131886626;

        private style() {}
    }
    public static final class xml {
        public static int backup_rules=2132017152;
        public static int data_extraction_rules=2132017153;
        public static int network_security_config=2132017154;

        private xml() {}
    }
}
