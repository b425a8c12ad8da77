/*
 * Plain holder tying a province and city name to a GeshuiRatio, a DanweiRatio and a
 * JiaofeiBaseMaxMin; City builds a fixed list of these in onCreate and reads them back in onClick.
 */
package com.zalterel.personaltax;

public class CityBaseRatio {
	private String province;
	private String city;
	private GeshuiRatio mGeshuiRatio;
	private DanweiRatio mDanweiRatio;
	private JiaofeiBaseMaxMin mBaseMaxMin;
	
	/**
	 * Leaves every field null; City calls equals on getProvince() and getCity(), so an entry built
	 * this way needs both set first.
	 */
	public CityBaseRatio(){
		super();
	}
	
	public CityBaseRatio(String province, String city, GeshuiRatio mGeshuiRatio, 
			DanweiRatio mDanweiRatio, JiaofeiBaseMaxMin mBaseMaxMin) {
		super();
		this.province = province;
		this.city = city;
		this.mGeshuiRatio = mGeshuiRatio;
		this.mDanweiRatio = mDanweiRatio;
		this.mBaseMaxMin = mBaseMaxMin;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public GeshuiRatio getmGeshuiRatio() {
		return mGeshuiRatio;
	}

	public void setmGeshuiRatio(GeshuiRatio mGeshuiRatio) {
		this.mGeshuiRatio = mGeshuiRatio;
	}

	public DanweiRatio getmDanweiRatio() {
		return mDanweiRatio;
	}

	public void setmDanweiRatio(DanweiRatio mDanweiRatio) {
		this.mDanweiRatio = mDanweiRatio;
	}

	public JiaofeiBaseMaxMin getmBaseMaxMin() {
		return mBaseMaxMin;
	}

	public void setmBaseMaxMin(JiaofeiBaseMaxMin mBaseMaxMin) {
		this.mBaseMaxMin = mBaseMaxMin;
	}
}
