/*
 * Robolectric tests for PersonalTax's three screens. These are the forward and reverse income-tax
 * screen, the windfall screen reached by a left fling, and the employer-cost screen reached by a
 * right fling. Static helpers launch the activity from the package's launch intent, type into and
 * click views by id, synthesise flings, and pick options-menu items and ColorPickerDialog colours.
 * CityTest and SettingsTest reuse these helpers. Unless a test says otherwise, it runs on the
 * defaults with no saved city, which gives the Beijing title and the 8%, 2%, 0.2% and 12% personal
 * ratios.
 */
package com.zalterel.personaltax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTaxTest {

	/**
	 * Returns the controller so that tests can drive pause, stop, restart and destroy themselves.
	 */
	static ActivityController<PersonalTax> start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup takes the activity through create, start and resume, so its views are ready when
		// this returns.
		return Robolectric.buildActivity(PersonalTax.class, intent).setup();
	}

	static PersonalTax launch() {
		return start().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void focus(Activity a, int id) {
		a.findViewById(id).requestFocus();
	}

	static void fling(Activity a, float fromX, float toX) {
		// Down, move and up events 40 ms apart at height 200. fromX greater than toX is a left
		// fling, which goes main, windfall, employer, main. The reverse goes main, employer,
		// windfall, main.
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	/** Picks the options menu item at the given position. */
	static void pick(Menu menu, int position) {
		// Flags of 0 run the item as if it were tapped.
		menu.performIdentifierAction(menu.getItem(position).getItemId(), 0);
	}

	static int background(Activity a, int id) {
		// Throws ClassCastException if the background is not a plain colour drawable.
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	/** Taps the colour of the open ColorPickerDialog that is the given colour. */
	static void pickColor(int color) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ColorPickerDialog);
		// Child 0 of the content frame is the dialog's vertical root, and child 1 of that root is
		// the colour row, after the current-colour label.
		ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(1);
		for (int i = 0; i < row.getChildCount(); i++) {
			// The nine colours are distinct, so at most one button matches. The loop does not stop
			// on a match, but a second match could not happen.
			if (((ColorDrawable) row.getChildAt(i).getBackground()).getColor() == color) {
				row.getChildAt(i).performClick();
			}
		}
		// Fails if no button had the requested colour, since only a tap dismisses the dialog.
		assertTrue(shadowOf(dialog).hasBeenDismissed());
	}

	static String dialogMessage() {
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void startShowsPersonalTaxScreenForSavedCity() {
		PersonalTax activity = launch();
		assertNotNull(activity.findViewById(R.id.layoutRoot));
		// With no saved city the title names Beijing.
		assertEquals("个税通——个人所得税(北京)", activity.getTitle().toString());

		RuntimeEnvironment.getApplication().getSharedPreferences("min_personal_tax", Context.MODE_PRIVATE)
				.edit().putInt("indexProvince", 16).putInt("indexCity", 1).commit();
		assertEquals("个税通——个人所得税(苏州)", launch().getTitle().toString());
	}

	@Test
	public void forwardFillsBasesAndComputesTaxAndNet() {
		PersonalTax a = launch();
		click(a, R.id.btnJisuan);
		assertEquals("请输入税前收入！", ShadowToast.getTextOfLatestToast());

		type(a, R.id.etShuiqianNum, "1000");
		// Typing the gross fills the bases at once. 1000 is below the etShebaoBase and
		// etYiliaoBase floors, so those take 1869 and 2803, while etZhufangBase copies 1000.
		assertEquals("1869", text(a, R.id.etShebaoBase));
		assertEquals("2803", text(a, R.id.etYiliaoBase));
		assertEquals("1000", text(a, R.id.etZhufangBase));
		type(a, R.id.etShuiqianNum, ".");
		// An unparseable gross leaves the previously filled bases untouched.
		assertEquals("1869", text(a, R.id.etShebaoBase));
		type(a, R.id.etShuiqianNum, "10000");
		assertEquals("10000", text(a, R.id.etShebaoBase));
		click(a, R.id.btnJisuan);
		assertEquals("800.00", text(a, R.id.tvYanglaoNum));
		assertEquals("200.00", text(a, R.id.tvYiliaoNum));
		assertEquals("20.00", text(a, R.id.tvShiyeNum));
		assertEquals("1200.00", text(a, R.id.tvZhufangNum));
		// The contributions are 800 + 200 + 20 + 1200 = 2220. Taxable income is 10000 − 2220 −
		// 3500 = 4280, and 4280 × 10% − 105 = 323. The net is 10000 − 2220 − 323 = 7457.
		assertEquals("323.00", text(a, R.id.etGeshui));
		assertEquals("7457.00", text(a, R.id.etShuihouNum));
		assertEquals(Color.BLUE, ((TextView) a.findViewById(R.id.etShuihouNum)).getCurrentTextColor());

		type(a, R.id.etShuiqianNum, "100");
		click(a, R.id.btnJisuan);
		// At the floors the contributions are 1869 × 8% + 2803 × 2% + 1869 × 0.2% + 100 × 12% =
		// 221.32. That gives a negative net of −121.32, shown in red with a warning.
		assertEquals("-121.32", text(a, R.id.etShuihouNum));
		assertEquals("税后收入为负数，请检查输入是否正确！", ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, ((TextView) a.findViewById(R.id.etShuihouNum)).getCurrentTextColor());
	}

	@Test
	public void reverseComputesGrossFromNet() {
		PersonalTax a = launch();
		type(a, R.id.etShuiqianNum, "10000");
		focus(a, R.id.etShuihouNum);
		// Focusing etShuihouNum switches btnJisuan to reverse mode, and its label changes to
		// match.
		assertEquals("反推税前", text(a, R.id.btnJisuan));
		click(a, R.id.btnJisuan);
		assertEquals("请输入税后收入！", ShadowToast.getTextOfLatestToast());

		type(a, R.id.etShuihouNum, "7457");
		click(a, R.id.btnJisuan);
		// Reverse mode recovers the gross from the forward result of 7457.
		assertEquals("10000.00", text(a, R.id.etShuiqianNum));
		assertEquals("323.00", text(a, R.id.etGeshui));
	}

	@Test
	public void windfallTaxesTwentyPercentAndShowsItsHelp() {
		PersonalTax a = launch();
		fling(a, 300, 50);
		click(a, R.id.btnOuranJisuan);
		assertEquals("请输入税前所得！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.etOuranShuiqianNum, ".");
		click(a, R.id.btnOuranJisuan);
		// Empty and unparseable input each show a toast, which makes two in all, and focus returns
		// to the input field.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(a.findViewById(R.id.etOuranShuiqianNum).hasFocus());

		click(a, R.id.chkCaipiao);
		type(a, R.id.etOuranShuiqianNum, "20000");
		click(a, R.id.btnOuranJisuan);
		// 20000 × 20% = 4000, and the amounts are shown with thousands separators.
		assertEquals("4,000.00", text(a, R.id.etOuranGeshui));
		assertEquals("16,000.00", text(a, R.id.etOuranShuihouNum));
		type(a, R.id.etOuranShuiqianNum, "10000");
		click(a, R.id.btnOuranJisuan);
		assertEquals("0.00", text(a, R.id.etOuranGeshui));
		// With chkCaipiao checked, 10000 is exempt and the net is echoed unformatted.
		assertEquals("10000", text(a, R.id.etOuranShuihouNum));

		click(a, R.id.btnOuranInfo);
		assertEquals(a.getString(R.string.ouransuode), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(a.getString(R.string.ouran_info), dialogMessage());
	}

	@Test
	public void employerCostAddsContributionsAndRefusesHighRatio() {
		PersonalTax a = launch();
		fling(a, 50, 300);
		type(a, R.id.etDanweiGongzi, ".");
		assertEquals("", text(a, R.id.etDanweiShebaoBase));
		type(a, R.id.etDanweiGongzi, "10000");
		click(a, R.id.btnDanweiJisuan);
		// The employer ratios 20%, 10%, 1%, 0.5%, 0.8% and 12% of 10000 plus the wage give a total
		// of 14430.
		assertEquals("2000.00", text(a, R.id.tvDanweiYanglaoNum));
		assertEquals("1000.00", text(a, R.id.tvDanweiYiliaoNum));
		assertEquals("100.00", text(a, R.id.tvDanweiShiyeNum));
		assertEquals("50.00", text(a, R.id.tvDanweiGongshangNum));
		assertEquals("80.00", text(a, R.id.tvDanweiShengyuNum));
		assertEquals("1200.00", text(a, R.id.tvDanweiZhufangNum));
		assertEquals("14,430.00", text(a, R.id.etDanweiTotal));

		type(a, R.id.etDanweiGongzi, "20000");
		type(a, R.id.etDanweiYanglao, "50");
		click(a, R.id.btnDanweiJisuan);
		assertEquals("养老缴费比例过高，请重新输入！", ShadowToast.getTextOfLatestToast());
		// A refused ratio stops the calculation, so the earlier total stays.
		assertEquals("14,430.00", text(a, R.id.etDanweiTotal));
	}

	@Test
	public void flingsCycleScreensAndKeepComputedValues() {
		PersonalTax a = launch();
		type(a, R.id.etShuiqianNum, "10000");
		click(a, R.id.btnJisuan);
		fling(a, 300, 50);
		assertNotNull(a.findViewById(R.id.layoutOuranRoot));
		fling(a, 300, 50);
		assertNotNull(a.findViewById(R.id.layoutDanweiRoot));
		fling(a, 300, 50);
		// The third left fling returns to the main screen with an animation, and its computed
		// values remain.
		assertNotNull(a.findViewById(R.id.layoutRoot).getAnimation());
		assertEquals("10000", text(a, R.id.etShuiqianNum));
		assertEquals("7457.00", text(a, R.id.etShuihouNum));

		fling(a, 50, 300);
		assertNotNull(a.findViewById(R.id.layoutDanweiRoot));
		fling(a, 50, 300);
		assertNotNull(a.findViewById(R.id.layoutOuranRoot));
		fling(a, 50, 300);
		assertNotNull(a.findViewById(R.id.layoutRoot));
	}

	@Test
	public void infoButtonOpensMenuWhoseItemsWork() {
		PersonalTax a = launch();
		// The menu does not exist until btnInfo opens it.
		assertNull(shadowOf(a).getOptionsMenu());
		click(a, R.id.btnInfo);
		Menu menu = shadowOf(a).getOptionsMenu();
		assertNotNull(menu);
		String[] titles = {"设置", "背景颜色", "字体颜色", "使用说明", "关于", "退出"};
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
		}

		pick(menu, 0);
		assertEquals(Settings.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		pick(menu, 3);
		assertEquals(a.getString(R.string.use_infos_3500), dialogMessage());
		pick(menu, 4);
		assertEquals(a.getString(R.string.auther), dialogMessage());
	}

	@Test
	public void pickedColoursRecolourScreenAndAreAppliedAtNextStart() {
		ActivityController<PersonalTax> controller = start();
		PersonalTax a = controller.get();
		click(a, R.id.btnInfo);
		Menu menu = shadowOf(a).getOptionsMenu();
		pick(menu, 1);
		pickColor(Color.BLUE);
		assertEquals(Color.BLUE, background(a, R.id.layoutRoot));
		pick(menu, 2);
		pickColor(Color.YELLOW);
		assertEquals(Color.YELLOW, ((TextView) a.findViewById(R.id.geshui_yanglao)).getCurrentTextColor());
		// The activity is destroyed before the next launch, so the colours must come back from
		// storage rather than from live views.
		controller.pause().stop().destroy();

		a = launch();
		assertEquals(Color.BLUE, background(a, R.id.layoutRoot));
		assertEquals(Color.YELLOW, ((TextView) a.findViewById(R.id.geshui_yanglao)).getCurrentTextColor());
	}

	@Test
	public void editedRatiosAreReadAgainAtNextStart() {
		ActivityController<PersonalTax> controller = start();
		PersonalTax a = controller.get();
		type(a, R.id.etYanglao, "7");
		fling(a, 50, 300);
		type(a, R.id.etDanweiYanglao, "15");
		// The edited personal and employer ratios must have been stored by the time the activity
		// is destroyed.
		controller.pause().stop().destroy();

		a = launch();
		assertEquals("7", text(a, R.id.etYanglao));
		fling(a, 50, 300);
		assertEquals("15", text(a, R.id.etDanweiYanglao));
	}

	@Test
	public void forwardTaxFollowsBracketsAtTheirEdges() {
		PersonalTax a = launch();
		// With all ratios at zero, the taxable income is the gross minus 3500. Each row sits at a
		// bracket's upper edge; for example, 8000 leaves 4500, and 4500 × 10% − 105 = 345.
		for (int id : new int[] {R.id.etYanglao, R.id.etYiliao, R.id.etShiye, R.id.etZhufang}) {
			type(a, id, "0");
		}
		String[][] grossAndTax = {{"3500", "0.00"}, {"5000", "45.00"}, {"8000", "345.00"},
				{"12500", "1,245.00"}, {"38500", "7,745.00"}, {"58500", "13,745.00"},
				{"83500", "22,495.00"}, {"103500", "31,495.00"}};
		for (String[] row : grossAndTax) {
			type(a, R.id.etShuiqianNum, row[0]);
			click(a, R.id.btnJisuan);
			// The gross is used as the failure message, so a failure names the row.
			assertEquals(row[0], row[1], text(a, R.id.etGeshui));
		}
	}

	@Test
	public void reverseRecoversForwardGrossInEveryBracket() {
		PersonalTax a = launch();
		// Above the base limits the contributions come to 3111.55; the .55 keeps each tax in cents.
		for (String gross : new String[] {"5000.00", "9000.00", "14000.00", "40000.55", "60000.55",
				"80000.55", "100000.55"}) {
			// Focusing the gross field selects forward mode before each calculation; focusing the
			// net field below selects reverse mode.
			focus(a, R.id.etShuiqianNum);
			type(a, R.id.etShuiqianNum, gross);
			click(a, R.id.btnJisuan);
			String tax = text(a, R.id.etGeshui);
			focus(a, R.id.etShuihouNum);
			click(a, R.id.btnJisuan);
			assertEquals(gross, text(a, R.id.etShuiqianNum));
			assertEquals(tax, text(a, R.id.etGeshui));
		}
	}

	@Test
	public void screenShownAfterReturningFromSettingsIsTheOneRecolouredAndFlungFrom() {
		ActivityController<PersonalTax> controller = start();
		PersonalTax a = controller.get();
		fling(a, 300, 50);
		// This opens the menu directly, without btnInfo, while the windfall screen is showing.
		a.openOptionsMenu();
		Menu menu = shadowOf(a).getOptionsMenu();
		pick(menu, 0);
		// This returns from Settings through restart, as happens after leaving that activity.
		controller.pause().stop().restart().start().resume();
		pick(menu, 1);
		pickColor(Color.RED);
		assertEquals(Color.RED, background(a, R.id.layoutRoot));
		fling(a, 300, 50);
		// After the return, layoutRoot is present and recoloured, and a left fling from it reaches
		// the windfall screen.
		assertNotNull(a.findViewById(R.id.layoutOuranRoot));
	}

	@Test
	public void enteredBasesAreClampedToTheLimitsAndEmptyOnesRefused() {
		PersonalTax a = launch();
		type(a, R.id.etShuiqianNum, "10000");
		type(a, R.id.etShebaoBase, "100");
		type(a, R.id.etYiliaoBase, "20000");
		type(a, R.id.etZhufangBase, "");
		click(a, R.id.btnJisuan);
		assertEquals("1869", text(a, R.id.etShebaoBase));
		// 100 is raised to the 1869 floor and 20000 is cut to the 14016 ceiling. The empty
		// etZhufangBase is refused and gets focus.
		assertEquals("14016", text(a, R.id.etYiliaoBase));
		assertEquals("请输入住房公积金缴费基数！", ShadowToast.getTextOfLatestToast());
		assertTrue(a.findViewById(R.id.etZhufangBase).hasFocus());
		type(a, R.id.etShebaoBase, ".");
		click(a, R.id.btnJisuan);
		assertEquals("请检查输入是否正确！", ShadowToast.getTextOfLatestToast());

		fling(a, 50, 300);
		type(a, R.id.etDanweiGongzi, "10000");
		type(a, R.id.etDanweiShebaoBase, "100");
		type(a, R.id.etDanweiYiliaoBase, "20000");
		click(a, R.id.btnDanweiJisuan);
		assertEquals("1869", text(a, R.id.etDanweiShebaoBase));
		// The clamped bases drive the amounts: 1869 × 20% = 373.80 and 14016 × 10% = 1401.60.
		assertEquals("373.80", text(a, R.id.tvDanweiYanglaoNum));
		assertEquals("14016", text(a, R.id.etDanweiYiliaoBase));
		assertEquals("1401.60", text(a, R.id.tvDanweiYiliaoNum));
	}

	@Test
	public void everyEmployerRatioOfFiftyOrMoreIsRefused() {
		PersonalTax a = launch();
		fling(a, 50, 300);
		type(a, R.id.etDanweiGongzi, "10000");
		int[] ids = {R.id.etDanweiYanglao, R.id.etDanweiYiliao, R.id.etDanweiShiye, R.id.etDanweiGongshang,
				R.id.etDanweiShengyu, R.id.etDanweiZhufang};
		String[] names = {"养老", "医疗", "失业", "工伤", "生育", "住房公积金"};
		for (int i = 0; i < ids.length; i++) {
			type(a, ids[i], "50");
			click(a, R.id.btnDanweiJisuan);
			assertEquals(names[i] + "缴费比例过高，请重新输入！", ShadowToast.getTextOfLatestToast());
			assertTrue(a.findViewById(ids[i]).hasFocus());
			// 49.99 is accepted, so the next click checks the following ratio in order.
			type(a, ids[i], "49.99");
		}
		click(a, R.id.btnDanweiJisuan);
		// Each ratio gives 49.99% of 10000 = 4999. Six of them make 29994, plus the wage gives
		// 39994.
		assertEquals("39,994.00", text(a, R.id.etDanweiTotal));
	}

	@Test
	public void lotteryExemptionCoversOnlyLotteryUpToTenThousand() {
		PersonalTax a = launch();
		fling(a, 300, 50);
		type(a, R.id.etOuranShuiqianNum, "10000");
		click(a, R.id.btnOuranJisuan);
		// Without chkCaipiao, even 10000 is taxed at 20%.
		assertEquals("2,000.00", text(a, R.id.etOuranGeshui));

		click(a, R.id.chkCaipiao);
		type(a, R.id.etOuranShuiqianNum, "10000.01");
		click(a, R.id.btnOuranJisuan);
		assertEquals("2,000.00", text(a, R.id.etOuranGeshui));
		// 10000.01 is over the exemption, so all of it is taxed: the tax is 2000.002, shown as
		// 2,000.00, and the net is 8,000.01.
		assertEquals("8,000.01", text(a, R.id.etOuranShuihouNum));
	}
}
