/*
 * Checks calc8Words against known dates and the description formatters against fixed strings. Each
 * case is picked to hit one boundary: 立春 against the lunar new year, the late 子 hour, a leap month
 * and each day-number prefix.
 */
package gz.aas.calc8words.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Util8WordsTest {

	/**
	 * Builds the input with a 1-based month and sets both flags explicitly; the constructor's last
	 * argument stays false.
	 */
	private static OutParm8Words calc(int year, int month, int day, int hour, boolean ziHourAdd, boolean animalByLC) {
		InParm8Words in = new InParm8Words(year, month, day, hour, false);
		in.setCalZiHourAddOrNot(ziHourAdd);
		in.setAnimalBasedOnLC(animalByLC);
		return Util8Words.calc8Words(in);
	}

	private static String pillars(OutParm8Words out) {
		return out.getYearColUp() + out.getYearColDown() + " " + out.getMonthColUp() + out.getMonthColDown() + " "
				+ out.getDayColUp() + out.getDayColDown() + " " + out.getHourColUp() + out.getHourColDown();
	}

	@Test
	public void lunarDateAndPillars() {
		OutParm8Words out = calc(2000, 1, 1, 12, true, true);
		// 2000-01-01 is still lunar 1999 and the 己卯 year, and noon is branch 6 (午).
		assertEquals("1999-11-25", out.getLunar_year() + "-" + out.getLunar_month() + "-" + out.getLunar_day());
		assertEquals("己卯 丙子 戊午 戊午", pillars(out));
		assertEquals(6, out.getLunar_hour());
	}

	@Test
	public void yearPillarChangesAtLiChunAndAnimalFollowsTheFlag() {
		OutParm8Words out = calc(1984, 2, 2, 10, true, true);
		// 1984-02-02 is 正月初一 of lunar 1984 but falls before 立春, so the year pillar stays 癸亥 (9,
		// 11) while lunar_year is already 1984.
		assertEquals("癸亥 乙丑 丙寅 癸巳", pillars(out));
		assertEquals(9, out.getIYearColUp());
		assertEquals(11, out.getIYearColDown());
		assertEquals(5, out.getIHourColDown());
		assertEquals(1984, out.getLunar_year());
		assertEquals("豬", out.getYear12Animals());
		// The same moment with the flag off takes the animal from the lunar year, 子.
		assertEquals("鼠", calc(1984, 2, 2, 10, true, false).getYear12Animals());
	}

	@Test
	public void lateZiHourDayPillarAndLeapMonth() {
		OutParm8Words nextDay = calc(2020, 5, 30, 23, true, true);
		// At 23:00 the flag moves the day pillar to the next day (甲戌), while the lunar date stays
		// the leap fourth month, day 8, reported as month 4.
		assertEquals("甲戌", nextDay.getDayColUp() + nextDay.getDayColDown());
		assertEquals("甲子", nextDay.getHourColUp() + nextDay.getHourColDown());
		assertEquals(4, nextDay.getLunar_month());
		assertEquals(8, nextDay.getLunar_day());
		OutParm8Words sameDay = calc(2020, 5, 30, 23, false, true);
		assertEquals("癸酉", sameDay.getDayColUp() + sameDay.getDayColDown());
	}

	@Test
	public void descriptions() {
		assertEquals("農曆 1984年正月初一 巳時", Util8Words.getLunarCalendarDescNoEnter(1984, 1, 1, 5));
		assertEquals("農曆 2020年十二月三十 子時", Util8Words.getLunarCalendarDescNoEnter(2020, 12, 30, 0));
		assertEquals("農曆 2020年四月廿九 亥時", Util8Words.getLunarCalendarDescNoEnter(2020, 4, 29, 11));
		assertEquals("農曆 2020年十一月十五 午時", Util8Words.getLunarCalendarDescNoEnter(2020, 11, 15, 6));
		assertEquals("公曆 1984年2月2日 10時", Util8Words.getCalendarDesc(1984, 2, 2, 10));
		assertEquals("陽男", Util8Words.getYinYangGender(0, 0));
		assertEquals("陰女", Util8Words.getYinYangGender(9, 1));
	}
}
