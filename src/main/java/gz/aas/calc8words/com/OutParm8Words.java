/*
 * Carries what Util8Words.calc8Words works out for one birth moment, with every field filled
 * through the setters. The year pillar is kept both as stem and branch indexes and as
 * one-character texts, while the month and day pillars are kept only as text. The hour branch
 * index is stored twice, in lunar_hour and iHourColDown. Being Serializable, a whole instance can
 * travel as one Bundle extra.
 */
package gz.aas.calc8words.com;

import java.io.Serializable;

/**
 * The result of Util8Words.calc8Words: the lunar date, the four pillars as indexes (甲=0, 子=0)
 * and as single characters, and the year animal. It travels in the result screen's Bundle.
 */
public class OutParm8Words implements Serializable {
	/**
	 * Fixed, so an instance written into a Bundle reads back under the same class version.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Lunar year, which changes at the lunar new year and not at 立春: 1984-02-02 gives 1984 here
	 * while the year pillar is still 癸亥.
	 */
	private int lunar_year;
	private int lunar_month;
	private int lunar_day;
	private int lunar_hour;
	private int iYearColUp;
	/**
	 * Branch index 0..11 of the year pillar, changing at 立春 like iYearColUp: 11 (亥) for
	 * 1984-02-02.
	 */
	private int iYearColDown;
	/**
	 * Same value as lunar_hour, since both come from the package's hour branch index.
	 */
	private int iHourColDown;
	private String yearColUp;
	private String yearColDown;
	private String monthColUp;
	private String monthColDown;
	private String dayColUp;
	private String dayColDown;
	private String hourColUp;
	private String hourColDown;
	/**
	 * Year animal, taken at 立春 or at the lunar new year, as calc8Words's flag chooses.
	 */
	private String year12Animals;

	public int getLunar_year() {
		return lunar_year;
	}
	public void setLunar_year(int lunar_year) {
		this.lunar_year = lunar_year;
	}
	/**
	 * 1..12; a leap month gives its number.
	 */
	public int getLunar_month() {
		return lunar_month;
	}
	public void setLunar_month(int lunar_month) {
		this.lunar_month = lunar_month;
	}
	public int getLunar_day() {
		return lunar_day;
	}
	public void setLunar_day(int lunar_day) {
		this.lunar_day = lunar_day;
	}
	/**
	 * The hour's branch index, 0 = 子.
	 */
	public int getLunar_hour() {
		return lunar_hour;
	}
	public void setLunar_hour(int lunar_hour) {
		this.lunar_hour = lunar_hour;
	}
	/**
	 * Stem index of the year pillar, the year changing at 立春.
	 */
	public int getIYearColUp() {
		return iYearColUp;
	}
	public void setIYearColUp(int yearColUp) {
		this.iYearColUp = yearColUp;
	}
	public int getIYearColDown() {
		return iYearColDown;
	}
	public void setIYearColDown(int yearColDown) {
		this.iYearColDown = yearColDown;
	}
	public int getIHourColDown() {
		return iHourColDown;
	}
	public void setIHourColDown(int hourColDown) {
		this.iHourColDown = hourColDown;
	}
	public String getYearColUp() {
		return yearColUp;
	}
	public void setYearColUp(String yearColUp) {
		this.yearColUp = yearColUp;
	}
	public String getYearColDown() {
		return yearColDown;
	}
	public void setYearColDown(String yearColDown) {
		this.yearColDown = yearColDown;
	}
	public String getMonthColUp() {
		return monthColUp;
	}
	public void setMonthColUp(String monthColUp) {
		this.monthColUp = monthColUp;
	}
	public String getMonthColDown() {
		return monthColDown;
	}
	public void setMonthColDown(String monthColDown) {
		this.monthColDown = monthColDown;
	}
	public String getDayColUp() {
		return dayColUp;
	}
	public void setDayColUp(String dayColUp) {
		this.dayColUp = dayColUp;
	}
	public String getDayColDown() {
		return dayColDown;
	}
	public void setDayColDown(String dayColDown) {
		this.dayColDown = dayColDown;
	}
	public String getHourColUp() {
		return hourColUp;
	}
	public void setHourColUp(String hourColUp) {
		this.hourColUp = hourColUp;
	}
	public String getHourColDown() {
		return hourColDown;
	}
	public void setHourColDown(String hourColDown) {
		this.hourColDown = hourColDown;
	}
	public String getYear12Animals() {
		return year12Animals;
	}
	public void setYear12Animals(String year12Animals) {
		this.year12Animals = year12Animals;
	}
}
