/*
 * Turns a solar birth moment into a lunar date and four pillars, and formats the date and gender
 * lines shown with them. calc8Words asks the lunar package for indexes and maps each one through
 * the local name tables, so every table position must match the package's 0-based order (甲 and 子
 * at 0). The description methods are plain formatters and need no earlier call.
 */
package gz.aas.calc8words.com;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * 8-words (four pillars) calculation. The calendar work (lunar dates, solar terms, pillars) is
 * done by the cn.6tail lunar package; the texts come from the Traditional Chinese tables here,
 * by index.
 */
public class Util8Words {

	private static final String[] GanName = {"甲","乙","丙","丁","戊","己","庚","辛","壬","癸"};

	private static final String[] ZhiName = {"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};

	private static final String[] Animals = {"鼠","牛","虎","兔","龍","蛇","馬","羊","猴","雞","狗","豬"};

	private static final String[] LunarMonthName = {"正","二","三","四","五","六","七","八","九","十","十一","十二"};

	/**
	 * Units for lunar day numbers; getLunarCalendarDescNoEnter adds the 初, 十 and 廿 prefixes.
	 */
	private static final String[] DayNumName = {"一","二","三","四","五","六","七","八","九","十"};

	/**
	 * From the solar year, month (1-based), day and hour of inParm. The year pillar changes at
	 * 立春 and the month pillar at each 節; with isCalZiHourAddOrNot() 23:00–23:59 counts as the
	 * next day for the day pillar, otherwise the day is kept.
	 */
	public static OutParm8Words calc8Words(InParm8Words inParm) {
		Lunar lunar = Solar.fromYmdHms(inParm.getYear(), inParm.getMonth(), inParm.getDay(),
				inParm.getHour(), inParm.getMinutes(), 0).getLunar();
		EightChar eightChar = lunar.getEightChar();
		// Only the day pillar is read from eightChar below, so the sect affects only that pillar;
		// the other pillars come straight from lunar.
		eightChar.setSect(inParm.isCalZiHourAddOrNot() ? 1 : 2);

		OutParm8Words outParm = new OutParm8Words();
		outParm.setLunar_year(lunar.getYear());
		// The package gives a leap month as a negative number.
		outParm.setLunar_month(Math.abs(lunar.getMonth()));
		outParm.setLunar_day(lunar.getDay());
		outParm.setLunar_hour(lunar.getTimeZhiIndex());

		outParm.setIYearColUp(lunar.getYearGanIndexExact());
		outParm.setIYearColDown(lunar.getYearZhiIndexExact());
		outParm.setIHourColDown(lunar.getTimeZhiIndex());

		outParm.setYearColUp(GanName[lunar.getYearGanIndexExact()]);
		outParm.setYearColDown(ZhiName[lunar.getYearZhiIndexExact()]);
		outParm.setMonthColUp(GanName[lunar.getMonthGanIndexExact()]);
		outParm.setMonthColDown(ZhiName[lunar.getMonthZhiIndexExact()]);
		outParm.setDayColUp(GanName[eightChar.getDayGanIndex()]);
		outParm.setDayColDown(ZhiName[eightChar.getDayZhiIndex()]);
		outParm.setHourColUp(GanName[lunar.getTimeGanIndex()]);
		outParm.setHourColDown(ZhiName[lunar.getTimeZhiIndex()]);

		// The exact index follows 立春 and the plain one the lunar new year: 1984-02-02 gives 亥 (豬)
		// or 子 (鼠).
		int i_animal = inParm.isAnimalBasedOnLC() ? lunar.getYearZhiIndexExact() : lunar.getYearZhiIndex();
		outParm.setYear12Animals(Animals[i_animal]);
		return outParm;
	}

	/**
	 * One line, e.g. 農曆 1984年正月初一 巳時. lunarHour is the hour's branch index.
	 */
	public static String getLunarCalendarDescNoEnter(int lunarYear, int lunarMonth, int lunarDay, int lunarHour) {
		String str_day;
		// Expects lunarDay 1..30: 10 gives 初十, 15 gives 十五, 20 gives 二十, 29 gives 廿九 and 30 gives
		// 三十.
		if (lunarDay <= 10) str_day = "初" + DayNumName[lunarDay - 1];
		else if (lunarDay < 20) str_day = "十" + DayNumName[lunarDay - 11];
		else if (lunarDay == 20) str_day = "二十";
		else if (lunarDay < 30) str_day = "廿" + DayNumName[lunarDay - 21];
		else str_day = "三十";
		// lunarMonth must be 1..12 and lunarHour 0..11; a leap month prints as its plain number.
		return "農曆 " + lunarYear + "年" + LunarMonthName[lunarMonth - 1] + "月" + str_day + " " + ZhiName[lunarHour] + "時";
	}

	/**
	 * e.g. 公曆 1984年2月2日 10時; month is 1-based.
	 */
	public static String getCalendarDesc(int year, int month, int day, int hour) {
		return "公曆 " + year + "年" + month + "月" + day + "日 " + hour + "時";
	}

	/**
	 * An even year stem is 陽, an odd one 陰; gender 0 is 男, 1 is 女.
	 */
	public static String getYinYangGender(int yearGan, int gender) {
		// yearGan 0 (甲) gives 陽 and 9 (癸) gives 陰; any gender other than 0 prints 女.
		return (yearGan % 2 == 0 ? "陽" : "陰") + (gender == 0 ? "男" : "女");
	}
}
