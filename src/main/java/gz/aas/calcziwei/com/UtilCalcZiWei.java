/*
 * Computes the chart values that need no drawing from lunar birth data. adjustInput rewrites the
 * lunar date in place for an hour of 23, so it must run before calcZiWei for the move to take
 * effect.
 */
package gz.aas.calcziwei.com;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * The Zi Wei calculations that come before the chart is drawn: 命宮, 身宮, 命主, 身主 and the year's
 * stem and branch. Indexes: 甲=0…癸=9, 子=0…亥=11.
 */
public class UtilCalcZiWei {

	/**
	 * 命主 by 命宮 branch, 子..亥.
	 */
	private static final String[] MingZhu = {"貪狼","巨門","祿存","文曲","廉貞","武曲","破軍","武曲","廉貞","文曲","祿存","巨門"};

	/**
	 * 身主 by year branch, 子..亥.
	 */
	private static final String[] ShenZhu = {"火星","天相","天梁","天同","文昌","天機","火星","天相","天梁","天同","文昌","天機"};

	/**
	 * 命宮 counts from 寅 forward by the lunar month, then back by the hour branch; 身宮 counts
	 * forward by both. The year's stem and branch come from the lunar year.
	 */
	public static OutParmCalcZiWei calcZiWei(InParmCalcZiWei inParm) {
		OutParmCalcZiWei outParm = new OutParmCalcZiWei();
		// Index of the lunar month's palace: month 1 lands on 寅 (2) and month 12 on 13, which the
		// % 12 below turns into 丑 (1).
		int i_month_local = 2 + inParm.getLun_month() - 1;
		// Adding 12 keeps the difference non-negative before %. For 正月 and 巳時 (5), 命宮 is (2 - 5 +
		// 12) % 12 = 9 (酉) and 身宮 is (2 + 5) % 12 = 7 (未).
		int i_ming = (i_month_local - inParm.getLun_hour() + 12) % 12;
		int i_shen = (i_month_local + inParm.getLun_hour()) % 12;
		outParm.setMing_zhi_index(i_ming);
		outParm.setShen_zhi_index(i_shen);
		outParm.setMing_zhu(MingZhu[i_ming]);
		outParm.setYear_gan(getYearGan(inParm.getLun_year()));
		outParm.setYear_zhi(getYearZhi(inParm.getLun_year()));
		return outParm;
	}

	public static int getYearGan(int lunarYear) {
		// The second modulo keeps years below 4 in 0..9; 1984 gives 0 (甲) and 1983 gives 9 (癸).
		return ((lunarYear - 4) % 10 + 10) % 10;
	}

	public static int getYearZhi(int lunarYear) {
		return ((lunarYear - 4) % 12 + 12) % 12;
	}

	public static String getShenZhu(int yearZhi) {
		return ShenZhu[yearZhi];
	}

	/**
	 * Adjust month, day with hour for calc 命盤: an hour of 23 belongs to the next day, so the
	 * lunar date becomes that of the next solar day, which moves into the next lunar month (and
	 * year) at a month's real end. Other hours leave the input as it is.
	 */
	public static InParmCalcZiWei adjustInput(InParmCalcZiWei inParm) {
		if (inParm.getHour() == 23) {
			// The stored month goes to Solar.fromYmd as it is, so it must be 1-based. lun_hour is
			// left as set, and a leap month is stored without its sign.
			Lunar lunar = Solar.fromYmd(inParm.getYear(), inParm.getMonth(), inParm.getDay()).next(1).getLunar();
			inParm.setLun_year(lunar.getYear());
			inParm.setLun_month(Math.abs(lunar.getMonth()));
			inParm.setLun_day(lunar.getDay());
		}
		return inParm;
	}
}
