package com.zalterel.personaltax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalTaxTest {

	private PersonalTax launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(PersonalTax.class, intent).setup().get();
	}

	@Test
	public void startShowsPersonalTaxScreenForSavedCity() {
		PersonalTax activity = launch();
		assertNotNull(activity.findViewById(R.id.layoutRoot));
		assertEquals("个税通——个人所得税(北京)", activity.getTitle().toString());

		RuntimeEnvironment.getApplication().getSharedPreferences("min_personal_tax", Context.MODE_PRIVATE)
				.edit().putInt("indexProvince", 16).putInt("indexCity", 1).commit();
		assertEquals("个税通——个人所得税(苏州)", launch().getTitle().toString());
	}
}
