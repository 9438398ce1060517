/*
 * Runs the full path from the input screen to the result screen under Robolectric and checks the
 * texts, the drawn chart's values, the menus and the ad. generate builds each result screen from
 * the intent the input screen actually starts, so its extras match what the app sends. Chart
 * values are read only after drawChart, because the view writes part of them while drawing.
 */
package gz.aas.calcziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import gz.aas.calcziwei.com.CalcZiWeiResultView;
import gz.aas.calcziwei.com.OutParmCalcZiWei;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalcZiWeiResultTest {

	/** Enters 1984-02-02 10:00, man, and the name on the input screen, then generates. */
	private static ActivityController<CalcZiWeiResult> generate(String name) {
		CalcZiWeiMain main = Robolectric.buildActivity(CalcZiWeiMain.class).setup().get();
		// With lunar input on by default, the date button opens the lunar screen, whose reply is
		// faked; month 1 means February, 0-based.
		main.findViewById(R.id.btn_born_date).performClick();
		Intent lunar = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).receiveResult(lunar, Activity.RESULT_OK, new Intent().putExtra("year", 1984)
				.putExtra("month", 1).putExtra("day", 2).putExtra("hour", 10).putExtra("minute", 0));
		((TextView) main.findViewById(R.id.txt_name)).setText(name);
		main.findViewById(R.id.btn_generate).performClick();
		Intent result = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(CalcZiWeiResult.class, result).setup().visible();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Draws the chart as the screen shows it and returns what it wrote back. */
	private static OutParmCalcZiWei drawChart(CalcZiWeiResult result) {
		CalcZiWeiResultView view = (CalcZiWeiResultView) result.findViewById(R.id.calc_zw_result_view);
		// The chart is expected to be laid out square.
		assertEquals(view.getWidth(), view.getHeight());
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		return view.getOutparmCalcZiWei();
	}

	@Test
	public void generateShowsTheTextsAndTheChart() {
		CalcZiWeiResult result = generate("張三").get();
		// The name is shown followed by one space.
		assertEquals("張三 ", text(result, R.id.txt_name));
		assertTrue(text(result, R.id.txt_lunar_calendar).contains("1984年正月初一"));
		assertEquals("公曆 1984年2月2日 10時", text(result, R.id.txt_calendar));
		// 豬 and 陰 follow the 立春 year 癸亥 (odd stem 9), while the chart below keeps year_gan 0 (甲)
		// with the setting off.
		assertEquals("豬[陰男]", text(result, R.id.txt_name_animal));
		OutParmCalcZiWei chart = drawChart(result);
		assertEquals(0, chart.getYear_gan());
		// 五行局 4 and 紫微 in palace 11 are the values for this birth with the default settings.
		assertEquals(4, chart.getWx_ju());
		assertEquals(11, chart.getZw_index());
	}

	@Test
	public void emptyNameBecomesAnonymous() {
		// An empty name is replaced by 匿名.
		assertEquals("匿名 ", text(generate("").get(), R.id.txt_name));
	}

	@Test
	public void yearByLiChunGivesTheGuiHaiChart() {
		// Turning on the 立春 setting moves the year to 癸亥 and changes the 五行局 from 4 to 3.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("calc_lichun_chk_preference", true).commit();
		OutParmCalcZiWei chart = drawChart(generate("張三").get());
		assertEquals(9, chart.getYear_gan());
		assertEquals(11, chart.getYear_zhi());
		assertEquals(3, chart.getWx_ju());
	}

	@Test
	public void menuOpensBasicInfoShowsTipsAndReturns() throws Exception {
		CalcZiWeiResult result = generate("張三").get();
		shadowOf(result).clickMenuItem(R.id.calc_zw_result_tips);
		assertEquals(result.getString(R.string.tips_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		shadowOf(result).clickMenuItem(R.id.calc_zw_info);
		Intent info = shadowOf(result).getNextStartedActivity();
		BasicInfoActivity basic = Robolectric.buildActivity(BasicInfoActivity.class, info).setup().get();
		((Spinner) basic.findViewById(R.id.spn_select_info)).setSelection(1);
		// Idling lets the spinner's selection callback run before the loaded URL is checked
		// against R.array.spn_basic_info_filename.
		shadowOf(Looper.getMainLooper()).idle();
		String file = basic.getResources().getStringArray(R.array.spn_basic_info_filename)[1];
		assertEquals("file:///android_asset/" + file, shadowOf(basic.web_basic_info).getLastLoadedUrl());
		// Opening the asset proves the file ships with the app; a missing file throws, which is
		// why the test declares throws Exception.
		basic.getAssets().open(file).close();
		shadowOf(basic).clickMenuItem(R.id.returnTab);
		assertTrue(basic.isFinishing());

		// Both screens close from their own return menu entries.
		shadowOf(result).clickMenuItem(R.id.calc_zw_result_return);
		assertTrue(result.isFinishing());
	}

	@Test
	public void textAdStopsWhenTheScreenIsDestroyed() {
		ActivityController<CalcZiWeiResult> controller = generate("張三");
		controller.pause().stop().destroy();
		((TextView) controller.get().findViewById(R.id.txt_ad)).setText("");
		// With the ad text blanked after destroy, staying blank 3000 ms later shows the result
		// screen's ad updates stopped too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals("", text(controller.get(), R.id.txt_ad));
	}
}
