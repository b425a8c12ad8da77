/*
 * Robolectric tests for the City activity. They choose a province and city on its two spinners,
 * press OK or Cancel, and check what lands in the shared preferences. They then check how a saved
 * city changes PersonalTax's title and its medical and unemployment amounts. The helpers write to
 * and read from the same private preferences file that City restores its spinner positions from.
 */
package com.zalterel.personaltax;

import static com.zalterel.personaltax.PersonalTaxTest.click;
import static com.zalterel.personaltax.PersonalTaxTest.launch;
import static com.zalterel.personaltax.PersonalTaxTest.text;
import static com.zalterel.personaltax.PersonalTaxTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

	/**
	 * Tests seed this file before building City and read it back after OK, so the file name must
	 * match the one the app uses.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("min_personal_tax", Context.MODE_PRIVATE);
	}

	/** Opens City as Settings does, chooses the province and city by position. */
	static City choose(int province, int city) {
		City c = Robolectric.buildActivity(City.class).setup().get();
		Spinner spinnerProvince = (Spinner) c.findViewById(R.id.spinnerProvince);
		spinnerProvince.setSelection(province);
		// Runs the queued province-selection work before the city is chosen, so that the city
		// spinner position refers to the chosen province's list.
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) c.findViewById(R.id.spinnerCity)).setSelection(city);
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	@Test
	public void okSavesChosenCityWithItsRatiosAndLimits() {
		// Seeding province 16 and city 1 checks that City restores both spinner positions when it
		// is set up.
		prefs().edit().putInt("indexProvince", 16).putInt("indexCity", 1).commit();
		City c = Robolectric.buildActivity(City.class).setup().get();
		assertEquals(16, ((Spinner) c.findViewById(R.id.spinnerProvince)).getSelectedItemPosition());
		assertEquals("苏州", ((Spinner) c.findViewById(R.id.spinnerCity)).getSelectedItem().toString());

		c = choose(16, 0);
		click(c, R.id.btnOk);
		assertTrue(c.isFinishing());
		assertEquals("南京市个人医保缴费为2% + 10元。", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs().getInt("indexCity", -1));
		assertTrue(prefs().getBoolean("isNanjing", false));
		assertEquals("9", prefs().getString("mStrDanweiYiliaoRatio", null));
		// OK also writes base limits into the default preferences, besides ratios into the private
		// file.
		assertEquals("1973", PreferenceManager.getDefaultSharedPreferences(c).getString("shebao_base_min", null));

		PersonalTax a = launch();
		assertEquals("个税通——个人所得税(南京)", a.getTitle().toString());
		type(a, R.id.etShuiqianNum, "10000");
		click(a, R.id.btnJisuan);
		// With Nanjing saved, 10000 gives 10000 × 2% + 10 = 210.00 for tvYiliaoNum.
		assertEquals("210.00", text(a, R.id.tvYiliaoNum));
		assertEquals("100.00", text(a, R.id.tvShiyeNum));
	}

	@Test
	public void cityOutsideTableSavesOnlyIndexesAndCancelSavesNothing() {
		City c = choose(16, 1);
		click(c, R.id.btnCancel);
		assertTrue(c.isFinishing());
		// Cancel finishes City without writing anything, not even the indexes.
		assertFalse(prefs().contains("indexProvince"));

		c = choose(16, 1);
		assertEquals("苏州", ((Spinner) c.findViewById(R.id.spinnerCity)).getSelectedItem().toString());
		click(c, R.id.btnOk);
		assertEquals(16, prefs().getInt("indexProvince", -1));
		assertEquals(1, prefs().getInt("indexCity", -1));
		// City 1 of province 16 has no ratio entry, so only the two indexes are saved.
		assertFalse(prefs().contains("isNanjing"));
		assertFalse(prefs().contains("mStrGeshuiYanglaoRatio"));
	}

	@Test
	public void beijingAddsThreeToMedicalAmount() {
		click(choose(16, 0), R.id.btnOk);
		// Nanjing is chosen first so that isNanjing is true. Choosing Beijing afterwards must
		// rewrite it as false, and the default of true in getBoolean shows that it really was
		// written.
		click(choose(0, 0), R.id.btnOk);
		assertEquals("北京市个人医保缴费为2% + 3元。", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().getBoolean("isNanjing", true));

		PersonalTax a = launch();
		type(a, R.id.etShuiqianNum, "10000");
		click(a, R.id.btnJisuan);
		// For Beijing, 10000 × 2% + 3 = 203.00.
		assertEquals("203.00", text(a, R.id.tvYiliaoNum));
	}
}
