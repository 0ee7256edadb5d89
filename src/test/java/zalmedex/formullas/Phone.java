/*
 * Helpers that play the device for Robolectric. offline clears the active network, launch and
 * start build activities from intents through the full lifecycle, and rows and tap read and click
 * a screen's list by its visible text. open chains tap and start, following the intent that the
 * tapped screen just queued, so the started-activity queue is consumed in order.
 */
package zalmedex.formullas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's part, for the tests and Launch: the network, starting activities from intents and
 * taps on list rows.
 */
final class Phone {

    static void offline() {
        // With no active network, ConnectionDetector sees null and reports offline for every
        // activity created afterwards in the same test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    /** Starts the launcher activity that the manifest names. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the tests follow
        // whichever activity it declares.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the intent names and brings it on screen. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is resolved by reflection, which throws ClassNotFoundException for an unknown
        // name, or ClassCastException if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so onResume work such as the
        // connection warning has already run.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the first row that shows the label and starts the activity that the tap started. */
    static Activity open(Activity activity, String label) throws ClassNotFoundException {
        tap(activity, label);
        // If the tap started nothing, the next intent is null and start throws
        // NullPointerException.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    static ListView list(Activity activity) {
        // Screens that are not a ListActivity must hold their list under the id list1.
        return activity instanceof ListActivity ? ((ListActivity) activity).getListView()
                : activity.findViewById(R.id.list1);
    }

    /** The texts of each row of the activity's list. */
    static List<List<String>> rows(Activity activity) {
        ListView list = list(activity);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            // Each row is built fresh with no convertView and is never attached, so this only
            // reads texts.
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    /** Taps the first row that shows the label. */
    static void tap(Activity activity, String label) {
        List<List<String>> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(label)) {
                // The clicked view is null and the position doubles as the id, so only position
                // and id reach the listener.
                list(activity).performItemClick(null, i, i);
                return;
            }
        }
        // An unknown label fails loudly instead of silently tapping nothing.
        throw new IllegalArgumentException("no row " + label);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Texts are collected depth first in child order, which fixes the order of an entry as
            // title then summary.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
