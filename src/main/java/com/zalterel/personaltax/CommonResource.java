/*
 * Keeps a table of Chinese provinces and their cities as three parallel arrays that share one
 * index: provinceId holds Android string-array resource ids, province holds display names and
 * provinceCity holds each province's city array, with 31 entries each in one order. A caller picks
 * a province by index i and reads province[i], provinceId[i] and provinceCity[i] together, so any
 * edit must keep the three orders in step. All state belongs to the instance. Getters hand out the
 * stored arrays themselves, and setters only rebind fields, so nothing re-syncs provinceCity with
 * the per-province fields.
 */
package com.zalterel.personaltax;

public class CommonResource {

	/**
	 * Generated Android resource ids, one per province; entry i must name the resource for
	 * province[i], e.g. index 24 is R.array.shan1xi and index 25 is R.array.shan3xi.
	 */
	private int[] provinceId={R.array.beijing,R.array.shanghai,R.array.tianjin,R.array.chongqing,R.array.anhui,
			  R.array.fujian, R.array.gansu, R.array.guangdong, R.array.guangxi, R.array.guizhou, R.array.hainan,
			  R.array.hebei, R.array.heilongjiang, R.array.henan, R.array.hubei, R.array.hunan, R.array.jiangsu, 
			  R.array.jiangxi, R.array.jilin, R.array.liaoning, R.array.neimenggu, R.array.ningxia, R.array.qinghai,
			  R.array.shandong, R.array.shan1xi, R.array.shan3xi, R.array.sichuan, R.array.tibet, R.array.xinjiang, 
			  R.array.yunnan, R.array.zhejiang};
	
	/**
	 * Display names in the same order as provinceId; positions 24 and 25 both read "Shanxi", so
	 * the two can only be told apart by index, and a first-match search by name returns 24 for
	 * both.
	 */
	private String[] province={"Beijing","Shanghai","Tianjin","Chongqing","Anhui","Fujian","Gansu",
			"Guangdong","Guangxi","Guizhou","Hainan","Hebei","Heilongjiang","Henan","Hubei","Hunan",
			"Jiangsu","Jiangxi","Jilin","Liaoning","Neimenggu","Ningxia","Qinghai","Shandong","Shanxi",
			"Shanxi","Sichuan","Tibet","Xinjiang","Yunnan","Zhejiang"};
	
	//各省城市数组
	private String[] beijing = {"Beijing"};
	private String[] shanghai = {"Shanghai"};	
	private String[] tianjin = {"Tianjin"};
	private String[] chongqing = {"Chongqing"};
	/**
	 * City names are not unique across provinces: Suzhou is in anhui and jiangsu, Fuzhou in fujian
	 * and jiangxi, Yichun in heilongjiang and jiangxi, Yulin in guangxi and shan3xi, and Taizhou
	 * in jiangsu and zhejiang, so a city has to be identified together with its province index.
	 */
	private String[] anhui = {"Hefei","Bengbu",  "Wuhu","Huainan",  "Maanshan", "Anqing",
			  "Suzhou", "Fuyang",  "Haozhou", "Huangshan",  "Chuzhou",
			  "Huaibei",  "Tongling",  "Xuancheng",  "Liuan",  "Chaohu", "Chizhou"};
	private String[] fujian = {"Fuzhou",  "Xiamen",  "Quanzhou",  "Zhangzhou",  "Putian",
			  "Sanming", "Nanping", "Longyan", "Ningde"};
	private String[] gansu = {"Lanzhou",  "Jiuquan",  "Jiayuguan",  "Zhangye", "Jinchang",
			  "Baiyin",  "Tianshui",  "Wuwei",  "Pingliang",
			  "Qingyang",  "Dingxi",  "Longnan",  "Linxia",  "Gannan" };
	private String[] guangdong = {"Guangzhou", "Shaoguan",  "Huizhou",  "Meizhou",  "Shantou",  "Shenzhen",
			  "Zhuhai",  "Foshan",  "Zhaoqing", "Zhanjiang",  "Jiangmen",  "Heyuan",
			  "Yunfu",  "Chaozhou",  "Dongguan",  "Zhongshan",  "Yangjiang",  "Jieyang",
			  "Maoming",  "Shanwei"};
	private String[] guangxi = {"Nanning", "Liuzhou",  "Guilin","Wuzhou",  "Beihai",  "Fangchenggang",
			"Qinzhou",  "Guigang",  "Yulin",  "Baise",  "Hezhou",  "Hechi",
			  "Chongzuo"};
	private String[] guizhou = {"Guiyang", "Zunyi",  "Anshun",  "Duyun", "Kaili",  "Tongren",
			  "Bijie",  "Liupanshui",  "Qianxinan"};
	private String[] hainan = {"Haikou",  "Sanya",  "Danzhou",  "Wuzhishan",  "Wenchang",
			  "Qionghai",  "Wanning", "Dongfang",  "Sansha"};
	private String[] hebei = {"Shijiazhuang", "Tangshan", "Qinhuangdao",  "Langfang",  "Baoding",
			  "Zhangjiakou", "Chengde",  "Cangzhou",  "Hengshui",  "Xingtai",  "Handan"};
	private String[] heilongjiang = {"Haerbin", "Daqing", "Qiqihaer",  "Mudanjiang",  "Jiamusi",
			  "Suihua",  "Heihe",  "Daxing'anling",  "Yichun", "Qitaihe", "Jixi",  "Hegang",
			  "Shuangyashan"};
	private String[] henan = {"Zhengzhou", "Anyang",  "Xinxiang",  "Xuchang",  "Pingdingshan",
			  "Xinyang",  "Nanyang",  "Kaifeng",  "Luoyang",  "Shangqiu", "Jiaozuo", "Hebi",
			  "Puyang",  "Zhoukou", "Luohe",  "Zhumadian",  "Sanmenxia", "Jiyuan"};
	private String[] hubei = {"Wuhan",  "Huanggang",  "Huangshi",  "Xiangyang",  "Shiyan",
			  "Yichang", "Jingzhou", "Jingmen",  "Ezhou", "Xiaogan", "Xianning",
			  "Suizhou",  "Enshi"};
	private String[] hunan = {"Changsha",  "Zhuzhou",  "Xiangtan", "Hengyang",  "Shaoyang", "Yueyang",
			  "Zhangjiajie",  "Changde", "Loudi", "Chenzhou", "Yongzhou", "Huaihua", "Jishou"};
	private String[] jiangsu = {"Nanjing", "Suzhou", "Wuxi", "Xuzhou", "Changzhou", "Nantong",
			  "Lianyungang",  "Huaian",  "Yancheng",  "Yangzhou",  "Zhenjiang",
			  "Taizhou","Suqian"};
	private String[] jiangxi = {"Nanchang", "Jiujiang", "Jingdezhen", "Pingxiang", "Xinyu", "Yingtan",
			  "Ganzhou",  "Yichun",  "Shangrao",  "Ji'an",  "Fuzhou"};
	private String[] jilin = {"Changchun",  "Jilin",  "Siping","Liaoyuan",  "Tonghua",  "Baishan",
			  "Songyuan",  "Baicheng", "Yanbian"};
	private String[] liaoning = {"Shenyang",  "Dalian",  "Anshan",  "Fushun", "Benxi", "Dandong",
			  "Jinzhou", "Yingkou", "Fuxin",  "Liaoyang",  "Panjin",  "Tieling",
			  "Chaoyang", "Huludao"};
	private String[] neimenggu = {"Huhehaote",  "Baotou",  "Wuhai",
			  "Chifeng",  "Tongliao",  "Ordos",  "Hulunbeier",  "Bayanzhuoer",  "Wulanchabu",
			  "Wulanhaote", "Xilinhaote","Alxa League"};
	private String[] ningxia = {"Yinchuan", "Shizuishan", "Wuzhong", "Guyuan"};
	private String[] qinghai = {"Xining",	"Geermu"};
	private String[] shandong = {"Jinan", "Qingdao", "Zibo","Dezhou",  "Yantai",
			"Weifang",  "Jining",  "Taian",  "Linyi", "Heze"
								,"Binzhou",  "Dongying",  "Weihai", "Zaozhuang", "Rizhao"
								, "Laiwu",  "Liaocheng"};
	private String[] shan1xi = {"Taiyuan", "Datong", "Yangquan", "Changzhi", "Jincheng",
			  "Shuozhou", "Jinzhong", "Yuncheng", "Xinzhou",  "Linfen",  "Lvliang"};
	private String[] shan3xi = {"Xi'an", "Xianyang", "Yan'an",  "Yulin", "Weinan",  "Shangluo",
			  "Ankang", "Hanzhong","Baoji", "Tongchuan"};
	private String[] sichuan = {"Chengdu",  "Zigong",  "Panzhihua",  "Luzhou",
			  "Deyang",  "Mianyang", "Guangyuan",  "Suining", "Neijiang",  "Leshan",
			  "Nanchong",  "Meishan",  "Yibin","Guang'an", "Dazhou",  "Ya'an",  "Bazhong",
			  "Ziyang",  "Aba",  "Ganzi",  "Liangshan"};
	private String[] tibet = {"Lasa"};
	/**
	 * Ends with the entry "other" rather than a place name, so code that lists or counts these
	 * cities includes it, for 17 entries in all.
	 */
	private String[] xinjiang = {"Wulumuqi",  "Kashi",  "Kelamayi",  "Kuitun", "Shihezi",
			  "Changji",  "Tulufan", "Kuerle", "Akesu",  "Yining", "Tacheng",  "Hami",
			  "Hetian", "Aletai","Atushi", "Bole", "other"};
	private String[] yunnan = {"Kunming",  "Qujing",  "Yuxi",  "Baoshan",
			  "Zhaotong",  "Lijiang", "Pu'er", "Lincang",  "Chuxiong",  "Dali",
			  "Honghe",  "Wenshan", "Sipsongpanna",  "Dehong",  "Nujiang", "Diqing"};
	private String[] zhejiang = {"Hangzhou", "Ningbo", "Wenzhou",  "Jiaxing", "Huzhou",  "Shaoxing",
			  "Jinhua",  "Quzhou",  "Zhoushan",  "Taizhou", "Lishui"};

	/**
	 * Must stay declared after the city arrays, because Java runs field initializers in textual
	 * order and moving it above them would store 31 nulls. It captures the array references
	 * current at construction, in provinceId order: provinceCity[4] is anhui and
	 * provinceCity[4][0] is "Hefei", and a later setAnhui call does not change this entry.
	 */
	private String[][] provinceCity = {beijing, shanghai, tianjin, chongqing, anhui,
			fujian, gansu, guangdong, guangxi,
			guizhou, hainan, hebei, heilongjiang, henan, hubei, hunan, 
			jiangsu, jiangxi, jilin, liaoning,
			neimenggu, ningxia, qinghai, shandong, shan1xi, shan3xi, 
			sichuan, tibet, xinjiang, yunnan, zhejiang
	};
	
	/**
	 * Returns the stored array, not a copy, so writing an element changes the name that every
	 * later caller of this instance sees.
	 */
	public String[] getProvince() {
		return province;
	}

	/**
	 * Accepts any array as is; callers that index with positions from provinceId or provinceCity
	 * rely on the new array having the same 31 entries in the same order.
	 */
	public void setProvince(String[] province) {
		this.province = province;
	}

	/**
	 * Returns the very array held at provinceCity[0], until setBeijing rebinds the field.
	 */
	public String[] getBeijing() {
		return beijing;
	}

	/**
	 * Rebinds only the field: provinceCity[0] still refers to the earlier array, so getBeijing()
	 * and getProvinceCity()[0] then differ; the same holds for every per-province setter in this
	 * class.
	 */
	public void setBeijing(String[] beijing) {
		this.beijing = beijing;
	}
	public String[] getShanghai() {
		return shanghai;
	}
	public void setShanghai(String[] shanghai) {
		this.shanghai = shanghai;
	}
	public String[] getTianjin() {
		return tianjin;
	}
	public void setTianjin(String[] tianjin) {
		this.tianjin = tianjin;
	}
	public String[] getChongqing() {
		return chongqing;
	}
	public void setChongqing(String[] chongqing) {
		this.chongqing = chongqing;
	}
	public String[] getAnhui() {
		return anhui;
	}
	public void setAnhui(String[] anhui) {
		this.anhui = anhui;
	}
	public String[] getFujian() {
		return fujian;
	}
	public void setFujian(String[] fujian) {
		this.fujian = fujian;
	}
	public String[] getGansu() {
		return gansu;
	}
	public void setGansu(String[] gansu) {
		this.gansu = gansu;
	}
	public String[] getGuangdong() {
		return guangdong;
	}
	public void setGuangdong(String[] guangdong) {
		this.guangdong = guangdong;
	}
	public String[] getGuangxi() {
		return guangxi;
	}
	public void setGuangxi(String[] guangxi) {
		this.guangxi = guangxi;
	}
	public String[] getGuizhou() {
		return guizhou;
	}
	public void setGuizhou(String[] guizhou) {
		this.guizhou = guizhou;
	}
	public String[] getHainan() {
		return hainan;
	}
	public void setHainan(String[] hainan) {
		this.hainan = hainan;
	}
	public String[] getHebei() {
		return hebei;
	}
	public void setHebei(String[] hebei) {
		this.hebei = hebei;
	}
	public String[] getHeilongjiang() {
		return heilongjiang;
	}
	public void setHeilongjiang(String[] heilongjiang) {
		this.heilongjiang = heilongjiang;
	}
	public String[] getHenan() {
		return henan;
	}
	public void setHenan(String[] henan) {
		this.henan = henan;
	}
	public String[] getHubei() {
		return hubei;
	}
	public void setHubei(String[] hubei) {
		this.hubei = hubei;
	}
	public String[] getHunan() {
		return hunan;
	}
	public void setHunan(String[] hunan) {
		this.hunan = hunan;
	}
	public String[] getJiangsu() {
		return jiangsu;
	}
	public void setJiangsu(String[] jiangsu) {
		this.jiangsu = jiangsu;
	}
	public String[] getJiangxi() {
		return jiangxi;
	}
	public void setJiangxi(String[] jiangxi) {
		this.jiangxi = jiangxi;
	}
	public String[] getJilin() {
		return jilin;
	}
	public void setJilin(String[] jilin) {
		this.jilin = jilin;
	}
	public String[] getLiaoning() {
		return liaoning;
	}
	public void setLiaoning(String[] liaoning) {
		this.liaoning = liaoning;
	}
	public String[] getNeimenggu() {
		return neimenggu;
	}
	public void setNeimenggu(String[] neimenggu) {
		this.neimenggu = neimenggu;
	}
	public String[] getNingxia() {
		return ningxia;
	}
	public void setNingxia(String[] ningxia) {
		this.ningxia = ningxia;
	}
	public String[] getQinghai() {
		return qinghai;
	}
	public void setQinghai(String[] qinghai) {
		this.qinghai = qinghai;
	}
	public String[] getShandong() {
		return shandong;
	}
	public void setShandong(String[] shandong) {
		this.shandong = shandong;
	}
	public String[] getShan1xi() {
		return shan1xi;
	}
	public void setShan1xi(String[] shan1xi) {
		this.shan1xi = shan1xi;
	}
	public String[] getShan3xi() {
		return shan3xi;
	}
	public void setShan3xi(String[] shan3xi) {
		this.shan3xi = shan3xi;
	}
	public String[] getSichuan() {
		return sichuan;
	}
	public void setSichuan(String[] sichuan) {
		this.sichuan = sichuan;
	}
	public String[] getTibet() {
		return tibet;
	}
	public void setTibet(String[] tibet) {
		this.tibet = tibet;
	}
	public String[] getXinjiang() {
		return xinjiang;
	}
	public void setXinjiang(String[] xinjiang) {
		this.xinjiang = xinjiang;
	}
	public String[] getYunnan() {
		return yunnan;
	}
	public void setYunnan(String[] yunnan) {
		this.yunnan = yunnan;
	}
	public String[] getZhejiang() {
		return zhejiang;
	}
	public void setZhejiang(String[] zhejiang) {
		this.zhejiang = zhejiang;
	}
	/**
	 * Returns the outer array, whose inner arrays are the same objects the per-province getters
	 * return until a setter rebinds either side, so an element written through one is seen through
	 * the other; e.g. setting getProvinceCity()[1][0] also changes getShanghai()[0].
	 */
	public String[][] getProvinceCity() {
		return provinceCity;
	}
	/**
	 * Replaces the whole table without touching the per-province fields; the new outer array needs
	 * one city array per province in province order, or else indexes taken from provinceId and
	 * province point at the wrong cities or fall out of bounds.
	 */
	public void setProvinceCity(String[][] provinceCity) {
		this.provinceCity = provinceCity;
	}

	public int[] getProvinceId() {
		return provinceId;
	}

	/**
	 * Rebinds the id table only, so the new array must keep the 31-entry province order that
	 * province and provinceCity use.
	 */
	public void setProvinceId(int[] provinceId) {
		this.provinceId = provinceId;
	}
	
}
