/*
 * Makes a one-off picture and text dump of the main screen rather than checking anything. It has
 * no assertions and fails only if setup, drawing or the file write throws; native graphics mode is
 * what makes the drawn bitmap hold real pixels.
 */
package gz.aas.calcziwei;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the launcher activity as Android would, prints its view tree with the
 * texts shown and writes the window to target/screen.png. Run by "mvn -q test-compile exec:exec".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// visible() attaches the window so the decor view gets laid out; without it the width and
		// height stay zero and createBitmap throws.
		CalcZiWeiMain activity = Robolectric.buildActivity(CalcZiWeiMain.class).setup().visible().get();
		View root = activity.getWindow().getDecorView();
		print(root, "");
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream does not create the target folder, so the run must start where that
		// folder exists, as in a Maven build.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/screen.png");
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) return;
		// Only TextView and its subclasses, such as buttons, get their text quoted.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Depth-first, indenting two spaces per level.
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
