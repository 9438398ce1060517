/*
 * Holds one birth-time request for the calculators as a serializable bean: a date and hour given
 * either as a solar or as a lunar date, plus option flags that callers set separately. The
 * five-argument constructor decides which group of date fields is filled. Every other field is
 * read and written only through its getter and setter, with no checks on range or consistency.
 */
package gz.aas.calc8words.com;

import java.io.Serializable;

public class InParm8Words implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * AnimalBasedOnLC starts true and TYGengFMH starts false. Every other boolean field starts
	 * false by Java default.
	 */
	private boolean AnimalBasedOnLC=true;
	private boolean TYGengFMH=false;
	private int year;
	private int month;
	private int day;
	private int hour;
	/**
	 * No constructor sets minutes, so it stays 0 unless setMinutes is called.
	 */
	private int minutes;
	/**
	 * No setter exists for lunar, so an instance made with the no-argument constructor always
	 * reports isLunar() as false.
	 */
	private boolean lunar=false;
	private int lunar_year;
	private int lunar_month;
	private int lunar_day;
	private int lunar_hour;
	private boolean diffLunHour;
	/**
	 * Any int is accepted here, because setIGender does no validation.
	 */
	private int iGender;
	private boolean calZiHourAddOrNot;
	private boolean showXuAge;
	private boolean showCSInLN;
	private boolean goodChineseInputDate;
	private boolean chinese2Month;
	public InParm8Words() {
	}

	/**
	 * Sends the values to the lunar fields when ind_lunar is true, and to the solar fields
	 * otherwise. The unused group keeps its default of 0. For example, (2000, 5, 10, 8, false)
	 * gives year 2000, month 5, day 10, hour 8 and lunar_hour 8, while lunar_year, lunar_month and
	 * lunar_day stay 0.
	 */
	public InParm8Words(int year, int month, int day, int hour,
			boolean ind_lunar) {
		if (ind_lunar) {
			lunar_year = year;
			lunar_month = month;
			lunar_day = day;
			lunar_hour = hour;
		} else {
			this.year = year;
			this.month = month;
			this.day = day;
			this.hour = hour;
			// The solar hour is also copied into lunar_hour, so getLunar_hour returns the input
			// hour in both modes until setLunar_hour changes it.
			lunar_hour = hour;
		}
		this.lunar = ind_lunar;
		diffLunHour=false;
	}

	public boolean isTYGengFMH() {
		return TYGengFMH;
	}
	public void setTYGengFMH(boolean tyGengFMH) {
		this.TYGengFMH = tyGengFMH;
	}
	public boolean isAnimalBasedOnLC() {
		return AnimalBasedOnLC;
	}
	public void setAnimalBasedOnLC(boolean animalBasedOnLC) {
		this.AnimalBasedOnLC = animalBasedOnLC;
	}
	public boolean isShowXuAge() {
		return showXuAge;
	}
	public void setShowXuAge(boolean showXuAge) {
		this.showXuAge = showXuAge;
	}
	public boolean isChinese2Month() {
		return chinese2Month;
	}
	public void setChinese2Month(boolean chinese2Month) {
		this.chinese2Month = chinese2Month;
	}
	public boolean isGoodChineseInputDate() {
		return goodChineseInputDate;
	}
	public void setGoodChineseInputDate(boolean goodChineseInputDate) {
		this.goodChineseInputDate = goodChineseInputDate;
	}
	public boolean isShowCSInLN() {
		return showCSInLN;
	}
	public void setShowCSInLN(boolean showCSInLN) {
		this.showCSInLN = showCSInLN;
	}
	public boolean isCalZiHourAddOrNot() {
		return calZiHourAddOrNot;
	}
	public void setCalZiHourAddOrNot(boolean calZiHourAddOrNot) {
		this.calZiHourAddOrNot = calZiHourAddOrNot;
	}
	public int getIGender() {
		return iGender;
	}
	public void setIGender(int gender) {
		this.iGender = gender;
	}
	public boolean isLunar() {
		return lunar;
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

	
	public int getMinutes() {
		return minutes;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public int getLunar_year() {
		return lunar_year;
	}

	public void setLunar_year(int lunar_year) {
		this.lunar_year = lunar_year;
	}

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

	public int getLunar_hour() {
		return lunar_hour;
	}

	public void setLunar_hour(int lunar_hour) {
		this.lunar_hour = lunar_hour;
	}

	public boolean isDiffLunHour() {
		return diffLunHour;
	}

	public void setDiffLunHour(boolean diffLunHour) {
		this.diffLunHour = diffLunHour;
	}
	
}
