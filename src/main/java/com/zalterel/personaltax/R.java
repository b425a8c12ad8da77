package com.zalterel.personaltax;

public final class R {
    public static final class anim {
        public static final int slide_left_out=0x7f040000;
        public static final int slide_right_in=0x7f040001;
    }
    public static final class array {
        public static final int anhui=0x7f050005;
        public static final int beijing=0x7f050001;
        public static final int chongqing=0x7f050004;
        public static final int fujian=0x7f050006;
        public static final int gansu=0x7f050007;
        public static final int guangdong=0x7f050008;
        public static final int guangxi=0x7f050009;
        public static final int guizhou=0x7f05000a;
        public static final int hainan=0x7f05000b;
        public static final int hebei=0x7f05000c;
        public static final int heilongjiang=0x7f05000d;
        public static final int henan=0x7f05000e;
        public static final int hubei=0x7f05000f;
        public static final int hunan=0x7f050010;
        public static final int jiangsu=0x7f050011;
        public static final int jiangxi=0x7f050012;
        public static final int jilin=0x7f050013;
        public static final int liaoning=0x7f050014;
        public static final int neimenggu=0x7f050015;
        public static final int ningxia=0x7f050016;
        public static final int provinces=0x7f050000;
        public static final int qinghai=0x7f050017;
        public static final int shan1xi=0x7f050019;
        public static final int shan3xi=0x7f05001a;
        public static final int shandong=0x7f050018;
        public static final int shanghai=0x7f050002;
        public static final int sichuan=0x7f05001b;
        public static final int tianjin=0x7f050003;
        public static final int tibet=0x7f05001c;
        public static final int xinjiang=0x7f05001d;
        public static final int yunnan=0x7f05001e;
        public static final int zhejiang=0x7f05001f;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int bg_color=0x7f020001;
        public static final int danwei=0x7f020002;
        public static final int exit=0x7f020003;
        public static final int font_color=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int newbtn=0x7f020006;
        public static final int ouran=0x7f020007;
        public static final int settings=0x7f020008;
        public static final int use_info=0x7f020009;
    }
    public static final class id {
        public static final int btnCancel=0x7f070006;
        public static final int btnDanweiJisuan=0x7f07000b;
        public static final int btnInfo=0x7f070041;
        public static final int btnJisuan=0x7f070026;
        public static final int btnOk=0x7f070005;
        public static final int btnOuranInfo=0x7f070049;
        public static final int btnOuranJisuan=0x7f070048;
        public static final int chkCaipiao=0x7f070045;
        public static final int etDanweiGongshang=0x7f070013;
        public static final int etDanweiGongzi=0x7f070009;
        public static final int etDanweiOther=0x7f07001d;
        public static final int etDanweiShebaoBase=0x7f07001a;
        public static final int etDanweiShengyu=0x7f070015;
        public static final int etDanweiShiye=0x7f070011;
        public static final int etDanweiTotal=0x7f07000a;
        public static final int etDanweiYanglao=0x7f07000d;
        public static final int etDanweiYiliao=0x7f07000f;
        public static final int etDanweiYiliaoBase=0x7f07001b;
        public static final int etDanweiZhufang=0x7f070017;
        public static final int etDanweiZhufangBase=0x7f07001c;
        public static final int etGeshui=0x7f070025;
        public static final int etOuranGeshui=0x7f070047;
        public static final int etOuranShuihouNum=0x7f070046;
        public static final int etOuranShuiqianNum=0x7f070044;
        public static final int etQizhengdianBase=0x7f070040;
        public static final int etShebaoBase=0x7f07003a;
        public static final int etShiye=0x7f070031;
        public static final int etShuihouNum=0x7f070023;
        public static final int etShuiqianNum=0x7f070021;
        public static final int etYanglao=0x7f070029;
        public static final int etYiliao=0x7f07002d;
        public static final int etYiliaoBase=0x7f07003c;
        public static final int etZhufang=0x7f070035;
        public static final int etZhufangBase=0x7f07003e;
        public static final int geshui_jiaofeijishu=0x7f070038;
        public static final int geshui_jiaonageshui=0x7f070024;
        public static final int geshui_qizhengdian=0x7f07003f;
        public static final int geshui_shebaobase=0x7f070039;
        public static final int geshui_shebaoshuoming=0x7f070027;
        public static final int geshui_shiye=0x7f070030;
        public static final int geshui_shiyepercent=0x7f070032;
        public static final int geshui_shuihouyueru=0x7f070022;
        public static final int geshui_shuiqianyueru=0x7f070020;
        public static final int geshui_yanglao=0x7f070028;
        public static final int geshui_yanglaopercent=0x7f07002a;
        public static final int geshui_yiliao=0x7f07002c;
        public static final int geshui_yiliaobase=0x7f07003b;
        public static final int geshui_yiliaopercent=0x7f07002e;
        public static final int geshui_zhufang=0x7f070034;
        public static final int geshui_zhufangbase=0x7f07003d;
        public static final int geshui_zhufangpercent=0x7f070036;
        public static final int layoutDanweiRoot=0x7f070007;
        public static final int layoutOuranRoot=0x7f070042;
        public static final int layoutRoot=0x7f07001e;
        public static final int linearRoot=0x7f070002;
        public static final int message=0x7f070001;
        public static final int scrollView=0x7f070000;
        public static final int spinnerCity=0x7f070004;
        public static final int spinnerProvince=0x7f070003;
        public static final int tlDanweizhichu=0x7f070008;
        public static final int tlItems=0x7f07000c;
        public static final int tlOuranShouru=0x7f070043;
        public static final int tlShouru=0x7f07001f;
        public static final int tlZhengshuiJishu=0x7f070019;
        public static final int tvDanweiGongshangNum=0x7f070014;
        public static final int tvDanweiShengyuNum=0x7f070016;
        public static final int tvDanweiShiyeNum=0x7f070012;
        public static final int tvDanweiYanglaoNum=0x7f07000e;
        public static final int tvDanweiYiliaoNum=0x7f070010;
        public static final int tvDanweiZhufangNum=0x7f070018;
        public static final int tvShiyeNum=0x7f070033;
        public static final int tvYanglaoNum=0x7f07002b;
        public static final int tvYiliaoNum=0x7f07002f;
        public static final int tvZhufangNum=0x7f070037;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int city=0x7f030001;
        public static final int danweizhichu=0x7f030002;
        public static final int main=0x7f030003;
        public static final int ouransuode=0x7f030004;
        public static final int settings=0x7f030005;
    }
    public static final class string {
        public static final int about=0x7f06000d;
        public static final int app_name=0x7f060001;
        public static final int auther=0x7f06000f;
        public static final int base_3500=0x7f06000b;
        public static final int bg_color=0x7f060008;
        public static final int danwei_gongzizhichu=0x7f06001e;
        public static final int danwei_shebaobili=0x7f060020;
        public static final int danwei_title=0x7f060004;
        public static final int danwei_total=0x7f06001f;
        public static final int danweizhichu=0x7f060006;
        public static final int exit=0x7f06000e;
        public static final int font_color=0x7f060009;
        public static final int geshui_title=0x7f060003;
        public static final int gongshang=0x7f060018;
        public static final int hello=0x7f060000;
        public static final int jiaofeibase=0x7f06001b;
        public static final int jisuan=0x7f060014;
        public static final int other=0x7f06001d;
        public static final int ouran_info=0x7f060012;
        public static final int ouran_title=0x7f060005;
        public static final int ouransuode=0x7f060007;
        public static final int qingshuru=0x7f060013;
        public static final int qizheng_base=0x7f06000a;
        public static final int settings=0x7f06000c;
        public static final int shebao=0x7f06001c;
        public static final int shengyu=0x7f060019;
        public static final int shiye=0x7f060017;
        public static final int use_info=0x7f060002;
        public static final int use_info_title=0x7f060010;
        public static final int use_infos_3500=0x7f060011;
        public static final int yanglao=0x7f060015;
        public static final int yiliao=0x7f060016;
        public static final int zhufang=0x7f06001a;
    }
}
