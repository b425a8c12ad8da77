/*
 * Computes salary deductions, a bracketed tax, a flat tax on occasional income and employer labour
 * cost, with all three calculators on one activity. Each screen is built by setContentView in
 * displayPersonalTax, Ouransuode or Danweizhichu, and each rebuild inflates fresh views. Those
 * views are then refilled from the mStr cache fields that every Calculate click writes, so
 * switching screens keeps the last inputs and results. Horizontal flings, caught in
 * dispatchTouchEvent before any child view, move through the three screens in a cycle. Colours,
 * ratios and the city come from the private "min_personal_tax" store in onStart and are written
 * back on pause and before exit. The contribution base bounds come from the default preference
 * store in onResume.
 */
package com.zalterel.personaltax;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Implements two listener interfaces. ColorPickerDialog calls colorChanged when the user picks a
 * colour. The GestureDetector built in onStart calls back into this activity for the touch events
 * that dispatchTouchEvent feeds it.
 */
public class PersonalTax extends Activity
implements ColorPickerDialog.OnColorChangedListener, GestureDetector.OnGestureListener{
	
	private static final String TAG = "PersonalTax";
	
	/** 个税计算类型：0，计算税后 */
	private static final int JISUAN_SHUIHOU = 0;
	/** 个税计算类型：1，反推税前 */
	private static final int FANTUI_SHUIQIAN = 1;
	
	/** 菜单项：指定背景色 */
	private static final int BACKGROUND_COLOR_ID = 4;
	/** 菜单项：指定字体色 */
	private static final int FONT_COLOR_ID = 5;
	/** 菜单项：设置 */
	private static final int SETTINGS_ID = 9;
	/** 菜单项：使用说明 */
	private static final int USE_INFO_ID = 1;
	/** 菜单项：关于 */
	private static final int ABOUT_ID = 11;
	/** 菜单项：退出 */
	private static final int EXIT_ID = 12;
	
	/** 计算个税后收入时，用于缓存所输入的税前数据 */
	private String mStrGeshuiShuiqianNum = "";
	/** 计算个税税前收入时，用于缓存所输入的税后数据 */
	private String mStrGeshuiShuihouNum = "";
	/** 所计算的个税数据 */
	private String mStrGeshuiGeshui = "";
	/** 个税-养老计算的比例 */
	private String mStrGeshuiYanglaoRatio = "8";
	/** 个税-医疗计算的比例 */
	private String mStrGeshuiYiliaoRatio = "2";
	/** 个税-失业计算的比例 */
	private String mStrGeshuiShiyeRatio = "0.2";
	/** 个税-住房计算的比例 */
	private String mStrGeshuiZhufangRatio = "12";
	/** 所计算的个税数据-养老 */
	private String mStrGeshuiYanglao = "0.00";
	/** 所计算的个税数据-医疗 */
	private String mStrGeshuiYiliao = "0.00";
	/** 所计算的个税数据-失业 */
	private String mStrGeshuiShiye = "0.00";
	/** 所计算的个税数据-住房 */
	private String mStrGeshuiZhufang = "0.00";
	/** 个税-社保计算的基数 */
	private String mStrGeshuiShebaoBase = "";
	/** 个税-医保计算的基数 */
	private String mStrGeshuiYiliaoBase = "";
	/** 个税-住房公积金计算的基数 */
	private String mStrGeshuiZhufangBase = "";
	
	/** 个税计算类型：0，计算税后；1，反推税前 */
	private int iBtnJisuanFlg = JISUAN_SHUIHOU;
	/** 个税-输入的税前收入 */
	private EditText etShuiqianNum;
	/** 个税-输入的税后收入 */
	private EditText etShuihouNum;
	/** 个税-计算按钮 */
	private Button btnJisuan;
	/** 个税-输入的所缴纳的个税 */
	private EditText etGeshui;
	/** 个税-养老比例 */
	private EditText etYanglao;
	/** 个税-医疗比例 */
	private EditText etYiliao;
	/** 个税-失业比例 */
	private EditText etShiye;
	/** 个税-住房比例 */
	private EditText etZhufang;
	/** 个税-社保基数 */
	private EditText etShebaoBase;
	/** 个税-医保基数 */
	private EditText etYiliaoBase;
	/** 个税-住房公积金基数 */
	private EditText etZhufangBase;
	/** 个税-起征点基数 */
	private EditText etQizhengdianBase;
	/** 个税-养老缴纳数量 */
	private TextView tvYanglaoNum;
	/** 个税-医疗缴纳数量 */
	private TextView tvYiliaoNum;
	/** 个税-失业缴纳数量 */
	private TextView tvShiyeNum;
	/** 个税-住房缴纳数量 */
	private TextView tvZhufangNum;
	/** 个税控件ROOT */
	private RelativeLayout layoutRoot;
	
	/** 单位支出-所计算的个税数据-养老 */
	private String mStrDanweiYanglaoNum = "0.00";
	/** 单位支出-所计算的个税数据-医疗 */
	private String mStrDanweiYiliaoNum = "0.00";
	/** 单位支出-所计算的个税数据-失业 */
	private String mStrDanweiShiyeNum = "0.00";
	/** 单位支出-所计算的个税数据-工伤 */
	private String mStrDanweiGongshangNum = "0.00";
	/** 单位支出-所计算的个税数据-生育 */
	private String mStrDanweiShengyuNum = "0.00";
	/** 单位支出-所计算的个税数据-住房 */
	private String mStrDanweiZhufangNum = "0.00";
	/** 单位计算收入合计*/
	private String mStrDanweiTotal = "";
	/** 单位支出-计算个税基础-工资 */
	private String mStrDanweiGongzi = "";
	/** 单位支出-养老计算的比例 */
	private String mStrDanweiYanglaoRatio = "20";
	/** 单位支出-医疗计算的比例 */
	private String mStrDanweiYiliaoRatio = "10";
	/** 单位支出-失业计算的比例 */
	private String mStrDanweiShiyeRatio = "1";
	/** 单位支出-工伤计算的比例 */
	private String mStrDanweiGongshangRatio = "0.5";
	/** 单位支出-生育计算的比例 */
	private String mStrDanweiShengyuRatio = "0.8";
	/** 单位支出-住房计算的比例 */
	private String mStrDanweiZhufangRatio = "12";
	/** 单位-社保计算的基数 */
	private String mStrDanweiShebaoBase = "";
	/** 单位-医保计算的基数 */
	private String mStrDanweiYiliaoBase = "";
	/** 单位-住房公积金计算的基数 */
	private String mStrDanweiZhufangBase = "";
	/** 单位-其它扣除 */
	private String mStrDanweiOther = "0.00";
	/** 单位支出-输入的个人工资 */
	private EditText etDanweiGongzi;
	/** 单位支出-合计 */
	private EditText etDanweiTotal;
	/** 单位支出-养老比例 */
	private EditText etDanweiYanglao;
	/** 单位支出-医疗比例 */
	private EditText etDanweiYiliao;
	/** 单位支出-失业比例 */
	private EditText etDanweiShiye;
	/** 单位支出-工伤比例 */
	private EditText etDanweiGongshang;
	/** 单位支出-生育比例 */
	private EditText etDanweiShengyu;
	/** 单位支出-住房比例 */
	private EditText etDanweiZhufang;
	/** 单位支出-其它扣除 */
	private EditText etDanweiOther;
	/** 单位支出-养老缴纳数量 */
	private TextView tvDanweiYanglaoNum;
	/** 单位支出-医疗缴纳数量 */
	private TextView tvDanweiYiliaoNum;
	/** 单位支出-失业缴纳数量 */
	private TextView tvDanweiShiyeNum;
	/** 单位支出-工伤缴纳数量 */
	private TextView tvDanweiGongshangNum;
	/** 单位支出-生育缴纳数量 */
	private TextView tvDanweiShengyuNum;
	/** 单位支出-住房缴纳数量 */
	private TextView tvDanweiZhufangNum;
	/** 单位支出-社保基数 */
	private EditText etDanweiShebaoBase;
	/** 单位支出-医保基数 */
	private EditText etDanweiYiliaoBase;
	/** 单位支出-住房公积金基数 */
	private EditText etDanweiZhufangBase;
	/** 单位支出计算按钮 */
	private Button btnDanweiJisuan;
	/** 单位支出ROOT */
	private LinearLayout layoutDanweiRoot;
	
	/** 偶然所得ROOT */
	private RelativeLayout layoutOuranRoot;
	
	/** 购彩免税数 */
	private final static BigDecimal CAIPIAO_MIANSHUI_NUM = new BigDecimal("10000");
	/** 税前所得数 */
	private EditText etOuranShuiqianNum;
	/** 税后所得 */
	private EditText etOuranShuihouNum;
	/** 应缴所得税 */
	private EditText etOuranGeshui;
	/** 是否为彩票所得 */
	private CheckBox chkCaipiao;
	/** 偶然所得计算按钮 */
	private Button btnOuranJisuan;
	/** 偶然所得-税前所得，缓存 */
	private String mStrOuranShuiqian = "";
	/** 偶然所得-税后所得，缓存 */
	private String mStrOuranShuihou = "";
	/** 偶然所得-应缴所得税，缓存 */
	private String mStrOuranGeshui = "";
	/** 是否为彩票所得，缓存 */
	private boolean mbOuranCaipiao = false;

	/** 使用说明（图标） */
	private Button btnInfo;
	/** 显示偶然所得说明按钮（图标） */
	private Button btnOuranInfo;
	
	/** 是否城市在北京，城市不同，医疗计算稍有差别 */
	private boolean mIsBeijing;
	/** 是否城市在南京，城市不同，医疗计算稍有差别 */
	private boolean mIsNanjing;
	
	/**
	 * 屏幕状态：单位支出
	 */
	private static final int SCREEN_DANWEIZHICHU = 0;
	/**
	 * 屏幕状态：个人所得税
	 */
	private static final int SCREEN_PERSONALTAX = 1;
	/**
	 * 屏幕状态：偶然所得
	 */
	private static final int SCREEN_OURANSUODE = 2;
	/**
	 * 当前屏幕状态，缺省为个人所得税
	 */
	private int screenStatus = SCREEN_PERSONALTAX;
	/** 手势识别 */
	private GestureDetector detector;
	/**
	 * 从右边滑入效果
	 */
	private Animation slideRightIn;
	/**
	 * 从左边滑出效果
	 */
	private Animation slideLeftOut;
	/**
	 * Minimum horizontal travel, in pixels, between the down and up events for onFling to switch
	 * screens.
	 */
	private static final int FLING_MIN_DISTANCE = 20;
	/**
	 * Minimum horizontal speed, in pixels per second as GestureDetector reports it, for a fling to
	 * count; both this test and the distance test must pass.
	 */
	private static final int FLING_MIN_VELOCITY = 20;
	/** 垂直方向滑动距离上限，超过该值不切换画面 */
	private static final int FLING_MAX_DISTANCE_Y = 100;
	/** 社保最大缴纳基数辅助参数 */
	private String shebao_base_max_value;
	/** 社保最小缴纳基数辅助参数 */
	private String shebao_base_min_value;
	/** 医保最大缴纳基数辅助参数 */
	private String yibao_base_max_value;
	/** 医保最小缴纳基数辅助参数 */
	private String yibao_base_min_value;
	/** 住房公积金最大缴纳基数辅助参数 */
	private String zhufang_base_max_value;
	/** 住房公积金最小缴纳基数辅助参数 */
	private String zhufang_base_min_value;
	
	/** 金额保留2位小数 */
	private final static int SCALE_2 = 2;
	/** 比例计算保留6位小数 */
	private final static int SCALE_6 = 6;
	
	/**
	 * 主页面背景色
	 */
	public static int mainBgColor = Color.BLACK;
	/**
	 * 默认背景色
	 */
	private final static int BG_DEFAULT_COLOR = Color.BLACK;
	/**
	 * 字体颜色
	 */
	public static int fontColor = Color.MAGENTA;
	/**
	 * 默认字体色
	 */
	private final static int FONT_DEFAULT_COLOR = Color.MAGENTA;
	/**
	 * Both colour dialogs are built on their first use in onOptionsItemSelected and reused
	 * afterwards, so each keeps its own instance for the life of the activity.
	 */
	private ColorPickerDialog colorPickerDialog = null;
	private ColorPickerDialog fontcolorPickerDialog = null;
	
	/** 已保存的背景色与字体色 */
	private int mainBgColorOld = BG_DEFAULT_COLOR;
	private int fontColorOld = FONT_DEFAULT_COLOR;
	
	/** 城市缓存，用来在主页面title显示 */
	private String mCity = "北京";

	/**
	 * 当前选择要保存颜色的标志,0:mainBgColor		1:fontColor
	 */
	private int colorFlg = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Nothing is built here; the layout is set up in onStart through displayPersonalTax. Every
		// return to the foreground therefore rebuilds the personal-tax screen from the cached
		// fields.
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onStart() {
		// A failure here, such as a stored index outside a resource array, is only printed. Values
		// already read stay in place and later ones keep their previous values, including mCity.
		try{
			SharedPreferences sharedPreferences = getSharedPreferences("min_personal_tax",Context.MODE_PRIVATE);
			// 读出背景色，默认黑色(-16777216)
			mainBgColorOld = mainBgColor = sharedPreferences.getInt("mainBgColor", BG_DEFAULT_COLOR);
			// 读出字体色，默认品红色(-65281)
			fontColorOld = fontColor = sharedPreferences.getInt("fontColor", FONT_DEFAULT_COLOR);
			
			// The two city flags change only one thing: the medical contribution in the
			// personal-tax calculation, which gets a fixed surcharge for each flag that is set.
			mIsBeijing = sharedPreferences.getBoolean("isBeijing", false);
			mIsNanjing = sharedPreferences.getBoolean("isNanjing", false);
	
			// 读出社保比例
			mStrGeshuiYanglaoRatio = 
					sharedPreferences.getString("mStrGeshuiYanglaoRatio", "8");
			mStrGeshuiYiliaoRatio = 
					sharedPreferences.getString("mStrGeshuiYiliaoRatio", "2");
			mStrGeshuiShiyeRatio = 
					sharedPreferences.getString("mStrGeshuiShiyeRatio", "0.2");
			mStrGeshuiZhufangRatio = 
					sharedPreferences.getString("mStrGeshuiZhufangRatio", "12");
			
			mStrDanweiYanglaoRatio = 
					sharedPreferences.getString("mStrDanweiYanglaoRatio", "20");
			mStrDanweiYiliaoRatio = 
					sharedPreferences.getString("mStrDanweiYiliaoRatio", "10");
			mStrDanweiShiyeRatio = 
					sharedPreferences.getString("mStrDanweiShiyeRatio", "1");
			mStrDanweiGongshangRatio = 
					sharedPreferences.getString("mStrDanweiGongshangRatio", "0.5");
			mStrDanweiShengyuRatio = 
					sharedPreferences.getString("mStrDanweiShengyuRatio", "0.8");
			mStrDanweiZhufangRatio = 
					sharedPreferences.getString("mStrDanweiZhufangRatio", "12");
			
			int indexProvince = 
					sharedPreferences.getInt("indexProvince", 0);
			int indexCity = 
					sharedPreferences.getInt("indexCity", 0);
			// 根据缓存中记录的省份、城市，显示城市全称
			CommonResource cr = new CommonResource();
			// indexProvince picks a string-array resource id from CommonResource's list, and
			// indexCity then picks the city name within that array. Both default to 0, the first
			// entry.
			String[] citys = getResources().getStringArray(cr.getProvinceId()[indexProvince]);
			mCity = citys[indexCity];
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// The detector and animations are created again on every start. screenStatus is reset
		// because displayPersonalTax replaces whatever screen was showing before.
		detector=new GestureDetector(this);
		slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		screenStatus = SCREEN_PERSONALTAX;
		displayPersonalTax();

		super.onStart();
	}
	@Override
	protected void onResume() {
		// The bounds come from the app's default preference store, not "min_personal_tax", and
		// stay strings that are parsed at each use. onResume runs after onStart, so they are still
		// unset during the very first displayPersonalTax.
		SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(this);
		shebao_base_max_value = shp.getString("shebao_base_max", "14016");
		shebao_base_min_value = shp.getString("shebao_base_min", "1869");
		yibao_base_max_value = shp.getString("yibao_base_max", "14016");
		yibao_base_min_value = shp.getString("yibao_base_min", "2803");
		zhufang_base_max_value = shp.getString("zhufang_base_max", "14016");
		zhufang_base_min_value = shp.getString("zhufang_base_min", "0");
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The save runs on every pause, so ratios typed into a ratio field but never calculated
		// are still written out.
		SaveSharedPreferences();
	}
	
	/**
	 * 显示使用说明
	 */
	public void displayInfo(){
		// The about layout is reused as the dialog body. Only its message text changes here, to
		// the usage instructions with links made clickable.
		View viewInfo = View.inflate(this, R.layout.about, null);
		TextView tvInfo = (TextView)viewInfo.findViewById(R.id.message);
		tvInfo.setText(R.string.use_infos_3500);
		tvInfo.setTextSize(16);
		tvInfo.setAutoLinkMask(Linkify.ALL);
		AlertDialog.Builder builder = new AlertDialog.Builder(PersonalTax.this)
				.setTitle(R.string.use_info_title)
				.setView(viewInfo)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.icon);
		builder.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.i(TAG, "Menu item is selected.");
		// The ids compared here are the ones registered in onCreateOptionsMenu.
		switch(item.getItemId()){
		case BACKGROUND_COLOR_ID:
			// The dialog's starting colour is reset from the current static colour before each
			// show, so a reused dialog opens on the colour now in use.
			if(colorPickerDialog == null){
				colorPickerDialog = new ColorPickerDialog(this, this, 
						mainBgColor);
			}
			colorPickerDialog.setTitle("背景颜色");
			colorPickerDialog.setInitialColor(mainBgColor);
			colorPickerDialog.show();
			// show() returns at once, so colorFlg is set before the user can pick. colorChanged
			// reads it to decide whether the pick is the background or the font colour.
			colorFlg = 0;
			break;
		case FONT_COLOR_ID:
			if(fontcolorPickerDialog == null){
				fontcolorPickerDialog = new ColorPickerDialog(this, this,
						fontColor);
			}
			fontcolorPickerDialog.setTitle("字体颜色");
			fontcolorPickerDialog.setInitialColor(fontColor);
			fontcolorPickerDialog.show();
			colorFlg = 1;
			break;
		case SETTINGS_ID:
			// Settings opens on top of this activity. Coming back runs onStart and then onResume,
			// so the screen returns to personal tax and the base bounds are read again.
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			break;
		case USE_INFO_ID:
			displayInfo();
			break;
		case ABOUT_ID:
			View view = View.inflate(this, R.layout.about, null);
			TextView textView = (TextView)view.findViewById(R.id.message);
			textView.setText(R.string.auther);
			textView.setAutoLinkMask(Linkify.ALL);
			AlertDialog.Builder builder = new AlertDialog.Builder(PersonalTax.this)
				.setTitle(R.string.app_name)
				.setView(view)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.icon);
			builder.show();
			break;
		case EXIT_ID:
			// This ends the process at once. No further lifecycle callbacks run after this call, so
			// the colours and ratios are saved first, as onPause would.
			SaveSharedPreferences();
			System.exit(0);
			break;
		default:
			Log.i(TAG, "Other menu item...");
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		Log.d(TAG, "Menu is created.");
		// The third argument sets the display order (10 to 30). The ids are the constants that
		// onOptionsItemSelected switches on.
		menu.add(
				0, //组
				SETTINGS_ID, //id
				10, //显示次序号
				R.string.settings)//显示内容
				.setIcon(R.drawable.settings);
		menu.add(
				0, //组
				BACKGROUND_COLOR_ID, //id
				15, //显示次序号
				R.string.bg_color)//显示内容
				.setIcon(R.drawable.bg_color);
		menu.add(
				0, //组
				FONT_COLOR_ID, //id
				16, //显示次序号
				R.string.font_color)//显示内容
				.setIcon(R.drawable.font_color);
		menu.add(
				0, //组
				USE_INFO_ID, //id
				19, //显示次序号
				R.string.use_info)//显示内容
				.setIcon(R.drawable.use_info);
		menu.add(
				0, //组
				ABOUT_ID, //id
				20, //显示次序号
				R.string.about)//显示内容
				.setIcon(R.drawable.about);
		menu.add(
				0, //组
				EXIT_ID, //id
				30, //显示次序号
				R.string.exit)//显示内容
				.setIcon(R.drawable.exit);
		return true;
	}
	
	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}

	@Override
	public void colorChanged(int color) {
		// Only the root of the screen now showing is repainted. The other screens read mainBgColor
		// and fontColor when they are next built, so they show the new colour too.
		if(0 == colorFlg){
			mainBgColor = color;
			if(screenStatus == SCREEN_PERSONALTAX){
				layoutRoot.setBackgroundColor(color);
			}else if(screenStatus == SCREEN_DANWEIZHICHU){
				layoutDanweiRoot.setBackgroundColor(color);
			}else if(screenStatus == SCREEN_OURANSUODE){
				layoutOuranRoot.setBackgroundColor(color);
			}
		}else if(1 == colorFlg){
			fontColor = color;
			if(screenStatus == SCREEN_PERSONALTAX){
				setFontColor(layoutRoot, color);
			}else if(screenStatus == SCREEN_DANWEIZHICHU){
				setFontColor(layoutDanweiRoot, color);
			}else if(screenStatus == SCREEN_OURANSUODE){
				setFontColor(layoutOuranRoot, color);
			}
		}
	}
	
	/**
	 * 设置所有字体色
	 * @param fontColor :字体色
	 */
	public void setFontColor(View v, int fontColor){
		// Walks the view tree depth-first. Text-bearing views get the colour directly, and any
		// other view is treated as a container whose children are coloured recursively.
		if(v instanceof TextView){
			((TextView)v).setTextColor(fontColor);
		}else if(v instanceof EditText){
			((EditText)v).setTextColor(fontColor);
		}else if(v instanceof Button){
			((Button)v).setTextColor(fontColor);
		}else{
			int vChildCount = ((ViewGroup)v).getChildCount();
			for(int i = 0;i < vChildCount;i++){
				View v1 = ((ViewGroup)v).getChildAt(i);
				setFontColor(v1, fontColor);
			}
		}
	}
	
	/**
	 * SharedPreferences::保存变化数据
	 */
	public void SaveSharedPreferences(){
		try{
			// This is the same private store that onStart reads, so the keys written here must
			// match the keys read there.
			SharedPreferences sharedPreferences = getSharedPreferences("min_personal_tax",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor =  sharedPreferences.edit();
			// 背景色有修改，保存，否则不用保存
			if(mainBgColor != mainBgColorOld){
				editor.putInt("mainBgColor", mainBgColor);
				mainBgColorOld = mainBgColor;
			}
			// 字体色有修改，保存，否则不用保存
			if(fontColor != fontColorOld){
				editor.putInt("fontColor", fontColor);
				fontColorOld = fontColor;
			}
			// 个税计算比例
			if(etYanglao != null){
				mStrGeshuiYanglaoRatio = etYanglao.getText().toString();
				mStrGeshuiYiliaoRatio = etYiliao.getText().toString();
				mStrGeshuiShiyeRatio = etShiye.getText().toString();
				mStrGeshuiZhufangRatio = etZhufang.getText().toString();
				editor.putString("mStrGeshuiYanglaoRatio", mStrGeshuiYanglaoRatio);
				editor.putString("mStrGeshuiYiliaoRatio", mStrGeshuiYiliaoRatio);
				editor.putString("mStrGeshuiShiyeRatio", mStrGeshuiShiyeRatio);
				editor.putString("mStrGeshuiZhufangRatio", mStrGeshuiZhufangRatio);
			}
			// 单位支出-计算比例
			if(etDanweiYanglao != null){
				mStrDanweiYanglaoRatio = etDanweiYanglao.getText().toString();
				mStrDanweiYiliaoRatio = etDanweiYiliao.getText().toString();
				mStrDanweiShiyeRatio = etDanweiShiye.getText().toString();
				mStrDanweiGongshangRatio = etDanweiGongshang.getText().toString();
				mStrDanweiShengyuRatio = etDanweiShengyu.getText().toString();
				mStrDanweiZhufangRatio = etDanweiZhufang.getText().toString();
				editor.putString("mStrDanweiYanglaoRatio", mStrDanweiYanglaoRatio);
				editor.putString("mStrDanweiYiliaoRatio", mStrDanweiYiliaoRatio);
				editor.putString("mStrDanweiShiyeRatio", mStrDanweiShiyeRatio);
				editor.putString("mStrDanweiGongshangRatio", mStrDanweiGongshangRatio);
				editor.putString("mStrDanweiShengyuRatio", mStrDanweiShengyuRatio);
				editor.putString("mStrDanweiZhufangRatio", mStrDanweiZhufangRatio);
			}
			// commit writes synchronously, so every put above lands together before this method
			// returns.
			editor.commit();
		}catch(Exception e){
			e.printStackTrace();
			Log.e(TAG, "save preferences error.");
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events that reach the activity itself go to the same detector as dispatchTouchEvent, so
		// a fling that begins outside any child view is still seen.
		return detector.onTouchEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the gesture detector before any child view. When the detector
		// reports a handled fling, the event stops here, so a swipe that starts over an edit field
		// or button still switches screens.
		if(detector.onTouchEvent(ev))
			return true;
		else
			return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false lets the down event go on to the child views, so taps and typing keep
		// working while the detector follows the gesture.
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, 
			float velocityX,float velocityY) {
		// A left fling needs the start x to exceed the end x by more than 20 px, vertical drift of
		// at most 100 px, and horizontal speed over 20. For example, x 300 to 250 with 30 px of
		// drift counts; the same move with 150 px of drift does not.
		if(e1.getX() - e2.getX() > FLING_MIN_DISTANCE
				&& Math.abs(e1.getY() - e2.getY())  <= FLING_MAX_DISTANCE_Y
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY){
			// Fling left
			if(screenStatus == SCREEN_PERSONALTAX){
				screenStatus = SCREEN_OURANSUODE;
				layoutRoot.setAnimation(slideLeftOut);
				Ouransuode();
				layoutOuranRoot.setAnimation(slideRightIn);
			}else if(screenStatus == SCREEN_OURANSUODE){
				screenStatus = SCREEN_DANWEIZHICHU;
				layoutOuranRoot.setAnimation(slideLeftOut);
				Danweizhichu();
				layoutDanweiRoot.setAnimation(slideRightIn);
			}else if(screenStatus == SCREEN_DANWEIZHICHU){
				screenStatus = SCREEN_PERSONALTAX;
				layoutDanweiRoot.setAnimation(slideLeftOut);
				displayPersonalTax();
				layoutRoot.setAnimation(slideRightIn);
			}
			return true;
		}else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
			&& Math.abs(e1.getY() - e2.getY())  <= FLING_MAX_DISTANCE_Y
			&& Math.abs(velocityX) > FLING_MIN_VELOCITY){
			// Fling right
			if(screenStatus == SCREEN_PERSONALTAX){
				screenStatus = SCREEN_DANWEIZHICHU;
				Danweizhichu();
			}else if(screenStatus == SCREEN_OURANSUODE){
				screenStatus = SCREEN_PERSONALTAX;
				displayPersonalTax();
			}else if(screenStatus == SCREEN_DANWEIZHICHU){
				screenStatus = SCREEN_OURANSUODE;
				Ouransuode();
			}
			return true;
		}
		// When neither direction matches, false lets dispatchTouchEvent pass the event on to the
		// views.
		return false;
	}
	
	/**
	 * 在屏幕上轻触并长按时被调用
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	
	/**
	 * 在屏幕上滚动时被调用
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}
	
	/**
	 * 在屏幕上按下且尚未移动或抬起时被调用
	 */
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	
	/**
	 * 在屏幕上轻触抬起时被调用
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	/**
	 * 显示个人所得税计算画面
	 */
	public void displayPersonalTax(){
		this.setTitle("个税通——个人所得税("+mCity+")");
		// Each call inflates a fresh layout, so every view field below is reassigned and then
		// refilled from the mStrGeshui cache fields.
		setContentView(R.layout.main);
		// 控件ROOT
		layoutRoot = (RelativeLayout)findViewById(R.id.layoutRoot);
		layoutRoot.setBackgroundColor(mainBgColor);
		setFontColor(layoutRoot, fontColor);
		// 养老
		tvYanglaoNum = (TextView)findViewById(R.id.tvYanglaoNum);
		tvYanglaoNum.setText(mStrGeshuiYanglao);
		// 医疗
		tvYiliaoNum = (TextView)findViewById(R.id.tvYiliaoNum);
		tvYiliaoNum.setText(mStrGeshuiYiliao);
		// 失业
		tvShiyeNum = (TextView)findViewById(R.id.tvShiyeNum);
		tvShiyeNum.setText(mStrGeshuiShiye);
		// 住房公积金
		tvZhufangNum = (TextView)findViewById(R.id.tvZhufangNum);
		tvZhufangNum.setText(mStrGeshuiZhufang);
		
		etShuiqianNum = (EditText)findViewById(R.id.etShuiqianNum);
		// The cached gross is restored before the TextWatcher is attached, so restoring it does
		// not run setGeshuiBase.
		etShuiqianNum.setText(mStrGeshuiShuiqianNum);
		etShuiqianNum.setOnFocusChangeListener(new OnFocusChangeListener(){
			public void onFocusChange(View v,boolean hasFocus){
				if (hasFocus) {
					// 点击税前输入框后，自动设置为计算税后
					iBtnJisuanFlg = JISUAN_SHUIHOU;
					btnJisuan.setText("计算税后");
				}
			}
		});
		// In forward mode, every edit of the gross re-derives the three bases. In reverse mode the
		// gross field is an output written by the calculation, so the bases are left as they are.
		etShuiqianNum.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				// 如果是计算税后，才需要更新界面状态；否则先不处理
				if(iBtnJisuanFlg == JISUAN_SHUIHOU){
					// 自动设置社保等基数
					try{
						setGeshuiBase();
					}catch(NumberFormatException e){
						// A start such as "." is no number yet; the bases stay until it is one.
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}});
		etShuihouNum = (EditText)findViewById(R.id.etShuihouNum);
		etShuihouNum.setText(mStrGeshuiShuihouNum);
		etShuihouNum.setOnFocusChangeListener(new OnFocusChangeListener(){
			public void onFocusChange(View v,boolean hasFocus){
				if (hasFocus) {
					// 点击税后输入框后，自动设置为反推税前
					etShuiqianNum.setHint("");
					iBtnJisuanFlg = FANTUI_SHUIQIAN;
					btnJisuan.setText("反推税前");
				}
			}
		});
		// 计税情况
		etGeshui = (EditText)findViewById(R.id.etGeshui);
		etGeshui.setText(mStrGeshuiGeshui);
		// 养老比例
		etYanglao = (EditText)findViewById(R.id.etYanglao);
		etYanglao.setText(mStrGeshuiYanglaoRatio);
		// 医疗
		etYiliao = (EditText)findViewById(R.id.etYiliao);
		etYiliao.setText(mStrGeshuiYiliaoRatio);
		// 失业比例
		etShiye = (EditText)findViewById(R.id.etShiye);
		etShiye.setText(mStrGeshuiShiyeRatio);
		// 住房公积金比例
		etZhufang = (EditText)findViewById(R.id.etZhufang);
		etZhufang.setText(mStrGeshuiZhufangRatio);
		// 社保基数
		etShebaoBase = (EditText)findViewById(R.id.etShebaoBase);
		etShebaoBase.setText(mStrGeshuiShebaoBase);
		// 医保基数
		etYiliaoBase = (EditText)findViewById(R.id.etYiliaoBase);
		etYiliaoBase.setText(mStrGeshuiYiliaoBase);
		// 住房公积金基数
		etZhufangBase = (EditText)findViewById(R.id.etZhufangBase);
		etZhufangBase.setText(mStrGeshuiZhufangBase);
		// 起征点基数
		etQizhengdianBase = (EditText)findViewById(R.id.etQizhengdianBase);
		// The threshold is set to 3500 each time the screen is built and is not cached, so an
		// edited threshold lasts only until the next screen switch or restart.
		etQizhengdianBase.setText("3500");
		// 计算按钮（税后收入）
		btnJisuan = (Button)findViewById(R.id.btnJisuan);
		btnJisuan.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String strShuiqian = etShuiqianNum.getText().toString();
				// Only the input that the current mode needs is required. The other income field
				// is the output and may be empty.
				if(iBtnJisuanFlg == JISUAN_SHUIHOU 
						&& strShuiqian.length() <= 0){
					Toast.makeText(getApplicationContext(), 
							"请输入税前收入！", Toast.LENGTH_SHORT).show();
					etShuiqianNum.requestFocus();
					return;
				}
				String strShuihou = etShuihouNum.getText().toString();
				if(iBtnJisuanFlg == FANTUI_SHUIQIAN 
						&& strShuihou.length() <= 0){
					Toast.makeText(getApplicationContext(), 
							"请输入税后收入！", Toast.LENGTH_SHORT).show();
					etShuihouNum.requestFocus();
					return;
				}
				//------------------------------------------------
				String strYanglao = etYanglao.getText().toString();
				if(strYanglao.length()<=0){
					Toast.makeText(getApplicationContext(), 
							"请输入养老缴费比例！", Toast.LENGTH_SHORT).show();
					etYanglao.requestFocus();
					return;
				}
				//------------------------------------------------
				String strYiliao = etYiliao.getText().toString();
				if(strYiliao.length()<=0){
					Toast.makeText(getApplicationContext(), 
							"请输入医疗缴费比例！", Toast.LENGTH_SHORT).show();
					etYiliao.requestFocus();
					return;
				}
				//------------------------------------------------
				String strShiye = etShiye.getText().toString().trim();
				if(strShiye.length()<=0){
					Toast.makeText(getApplicationContext(), 
							"请输入失业缴费比例！", Toast.LENGTH_SHORT).show();
					etShiye.requestFocus();
					return;
				}
				//------------------------------------------------
				String strZhufang = etZhufang.getText().toString();
				if(strZhufang.length()<=0){
					Toast.makeText(getApplicationContext(), 
							"请输入住房公积金缴费比例！", Toast.LENGTH_SHORT).show();
					etZhufang.requestFocus();
					return;
				}
				// Everything from here that parses text sits inside this try, so a malformed base,
				// ratio or income shows the generic toast instead of crashing.
				try{
					//------------------------------------------------
					String strShebaoBase = etShebaoBase.getText().toString();
					if(strShebaoBase.length() <= 0){
						Toast.makeText(getApplicationContext(), 
								"请输入社保缴费基数！", Toast.LENGTH_SHORT).show();
						etShebaoBase.requestFocus();
						return;
					}else{
						// Clamps to the configured bounds. With the defaults, 1000 becomes 1869
						// and 20000 becomes 14016. Both tests compare the value as entered, and
						// the result is written back so the field shows the base actually used.
						BigDecimal shebaoBaseTmp = new BigDecimal(strShebaoBase);
						// 如果缴纳基数小于最小基数，使用最小基数
						if(shebaoBaseTmp.compareTo(new BigDecimal(shebao_base_min_value)) < 0){
							strShebaoBase = shebao_base_min_value;
						}
						// 如果缴纳基数大于最大基数，使用最大基数
						if(shebaoBaseTmp.compareTo(new BigDecimal(shebao_base_max_value)) > 0){
							strShebaoBase = shebao_base_max_value;
						}
						etShebaoBase.setText(strShebaoBase);
					}
					//------------------------------------------------
					String strYiliaoBase = etYiliaoBase.getText().toString();
					if(strYiliaoBase.length() <= 0){
						Toast.makeText(getApplicationContext(), 
								"请输入医疗缴费基数！", Toast.LENGTH_SHORT).show();
						etYiliaoBase.requestFocus();
						return;
					}else{
						BigDecimal yiliaoBaseTmp = new BigDecimal(strYiliaoBase);
						// 如果缴纳基数小于最小基数，使用最小基数
						if(yiliaoBaseTmp.compareTo(new BigDecimal(yibao_base_min_value)) < 0){
							strYiliaoBase = yibao_base_min_value;
						}
						// 如果缴纳基数大于最大基数，使用最大基数
						if(yiliaoBaseTmp.compareTo(new BigDecimal(yibao_base_max_value)) > 0){
							strYiliaoBase = yibao_base_max_value;
						}
						etYiliaoBase.setText(strYiliaoBase);
					}
					//------------------------------------------------
					String strZhufangBase = etZhufangBase.getText().toString();
					if(strZhufangBase.length() <= 0){
						Toast.makeText(getApplicationContext(), 
								"请输入住房公积金缴费基数！", Toast.LENGTH_SHORT).show();
						etZhufangBase.requestFocus();
						return;
					}else{
						BigDecimal zhufangBaseTmp = new BigDecimal(strZhufangBase);
						// 如果缴纳基数小于最小基数，使用最小基数
						if(zhufangBaseTmp.compareTo(new BigDecimal(zhufang_base_min_value)) < 0){
							strZhufangBase = zhufang_base_min_value;
						}
						// 如果缴纳基数大于最大基数，使用最大基数
						if(zhufangBaseTmp.compareTo(new BigDecimal(zhufang_base_max_value)) > 0){
							strZhufangBase = zhufang_base_max_value;
						}
						etZhufangBase.setText(strZhufangBase);
					}
					//------------------------------------------------
					String strQizhengdianBase = etQizhengdianBase.getText().toString();

					BigDecimal shuiqianNum = null;// 个税税前收入
					BigDecimal shuihouNum = null;// 个税税后收入

					// 个税计算（缴纳社保、住房公积金比例等）
					if(iBtnJisuanFlg == JISUAN_SHUIHOU){
						shuiqianNum = new BigDecimal(strShuiqian);
					}else if(iBtnJisuanFlg == FANTUI_SHUIQIAN){
						shuihouNum = new BigDecimal(strShuihou);
						Log.d(TAG,"shuihouNum = " + shuihouNum);
					}
					BigDecimal yanglaoNum = new BigDecimal(strYanglao);
					BigDecimal yiliaoNum = new BigDecimal(strYiliao);
					BigDecimal shiyeNum = new BigDecimal(strShiye);
					BigDecimal zhufangNum = new BigDecimal(strZhufang);
					
					BigDecimal shebaoBase = new BigDecimal(strShebaoBase);
					BigDecimal yiliaoBase = new BigDecimal(strYiliaoBase);
					BigDecimal zhufangBase = new BigDecimal(strZhufangBase);
					BigDecimal qizhengdianBase = new BigDecimal(strQizhengdianBase);
					
					// 养老
					BigDecimal yanglao = shebaoBase.multiply(yanglaoNum)
							.multiply(new BigDecimal("0.01"));
					yanglao = yanglao.divide(new BigDecimal("1"),SCALE_2,BigDecimal.ROUND_HALF_UP);
					tvYanglaoNum.setText(yanglao.toString());

					// 医疗(北京加3块，南京加10块)
					BigDecimal yiliao = yiliaoBase.multiply(yiliaoNum)
							.multiply(new BigDecimal("0.01"));
					// The two surcharges are tested separately, so with both flags set the medical
					// contribution gains 13 in total.
					if(mIsBeijing){
						// 北京
						yiliao = yiliao.add(new BigDecimal("3"));
					}
					if(mIsNanjing){
						// 南京
						yiliao = yiliao.add(new BigDecimal("10"));
					}
					yiliao = yiliao.divide(new BigDecimal("1"),SCALE_2,BigDecimal.ROUND_HALF_UP);
					tvYiliaoNum.setText(yiliao.toString());

					// 失业
					BigDecimal shiye = shebaoBase.multiply(shiyeNum)
							.multiply(new BigDecimal("0.01"));
					shiye = shiye.divide(new BigDecimal("1"),SCALE_2,BigDecimal.ROUND_HALF_UP);
					tvShiyeNum.setText(shiye.toString());

					// 住房公积金
					BigDecimal zhufang = zhufangBase.multiply(zhufangNum)
							.multiply(new BigDecimal("0.01"));
					zhufang = zhufang.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvZhufangNum.setText(zhufang.toString());

					// 计算个税
					BigDecimal geshui = new BigDecimal("0.0");// 应交税额
					// In forward mode, the amount left after the four contributions is taxed only
					// on the part strictly above the threshold.
					if(iBtnJisuanFlg == JISUAN_SHUIHOU){
						// 计算所得税后
						BigDecimal shuihou = shuiqianNum.subtract(yanglao)
								.subtract(yiliao).subtract(shiye).subtract(zhufang);// 实得额（税后）

						// 起征点以上，才需要缴纳个税
						if(shuihou.compareTo(qizhengdianBase) == 1){
							// 应缴额
							BigDecimal jiaoshuiBase = shuihou.subtract(qizhengdianBase);
							// 纳税规则，根据工资不同，缴纳比例不同
							// 纳税档次1
							if(jiaoshuiBase.compareTo(new BigDecimal("1500")) <= 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.03"));
							}else if(jiaoshuiBase.compareTo(new BigDecimal("1500")) > 0
									&& jiaoshuiBase.compareTo(new BigDecimal("4500")) <= 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.1"))
										.subtract(new BigDecimal("105"));
							}else if(jiaoshuiBase.compareTo(new BigDecimal("4500")) > 0
									&& jiaoshuiBase.compareTo(new BigDecimal("9000")) <= 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.2"))
										.subtract(new BigDecimal("555"));
							}else if(jiaoshuiBase.compareTo(new BigDecimal("9000")) > 0
									&& jiaoshuiBase.compareTo(new BigDecimal("35000")) <= 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.25"))
										.subtract(new BigDecimal("1005"));
							}else if(jiaoshuiBase.compareTo(new BigDecimal("35000")) > 0
									&& jiaoshuiBase.compareTo(new BigDecimal("55000")) <= 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.3"))
										.subtract(new BigDecimal("2755"));
							}else if(jiaoshuiBase.compareTo(new BigDecimal("55000")) > 0
									&& jiaoshuiBase.compareTo(new BigDecimal("80000")) <= 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.35"))
										.subtract(new BigDecimal("5505"));
							}else if(jiaoshuiBase.compareTo(new BigDecimal("80000")) > 0){
								geshui = jiaoshuiBase.multiply(new BigDecimal("0.45"))
										.subtract(new BigDecimal("13505"));
							}
						}
						// Tax is taken off the amount left after contributions. The result is
						// negative when contributions alone exceed the gross, which triggers the
						// red warning below.
						shuihou = shuihou.subtract(geshui);
						// 如果税后价格小于0，显示红色给用户一个提示
						if(shuihou.compareTo(new BigDecimal("0")) < 0){
							Toast.makeText(getApplicationContext(), 
									"税后收入为负数，请检查输入是否正确！", Toast.LENGTH_SHORT).show();
							etShuihouNum.setTextColor(Color.RED);
						}else{
							etShuihouNum.setTextColor(Color.BLUE);
						}
						shuihou = shuihou.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
						etShuihouNum.setText(shuihou.toString());
					}else if(iBtnJisuanFlg == FANTUI_SHUIQIAN){
						// 反推税前
						BigDecimal shuiqian = shuihouNum.add(yanglao)
								.add(yiliao).add(shiye).add(zhufang);
						Log.d(TAG,"shuiqian = " + shuiqian);
						// 只有大于起征点才需缴纳个人所得税
						if(shuihouNum.compareTo(qizhengdianBase) > 0){
							// 应纳额
							BigDecimal jiaoshuihou = shuihouNum.subtract(qizhengdianBase);
							// 应缴额
							BigDecimal jiaoshuiqian = new BigDecimal("0.0");
							
							// 求出各个梯度的应纳额
							BigDecimal level1500 = new BigDecimal("1500").multiply(new BigDecimal("0.97"));
							BigDecimal level4500 = new BigDecimal("4500").multiply(new BigDecimal("0.9"))
									.add(new BigDecimal("105"));
							BigDecimal level9000 = new BigDecimal("9000").multiply(new BigDecimal("0.8"))
									.add(new BigDecimal("555"));
							BigDecimal level35000 = new BigDecimal("35000").multiply(new BigDecimal("0.75"))
									.add(new BigDecimal("1005"));
							BigDecimal level55000 = new BigDecimal("55000").multiply(new BigDecimal("0.7"))
									.add(new BigDecimal("2755"));
							BigDecimal level80000 = new BigDecimal("80000").multiply(new BigDecimal("0.65"))
									.add(new BigDecimal("5505"));
							
							Log.d(TAG, "jiaoshuihou = " + jiaoshuihou);
							// 纳税规则，根据工资不同，缴纳比例不同
							// 纳税档次1
							if(jiaoshuihou.compareTo(level1500) <= 0){
								jiaoshuiqian = jiaoshuihou.divide(new BigDecimal("0.97"),
										SCALE_6, BigDecimal.ROUND_HALF_UP);
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.03"));
								// 纳税档次2
							}else if(jiaoshuihou.compareTo(level1500) > 0
									&& jiaoshuihou.compareTo(level4500) <= 0){
								jiaoshuiqian = jiaoshuihou.subtract(level1500)
										.divide(new BigDecimal("0.9"), SCALE_6, BigDecimal.ROUND_HALF_UP)
										.add(new BigDecimal("1500"));
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.1"))
										.subtract(new BigDecimal("105"));
								// 纳税档次3
							}else if(jiaoshuihou.compareTo(level4500) > 0
									&& jiaoshuihou.compareTo(level9000) <= 0){
								jiaoshuiqian = jiaoshuihou.subtract(level4500)
										.divide(new BigDecimal("0.8"), SCALE_6, BigDecimal.ROUND_HALF_UP)
										.add(new BigDecimal("4500"));
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.2"))
										.subtract(new BigDecimal("555"));
								// 纳税档次4
							}else if(jiaoshuihou.compareTo(level9000) > 0
									&& jiaoshuihou.compareTo(level35000) <= 0){
								jiaoshuiqian = jiaoshuihou.subtract(level9000)
										.divide(new BigDecimal("0.75"), SCALE_6, BigDecimal.ROUND_HALF_UP)
										.add(new BigDecimal("9000"));
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.25"))
										.subtract(new BigDecimal("1005"));
								// 纳税档次5
							}else if(jiaoshuihou.compareTo(level35000) > 0
									&& jiaoshuihou.compareTo(level55000) <= 0){
								jiaoshuiqian = jiaoshuihou.subtract(level35000)
										.divide(new BigDecimal("0.7"), SCALE_6, BigDecimal.ROUND_HALF_UP)
										.add(new BigDecimal("35000"));
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.3"))
										.subtract(new BigDecimal("2755"));
								// 纳税档次6
							}else if(jiaoshuihou.compareTo(level55000) > 0
									&& jiaoshuihou.compareTo(level80000) <= 0){
								jiaoshuiqian = jiaoshuihou.subtract(level55000)
										.divide(new BigDecimal("0.65"), SCALE_6, BigDecimal.ROUND_HALF_UP)
										.add(new BigDecimal("55000"));
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.35"))
										.subtract(new BigDecimal("5505"));
								// 纳税档次7
							}else if(jiaoshuihou.compareTo(level80000) > 0){
								jiaoshuiqian = jiaoshuihou.subtract(level80000)
										.divide(new BigDecimal("0.55"), SCALE_6, BigDecimal.ROUND_HALF_UP)
										.add(new BigDecimal("80000"));
								geshui = jiaoshuiqian.multiply(new BigDecimal("0.45"))
										.subtract(new BigDecimal("13505"));
							}
							Log.d(TAG,"jiaoshuiqian = " + jiaoshuiqian);
						}
						Log.d(TAG,"geshui = " + geshui);
						Log.d(TAG,"shuiqian = " + shuiqian);
						// Gross is the entered net plus the four contributions plus the recovered
						// tax. The sum is rounded to cents before display.
						shuiqian = shuiqian.add(geshui);
						Log.d(TAG,"shuiqian = " + shuiqian);
						shuiqian = shuiqian.divide(new BigDecimal("1"), 
								SCALE_2, BigDecimal.ROUND_HALF_UP);
						etShuiqianNum.setText(shuiqian.toString());
					}
					
					// geshui is still 0.0 when nothing was above the threshold. It is rounded to
					// cents and grouped by thousands, so 1234.5 shows as "1,234.50".
					geshui = geshui.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					DecimalFormat df = new DecimalFormat();
					String style="##,##0.00";//定义要显示的数字的格式
					df.applyPattern(style);// 将格式应用于格式化器
					etGeshui.setText(df.format(geshui));
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, "parseDouble ERROR!!!");
					Toast.makeText(getApplicationContext(), 
							"请检查输入是否正确！", Toast.LENGTH_SHORT).show();
				}

				// 缓存各项数据
				mStrGeshuiShuiqianNum = etShuiqianNum.getText().toString();
				mStrGeshuiShuihouNum = etShuihouNum.getText().toString();
				mStrGeshuiGeshui = etGeshui.getText().toString();
				mStrGeshuiYanglaoRatio = etYanglao.getText().toString();
				mStrGeshuiYiliaoRatio = etYiliao.getText().toString();
				mStrGeshuiShiyeRatio = etShiye.getText().toString();
				mStrGeshuiZhufangRatio = etZhufang.getText().toString();
				
				mStrGeshuiYanglao = tvYanglaoNum.getText().toString();
				mStrGeshuiYiliao = tvYiliaoNum.getText().toString();
				mStrGeshuiShiye = tvShiyeNum.getText().toString();
				mStrGeshuiZhufang = tvZhufangNum.getText().toString();
				mStrGeshuiShebaoBase = etShebaoBase.getText().toString();
				mStrGeshuiYiliaoBase = etYiliaoBase.getText().toString();
				mStrGeshuiZhufangBase = etZhufangBase.getText().toString();
			}});
		// 使用说明按钮
		btnInfo = (Button)findViewById(R.id.btnInfo);
		// This icon button opens the options menu, where the usage instructions are one of the
		// entries.
		btnInfo.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}});
	}
	
	/**
	 * 显示单位支出计算画面
	 */
	public void Danweizhichu(){
		this.setTitle("个税通——单位支出("+mCity+")");
		// Built the same way as the personal-tax screen: a fresh layout, current colours, then
		// every field refilled from the mStrDanwei cache.
		setContentView(R.layout.danweizhichu);
		
		Log.d(TAG, "danweizhichu");
		
		// 控件ROOT
		layoutDanweiRoot =   (LinearLayout)findViewById(R.id.layoutDanweiRoot);
		layoutDanweiRoot.setBackgroundColor(mainBgColor);
		setFontColor(layoutDanweiRoot, fontColor);
		// 养老
		tvDanweiYanglaoNum = (TextView)findViewById(R.id.tvDanweiYanglaoNum);
		tvDanweiYanglaoNum.setText(mStrDanweiYanglaoNum);
		// 医疗
		tvDanweiYiliaoNum = (TextView)findViewById(R.id.tvDanweiYiliaoNum);
		tvDanweiYiliaoNum.setText(mStrDanweiYiliaoNum);
		// 失业
		tvDanweiShiyeNum = (TextView)findViewById(R.id.tvDanweiShiyeNum);
		tvDanweiShiyeNum.setText(mStrDanweiShiyeNum);
		// 工伤
		tvDanweiGongshangNum = (TextView)findViewById(R.id.tvDanweiGongshangNum);
		tvDanweiGongshangNum.setText(mStrDanweiGongshangNum);
		// 生育
		tvDanweiShengyuNum = (TextView)findViewById(R.id.tvDanweiShengyuNum);
		tvDanweiShengyuNum.setText(mStrDanweiShengyuNum);
		// 住房公积金
		tvDanweiZhufangNum = (TextView)findViewById(R.id.tvDanweiZhufangNum);
		tvDanweiZhufangNum.setText(mStrDanweiZhufangNum);
		
		etDanweiGongzi = (EditText)findViewById(R.id.etDanweiGongzi);
		// The cached wage is set before the watcher is attached, so rebuilding the screen does not
		// recompute the bases.
		etDanweiGongzi.setText(mStrDanweiGongzi);
		// This screen has no mode switch, so every edit of the wage re-derives the three employer
		// bases from it.
		etDanweiGongzi.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				// 自动设置社保等基数
				try{
					setDanweiBase();
				}catch(NumberFormatException e){
					// A start such as "." is no number yet; the bases stay until it is one.
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}});
		
		etDanweiTotal = (EditText)findViewById(R.id.etDanweiTotal);
		etDanweiTotal.setText(mStrDanweiTotal);
		// 养老比例
		etDanweiYanglao = (EditText)findViewById(R.id.etDanweiYanglao);
		etDanweiYanglao.setText(mStrDanweiYanglaoRatio);
		// 医疗
		etDanweiYiliao = (EditText)findViewById(R.id.etDanweiYiliao);
		etDanweiYiliao.setText(mStrDanweiYiliaoRatio);
		// 失业比例
		etDanweiShiye = (EditText)findViewById(R.id.etDanweiShiye);
		etDanweiShiye.setText(mStrDanweiShiyeRatio);
		// 工伤比例
		etDanweiGongshang = (EditText)findViewById(R.id.etDanweiGongshang);
		etDanweiGongshang.setText(mStrDanweiGongshangRatio);
		// 生育比例
		etDanweiShengyu = (EditText)findViewById(R.id.etDanweiShengyu);
		etDanweiShengyu.setText(mStrDanweiShengyuRatio);
		// 住房公积金比例
		etDanweiZhufang = (EditText)findViewById(R.id.etDanweiZhufang);
		etDanweiZhufang.setText(mStrDanweiZhufangRatio);
		// 社保基数
		etDanweiShebaoBase = (EditText)findViewById(R.id.etDanweiShebaoBase);
		etDanweiShebaoBase.setText(mStrDanweiShebaoBase);
		// 医保基数
		etDanweiYiliaoBase = (EditText)findViewById(R.id.etDanweiYiliaoBase);
		etDanweiYiliaoBase.setText(mStrDanweiYiliaoBase);
		// 住房公积金基数
		etDanweiZhufangBase = (EditText)findViewById(R.id.etDanweiZhufangBase);
		etDanweiZhufangBase.setText(mStrDanweiZhufangBase);
		// 其它扣除项目
		etDanweiOther = (EditText)findViewById(R.id.etDanweiOther);
		etDanweiOther.setText(mStrDanweiOther);
		// 计算按钮
		btnDanweiJisuan = (Button)findViewById(R.id.btnDanweiJisuan);
		btnDanweiJisuan.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Unlike the personal-tax handler, every check and parse here sits inside the try,
				// so a malformed ratio or wage also reaches the generic toast.
				try{
					//------------------------------------------------
					String strGongzi = etDanweiGongzi.getText().toString();
					if(strGongzi.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入工资支出！", Toast.LENGTH_SHORT).show();
						etDanweiGongzi.requestFocus();
						return;
					}
					BigDecimal gongzi = new BigDecimal(strGongzi);
					//------------------------------------------------
					String strYanglao = etDanweiYanglao.getText().toString();
					if(strYanglao.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入养老缴费比例！", Toast.LENGTH_SHORT).show();
						etDanweiYanglao.requestFocus();
						return;
					}
					BigDecimal yanglaoNum = new BigDecimal(strYanglao);
					// 比例最大50% 避免输入单位错误
					if(yanglaoNum.compareTo(new BigDecimal("50")) >= 0){
						Toast.makeText(getApplicationContext(), 
								"养老缴费比例过高，请重新输入！", Toast.LENGTH_SHORT).show();
						etDanweiYanglao.requestFocus();
						return;
					}
					//------------------------------------------------
					String strYiliao = etDanweiYiliao.getText().toString();
					if(strYiliao.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入医疗缴费比例！", Toast.LENGTH_SHORT).show();
						etDanweiYiliao.requestFocus();
						return;
					}
					BigDecimal yiliaoNum = new BigDecimal(strYiliao);
					// 比例最大50% 避免输入单位错误
					if(yiliaoNum.compareTo(new BigDecimal("50")) >= 0){
						Toast.makeText(getApplicationContext(), 
								"医疗缴费比例过高，请重新输入！", Toast.LENGTH_SHORT).show();
						etDanweiYiliao.requestFocus();
						return;
					}
					//------------------------------------------------
					String strShiye = etDanweiShiye.getText().toString().trim();
					if(strShiye.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入失业缴费比例！", Toast.LENGTH_SHORT).show();
						etDanweiShiye.requestFocus();
						return;
					}
					BigDecimal shiyeNum = new BigDecimal(strShiye);
					// 比例最大50% 避免输入单位错误
					if(shiyeNum.compareTo(new BigDecimal("50")) >= 0){
						Toast.makeText(getApplicationContext(), 
								"失业缴费比例过高，请重新输入！", Toast.LENGTH_SHORT).show();
						etDanweiShiye.requestFocus();
						return;
					}
					//------------------------------------------------
					String strGongshang = etDanweiGongshang.getText().toString().trim();
					if(strGongshang.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入工伤缴费比例！", Toast.LENGTH_SHORT).show();
						etDanweiGongshang.requestFocus();
						return;
					}
					BigDecimal gongshangNum = new BigDecimal(strGongshang);
					// 比例最大50% 避免输入单位错误
					if(gongshangNum.compareTo(new BigDecimal("50")) >= 0){
						Toast.makeText(getApplicationContext(), 
								"工伤缴费比例过高，请重新输入！", Toast.LENGTH_SHORT).show();
						etDanweiGongshang.requestFocus();
						return;
					}
					//------------------------------------------------
					String strShengyu = etDanweiShengyu.getText().toString().trim();
					if(strShengyu.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入生育缴费比例！", Toast.LENGTH_SHORT).show();
						etDanweiShengyu.requestFocus();
						return;
					}
					BigDecimal shengyuNum = new BigDecimal(strShengyu);
					// 比例最大50% 避免输入单位错误
					if(shengyuNum.compareTo(new BigDecimal("50")) >= 0){
						Toast.makeText(getApplicationContext(), 
								"生育缴费比例过高，请重新输入！", Toast.LENGTH_SHORT).show();
						etDanweiShengyu.requestFocus();
						return;
					}
					//------------------------------------------------
					String strZhufang = etDanweiZhufang.getText().toString();
					if(strZhufang.length()<=0){
						Toast.makeText(getApplicationContext(), 
								"请输入住房公积金缴费比例！", Toast.LENGTH_SHORT).show();
						etDanweiZhufang.requestFocus();
						return;
					}
					BigDecimal zhufangNum = new BigDecimal(strZhufang);
					// 比例最大50% 避免输入单位错误
					if(zhufangNum.compareTo(new BigDecimal("50")) >= 0){
						Toast.makeText(getApplicationContext(), 
								"住房公积金缴费比例过高，请重新输入！", Toast.LENGTH_SHORT).show();
						etDanweiZhufang.requestFocus();
						return;
					}
					//------------------------------------------------
					String strShebaoBase = etDanweiShebaoBase.getText().toString();
					if(strShebaoBase.length() <= 0){
						Toast.makeText(getApplicationContext(), 
								"请输入社保缴费基数！", Toast.LENGTH_SHORT).show();
						etDanweiShebaoBase.requestFocus();
						return;
					}else{
						// 如果缴纳基数小于最小基数，使用最小基数
						if(new BigDecimal(strShebaoBase)
							.compareTo(new BigDecimal(shebao_base_min_value)) < 0){
							strShebaoBase = shebao_base_min_value;
						}
						// 如果缴纳基数大于最大基数，使用最大基数
						if(new BigDecimal(strShebaoBase)
							.compareTo(new BigDecimal(shebao_base_max_value)) > 0){
							strShebaoBase = shebao_base_max_value;
						}
						etDanweiShebaoBase.setText(strShebaoBase);
					}
					//------------------------------------------------
					String strYiliaoBase = etDanweiYiliaoBase.getText().toString();
					if(strYiliaoBase.length() <= 0){
						Toast.makeText(getApplicationContext(), 
								"请输入医疗缴费基数！", Toast.LENGTH_SHORT).show();
						etDanweiYiliaoBase.requestFocus();
						return;
					}else{
						// 如果缴纳基数小于最小基数，使用最小基数
						if(new BigDecimal(strYiliaoBase)
							.compareTo(new BigDecimal(yibao_base_min_value)) < 0){
							strYiliaoBase = yibao_base_min_value;
						}
						// 如果缴纳基数大于最大基数，使用最大基数
						if(new BigDecimal(strYiliaoBase)
							.compareTo(new BigDecimal(yibao_base_max_value)) > 0){
							strYiliaoBase = yibao_base_max_value;
						}
						etDanweiYiliaoBase.setText(strYiliaoBase);
					}
					//------------------------------------------------
					String strZhufangBase = etDanweiZhufangBase.getText().toString();
					if(strZhufangBase.length() <= 0){
						Toast.makeText(getApplicationContext(), 
								"请输入住房公积金缴费基数！", Toast.LENGTH_SHORT).show();
						etDanweiZhufangBase.requestFocus();
						return;
					}else{
						// 如果缴纳基数小于最小基数，使用最小基数
						if(new BigDecimal(strZhufangBase)
							.compareTo(new BigDecimal(zhufang_base_min_value)) < 0){
							strZhufangBase = zhufang_base_min_value;
						}
						// 如果缴纳基数大于最大基数，使用最大基数
						if(new BigDecimal(strZhufangBase)
							.compareTo(new BigDecimal(zhufang_base_max_value)) > 0){
							strZhufangBase = zhufang_base_max_value;
						}
						etDanweiZhufangBase.setText(strZhufangBase);
					}
					//------------------------------------------------
					String strOther = etDanweiOther.getText().toString();
					// 未输入其它扣除时按0计算
					BigDecimal otherNum = new BigDecimal("0");
					if(strOther.length() > 0){
						otherNum = new BigDecimal(strOther);
					}
					
					BigDecimal shebaoBase = new BigDecimal(strShebaoBase);
					BigDecimal yiliaoBase = new BigDecimal(strYiliaoBase);
					BigDecimal zhufangBase = new BigDecimal(strZhufangBase);

					// 养老
					BigDecimal yanglao = shebaoBase.multiply(yanglaoNum)
							.multiply(new BigDecimal("0.01"));
					yanglao = yanglao.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvDanweiYanglaoNum.setText(String.valueOf(yanglao));
					
					// 医疗
					BigDecimal yiliao = yiliaoBase.multiply(yiliaoNum)
							.multiply(new BigDecimal("0.01"));
					yiliao = yiliao.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvDanweiYiliaoNum.setText(String.valueOf(yiliao));

					// 失业
					BigDecimal shiye = shebaoBase.multiply(shiyeNum)
							.multiply(new BigDecimal("0.01"));
					shiye = shiye.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvDanweiShiyeNum.setText(String.valueOf(shiye));
					
					// 工伤
					BigDecimal gongshang = shebaoBase.multiply(gongshangNum)
							.multiply(new BigDecimal("0.01"));
					gongshang = gongshang.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvDanweiGongshangNum.setText(String.valueOf(gongshang));
					
					// 生育
					BigDecimal shengyu = shebaoBase.multiply(shengyuNum)
							.multiply(new BigDecimal("0.01"));
					shengyu = shengyu.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvDanweiShengyuNum.setText(String.valueOf(shengyu));
					
					// 住房公积金
					BigDecimal zhufang = zhufangBase.multiply(zhufangNum)
							.multiply(new BigDecimal("0.01"));
					zhufang = zhufang.divide(new BigDecimal("1"), SCALE_2, BigDecimal.ROUND_HALF_UP);
					tvDanweiZhufangNum.setText(String.valueOf(zhufang));

					// 合计
					BigDecimal total = gongzi.add(yanglao).add(yiliao)
							.add(shiye).add(gongshang).add(shengyu)
							.add(zhufang).add(otherNum);
					
					total = total.divide(new BigDecimal("1"), 
							SCALE_2, BigDecimal.ROUND_HALF_UP);
					DecimalFormat df = new DecimalFormat();
					String style="##,##0.00";//定义要显示的数字的格式
					df.applyPattern(style);// 将格式应用于格式化器
					etDanweiTotal.setText(df.format(total));
					etDanweiTotal.setTextColor(Color.BLUE);
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, "parseDouble ERROR!!!");
					Toast.makeText(getApplicationContext(), 
							"请检查输入是否正确！", Toast.LENGTH_SHORT).show();
				}
				
				// 缓存各项数据
				mStrDanweiGongzi = etDanweiGongzi.getText().toString();
				mStrDanweiTotal = etDanweiTotal.getText().toString();
				mStrDanweiYanglaoRatio = 
						etDanweiYanglao.getText().toString();
				mStrDanweiYiliaoRatio = 
						etDanweiYiliao.getText().toString();
				mStrDanweiShiyeRatio = 
						etDanweiShiye.getText().toString();
				mStrDanweiGongshangRatio = 
						etDanweiGongshang.getText().toString();
				mStrDanweiShengyuRatio = 
						etDanweiShengyu.getText().toString();
				mStrDanweiZhufangRatio = 
						etDanweiZhufang.getText().toString();
				
				mStrDanweiYanglaoNum = 
						tvDanweiYanglaoNum.getText().toString();
				mStrDanweiYiliaoNum = 
						tvDanweiYiliaoNum.getText().toString();
				mStrDanweiShiyeNum = 
						tvDanweiShiyeNum.getText().toString();
				mStrDanweiGongshangNum = 
						tvDanweiGongshangNum.getText().toString();
				mStrDanweiShengyuNum = 
						tvDanweiShengyuNum.getText().toString();
				mStrDanweiZhufangNum = 
						tvDanweiZhufangNum.getText().toString();
				mStrDanweiShebaoBase = 
						etDanweiShebaoBase.getText().toString();
				mStrDanweiYiliaoBase = 
						etDanweiYiliaoBase.getText().toString();
				mStrDanweiZhufangBase = 
						etDanweiZhufangBase.getText().toString();
				mStrDanweiOther = 
						etDanweiOther.getText().toString();
			}});
	}
	
	/**
	 * 显示偶然所得计算画面
	 */
	public void Ouransuode(){
		// The title comes from a string resource and, unlike the other two screens, does not
		// include the city.
		this.setTitle(R.string.ouran_title);
		setContentView(R.layout.ouransuode);

		Log.d(TAG, "Ouransuode");

		// 控件ROOT
		layoutOuranRoot =   (RelativeLayout)findViewById(R.id.layoutOuranRoot);
		layoutOuranRoot.setBackgroundColor(mainBgColor);
		setFontColor(layoutOuranRoot, fontColor);
		
		//-初始化各个控件--------------------------------
		etOuranShuiqianNum = (EditText)findViewById(R.id.etOuranShuiqianNum);
		etOuranShuiqianNum.setText(mStrOuranShuiqian);
		etOuranShuihouNum = (EditText)findViewById(R.id.etOuranShuihouNum);
		etOuranShuihouNum.setText(mStrOuranShuihou);
		etOuranGeshui = (EditText)findViewById(R.id.etOuranGeshui);
		etOuranGeshui.setText(mStrOuranGeshui);
		chkCaipiao = (CheckBox)findViewById(R.id.chkCaipiao);
		// The checkbox is restored from the cache, and the listener keeps mbOuranCaipiao in step
		// on every toggle. The lottery choice therefore survives screen switches even without a
		// click on Calculate.
		chkCaipiao.setChecked(mbOuranCaipiao);
		chkCaipiao.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mbOuranCaipiao = isChecked;
			}});
		
		//-计算按钮------------------------------------
		btnOuranJisuan = (Button)findViewById(R.id.btnOuranJisuan);
		btnOuranJisuan.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				String strShuiqian = etOuranShuiqianNum.getText().toString();
				if(strShuiqian.length() <= 0){
					Toast.makeText(getApplicationContext(), 
							"请输入税前所得！", Toast.LENGTH_SHORT).show();
					etOuranShuiqianNum.requestFocus();
					return;
				}

				BigDecimal shuiqianNum;// 税前所得
				try{
					shuiqianNum = new BigDecimal(strShuiqian);
				}catch(NumberFormatException e){
					// A gross that is no number, such as a lone ".", is refused like an empty one.
					Toast.makeText(getApplicationContext(), 
							"请输入税前所得！", Toast.LENGTH_SHORT).show();
					etOuranShuiqianNum.requestFocus();
					return;
				}
				
				// 彩票所得不超过免税额时免税
				if(chkCaipiao.isChecked() && 
						CAIPIAO_MIANSHUI_NUM.compareTo(shuiqianNum) >= 0){
					etOuranGeshui.setText("0.00");
					etOuranShuihouNum.setText(strShuiqian);
				}else{
					// 计算应交税额
					BigDecimal jiaoshuiNum = shuiqianNum.multiply(new BigDecimal("0.2"));
					DecimalFormat df = new DecimalFormat();
					String style="##,##0.00";//定义要显示的数字的格式 
					df.applyPattern(style);// 将格式应用于格式化器 
					// 设置应缴税额
					etOuranGeshui.setText(df.format(jiaoshuiNum));
					// 计算税后收入
					BigDecimal shuihouNum = shuiqianNum.subtract(jiaoshuiNum);
					etOuranShuihouNum.setText(df.format(shuihouNum));
					// Only the taxed result turns blue. An exempt result keeps whatever colour the
					// net field already has.
					etOuranShuihouNum.setTextColor(Color.BLUE);
				}

				// 缓存各项数据
				mStrOuranShuiqian = etOuranShuiqianNum.getText().toString();
				mStrOuranShuihou = etOuranShuihouNum.getText().toString();
				mStrOuranGeshui = etOuranGeshui.getText().toString();
			}});
		//-使用说明按钮------------------------------------
		btnOuranInfo = (Button)findViewById(R.id.btnOuranInfo);
		btnOuranInfo.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				displayOuranInfo();
			}});
	}
	
	/**
	 * 显示偶然所得说明
	 */
	public void displayOuranInfo(){
		// Same dialog as displayInfo, using the occasional-income explanation text and title.
		View viewInfo = View.inflate(this, R.layout.about, null);
		TextView tvInfo = (TextView)viewInfo.findViewById(R.id.message);
		tvInfo.setText(R.string.ouran_info);
		tvInfo.setTextSize(16);
		tvInfo.setAutoLinkMask(Linkify.ALL);
		AlertDialog.Builder builder = new AlertDialog.Builder(PersonalTax.this)
				.setTitle(R.string.ouransuode)
				.setView(viewInfo)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.icon);
		builder.show();
	}
	
	/**
	 * 根据税前收入设置个税各项基数
	 * 超过最大或最小值时使用最大或最小值
	 */
	public void setGeshuiBase(){
		// ---------------------------------------------
		// 社保基数
		String base = etShuiqianNum.getText().toString();
		// A blank or whitespace-only gross leaves all three bases as they are. Each base re-reads
		// the gross and clamps it to its own bounds; with the defaults, a gross of 2000 gives
		// social 2000, medical 2803 and housing 2000. Text that is no number yet throws
		// NumberFormatException, which the calling watcher catches.
		if(base.trim().length() != 0){
			// 如果输入的金额小于社保缴纳最小限额，使用缴纳最小限额
			if(Double.parseDouble(base) 
					< Double.parseDouble(shebao_base_min_value)){
				base = shebao_base_min_value;
			}
			// 如果输入的金额大于社保缴纳最大限额，使用缴纳最大限额
			if(Double.parseDouble(base) 
					> Double.parseDouble(shebao_base_max_value)){
				base = shebao_base_max_value;
			}
			// Writing a base field does not run this method again, because the only watcher that
			// calls it is on the gross field.
			etShebaoBase.setText(base);
			// ---------------------------------------------
			// 医保基数
			base = etShuiqianNum.getText().toString();
			// 如果输入的金额小于医保缴纳最小限额，使用缴纳最小限额
			if(Double.parseDouble(base) 
					< Double.parseDouble(yibao_base_min_value)){
				base = yibao_base_min_value;
			}
			// 如果输入的金额大于医保缴纳最大限额，使用缴纳最大限额
			if(Double.parseDouble(base) 
					> Double.parseDouble(yibao_base_max_value)){
				base = yibao_base_max_value;
			}
			etYiliaoBase.setText(base);
			// ---------------------------------------------
			// 住房公积金基数
			base = etShuiqianNum.getText().toString();
			// 如果输入的金额小于住房公积金缴纳最小限额，使用缴纳最小限额
			if(Double.parseDouble(base) 
					< Double.parseDouble(zhufang_base_min_value)){
				base = zhufang_base_min_value;
			}
			// 如果输入的金额大于住房公积金缴纳最大限额，使用缴纳最大限额
			if(Double.parseDouble(base) 
					> Double.parseDouble(zhufang_base_max_value)){
				base = zhufang_base_max_value;
			}
			etZhufangBase.setText(base);
		}
	}
	
	/**
	 * 根据工资设置单位支出各项基数
	 * 超过最大或最小值时使用最大或最小值
	 */
	public void setDanweiBase(){
		// ---------------------------------------------
		// 社保基数
		String base = etDanweiGongzi.getText().toString();
		// Same clamping for the employer screen, driven by the wage field. With the defaults, a
		// wage of 20000 sets all three bases to 14016, and a blank wage leaves them unchanged.
		if(base.trim().length() != 0){
			// 如果输入的金额小于社保缴纳最小限额，使用缴纳最小限额
			if(Double.parseDouble(base) 
					< Double.parseDouble(shebao_base_min_value)){
				base = shebao_base_min_value;
			}
			// 如果输入的金额大于社保缴纳最大限额，使用缴纳最大限额
			if(Double.parseDouble(base) 
					> Double.parseDouble(shebao_base_max_value)){
				base = shebao_base_max_value;
			}
			etDanweiShebaoBase.setText(base);
			// ---------------------------------------------
			// 医保基数
			base = etDanweiGongzi.getText().toString();
			// 如果输入的金额小于医保缴纳最小限额，使用缴纳最小限额
			if(Double.parseDouble(base) 
					< Double.parseDouble(yibao_base_min_value)){
				base = yibao_base_min_value;
			}
			// 如果输入的金额大于医保缴纳最大限额，使用缴纳最大限额
			if(Double.parseDouble(base) 
					> Double.parseDouble(yibao_base_max_value)){
				base = yibao_base_max_value;
			}
			etDanweiYiliaoBase.setText(base);
			// ---------------------------------------------
			// 住房公积金基数
			base = etDanweiGongzi.getText().toString();
			// 如果输入的金额小于住房公积金缴纳最小限额，使用缴纳最小限额
			if(Double.parseDouble(base) 
					< Double.parseDouble(zhufang_base_min_value)){
				base = zhufang_base_min_value;
			}
			// 如果输入的金额大于住房公积金缴纳最大限额，使用缴纳最大限额
			if(Double.parseDouble(base) 
					> Double.parseDouble(zhufang_base_max_value)){
				base = zhufang_base_max_value;
			}
			etDanweiZhufangBase.setText(base);
		}
	}
}
