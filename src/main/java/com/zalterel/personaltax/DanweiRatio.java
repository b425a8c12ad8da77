/*
 * Holds six ratio values as strings for yanglao, yiliao, shiye, gongshang, shengyu and zhufang,
 * defaulting to "20", "10", "1", "0.5", "0.8" and "12". The no-argument constructor keeps those
 * defaults and the six-argument one replaces all of them. Nothing here parses, checks or rounds a
 * value, so a caller must turn each string into a number itself.
 */
package com.zalterel.personaltax;

public class DanweiRatio {
	private String mStrYanglaoRatio = "20";
	private String mStrYiliaoRatio = "10";
	private String mStrShiyeRatio = "1";
    private String mStrGongshangRatio = "0.5";
    private String mStrShengyuRatio = "0.8";
    private String mStrZhufangRatio = "12";

    public DanweiRatio(){};

    /**
     * Arguments are taken by position in the order yanglao, yiliao, shiye, gongshang, shengyu,
     * zhufang; passing null stores null, and the matching getter later returns it unchanged.
     */
    public DanweiRatio(String yanglao,String yiliao,String shiye,String gongshang,String shengyu,String zhufang){
    	mStrYanglaoRatio = yanglao;
    	mStrYiliaoRatio = yiliao;
    	mStrShiyeRatio = shiye;
		mStrGongshangRatio = gongshang;
		mStrShengyuRatio = shengyu;
		mStrZhufangRatio = zhufang;
    }
    
	public String getmStrYanglaoRatio() {
		return mStrYanglaoRatio;
	}

	public void setmStrYanglaoRatio(String mStrYanglaoRatio) {
		this.mStrYanglaoRatio = mStrYanglaoRatio;
	}

	public String getmStrYiliaoRatio() {
		return mStrYiliaoRatio;
	}

	public void setmStrYiliaoRatio(String mStrYiliaoRatio) {
		this.mStrYiliaoRatio = mStrYiliaoRatio;
	}

	public String getmStrShiyeRatio() {
		return mStrShiyeRatio;
	}

	public void setmStrShiyeRatio(String mStrShiyeRatio) {
		this.mStrShiyeRatio = mStrShiyeRatio;
	}

	public String getmStrGongshangRatio() {
		return mStrGongshangRatio;
	}

	public void setmStrGongshangRatio(String mStrGongshangRatio) {
		this.mStrGongshangRatio = mStrGongshangRatio;
	}

	public String getmStrShengyuRatio() {
		return mStrShengyuRatio;
	}

	public void setmStrShengyuRatio(String mStrShengyuRatio) {
		this.mStrShengyuRatio = mStrShengyuRatio;
	}

	public String getmStrZhufangRatio() {
		return mStrZhufangRatio;
	}

	public void setmStrZhufangRatio(String mStrZhufangRatio) {
		this.mStrZhufangRatio = mStrZhufangRatio;
	}

}
