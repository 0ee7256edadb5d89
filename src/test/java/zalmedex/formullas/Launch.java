/*
 * Acts as a command-line driver rather than a check. It launches the app through Phone, optionally
 * offline, and follows a slash-separated path of row labels with Phone.open. For each screen it
 * prints the extras, any showing alert, the header and the rows. At the end it prints the viewer
 * intent and the copied file if the last screen started one.
 */
package zalmedex.formullas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * Starts the app as the launcher does and prints what it shows; not a test. Run:
 * mvn -q test -Dtest=Launch [-Dtap="Integrals/Polynomials"] [-Doffline=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Boolean.getBoolean reads the system property offline and is true only for the text true,
        // ignoring case.
        if (Boolean.getBoolean("offline")) {
            Phone.offline();
        }
        Activity screen = Phone.launch();
        print(screen);
        String path = System.getProperty("tap", "");
        // An absent tap property yields no taps; "Integrals/Polynomials" yields two, each applied
        // to the screen the previous one opened.
        for (String label : path.isEmpty() ? new String[0] : path.split("/")) {
            System.out.println("> tap " + label);
            screen = Phone.open(screen, label);
            print(screen);
        }
        // With Pdfopen last, its onCreate has already copied the asset and started the viewer,
        // whose data URI points at that file.
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        if (viewer != null) {
            File file = new File(viewer.getData().getPath());
            System.out.println("viewer: " + viewer);
            System.out.println("file: " + file + " (" + file.length() + " bytes)");
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " " + screen.getIntent().getExtras());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert is dismissed after printing, so a later screen with no warning of its own does
        // not print it again.
        if (alert != null && alert.isShowing()) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage()
                    + " [" + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
            alert.dismiss();
        }
        // Screens without the header view get null here and print no header line.
        TextView header = screen.findViewById(R.id.txtheaderimg);
        if (header != null) {
            System.out.println("header: " + header.getText());
        }
        // A finishing activity such as Pdfopen is skipped, as it shows no list to read.
        if (!screen.isFinishing()) {
            for (Object row : Phone.rows(screen)) {
                System.out.println("  " + row);
            }
        }
    }
}
