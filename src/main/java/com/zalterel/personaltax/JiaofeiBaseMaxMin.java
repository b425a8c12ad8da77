/*
 * Holds upper and lower bounds as numeric strings for three bases, shebao, yiliao and zhufang.
 * Every max defaults to "14016", and the mins default to "1869", "2803" and "0". Nothing here
 * enforces that a min stays at or below its max or that the strings hold numbers.
 */
package com.zalterel.personaltax;

public class JiaofeiBaseMaxMin {
	private String mShebaoBaseMax = "14016";
	private String mShebaoBaseMin = "1869";
	private String mYiliaoBaseMax = "14016";
    private String mYiliaoBaseMin = "2803";
    private String mZhufangBaseMax = "14016";
    private String mZhufangBaseMin = "0";

    public JiaofeiBaseMaxMin(){};

    /**
     * Arguments alternate max then min for shebao, yiliao and zhufang in turn; a swapped pair is
     * accepted without complaint, because each field is assigned exactly as given.
     */
    public JiaofeiBaseMaxMin(String shebaoMax,String shebaoMin,String yiliaoMax,String yiliaoMin,String zhufangMax,String zhufangMin){
    	mShebaoBaseMax = shebaoMax;
    	mShebaoBaseMin = shebaoMin;
    	mYiliaoBaseMax = yiliaoMax;
		mYiliaoBaseMin = yiliaoMin;
		mZhufangBaseMax = zhufangMax;
		mZhufangBaseMin = zhufangMin;
    }
	public String getmShebaoBaseMax() {
		return mShebaoBaseMax;
	}
	public void setmShebaoBaseMax(String mShebaoBaseMax) {
		this.mShebaoBaseMax = mShebaoBaseMax;
	}
	public String getmShebaoBaseMin() {
		return mShebaoBaseMin;
	}
	public void setmShebaoBaseMin(String mShebaoBaseMin) {
		this.mShebaoBaseMin = mShebaoBaseMin;
	}
	public String getmYiliaoBaseMax() {
		return mYiliaoBaseMax;
	}
	public void setmYiliaoBaseMax(String mYiliaoBaseMax) {
		this.mYiliaoBaseMax = mYiliaoBaseMax;
	}
	public String getmYiliaoBaseMin() {
		return mYiliaoBaseMin;
	}
	public void setmYiliaoBaseMin(String mYiliaoBaseMin) {
		this.mYiliaoBaseMin = mYiliaoBaseMin;
	}
	public String getmZhufangBaseMax() {
		return mZhufangBaseMax;
	}
	public void setmZhufangBaseMax(String mZhufangBaseMax) {
		this.mZhufangBaseMax = mZhufangBaseMax;
	}
	public String getmZhufangBaseMin() {
		return mZhufangBaseMin;
	}
	public void setmZhufangBaseMin(String mZhufangBaseMin) {
		this.mZhufangBaseMin = mZhufangBaseMin;
	}

}
