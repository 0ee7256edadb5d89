/*
 * Builds and shows an alert in one call from the given context; nothing is kept between calls, so
 * each call opens a new dialog.
 */
package zalmedex.formullas;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a dialog with a title, a message and an OK button that closes it.
 */
public class AlertDialogManager {

    /**
     * status true shows the info icon, false the alert icon.
     */
    public void showAlertDialog(Context context, String title, String message, boolean status) {
        // The null listener still closes the dialog, since AlertDialog dismisses itself after any
        // of its buttons is clicked.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
