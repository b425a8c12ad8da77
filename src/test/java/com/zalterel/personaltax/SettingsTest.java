/*
 * A Robolectric test for the Settings activity opened from PersonalTax's menu. It edits the base
 * limits through their preference dialogs and checks the warnings and stored values. It checks
 * that row 0 opens City and that PersonalTax uses the new limits once resumed. The main activity
 * is paused and stopped before Settings is built, and later restarted, as if navigating back.
 */
package com.zalterel.personaltax;

import static com.zalterel.personaltax.PersonalTaxTest.pick;
import static com.zalterel.personaltax.PersonalTaxTest.start;
import static com.zalterel.personaltax.PersonalTaxTest.text;
import static com.zalterel.personaltax.PersonalTaxTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Taps the preference at the given row, types the value into its dialog and taps OK. */
	static void edit(Settings s, int row, String value) {
		// Clicking a row opens that EditTextPreference's dialog, which then becomes the latest
		// alert dialog.
		s.getListView().performItemClick(null, row, row);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditTextPreference pref = (EditTextPreference) s.getPreferenceScreen().getPreference(row);
		// The value goes into the preference's own edit text before OK, because OK commits that
		// text.
		pref.getEditText().setText(value);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs any work posted by the OK click before the caller checks toasts or preferences.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void limitsAreWarnedSavedAndUsedAfterReturning() {
		ActivityController<PersonalTax> main = start();
		PersonalTax a = main.get();
		a.findViewById(R.id.btnInfo).performClick();
		Menu menu = shadowOf(a).getOptionsMenu();
		pick(menu, 0);
		main.pause().stop();
		Settings s = Robolectric.buildActivity(Settings.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("14016", ((EditTextPreference) s.findPreference("shebao_base_max")).getText());
		assertEquals("0", ((EditTextPreference) s.findPreference("zhufang_base_min")).getText());

		edit(s, 1, "1000");
		assertEquals("社保基数上限必须大于下限！", ShadowToast.getTextOfLatestToast());
		// A ceiling below the floor is warned about but still saved, so it is set back to 14016
		// next.
		assertEquals("1000", PreferenceManager.getDefaultSharedPreferences(s).getString("shebao_base_max", null));
		edit(s, 1, "14016");
		edit(s, 1, ".");
		assertEquals("请输入正确的数值！", ShadowToast.getTextOfLatestToast());
		// An unparseable value is refused and the stored ceiling keeps 14016.
		assertEquals("14016", PreferenceManager.getDefaultSharedPreferences(s).getString("shebao_base_max", null));
		edit(s, 2, "5000");

		s.getListView().performItemClick(null, 0, 0);
		assertEquals(City.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

		main.restart().start().resume();
		type(a, R.id.etShuiqianNum, "1000");
		// The 5000 saved in row 2 is now the floor that etShebaoBase is filled with for a gross of
		// 1000.
		assertEquals("5000", text(a, R.id.etShebaoBase));
	}
}
