/*
 * Holds four ratio values as strings for yanglao, yiliao, shiye and zhufang, defaulting to "8",
 * "2", "0.2" and "12"; values are stored exactly as passed and are never parsed or checked here.
 */
package com.zalterel.personaltax;

public class GeshuiRatio {
	private String mStrYanglaoRatio = "8";
	private String mStrYiliaoRatio = "2";
	private String mStrShiyeRatio = "0.2";
    private String mStrZhufangRatio = "12";

    public GeshuiRatio(){};

    /**
     * Unlike the DanweiRatio constructor, this one has no gongshang or shengyu argument, and the
     * four values go in the order yanglao, yiliao, shiye, zhufang.
     */
    public GeshuiRatio(String yanglao,String yiliao,String shiye,String zhufang){
    	mStrYanglaoRatio = yanglao;
    	mStrYiliaoRatio = yiliao;
    	mStrShiyeRatio = shiye;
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

	public String getmStrZhufangRatio() {
		return mStrZhufangRatio;
	}

	public void setmStrZhufangRatio(String mStrZhufangRatio) {
		this.mStrZhufangRatio = mStrZhufangRatio;
	}
	
}
