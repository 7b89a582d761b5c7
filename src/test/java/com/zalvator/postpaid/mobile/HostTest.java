/*
 * Checks, with Robolectric standing as the Android host, that every id in the generated R class
 * resolves to a working resource: layouts inflate, the options menu and preference XML load with
 * the expected items, and strings, colours, styles and drawables resolve. Each test reads the
 * application context kept in the shared field and needs no other test to run first.
 */
package com.zalvator.postpaid.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads the resources through R in Robolectric, which stands as the Android host. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void everyLayoutInflatesAndEveryIdIsFound() throws Exception {
		// All layouts inflate into this one parent, attached, so the id loop below can search
		// every layout's views at once.
		FrameLayout parent = new FrameLayout(context);
		for (Field f : R.layout.class.getFields())
			LayoutInflater.from(context).inflate(f.getInt(null), parent, true);
		// The two skipped ids belong to the options menu rather than a layout, and the menu test
		// checks them.
		for (Field f : R.id.class.getFields())
			if (f.getInt(null) != R.id.listActivity && f.getInt(null) != R.id.settings)
				assertNotNull(f.getName(), parent.findViewById(f.getInt(null)));
	}

	@Test
	public void optionsMenuHoldsListActivityAndSettings() {
		// A PopupMenu inflates the menu resource without an activity; the bare View serves only as
		// its anchor.
		PopupMenu popup = new PopupMenu(context, new View(context));
		popup.inflate(R.menu.optionsmenu);
		Menu menu = popup.getMenu();
		assertEquals(2, menu.size());
		assertEquals(R.id.listActivity, menu.getItem(0).getItemId());
		assertEquals(R.id.settings, menu.getItem(1).getItemId());
	}

	@Test
	public void settingsOfferTheEnvironments() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// The cast assumes the first preference in the XML is the environment list; any other type
		// there throws ClassCastException.
		ListPreference env = (ListPreference) new PreferenceManager(activity, 0)
				.inflateFromResource(activity, R.xml.preferences, null).getPreference(0);
		Resources res = context.getResources();
		assertArrayEquals(res.getTextArray(R.array.settings_env_entries), env.getEntries());
		assertArrayEquals(res.getTextArray(R.array.settings_env_values), env.getEntryValues());
		// Entries and values must pair one to one.
		assertEquals(env.getEntries().length, env.getEntryValues().length);
	}

	@Test
	public void appLabelColoursStylesAndDrawablesResolve() throws Exception {
		// The manifest label must resolve to app_name.
		assertEquals(context.getString(R.string.app_name),
				context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
		assertEquals(0xFFFF0000, context.getColor(R.color.red));
		assertEquals(0xFF000080, context.getColor(R.color.navy));
		assertEquals(0xFFFFFFFF, context.getColor(R.color.white));
		// The false default makes a missing attribute fail the assertion.
		assertTrue(context.obtainStyledAttributes(R.style.AlertDialogTheme,
				new int[] {android.R.attr.windowIsFloating}).getBoolean(0, false));
		assertTrue(context.obtainStyledAttributes(R.style.button_text,
				new int[] {android.R.attr.textColor}).hasValue(0));
		// The field name is the failure message, naming the drawable that failed to load.
		for (Field f : R.drawable.class.getFields())
			assertNotNull(f.getName(), context.getDrawable(f.getInt(null)));
	}
}
