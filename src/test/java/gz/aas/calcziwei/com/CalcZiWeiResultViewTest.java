/*
 * Draws the result view off-screen at 600 by 600 from the worked 1984 chart and checks the texts
 * it paints and how taps change them. setUp computes the chart and gives the view the eight-words
 * result, the input and the output. It then measures and lays the view out, so every draw and
 * touch uses the same cell geometry. drawn() collects each string drawn, and tap() sends a down/up
 * pair straight to onTouchEvent. After each tap the main looper is idled, so anything the view
 * posted for that tap runs before the next draw.
 */
package gz.aas.calcziwei.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import gz.aas.calc8words.com.InParm8Words;
import gz.aas.calc8words.com.Util8Words;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalcZiWeiResultViewTest {

	private CalcZiWeiResultView view;
	private OutParmCalcZiWei out;

	@Before
	public void setUp() {
		InParmCalcZiWei in = UtilCalcZiWeiTest.workedChart();
		// Kept as a field because the tests read it back after the view has drawn.
		out = UtilCalcZiWei.calcZiWei(in);
		view = new CalcZiWeiResultView(RuntimeEnvironment.getApplication());
		// Same solar date and hour as workedChart().
		view.setOutParm8Words(Util8Words.calc8Words(new InParm8Words(1984, 2, 2, 10, false)));
		view.setInparmCalcZiWei(in);
		view.setOutparmCalcZiWei(out);
		// EXACTLY fixes the size at 600 whatever the view would ask for.
		int spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
		view.measure(spec, spec);
		view.layout(0, 0, 600, 600);
	}

	/** The texts the view draws. */
	private List<String> drawn() {
		final List<String> texts = new ArrayList<String>();
		// Only the four-argument String drawText is overridden, so text drawn through other
		// overloads is not collected.
		view.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	private void tap(float x, float y, long downTime) {
		view.onTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void drawingWritesBackTheChart() {
		List<String> texts = drawn();
		assertTrue(texts.contains("金四局"));
		// These values are read after the draw; 4 matches the 金四局 text drawn.
		assertEquals(4, out.getWx_ju());
		assertEquals(11, out.getZw_index());
		assertEquals(9, out.getMing_gan_index());
		assertEquals("火星", out.getShen_zhu());
		// In the normal chart 申 is drawn exactly once.
		assertEquals(1, Collections.frequency(texts, "申"));
	}

	@Test
	public void everyYearStemMarksOneStarEachWithQuanKeJi() {
		for (int gan = 0; gan < 10; gan++) {
			// Only the year stem changes and the rest of the chart stays as it is. For each of the
			// ten stems, each of 權, 科 and 忌 must be drawn exactly once; the stem number prefixes
			// the failure message.
			out.setYear_gan(gan);
			List<String> texts = drawn();
			for (String hua : new String[] {"權", "科", "忌"}) {
				assertEquals(gan + hua, 1, Collections.frequency(texts, hua));
			}
		}
	}

	@Test
	public void singleTapShowsPalaceInCentreDoubleTapShows3N4AndOutsideGoesBack() {
		drawn();
		// 申 is the top-right palace: cells are (600-10)/4 = 147 wide.
		float x = 147 * 3 + 5 + 70, y = 5 + 70;
		tap(x, y, SystemClock.uptimeMillis());
		// The double tap below puts its second tap 150 ms after the first, well inside this 400 ms
		// idle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		List<String> centre = drawn();
		assertFalse(centre.contains("金四局"));
		// The centre view drops 金四局 and shows 申 twice, once in its cell and once in the centre.
		assertEquals(2, Collections.frequency(centre, "申"));

		// Starting 1000 ms later keeps these down times well apart from the single tap above.
		long t = SystemClock.uptimeMillis() + 1000;
		tap(x, y, t);
		tap(x, y, t + 150);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		List<String> quadrants = drawn();
		// 申 with its trines 辰 and 子 and its opposite 寅, one each, and no other palace.
		for (String branch : new String[] {"申", "辰", "子", "寅"}) {
			assertEquals(branch, 1, Collections.frequency(quadrants, branch));
		}
		// 酉 is none of the four palaces, so it must not be drawn.
		assertFalse(quadrants.contains("酉"));

		// (300 - 5) / 147 = 2, so this tap lands in row and column 2 of the 4-by-4 grid, in the
		// centre area rather than a palace. The normal chart returns.
		tap(300, 300, SystemClock.uptimeMillis() + 3000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(drawn().contains("金四局"));
	}
}
