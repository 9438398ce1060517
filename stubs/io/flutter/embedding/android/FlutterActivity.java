// Stand-in for the Flutter engine's activity, which no registry here serves: a plain Activity
// that adds nothing, so MainActivity starts as an ordinary Android activity.
package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Creates no engine or view, unlike Flutter's activity.
 */
public class FlutterActivity extends Activity {
}
