/*
 * Lets the user pick a province and a city from two linked spinners and, on OK, stores the choice
 * together with that city's rates and base bounds in shared preferences. onCreate restores the
 * saved indexes from the min_personal_tax preferences, fills the city spinner for the saved
 * province, and builds a fixed in-memory table of CityBaseRatio entries. The province listener
 * refills the city spinner whenever the province changes after start-up. onClick looks up the
 * selected pair in that table by its CommonResource strings, writes the values, then finishes;
 * Cancel finishes without writing.
 */
package com.zalterel.personaltax;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself handles both buttons; onClick tells them apart by reference.
 */
public class City extends Activity implements View.OnClickListener {
	private static final String TAG = "City";
	private Spinner mSpinnerProvince;
	private Spinner mSpinnerCity;
	private Button  mBtnOk;
	private Button  mBtnCancel;
	/**
	 * Saved province and city positions, read once in onCreate; each stays 0 when no value is
	 * stored or the read throws.
	 */
	private int 	mIndexProvince;
	private int 	mIndexCity;
	/**
	 * Stays true until the first onItemSelected call, which comes from the initial selection
	 * (the saved province, or after a recreate the restored one) rather than from the user.
	 */
	private boolean mbFirstStartFlg = true;
	private Context mContext;
	/**
	 * Supplies the arrays used here, all indexed by spinner position: per-province city array
	 * resource ids, province names, and city names per province.
	 */
	private CommonResource commonResource;
	
	// to save city's base ratio.
	List<CityBaseRatio> mCityList = new ArrayList<CityBaseRatio>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.city);
		// Kept so the anonymous listener can build adapters with the activity as context.
		mContext = this;
		
		// get strings for province, city and id
		commonResource = new CommonResource();
		
		// read province and city's index from configuration file
	    try {
	    	// Same file name and keys that onClick writes, so a saved choice is reopened here.
	    	SharedPreferences sharedPreferences = getSharedPreferences(
	    			"min_personal_tax", Activity.MODE_PRIVATE);
	    	mIndexProvince = sharedPreferences.getInt("indexProvince", 0);
	    	mIndexCity = sharedPreferences.getInt("indexCity", 0);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		
	    
		// 获得享有两个下拉的操作列表的spinner控件
        mSpinnerProvince = (Spinner)findViewById(R.id.spinnerProvince);
        // The saved province is selected before the listener is attached. The first callback it
        // still triggers is skipped by mbFirstStartFlg, unless restored state selected another.
        mSpinnerProvince.setSelection(mIndexProvince);
        // 为onCreate添加选择监听
        mSpinnerProvince.setOnItemSelectedListener(spinnerListener);

        // city.xml
        mSpinnerCity = (Spinner)findViewById(R.id.spinnerCity);
        // The city list is built from the saved province here, so the saved city index can be
        // selected right away; the listener skips its first call so this selection is kept.
        ArrayAdapter<CharSequence> cityAdapter = ArrayAdapter.createFromResource(
                mContext, commonResource.getProvinceId()[mIndexProvince],
                android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(
        		android.R.layout.simple_spinner_dropdown_item);
        mSpinnerCity.setAdapter(cityAdapter);
        mSpinnerCity.setSelection(mIndexCity);
        
        mBtnOk = (Button)findViewById(R.id.btnOk);
        mBtnOk.setOnClickListener(this);
        mBtnCancel = (Button)findViewById(R.id.btnCancel);
        mBtnCancel.setOnClickListener(this);
        
        // 北京
        // province, city, mGeshuiRatio, mDanweiRatio, mBaseMaxMin
        CityBaseRatio mCityBaseRatio = new CityBaseRatio("Beijing", "Beijing", new GeshuiRatio(), 
        		new DanweiRatio(), new JiaofeiBaseMaxMin()); 
        // Each entry's province and city strings are compared in onClick with equals against
        // CommonResource's strings, so they must be spelled exactly the same or the entry is never
        // used. Beijing's entry uses the no-argument constructors of the three value types, so its
        // values are whatever those define.
        mCityList.add(mCityBaseRatio);

        // 上海
        mCityBaseRatio = new CityBaseRatio("Shanghai", "Shanghai", new GeshuiRatio("8", "2", "1", "7"),
        		new DanweiRatio("22", "12", "1.7", "0.5", "0.8", "7"), new JiaofeiBaseMaxMin("12993", "2599", "12993", "2599", "12993", "2599")); 
        // Values stay strings and are copied into preferences unchanged: four GeshuiRatio values,
        // six DanweiRatio values and six JiaofeiBaseMaxMin values, in the order their constructors
        // define.
        mCityList.add(mCityBaseRatio);

        // 天津
        mCityBaseRatio = new CityBaseRatio("Tianjin", "Tianjin", new GeshuiRatio("8", "2", "1", "11"),
        		new DanweiRatio("20", "9", "2", "0.5", "0.8", "11"), new JiaofeiBaseMaxMin("12800", "2006", "12800", "2006", "12800", "2006")); 
        mCityList.add(mCityBaseRatio);

        // 重庆
        mCityBaseRatio = new CityBaseRatio("Chongqing", "Chongqing", new GeshuiRatio("8", "2", "1", "7"),
        		new DanweiRatio("20", "8", "2", "0.5", "0.7", "7"), new JiaofeiBaseMaxMin("20021", "1178", "20021", "1335", "20021", "1335")); 
        mCityList.add(mCityBaseRatio);

        // 合肥
        mCityBaseRatio = new CityBaseRatio("Anhui", "Hefei", new GeshuiRatio("8", "2", "1", "12"),
        		new DanweiRatio("12", "5.6", "1", "0.5", "0.56", "12"), new JiaofeiBaseMaxMin("10161", "2033", "10161", "2033", "12100", "2033")); 
        mCityList.add(mCityBaseRatio);

        // 福州
        mCityBaseRatio = new CityBaseRatio("Fujian", "Fuzhou", new GeshuiRatio("8", "2", "1", "12"),
        		new DanweiRatio("18", "5.6", "2", "0.5", "0.7", "12"), new JiaofeiBaseMaxMin("10431.25", "2086.25", "8701.5", "2433.96", "10800", "950")); 
        mCityList.add(mCityBaseRatio);

        // 厦门
        mCityBaseRatio = new CityBaseRatio("Fujian", "Xiamen", new GeshuiRatio("8", "2", "0.5", "12"),
        		new DanweiRatio("14", "7", "1", "0.5", "0.4", "12"), new JiaofeiBaseMaxMin("11526", "2305.20", "11526", "2305.20", "11526", "2305.20")); 
        mCityList.add(mCityBaseRatio);
        
        // 广州
        mCityBaseRatio = new CityBaseRatio("Guangdong", "Guangzhou", new GeshuiRatio("8", "2", "1", "12"),
        		new DanweiRatio("12", "8", "2", "0.5", "0.85", "12"), new JiaofeiBaseMaxMin("11289", "2258", "14367", "2873", "23945", "1300")); 
        mCityList.add(mCityBaseRatio);

        // 深圳
        mCityBaseRatio = new CityBaseRatio("Guangdong", "Shenzhen", new GeshuiRatio("8", "2", "0", "5"),
        		new DanweiRatio("11", "7", "1", "0.5", "0", "5"), new JiaofeiBaseMaxMin("13785", "2757", "13785", "2757", "23202", "1320")); 
        mCityList.add(mCityBaseRatio);

        // 佛山
        mCityBaseRatio = new CityBaseRatio("Guangdong", "Foshan", new GeshuiRatio("8", "2", "1", "5"),
        		new DanweiRatio("11", "6", "0.5", "0.45", "0.5", "5"), new JiaofeiBaseMaxMin("11289", "2258", "10167", "2033", "23202", "1320")); 
        mCityList.add(mCityBaseRatio);

        // 东莞
        mCityBaseRatio = new CityBaseRatio("Guangdong", "Dongguan", new GeshuiRatio("8", "2", "0.5", "5"),
        		new DanweiRatio("10", "6.5", "1.5", "0.5", "0.5", "5"), new JiaofeiBaseMaxMin("11289", "1100", "12600", "2520", "20999", "2520")); 
        mCityList.add(mCityBaseRatio);

        // 珠海
        mCityBaseRatio = new CityBaseRatio("Guangdong", "Zhuhai", new GeshuiRatio("8", "2", "1", "5"),
        		new DanweiRatio("10", "6", "1", "0.4", "0.7", "5"), new JiaofeiBaseMaxMin("11289", "2046", "10230", "2046", "10230", "2046")); 
        mCityList.add(mCityBaseRatio);

        // 南京
        mCityBaseRatio = new CityBaseRatio("Jiangsu", "Nanjing", new GeshuiRatio("8", "2", "1", "12"),
        		new DanweiRatio("20", "9", "2", "0.8", "0.8", "12"), new JiaofeiBaseMaxMin("13678", "1973", "13678", "1973", "13700", "1973")); 
        mCityList.add(mCityBaseRatio);

        // 杭州
        mCityBaseRatio = new CityBaseRatio("Zhejiang", "Hangzhou", new GeshuiRatio("8", "2", "1", "12"),
        		new DanweiRatio("14", "11.5", "2", "0.5", "0.8", "12"), new JiaofeiBaseMaxMin("12800", "2382.07", "8932.75", "1786.55", "13602", "1310")); 
        mCityList.add(mCityBaseRatio);

	}
	
	/**
	 * Only logs; nothing is saved on pause, since the choice is persisted only through OK.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause is executed!");
	}

	// 为onCreate添加选择监听的监听函数
	AdapterView.OnItemSelectedListener spinnerListener =  new AdapterView.OnItemSelectedListener() {  
	    // On the first call the rebuild is skipped while the province is the one onCreate built
	    // the city list for. Otherwise the city restored in onCreate would be replaced by the first
	    // city of the province. A province restored after a recreate differs, and is rebuilt.
	    public void onItemSelected(AdapterView<?> adapter, View view,
	    		int position, long id) { 
	    	// 在第一次触发，创建界面时，不执行该语句
	    	if (false == mbFirstStartFlg || position != mIndexProvince) {
	    		 // Example: saved province 2; onCreate selects 2, and the first callback arrives
	    		 // with position 2 while the flag is still true, so this block is skipped and the
	    		 // saved city stays. A later pick of province 3 finds the flag false, loads
	    		 // province 3's cities and selects the first.
	    		 ArrayAdapter<CharSequence> cityAdapter = ArrayAdapter.createFromResource(
	                    mContext, commonResource.getProvinceId()[position],
	                    android.R.layout.simple_spinner_item);
	            cityAdapter.setDropDownViewResource(
	            		android.R.layout.simple_spinner_dropdown_item);
	            mSpinnerCity.setAdapter(cityAdapter);
	            // Resets to the first city, since the old city index may not exist in the new
	            // province's list.
	            mSpinnerCity.setSelection(0);
	    	}
    	
	    	// 第一次触发不执行上面逻辑
	    	mbFirstStartFlg = false;
	    	
	    	Log.d(TAG, "spinner item is selected!");
	    }  
	 
	    // 如果未选择任何项目则执行该函数
	    public void onNothingSelected(AdapterView<?> arg0) {}
	};
	
	@Override
	public void onClick(View v) {
		// Compared by identity with the button fields set in onCreate.
		if (v == mBtnOk) {
		    // save province and city's index to configuration file
	        try {
	        	// Any exception from here on is caught below. Because editor.commit() is then
	        	// never reached, the indexes and rates stay as they were, and the activity stays
	        	// open with a toast.
	        	int indexProvince = mSpinnerProvince.getSelectedItemPosition();
	        	// With no selection, getSelectedItemPosition returns AdapterView.INVALID_POSITION
	        	// (-1); the array lookups below then throw and end in the catch.
	        	int indexCity = mSpinnerCity.getSelectedItemPosition();
	        	String province = commonResource.getProvince()[indexProvince];
	        	// These two strings are the lookup key into mCityList.
	        	String city = commonResource.getProvinceCity()[indexProvince][indexCity];
	        	Log.d(TAG, "indexCity = " + indexCity + ", city = " + city);
	        	
	        	SharedPreferences sharedPreferences = getSharedPreferences(
	        			"min_personal_tax", Activity.MODE_PRIVATE);
	        	SharedPreferences.Editor editor = sharedPreferences.edit();
	        	editor.putInt("indexProvince", indexProvince);
	        	editor.putInt("indexCity", indexCity);
	        	// The loop does not stop at a match; if two entries shared a province and city,
	        	// each would write and the last one's values would stay. With no match, only the
	        	// two indexes reach the editor, so the flags and rates of the previous city stay
	        	// in the file.
	        	for (int i = 0; i < mCityList.size(); i++) {
	        		Log.d(TAG, "i = " + i + ", city:" + mCityList.get(i).getCity());
	        		if (mCityList.get(i).getProvince().equals(province) &&
	        			mCityList.get(i).getCity().equals(city)) {
	        			Log.d(TAG, "i = " + i + ", city = " + city);
	        			// 如果是北京，提示个人医保缴费方式。
	        			boolean isBeijing;
	        			if (mCityList.get(i).getCity().equals("Beijing"))
	        				isBeijing = true;
	        			else 
	        				isBeijing = false;
		    			// Written false for every other matched city, so a flag set by an earlier
		    			// choice of Beijing is cleared.
		    			editor.putBoolean("isBeijing", isBeijing);
	        			if (isBeijing) {
	        				Toast.makeText(getApplicationContext(), 
        						"北京市个人医保缴费为2% + 3元。",
        						Toast.LENGTH_SHORT).show();
	        			}
	        			
	        			// 如果是南京，提示个人医保缴费方式。
	        			boolean isNanjing;
	        			if (mCityList.get(i).getCity().equals("Nanjing"))
	        				isNanjing = true;
	        			else 
	        				isNanjing = false;
		    			// Same pattern as isBeijing: true only for Nanjing, which also gets its
		    			// own toast.
		    			editor.putBoolean("isNanjing", isNanjing);
	        			if (isNanjing) {
	        				Toast.makeText(getApplicationContext(), 
	        					"南京市个人医保缴费为2% + 10元。",
	        					Toast.LENGTH_SHORT).show();
	        			}
	        			
	        			// 在配置文件中保存缴费比例
	        			editor.putString("mStrGeshuiYanglaoRatio", 
	        					mCityList.get(i).getmGeshuiRatio().getmStrYanglaoRatio());
	        			editor.putString("mStrGeshuiYiliaoRatio", 
	        					mCityList.get(i).getmGeshuiRatio().getmStrYiliaoRatio());
	        			editor.putString("mStrGeshuiShiyeRatio", 
	        					mCityList.get(i).getmGeshuiRatio().getmStrShiyeRatio());
	        			editor.putString("mStrGeshuiZhufangRatio", 
	        					mCityList.get(i).getmGeshuiRatio().getmStrZhufangRatio());
	        			
	        			editor.putString("mStrDanweiYanglaoRatio", 
	        					mCityList.get(i).getmDanweiRatio().getmStrYanglaoRatio());
	        			editor.putString("mStrDanweiYiliaoRatio", 
	        					mCityList.get(i).getmDanweiRatio().getmStrYiliaoRatio());
	        			editor.putString("mStrDanweiShiyeRatio", 
	        					mCityList.get(i).getmDanweiRatio().getmStrShiyeRatio());
	        			editor.putString("mStrDanweiGongshangRatio", 
	        					mCityList.get(i).getmDanweiRatio().getmStrGongshangRatio());
	        			editor.putString("mStrDanweiShengyuRatio", 
	        					mCityList.get(i).getmDanweiRatio().getmStrShengyuRatio());
	        			editor.putString("mStrDanweiZhufangRatio", 
	        					mCityList.get(i).getmDanweiRatio().getmStrZhufangRatio());

	        			// 在配置文件中保存缴费基数上下限
	        			SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(
	        					this);
	        			// Base bounds go to the app's default preferences file, not
	        			// min_personal_tax, and are committed here inside the loop, separately
	        			// from the indexes and rates written by editor.commit() after it.
	        			SharedPreferences.Editor editorBase = shp.edit();
	        			
	        			Log.d(TAG, "shebao_base_max = " + mCityList.get(i).getmBaseMaxMin().getmShebaoBaseMax());
	        			editorBase.putString("shebao_base_max",
	        					mCityList.get(i).getmBaseMaxMin().getmShebaoBaseMax());
	        			Log.d(TAG, "shebao_base_min = " + mCityList.get(i).getmBaseMaxMin().getmShebaoBaseMin());
	        			editorBase.putString("shebao_base_min",
	        					mCityList.get(i).getmBaseMaxMin().getmShebaoBaseMin());
	        			editorBase.putString("yibao_base_max",
	        					mCityList.get(i).getmBaseMaxMin().getmYiliaoBaseMax());
	        			editorBase.putString("yibao_base_min",
	        					mCityList.get(i).getmBaseMaxMin().getmYiliaoBaseMin());
	        			editorBase.putString("zhufang_base_max",
	        					mCityList.get(i).getmBaseMaxMin().getmZhufangBaseMax());
	        			editorBase.putString("zhufang_base_min",
	        					mCityList.get(i).getmBaseMaxMin().getmZhufangBaseMin());
	        			
	        			editorBase.commit();
	        		}
	        	}
	   
	        	// commit() writes synchronously; finish() below is reached only after it and only
	        	// when nothing threw.
	        	editor.commit();
	        	
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	Log.e(TAG, "save province and city index error.");
	        	Toast.makeText(getApplicationContext(), "保存失败，请重新选择！", Toast.LENGTH_SHORT).show();
	        	return;
	        }
			
			// 退出本Activity
			finish();
		} else if (v == mBtnCancel) {
			// Cancel writes nothing, so the previously saved choice stays in effect.
			finish();
		}

	}
}
