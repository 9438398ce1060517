/*
 * Holds one star's data for a palace's star list; every field is set separately and nothing is
 * checked.
 */
package gz.aas.calcziwei.com;

/**
 * One star in a palace: its text, colour, palace (branch index), id and strength rating.
 */
public class UnitZWStar {
	private String txt_Content;
	private int i_Color;
	/**
	 * Has a setter but no getter, so it can be written but not read through this class.
	 */
	private int i_Location;
	private int id;
	private int i_star_strong;

	public String getTxt_Content() {
		return txt_Content;
	}
	public void setTxt_Content(String txt_Content) {
		this.txt_Content = txt_Content;
	}
	public int getI_Color() {
		return i_Color;
	}
	public void setI_Color(int i_Color) {
		this.i_Color = i_Color;
	}
	public void setI_Location(int i_Location) {
		this.i_Location = i_Location;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getI_star_strong() {
		return i_star_strong;
	}
	public void setI_star_strong(int i_star_strong) {
		this.i_star_strong = i_star_strong;
	}
}
