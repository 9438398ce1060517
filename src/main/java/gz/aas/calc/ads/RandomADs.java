/*
 * Picks the app's rotating ad text and a 1-in-n chance, both from one shared Random.
 */
package gz.aas.calc.ads;

import java.util.Random;

/**
 * The app's own rotating text ad.
 */
public class RandomADs {

	private static final String[] AdStrs = {
		"紫微斗數：輸入生辰，一按排出十二宮命盤。",
		"單擊命盤一宮，中央顯示該宮詳情。",
		"雙擊命盤一宮，查看三方四正。",
		"選單「基本資訊」介紹宮位、星曜與四化。",
		"設定中可選農曆輸入及以立春分年。"
	};

	private static final Random random = new Random();

	/**
	 * One of the texts above, picked at random.
	 */
	public static String getAdStrs() {
		return AdStrs[random.nextInt(AdStrs.length)];
	}

	/**
	 * True about one time in n, at random.
	 */
	public static boolean showFlag(int n) {
		// n must be positive, or Random.nextInt throws IllegalArgumentException.
		return random.nextInt(n) == 0;
	}
}
