/*
 * Builds MainActivity through create, start and resume under Robolectric and checks only that it
 * is not finishing afterwards.
 */
package gz.aas.calcziwei;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void flutterHostStartsUnderTheStandIn() {
		assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
	}
}
