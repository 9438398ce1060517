/*
 * Checks UtilCalcZiWei's chart results for one fixed birth and how adjustInput rolls the lunar day
 * at hour 23. workedChart() is shared with the view test, so both read the same chart.
 */
package gz.aas.calcziwei.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilCalcZiWeiTest {

	/**
	 * Solar 1984-2-2 at hour 10 with lunar 1984-1-1 and lun_hour 5. It has package access so
	 * CalcZiWeiResultViewTest can reuse it.
	 */
	static InParmCalcZiWei workedChart() {
		InParmCalcZiWei in = new InParmCalcZiWei();
		in.setYear(1984);
		in.setMonth(2);
		in.setDay(2);
		in.setHour(10);
		in.setLun_year(1984);
		in.setLun_month(1);
		in.setLun_day(1);
		in.setLun_hour(5);
		return in;
	}

	@Test
	public void mingShenAndYearOfTheWorkedChart() {
		OutParmCalcZiWei out = UtilCalcZiWei.calcZiWei(workedChart());
		assertEquals(9, out.getMing_zhi_index());
		assertEquals(7, out.getShen_zhi_index());
		assertEquals("文曲", out.getMing_zhu());
		// Lunar 1984 gives stem 0 and branch 0, while 1983 gives 9 and 11, the last of each cycle.
		assertEquals(0, out.getYear_gan());
		assertEquals(0, out.getYear_zhi());
		assertEquals(9, UtilCalcZiWei.getYearGan(1983));
		assertEquals(11, UtilCalcZiWei.getYearZhi(1983));
	}

	@Test
	public void shenZhuByYearBranch() {
		assertEquals("火星", UtilCalcZiWei.getShenZhu(6));
		assertEquals("天機", UtilCalcZiWei.getShenZhu(11));
	}

	@Test
	public void hour23MovesToTheNextLunarDayAcrossMonthAndYear() {
		// 2021-02-11 is lunar 2020-12-30, the month's last day.
		InParmCalcZiWei in = new InParmCalcZiWei();
		in.setYear(2021);
		in.setMonth(2);
		in.setDay(11);
		in.setHour(23);
		in.setLun_year(2020);
		in.setLun_month(12);
		in.setLun_day(30);
		// Hour 23 of the month's last day moves on to 2021-1-1, crossing both the month and the
		// year.
		UtilCalcZiWei.adjustInput(in);
		assertEquals("2021-1-1", in.getLun_year() + "-" + in.getLun_month() + "-" + in.getLun_day());

		// The lunar fields are reset because the call above changed them; at hour 22 adjustInput
		// leaves the date as it is.
		in.setHour(22);
		in.setLun_year(2020);
		in.setLun_month(12);
		in.setLun_day(30);
		UtilCalcZiWei.adjustInput(in);
		assertEquals("2020-12-30", in.getLun_year() + "-" + in.getLun_month() + "-" + in.getLun_day());
	}
}
