/*
 * Wraps AlertDialog.Builder for the app's two dialog shapes: a one-button notice, and a
 * confirm-or-cancel question that can close the calling activity.
 */
package gz.aas.com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Message and confirmation dialogs shown over an activity.
 */
public class AlertMessage {

	/**
	 * Shows the message with an OK button that only closes the dialog.
	 */
	public static void showMessage(String msg, Activity activity) {
		new AlertDialog.Builder(activity)
			.setMessage(msg)
			.setPositiveButton(android.R.string.ok, null)
			.show();
	}

	/**
	 * Asks for confirmation. The confirm button finishes the activity when finishOnConfirm is
	 * true; the cancel button only closes the dialog.
	 */
	public static void display(String msg, final Activity activity, final boolean finishOnConfirm,
			int confirmId, int cancelId, int titleId) {
		// confirmId, cancelId and titleId are string resource ids, passed to the Builder's int
		// overloads.
		new AlertDialog.Builder(activity)
			.setTitle(titleId)
			.setMessage(msg)
			.setPositiveButton(confirmId, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog closes on either button; finishing is the only extra step, and
					// the exit test relies on it.
					if (finishOnConfirm) activity.finish();
				}
			})
			.setNegativeButton(cancelId, null)
			.show();
	}
}
