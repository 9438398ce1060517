/*
 * Describes one palace cell: where it is drawn and every text drawn in it. All fields are set one
 * by one, and nothing is computed here.
 */
package gz.aas.calcziwei.com;

import java.util.ArrayList;

/**
 * One palace of the chart: its branch, where it is drawn, its palace name and stem, its stars,
 * its 長生 and 博士 gods, its 大限 range and its 小限 ages.
 */
public class UnitZWInfo {
	private String unit_name;
	/**
	 * Drawing coordinates of the cell; both stay 0 until set.
	 */
	private int i_start_x;
	private int i_start_y;
	private String gong_name;
	private String gan_name;
	/**
	 * Starts empty and has no setter: stars are added through getStars(), which hands out this
	 * same list, so adding to it changes the palace.
	 */
	private ArrayList<UnitZWStar> stars = new ArrayList<UnitZWStar>();
	private String chang_sheng;
	private String bo_shi;
	/**
	 * 大限 range as ready-made text.
	 */
	private String dx;
	/**
	 * Unlike stars, this stays null until setXx; the list given is kept, not copied.
	 */
	private ArrayList<String> xx;

	public String getUnit_name() {
		return unit_name;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	public int getI_start_x() {
		return i_start_x;
	}
	public void setI_start_x(int i_start_x) {
		this.i_start_x = i_start_x;
	}
	public int getI_start_y() {
		return i_start_y;
	}
	public void setI_start_y(int i_start_y) {
		this.i_start_y = i_start_y;
	}
	public String getGong_name() {
		return gong_name;
	}
	public void setGong_name(String gong_name) {
		this.gong_name = gong_name;
	}
	public String getGan_name() {
		return gan_name;
	}
	public void setGan_name(String gan_name) {
		this.gan_name = gan_name;
	}
	public ArrayList<UnitZWStar> getStars() {
		return stars;
	}
	public String getChang_sheng() {
		return chang_sheng;
	}
	public void setChang_sheng(String chang_sheng) {
		this.chang_sheng = chang_sheng;
	}
	public String getBo_shi() {
		return bo_shi;
	}
	public void setBo_shi(String bo_shi) {
		this.bo_shi = bo_shi;
	}
	public String getDx() {
		return dx;
	}
	public void setDx(String dx) {
		this.dx = dx;
	}
	public ArrayList<String> getXx() {
		return xx;
	}
	public void setXx(ArrayList<String> xx) {
		this.xx = xx;
	}
}
