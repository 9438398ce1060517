/*
 * Reads the app's boolean settings from the default shared preferences. Each setting has its own
 * key and a fixed default that is used while the key has never been stored. SHOW_TIPS and
 * CALC_YEAR_LC default to false and the others to true. Each getter reads the preferences again on
 * every call, so callers see a changed setting without any reload step.
 */
package gz.aas.calcziwei.com;

import android.content.Context;
import android.preference.PreferenceManager;

public class CalcZiWeiConfig {

    private static final String INPUT_LUNAR_CHK = "input_lunar_chk_preference";

    private static final String AN_LC_CHK = "animal_LC_chk_preference";

    private static final String ZAO_ZI_CHK = "zao_zi_chk_preference";
    
    private static final String LEFT_2_RIGHT = "left2right_chk_preference";

    private static final String SHOW_TIPS = "show_tips_chk_preference";

    private static final String SHOW_3F4ZLINE = "show_3f4zLine_chk_preference";

    /**
     * When true, CalcZiWeiResult takes the year stem and branch from the LiChun-based eight-words
     * year pillar and does not recompute the chart.
     */
    private static final String CALC_YEAR_LC = "calc_lichun_chk_preference";

	public static boolean getINPUT_LUNAR_CHK(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(INPUT_LUNAR_CHK, true);
	}    	
	
	public static boolean getAN_LC_CHK(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(AN_LC_CHK, true);
	}    	
	
	public static boolean getZAO_ZI_CHK(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(ZAO_ZI_CHK, true);
	}    	
	
	public static boolean getLEFT_2_RIGHT(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(LEFT_2_RIGHT, true);
	}    	
	
	/**
	 * Defaults to false, so tips appear only through the menu or the occasional random display
	 * until the user turns this on.
	 */
	public static boolean getSHOW_TIPS(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(SHOW_TIPS, false);
	}    	
	

	public static boolean getSHOW_3F4ZLINE(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(SHOW_3F4ZLINE, true);
	}    	
	
	public static boolean getCALC_YEAR_LC(Context ct_context) {
		return PreferenceManager.getDefaultSharedPreferences(ct_context)
				.getBoolean(CALC_YEAR_LC, false);
	}    	
}
