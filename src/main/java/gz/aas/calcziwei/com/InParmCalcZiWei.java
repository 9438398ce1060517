/*
 * Holds one person's birth data for UtilCalcZiWei. adjustInput may rewrite the lunar date from the
 * solar one, and calcZiWei then reads only the lunar month, hour and year.
 */
package gz.aas.calcziwei.com;

import java.io.Serializable;

/**
 * The birth data for a Zi Wei chart: the solar date and hour as entered, the lunar date with the
 * hour's branch index (0 = 子), and the gender (0 man, 1 woman).
 */
public class InParmCalcZiWei implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private int year;
	/**
	 * Solar month, passed as it is to Solar.fromYmd in adjustInput, so it must be 1-based there.
	 */
	private int month;
	private int day;
	/**
	 * Clock hour 0..23; exactly 23 makes adjustInput move the lunar date to the next day.
	 */
	private int hour;
	private int lun_year;
	/**
	 * Lunar month 1..12 with any leap sign dropped; month 1 puts the month count at 寅.
	 */
	private int lun_month;
	private int lun_day;
	private int lun_hour;
	private int gender;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public int getHour() {
		return hour;
	}
	public void setHour(int hour) {
		this.hour = hour;
	}
	public int getLun_year() {
		return lun_year;
	}
	public void setLun_year(int lun_year) {
		this.lun_year = lun_year;
	}
	public int getLun_month() {
		return lun_month;
	}
	public void setLun_month(int lun_month) {
		this.lun_month = lun_month;
	}
	public int getLun_day() {
		return lun_day;
	}
	public void setLun_day(int lun_day) {
		this.lun_day = lun_day;
	}
	public int getLun_hour() {
		return lun_hour;
	}
	public void setLun_hour(int lun_hour) {
		this.lun_hour = lun_hour;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
}
