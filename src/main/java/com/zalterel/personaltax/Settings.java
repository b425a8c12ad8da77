/*
 * Shows a preference screen with a city entry and upper and lower limits for three contribution
 * bases. onCreate loads the preferences from R.layout.settings, finds each one by key and
 * registers this activity as its click and change listener. onResume then fills the six limit
 * fields from the default SharedPreferences, so it relies on onCreate having bound them. A change
 * runs a bounds check that compares the value typed into the open dialog with the stored value of
 * its partner limit. The check only warns, while input that is not a number is refused.
 */
package com.zalterel.personaltax;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.widget.Toast;

public class Settings extends PreferenceActivity implements  
Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
	private static final String TAG = "Settings";
	private PreferenceScreen settings_city;
	/**
	 * Three max/min pairs, edited as text and parsed as doubles only when a bounds check runs.
	 */
	private EditTextPreference shebao_base_max, shebao_base_min,
								yibao_base_max, yibao_base_min,
								zhufang_base_max, zhufang_base_min;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The preferences must be inflated before findPreference runs, or every lookup below
        // returns null and the listener calls fail.
        addPreferencesFromResource(R.layout.settings);
        
        // 根据preference的key，查找返回对应的Preference。根据不同Preference进行不同的
        // 操作
        settings_city 		= (PreferenceScreen) findPreference("settings_city");
        shebao_base_max 	= (EditTextPreference) findPreference("shebao_base_max");
        shebao_base_min		= (EditTextPreference) findPreference("shebao_base_min");
        yibao_base_max		= (EditTextPreference) findPreference("yibao_base_max");
        yibao_base_min		= (EditTextPreference) findPreference("yibao_base_min");
        zhufang_base_max	= (EditTextPreference) findPreference("zhufang_base_max");
        zhufang_base_min	= (EditTextPreference) findPreference("zhufang_base_min");
        
        settings_city		.setOnPreferenceClickListener(this); 
        settings_city		.setOnPreferenceChangeListener(this); 

        // The limit fields also get the click listener, but onPreferenceClick returns false for
        // them, so their normal edit dialog still opens.
        shebao_base_max		.setOnPreferenceClickListener(this); 
        shebao_base_max		.setOnPreferenceChangeListener(this); 
        shebao_base_min		.setOnPreferenceClickListener(this); 
        shebao_base_min		.setOnPreferenceChangeListener(this); 
        
        yibao_base_max		.setOnPreferenceClickListener(this); 
        yibao_base_max		.setOnPreferenceChangeListener(this); 
        yibao_base_min		.setOnPreferenceClickListener(this); 
        yibao_base_min		.setOnPreferenceChangeListener(this); 
        
        zhufang_base_max	.setOnPreferenceClickListener(this); 
        zhufang_base_max	.setOnPreferenceChangeListener(this); 
        zhufang_base_min	.setOnPreferenceClickListener(this); 
        zhufang_base_min	.setOnPreferenceChangeListener(this); 
	}

	@Override
	protected void onResume() {	
		SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(this);
		
		// The fallback strings are used only while a key has never been saved, so a fresh install
		// shows 14016 and 1869 for the shebao pair.
		String shebao_base_max_value	= shp.getString("shebao_base_max", "14016");
		String shebao_base_min_value	= shp.getString("shebao_base_min", "1869");

		String yibao_base_max_value		= shp.getString("yibao_base_max", "14016");
		String yibao_base_min_value		= shp.getString("yibao_base_min", "2803");
		
		String zhufang_base_max_value	= shp.getString("zhufang_base_max", "14016");
		String zhufang_base_min_value	= shp.getString("zhufang_base_min", "0");

		shebao_base_max		.setText(shebao_base_max_value);
		shebao_base_min		.setText(shebao_base_min_value);
		
		yibao_base_max		.setText(yibao_base_max_value);
		yibao_base_min		.setText(yibao_base_min_value);
		
		zhufang_base_max	.setText(zhufang_base_max_value);
		zhufang_base_min	.setText(zhufang_base_min_value);
		
		// The stored values are copied into the fields before the activity resumes.
		super.onResume();
	}
	
	// 检查新输入的基数上下限是否合理，不合理时只提示
	private void operatePreference(Preference preference) {
		// Preferences are matched by reference. The edited side is read from the dialog's
		// EditText, not from newValue, and the partner side comes from getText(), its last saved
		// value.
		if (preference == shebao_base_max) {
			double max = Double.parseDouble(shebao_base_max.getEditText().getText().toString());
			double min = Double.parseDouble(shebao_base_min.getText());
			// Equal limits also warn because the test is <=. For example, a max of 1800 against a
			// saved min of 1869 gives 1800 <= 1869 and shows the toast.
			if (max <= min) {
				Toast.makeText(getApplicationContext(), "社保基数上限必须大于下限！", Toast.LENGTH_SHORT).show();
			}
		} else if (preference == shebao_base_min) {
			// The min branches mirror the max branches with >=, so a min of 14016 against a saved
			// max of 14016 warns.
			double min = Double.parseDouble(shebao_base_min.getEditText().getText().toString());
			double max = Double.parseDouble(shebao_base_max.getText());
			if (min >= max) {
				Toast.makeText(getApplicationContext(), "社保基数下限必须小于上限！", Toast.LENGTH_SHORT).show();
			}
		} else if (preference == yibao_base_max) {
			double max = Double.parseDouble(yibao_base_max.getEditText().getText().toString());
			double min = Double.parseDouble(yibao_base_min.getText());
			if (max <= min) {
				Toast.makeText(getApplicationContext(), "医保基数上限必须大于下限！", Toast.LENGTH_SHORT).show();
			}
		} else if (preference == yibao_base_min) {
			double min = Double.parseDouble(yibao_base_min.getEditText().getText().toString());
			double max = Double.parseDouble(yibao_base_max.getText());
			if (min >= max) {
				Toast.makeText(getApplicationContext(), "医保基数下限必须小于上限！", Toast.LENGTH_SHORT).show();
			}
		} else if (preference == zhufang_base_max) {
			double max = Double.parseDouble(zhufang_base_max.getEditText().getText().toString());
			double min = Double.parseDouble(zhufang_base_min.getText());
			if (max <= min) {
				Toast.makeText(getApplicationContext(), "住房公积金基数基数上限必须大于下限！", Toast.LENGTH_SHORT).show();
			}
		} else if (preference == zhufang_base_min) {
			double min = Double.parseDouble(zhufang_base_min.getEditText().getText().toString());
			double max = Double.parseDouble(zhufang_base_max.getText());
			if (min >= max) {
				Toast.makeText(getApplicationContext(), "住房公积金基数下限必须小于上限！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The method returns true only for the city entry, which marks that click as handled.
		boolean ret = false;
		if (preference == settings_city) {
			Log.d(TAG, "click set city ...");
			// Opens the City activity explicitly. Any city choice is made there, not in this
			// screen.
			Intent intent = new Intent(Settings.this, City.class);
			startActivity(intent);
			ret = true;
		}
		return ret;
	}
	
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// The call is passed unchanged to PreferenceActivity.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		Log.d(TAG, "onPreferenceChange");
		// A NumberFormatException can come from either parse, so a saved partner value that is not
		// a number also leads to rejecting the new entry.
		try {
			operatePreference(preference);
		} catch (NumberFormatException e) {
			// A value that is no number (empty, or a lone ".") is refused and the old limit stays.
			Toast.makeText(getApplicationContext(), "请输入正确的数值！", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Returning true accepts every numeric value, even one the bounds check warned about.
		return true;
	}
}
