/*
 * Robolectric tests of the home screen and its tap flow, driven through Phone. They check the
 * fifteen-row list, and that an online tap goes through the stub interstitial to the next activity
 * with the row label as its extra. Offline, they check that the warning dialog appears, no ad is
 * created and taps start the next screen directly. The shared tap helper is also called from
 * PdflistTest for the sheet list.
 */
package zalmedex.formullas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsSectionHeadersAndEntries() throws Exception {
        Activity home = Phone.launch();
        List<List<String>> rows = Phone.rows(home);
        ListAdapter adapter = Phone.list(home).getAdapter();
        assertEquals(15, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Rows 0 and 11 are the only headers: disabled and with a single text, while every
            // entry shows title and summary.
            boolean header = i == 0 || i == 11;
            assertEquals(!header, adapter.isEnabled(i));
            assertEquals(header ? 1 : 2, rows.get(i).size());
        }
        assertEquals(List.of("Calculus"), rows.get(0));
        assertEquals(List.of("Differential Equation"), rows.get(11));
        assertEquals(List.of("Algebra and Geometry", "AlgebraandGeometry"), rows.get(1));
        assertEquals(List.of("Laplace Transforms", "This is item 2.3"), rows.get(14));
    }

    @Test
    public void tapOnlineShowsInterstitialThenOpensTopicList() throws Exception {
        assertTapShowsInterstitialThenStarts(Phone.launch(), "Vectors", Pdflist.class, "SELECTARRAY");
    }

    /** Online, a tap shows the loaded interstitial, whose close starts the target with the row's label. */
    static void assertTapShowsInterstitialThenStarts(Activity screen, String label, Class<?> target, String extra) {
        // The private field is read by name, so renaming mInterstitialAd breaks this helper;
        // isLoaded reads the stub's flag, which loadAd sets at once.
        InterstitialAd ad = ReflectionHelpers.getField(screen, "mInterstitialAd");
        assertTrue(ad.isLoaded());
        // No dialog yet shows that the connection check passed and no warning was raised.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Phone.tap(screen, label);

        // The stub's show clears loaded and calls onAdClosed synchronously, so by this point the
        // close listener has already started the target.
        assertFalse(ad.isLoaded());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals(label, next.getStringExtra(extra));
    }

    @Test
    public void offlineResumeWarnsLoadsNoAdAndTapsOpenDirectly() throws Exception {
        // This must come before launch, because the connection check runs while the activity is
        // being set up.
        Phone.offline();
        Activity home = Phone.launch();
        assertWarned();
        assertNull(ReflectionHelpers.getField(home, "mInterstitialAd"));

        Activity list = Phone.open(home, "Matrices");
        assertEquals("Matrices", list.getIntent().getStringExtra("SELECTARRAY"));
        // The latest dialog is now the list screen's own warning, since the home one was dismissed
        // inside the previous assertWarned.
        assertWarned();
        assertNull(ReflectionHelpers.getField(list, "mInterstitialAd"));

        Phone.tap(list, "Multiplication");
        assertEquals("Multiplication", shadowOf(list).getNextStartedActivity().getStringExtra("SELECTARRAYPDF"));
    }

    private static void assertWarned() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet Connection Error", shadowOf(dialog).getTitle());
        assertEquals("Please connect to working Internet connection", shadowOf(dialog).getMessage());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the queued dismiss run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
