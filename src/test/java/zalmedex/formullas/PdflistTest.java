/*
 * Robolectric tests of the topic list opened from the home row Matrices. They cover its rows, its
 * custom typeface and the title header, the interstitial tap into Pdfopen, and the Settings menu
 * item on both screens.
 */
package zalmedex.formullas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdflistTest {

    @Test
    public void topicListShowsTopicsInFontUnderTitle() throws Exception {
        Activity list = Phone.open(Phone.launch(), "Matrices");
        assertEquals(List.of(List.of("Determinants"), List.of("Multiplication"), List.of("Properties (4)")),
                Phone.rows(list));

        ListView view = Phone.list(list);
        // tf is read directly off Pdflist.LazyAdapter, so this test depends on that field staying
        // reachable from the package.
        Typeface font = ((Pdflist.LazyAdapter) view.getAdapter()).tf;
        assertNotEquals(Typeface.DEFAULT, font);
        // Three children means every row is attached, so the typeface check on child 2 looks at a
        // real rendered row view.
        assertEquals(3, view.getChildCount());
        assertEquals(font, ((TextView) view.getChildAt(2)).getTypeface());
        assertEquals("Matrices", ((TextView) list.findViewById(R.id.txtheaderimg)).getText().toString());
    }

    @Test
    public void tapOnlineShowsInterstitialThenOpensSheet() throws Exception {
        Activity list = Phone.open(Phone.launch(), "Matrices");
        HomeActivityTest.assertTapShowsInterstitialThenStarts(list, "Properties (4)", Pdfopen.class, "SELECTARRAYPDF");
    }

    @Test
    public void optionsMenuHasSettingsOnBothScreens() throws Exception {
        for (Activity screen : List.of(Phone.launch(), Phone.open(Phone.launch(), "Vectors"))) {
            Menu menu = new RoboMenu(screen);
            // RoboMenu gives the activity a menu to inflate into without an action bar; true means
            // the menu is to be shown.
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
            // true means the activity itself handled the Settings item rather than passing it on.
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        }
    }
}
