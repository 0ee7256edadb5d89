/*
 * Shows the home list of formula categories under two section headings and opens the Pdflist
 * screen for a tapped entry, passing the entry's title as the SELECTARRAY extra. Each resume
 * requests a banner ad and a new interstitial. A tap records its row in MAINPOSITION. If an
 * interstitial is loaded, the tap shows it and leaves navigation to the ad's close callback;
 * otherwise it navigates at once. onPause drops the interstitial and makes the click handler
 * ignore taps until the next resume.
 */
package zalmedex.formullas;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class HomeActivity extends ListActivity {


    /**
     * Row model behind the adapter, and list positions index straight into it, headings included.
     * For example, the Calculus heading is position 0 and "Matrices" is position 7.
     */
    ArrayList<Item> items = new ArrayList<Item>();
    AlertDialogManager alert = new AlertDialogManager();

    private InterstitialAd mInterstitialAd;
    /**
     * True from onPause until CallNewInsertial runs again; while it is set, the click handler does
     * nothing.
     */
    boolean interstitialCanceled;
    private ConnectionDetector cd;
    /**
     * Row index of the last tap, kept so onAdClosed can open the same entry after the interstitial
     * is dismissed.
     */
    int MAINPOSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        ListView lv = this.findViewById(android.R.id.list);

        // Only the first argument, the title, is sent to Pdflist, which compares it exactly
        // against its own category strings, so these titles must match those branches character
        // for character.
        items.add(new SectionItem("Calculus"));
        items.add(new EntryItem("Algebra and Geometry", "AlgebraandGeometry"));
        items.add(new EntryItem("Derivatives", "Derivatives"));
        items.add(new EntryItem("Graphing", "Graphing"));
        items.add(new EntryItem("Hyperbolics", "Hyperbolics"));
        items.add(new EntryItem("Integrals", "Integrals"));
        items.add(new EntryItem("Limits and Continuity", "LimitsandContinuity"));
        items.add(new EntryItem("Matrices", "Matrices"));
        items.add(new EntryItem("Series and Sequences", "SeriesandSequences"));
        items.add(new EntryItem("Trigonometry", "Trigonometry"));
        items.add(new EntryItem("Vectors", "Vectors"));

        items.add(new SectionItem("Differential Equation"));
        items.add(new EntryItem("1st Order Linear Equation", "This is item 2.1"));
        items.add(new EntryItem("2nd Order Linear Equation", "This is item 2.2"));
        items.add(new EntryItem("Laplace Transforms", "This is item 2.3"));


        EntryAdapter adapter = new EntryAdapter(this, items);
        setListAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


                // Saved before the ad check because, when an interstitial is shown, navigation
                // happens later in onAdClosed using this value.
                MAINPOSITION = position;

                if (interstitialCanceled == false) {
                    // Offline, or before the new interstitial finishes loading, mInterstitialAd is
                    // null or not loaded, so the entry opens directly.
                    if ((mInterstitialAd != null) && (mInterstitialAd.isLoaded())) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("listview", "listr");
                        EntryItem ei = (EntryItem) items.get(position);
                        Intent iv = new Intent(getApplicationContext(), Pdflist.class);
                        iv.putExtra("SELECTARRAY", ei.title);
                        startActivity(iv);

                    }
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables taps that onPause blocked, then requests fresh ads, so each return to this
        // screen gets a newly created interstitial.
        interstitialCanceled = false;
        CallNewInsertial();
    }


    @Override
    public void onPause() {

        // With the interstitial gone, taps after the next resume open entries directly until the
        // replacement has loaded.
        mInterstitialAd = null;
        interstitialCanceled = true;
        super.onPause();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * The connection check gates every ad request. When it fails, only an alert is shown and
     * mInterstitialAd keeps its value, which is null after any onPause.
     */
    public void CallNewInsertial() {

        interstitialCanceled = false;
        cd = new ConnectionDetector(getApplicationContext());


        if (cd.isConnectingToInternet() == false) {
            alert.showAlertDialog(HomeActivity.this, "Internet Connection Error", "Please connect to working Internet connection", false);

        } else {


            AdView adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);


            // Create the interstitial.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Create ad request.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            // Set the AdListener.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {


                }

                // The ad is shown only from the tap handler, so MAINPOSITION here still holds the
                // row that was tapped.
                @Override
                public void onAdClosed() {

                    // Open the entry that was tapped before the ad was shown.
                    Log.d("listview", "listr");
                    EntryItem ei = (EntryItem) items.get(MAINPOSITION);
                    Intent iv = new Intent(getApplicationContext(), Pdflist.class);
                    iv.putExtra("SELECTARRAY", ei.title);
                    startActivity(iv);
                }


            });


            // Loading is asynchronous; until it completes, isLoaded returns false and taps bypass
            // the ad.
            mInterstitialAd.loadAd(adRequestBuilder.build());


        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
