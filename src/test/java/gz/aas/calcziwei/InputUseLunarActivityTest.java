/*
 * Drives the lunar-date screen through the main screen under Robolectric. open() first answers a
 * date-button click as if the solar picker returned a date, then clicks again and builds the lunar
 * activity from the intent that second click started. enter() types a lunar date and presses OK.
 * The tests check the fields the screen opens with, the result it hands back and the alerts it
 * raises. Receiving that result on the main screen must use the intent stored in opened, because
 * the main screen matches the result to the request that intent started.
 */
package gz.aas.calcziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InputUseLunarActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own main activity that has
	 * been created, started and resumed.
	 */
	private CalcZiWeiMain main = Robolectric.buildActivity(CalcZiWeiMain.class).setup().get();
	/**
	 * Set by open() and used later to hand the lunar result back to the main screen.
	 */
	private Intent opened;

	/** The main screen's date button opens the lunar screen. */
	private Intent clickDate() {
		main.findViewById(R.id.btn_born_date).performClick();
		// This takes the intent the click started, so each click must be followed by exactly one
		// such read.
		return shadowOf(main).getNextStartedActivityForResult().intent;
	}

	/** Opens the lunar screen from the main screen once it holds the given solar date. */
	private InputUseLunarActivity open(int year, int month, int day, int hour) {
		Intent result = new Intent().putExtra("year", year).putExtra("month", month).putExtra("day", day)
				.putExtra("hour", hour).putExtra("minute", 0);
		// The first click's request is answered with RESULT_OK and this date, so the main screen
		// now holds it for the next click.
		shadowOf(main).receiveResult(clickDate(), Activity.RESULT_OK, result);
		// The second click carries the held solar date to the lunar screen.
		opened = clickDate();
		return Robolectric.buildActivity(InputUseLunarActivity.class, opened).setup().get();
	}

	private static void enter(InputUseLunarActivity lunar, String year, String month, boolean leap, String day) {
		((TextView) lunar.findViewById(R.id.edt_lunar_year)).setText(year);
		((TextView) lunar.findViewById(R.id.edt_lunar_month)).setText(month);
		((CheckBox) lunar.findViewById(R.id.chk_leap_month)).setChecked(leap);
		((TextView) lunar.findViewById(R.id.edt_lunar_day)).setText(day);
		lunar.findViewById(R.id.btn_lunar_ok).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensWithTheLunarDateOfTheGivenSolarDate() {
		// The month extra counts from zero, as the leap-month test shows where 4 comes back and
		// the main screen prints 5. So this is 2 February 1984, which opens as lunar 1984, month
		// 1, day 1.
		InputUseLunarActivity lunar = open(1984, 1, 2, 10);
		assertEquals("1984 1 1 10", text(lunar, R.id.edt_lunar_year) + " " + text(lunar, R.id.edt_lunar_month) + " "
				+ text(lunar, R.id.edt_lunar_day) + " " + text(lunar, R.id.edt_hour));
		assertFalse(((CheckBox) lunar.findViewById(R.id.chk_leap_month)).isChecked());
	}

	@Test
	public void leapMonthComesBackAsTheSolarDateOnTheMainScreen() {
		InputUseLunarActivity lunar = open(1984, 1, 2, 10);
		// Lunar 2020 leap fourth month, day 8. The hour field is left at the 10 it opened with.
		enter(lunar, "2020", "4", true, "8");
		assertTrue(lunar.isFinishing());
		Intent data = shadowOf(lunar).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(lunar).getResultCode());
		assertEquals(4, data.getIntExtra("month", -1));
		shadowOf(main).receiveResult(opened, Activity.RESULT_OK, data);
		// The returned month 4 is shown as 5.
		assertEquals("2020-5-30", text(main, R.id.btn_born_date));
		assertEquals("10 時", text(main, R.id.btn_born_time));
	}

	@Test
	public void dayPastTheMonthEndOrYearOutOfRangeShowsAMessageAndStays() {
		InputUseLunarActivity lunar = open(1984, 1, 2, 10);
		// Lunar 2021's first month ends at day 29, so day 30 draws the invalid-date message.
		enter(lunar, "2021", "1", false, "30");
		assertEquals(lunar.getString(R.string.msg_lunar_date_invalid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		enter(lunar, "1900", "1", false, "1");
		assertEquals(lunar.getString(R.string.msg_year_validate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Neither bad entry finished the screen or set a result.
		assertFalse(lunar.isFinishing());
		assertEquals(null, shadowOf(lunar).getResultIntent());
	}
}
