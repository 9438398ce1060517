/*
 * Pins ZhengXinRiYuan's text lookups by stem and month index, including the error strings returned
 * for indexes out of range.
 */
package gz.aas.calc8words.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZhengXinRiYuanTest {

	@Test
	public void dayStemCommentByIndexWithErrorText() {
		assertTrue(ZhengXinRiYuan.getRYHtmlComment(0).contains("甲木</font></b>的日元"));
		assertEquals("獲取日元資訊錯誤。", ZhengXinRiYuan.getRYHtmlComment(10));
	}

	@Test
	public void monthTextSharedOrSplitByStemWithErrorTexts() {
		String ziMonth = ZhengXinRiYuan.getDescMonthWithRG(0, 0);
		assertTrue(ziMonth.startsWith("甲乙日，得子月"));
		// 甲 and 乙 share one 子月 text, while month 11 has separate texts for 丙 and 丁.
		assertEquals(ziMonth, ZhengXinRiYuan.getDescMonthWithRG(1, 0));

		assertTrue(ZhengXinRiYuan.getDescMonthWithRG(2, 11).startsWith("丙日為偏官"));
		assertTrue(ZhengXinRiYuan.getDescMonthWithRG(3, 11).startsWith("丁日為正官"));

		// The two error strings differ: a bad stem names the month, and a bad month does not.
		assertEquals("【子月，數據獲取有誤。】<br>", ZhengXinRiYuan.getDescMonthWithRG(10, 0));
		assertEquals("【數據獲取有誤。】<br>", ZhengXinRiYuan.getDescMonthWithRG(0, 12));
	}
}
