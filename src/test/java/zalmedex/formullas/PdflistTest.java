package zalmedex.formullas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdflistTest {

    private static Activity open(String title) throws Exception {
        Activity home = Phone.launch();
        Phone.tap(home, title);
        return Phone.next(home);
    }

    @Test
    public void topicListShowsTopicsInFontUnderTitle() throws Exception {
        Activity list = open("Matrices");
        assertEquals(List.of(List.of("Determinants"), List.of("Multiplication"), List.of("Properties (4)")),
                Phone.rows(list));

        ListView view = Phone.list(list);
        Typeface font = ((Pdflist.LazyAdapter) view.getAdapter()).tf;
        assertNotEquals(Typeface.DEFAULT, font);
        assertEquals(3, view.getChildCount());
        assertEquals(font, ((TextView) view.getChildAt(2)).getTypeface());
        assertEquals("Matrices", ((TextView) list.findViewById(R.id.txtheaderimg)).getText().toString());
    }

    @Test
    public void tapOnlineShowsInterstitialThenOpensSheet() throws Exception {
        Activity list = open("Matrices");
        InterstitialAd ad = ReflectionHelpers.getField(list, "mInterstitialAd");
        assertTrue(ad.isLoaded());

        Phone.tap(list, "Properties (4)");

        assertFalse(ad.isLoaded());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Pdfopen.class.getName(), next.getComponent().getClassName());
        assertEquals("Properties (4)", next.getStringExtra("SELECTARRAYPDF"));
    }

    @Test
    public void optionsMenuHasSettingsOnBothScreens() throws Exception {
        for (Activity screen : List.of(Phone.launch(), open("Vectors"))) {
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        }
    }
}
