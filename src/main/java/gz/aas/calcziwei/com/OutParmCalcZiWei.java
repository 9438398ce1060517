/*
 * Shared by the calculation and the chart view, so its fields fill in two stages. Anything the
 * view writes reads as 0 or null until the chart has been drawn, which is why the result tests
 * draw before reading.
 */
package gz.aas.calcziwei.com;

import java.io.Serializable;

/**
 * The chart's key values. UtilCalcZiWei.calcZiWei fills the year, 命宮, 身宮 and 命主; the view
 * writes the palace stems, 身主, 五行局 and the 紫微 palace back while it draws.
 */
public class OutParmCalcZiWei implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Year stem 0..9: 1984-02-02 gives 0 (甲) by default and 9 (癸) with the 立春 setting, as the
	 * result tests show.
	 */
	private int year_gan;
	private int year_zhi;
	/**
	 * Branch indexes 0..11 of 命宮 and 身宮, set by calcZiWei from the lunar month and hour.
	 */
	private int ming_zhi_index;
	private int shen_zhi_index;
	private int ming_gan_index;
	private int shen_gan_index;
	private String ming_zhu;
	private String shen_zhu;
	/**
	 * 五行局 number; the result tests get 4 by default and 3 with the 立春 setting for the same birth.
	 */
	private int wx_ju;
	private int wx_ju_index;
	/**
	 * 紫微's palace as written by the view; 11 for the 1984-02-02 test chart.
	 */
	private int zw_index;

	public int getYear_gan() {
		return year_gan;
	}
	public void setYear_gan(int year_gan) {
		this.year_gan = year_gan;
	}
	public int getYear_zhi() {
		return year_zhi;
	}
	public void setYear_zhi(int year_zhi) {
		this.year_zhi = year_zhi;
	}
	public int getMing_zhi_index() {
		return ming_zhi_index;
	}
	public void setMing_zhi_index(int ming_zhi_index) {
		this.ming_zhi_index = ming_zhi_index;
	}
	public int getShen_zhi_index() {
		return shen_zhi_index;
	}
	public void setShen_zhi_index(int shen_zhi_index) {
		this.shen_zhi_index = shen_zhi_index;
	}
	public int getMing_gan_index() {
		return ming_gan_index;
	}
	public void setMing_gan_index(int ming_gan_index) {
		this.ming_gan_index = ming_gan_index;
	}
	public int getShen_gan_index() {
		return shen_gan_index;
	}
	public void setShen_gan_index(int shen_gan_index) {
		this.shen_gan_index = shen_gan_index;
	}
	public String getMing_zhu() {
		return ming_zhu;
	}
	public void setMing_zhu(String ming_zhu) {
		this.ming_zhu = ming_zhu;
	}
	public String getShen_zhu() {
		return shen_zhu;
	}
	public void setShen_zhu(String shen_zhu) {
		this.shen_zhu = shen_zhu;
	}
	public int getWx_ju() {
		return wx_ju;
	}
	public void setWx_ju(int wx_ju) {
		this.wx_ju = wx_ju;
	}
	public int getWx_ju_index() {
		return wx_ju_index;
	}
	public void setWx_ju_index(int wx_ju_index) {
		this.wx_ju_index = wx_ju_index;
	}
	public int getZw_index() {
		return zw_index;
	}
	public void setZw_index(int zw_index) {
		this.zw_index = zw_index;
	}
}
