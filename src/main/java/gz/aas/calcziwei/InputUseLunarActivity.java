/*
 * Lets the user enter a birth date in the lunar calendar, starting from a solar date converted for
 * display. onCreate fills the fields from the incoming extras and keeps the minute, which no field
 * shows. onClick validates the entry, converts it back through the lunar package and hands the
 * solar date to the caller. Nothing is returned unless the entry converts.
 */
package gz.aas.calcziwei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import gz.aas.com.utils.AlertMessage;

/**
 * Birth date input in the lunar calendar. It gets the extras year, month (0-based, as Calendar),
 * day, hour and minute of a solar date, shows that date in the lunar calendar, and on OK returns
 * RESULT_OK with the same five extras holding the solar date of what was entered.
 */
public class InputUseLunarActivity extends Activity implements View.OnClickListener {

	private EditText edt_lunar_year, edt_lunar_month, edt_lunar_day, edt_hour;
	private CheckBox chk_leap_month;
	/**
	 * Minute from the incoming extras, sent unchanged through the conversion back.
	 */
	private int m_minute;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_lunar);
		edt_lunar_year = (EditText) findViewById(R.id.edt_lunar_year);
		edt_lunar_month = (EditText) findViewById(R.id.edt_lunar_month);
		edt_lunar_day = (EditText) findViewById(R.id.edt_lunar_day);
		edt_hour = (EditText) findViewById(R.id.edt_hour);
		chk_leap_month = (CheckBox) findViewById(R.id.chk_leap_month);
		findViewById(R.id.btn_lunar_ok).setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		int hour = extras.getInt("hour");
		m_minute = extras.getInt("minute");
		// Solar wants a 1-based month, so the extra gets 1 added: an extra of 1 means February.
		Lunar lunar = Solar.fromYmdHms(extras.getInt("year"), extras.getInt("month") + 1,
				extras.getInt("day"), hour, m_minute, 0).getLunar();
		edt_lunar_year.setText(String.valueOf(lunar.getYear()));
		// The package gives a leap month as a negative number.
		edt_lunar_month.setText(String.valueOf(Math.abs(lunar.getMonth())));
		chk_leap_month.setChecked(lunar.getMonth() < 0);
		edt_lunar_day.setText(String.valueOf(lunar.getDay()));
		// The hour field holds the clock hour 0..23, not a branch index.
		edt_hour.setText(String.valueOf(hour));
	}

	@Override
	public void onClick(View v) {
		Solar solar;
		try {
			int year = Integer.parseInt(edt_lunar_year.getText().toString());
			// Only the year is range-checked here; month, day and hour are left to the lunar
			// package.
			if (year < 1911 || year > 2100) {
				AlertMessage.showMessage(getString(R.string.msg_year_validate), this);
				return;
			}
			int month = Integer.parseInt(edt_lunar_month.getText().toString());
			// A checked box turns month 4 into -4, the package's form for the leap fourth month.
			if (chk_leap_month.isChecked()) month = -month;
			// Integer.parseInt throws NumberFormatException, a subclass of
			// IllegalArgumentException, so bad text in any field reaches the catch below.
			solar = Lunar.fromYmdHms(year, month, Integer.parseInt(edt_lunar_day.getText().toString()),
					Integer.parseInt(edt_hour.getText().toString()), m_minute, 0).getSolar();
		} catch (IllegalArgumentException e) {
			// A day past the month's end, a leap month the year lacks, or an empty field.
			Log.d("CALC_ZIWEI", "[InputUseLunarActivity] " + e.getMessage());
			AlertMessage.showMessage(getString(R.string.msg_lunar_date_invalid), this);
			return;
		}
		Intent data = new Intent();
		data.putExtra("year", solar.getYear());
		// Subtracting 1 restores Calendar's 0-based month: a solar February goes back as 1.
		data.putExtra("month", solar.getMonth() - 1);
		data.putExtra("day", solar.getDay());
		data.putExtra("hour", solar.getHour());
		data.putExtra("minute", solar.getMinute());
		setResult(RESULT_OK, data);
		finish();
	}
}
