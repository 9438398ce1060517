/*
 * Subclasses FlutterActivity without overrides, so Flutter's embedding supplies all activity
 * behavior.
 */
package gz.aas.calcziwei;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {

}
