/*
 * Drives the main input screen under Robolectric: the date and time buttons with and without lunar
 * input, the about, exit and settings menu entries, and the rotating ad. setUp gives each test a
 * freshly built, resumed and visible activity. Lunar input is on by default, so tests that want
 * the picker dialogs turn it off first.
 */
package gz.aas.calcziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import gz.aas.calcziwei.com.CalcZiWeiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalcZiWeiMainTest {

	private ActivityController<CalcZiWeiMain> controller;
	private CalcZiWeiMain main;

	@Before
	public void setUp() {
		// setup() runs through resume and visible() attaches the window, so clicks and dialogs
		// behave as they would on a device.
		controller = Robolectric.buildActivity(CalcZiWeiMain.class).setup().visible();
		main = controller.get();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private void lunarInput(boolean on) {
		// commit() writes before returning, so the very next click already sees the setting; the
		// key is the one CalcZiWeiConfig.getINPUT_LUNAR_CHK reads.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("input_lunar_chk_preference", on).commit();
	}

	/** Dialog buttons hand their click to the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String latestAlertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startShowsTodayAndTheNowHour() {
		Calendar c = Calendar.getInstance();
		// The month is shown 1-based and unpadded, as in 1984-2-2, and the hour as H 時 with no
		// minutes.
		assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH), text(R.id.btn_born_date));
		assertEquals(c.get(Calendar.HOUR_OF_DAY) + " 時", text(R.id.btn_born_time));
	}

	@Test
	public void solarDateDialogSetsTheDateAndRejectsYearsOutOfRange() {
		lunarInput(false);
		main.findViewById(R.id.btn_born_date).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are 0-based: 1 is February.
		dialog.updateDate(1984, 1, 2);
		press(dialog, Dialog.BUTTON_POSITIVE);
		assertEquals("1984-2-2", text(R.id.btn_born_date));

		main.findViewById(R.id.btn_born_date).performClick();
		// 1900 is out of range, so the alert appears and the shown date stays 1984-2-2.
		dialog.updateDate(1900, 5, 6);
		press(dialog, Dialog.BUTTON_POSITIVE);
		assertEquals(main.getString(R.string.msg_year_validate), latestAlertMessage());
		assertEquals("1984-2-2", text(R.id.btn_born_date));
	}

	@Test
	public void timeDialogSetsTheHour() {
		lunarInput(false);
		main.findViewById(R.id.btn_born_time).performClick();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Minutes are dropped from the text: 23:30 shows 23 時.
		dialog.updateTime(23, 30);
		press(dialog, Dialog.BUTTON_POSITIVE);
		assertEquals("23 時", text(R.id.btn_born_time));
	}

	@Test
	public void lunarInputOnByDefaultStartsTheLunarScreenWithTheZeroBasedMonth() {
		// With lunar input on by default, even the time button opens InputUseLunarActivity instead
		// of a picker.
		main.findViewById(R.id.btn_born_time).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(InputUseLunarActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(999, started.requestCode);
		// The month extra is Calendar's 0-based month, the value InputUseLunarActivity adds 1 to.
		assertEquals(Calendar.getInstance().get(Calendar.MONTH), started.intent.getIntExtra("month", -1));
	}

	@Test
	public void aboutDialogShowsItsText() {
		shadowOf(main).clickMenuItem(R.id.aboutApp);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The about dialog uses its own layout, so its text is read from R.id.dialog_text.
		assertEquals(main.getString(R.string.aboutMessage), ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
	}

	@Test
	public void exitAsksThenFinishesOnlyWhenConfirmed() {
		shadowOf(main).clickMenuItem(R.id.exitApp);
		assertEquals(main.getString(R.string.confirmExitMessage), latestAlertMessage());
		// Cancel keeps the screen open; only the confirm button finishes it.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		shadowOf(main).clickMenuItem(R.id.exitApp);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void settingsShowSevenSwitchesReadBackByTheConfig() {
		shadowOf(main).clickMenuItem(R.id.preferences);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The settings screen is built from the intent the menu started, so it runs as the app
		// would open it.
		CalcZiWeiPreferences prefs = Robolectric.buildActivity(CalcZiWeiPreferences.class, intent).setup().get();
		assertEquals(7, prefs.getPreferenceScreen().getPreferenceCount());
		CheckBoxPreference lichun = (CheckBoxPreference) prefs.findPreference("calc_lichun_chk_preference");
		// CalcZiWeiConfig reads the same stored value that the check box shows, and sees a change
		// at once.
		assertEquals(CalcZiWeiConfig.getCALC_YEAR_LC(main), lichun.isChecked());
		lichun.setChecked(true);
		assertTrue(CalcZiWeiConfig.getCALC_YEAR_LC(main));
		((CheckBoxPreference) prefs.findPreference("input_lunar_chk_preference")).setChecked(false);
		assertFalse(CalcZiWeiConfig.getINPUT_LUNAR_CHK(main));
	}

	@Test
	public void textAdChangesAfterThreeSecondsUntilTheScreenIsDestroyed() {
		String before = text(R.id.txt_ad);
		// Advancing the main looper by 3000 ms must bring a new ad text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNotEquals(before, text(R.id.txt_ad));

		controller.pause().stop().destroy();
		((TextView) main.findViewById(R.id.txt_ad)).setText("");
		// The text was blanked after destroy, so any later ad update would show; staying empty
		// proves the updates stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals("", text(R.id.txt_ad));
	}
}
