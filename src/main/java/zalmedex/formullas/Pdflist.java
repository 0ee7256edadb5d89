/*
 * Lists the formula sheets for one category, chosen by the SELECTARRAY string in the launching
 * intent, and opens Pdfopen for a tapped sheet with its name in SELECTARRAYPDF. onCreate fills
 * PDFList by exact comparison against the category titles, then binds it through the inner
 * LazyAdapter, which also writes the category into the header view. Ad handling mirrors the home
 * screen. Each resume requests fresh ads, and a tap records MAINPOSITION. The tap then either
 * shows a loaded interstitial and leaves navigation to onAdClosed, or navigates at once. onPause
 * drops the ad and makes taps do nothing.
 */
package zalmedex.formullas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Vector;

public class Pdflist extends Activity {


	/**
	 * Sheet names for the chosen category. The adapter, the tap handler and onAdClosed all index
	 * this vector by list position.
	 */
	Vector<String> PDFList = null;
	String SELECTARRAY;

	private InterstitialAd mInterstitialAd;
	boolean interstitialCanceled;
	AlertDialogManager alert = new AlertDialogManager();
	private ConnectionDetector cd;
	/**
	 * Position of the last tapped sheet, read by onAdClosed after the interstitial is dismissed.
	 */
	int MAINPOSITION = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdflist);

		PDFList = new Vector<String>();

		ListView lvpdf = findViewById(R.id.list1);
		// The extra must be present, since the comparisons below call equals on it. For example,
		// "Matrices" from the home list selects the three-entry Matrices branch.
		SELECTARRAY = getIntent().getStringExtra("SELECTARRAY");

		// Comparison is exact and case-sensitive; a value that matches no branch leaves PDFList
		// empty and the list shows no rows.
		if (SELECTARRAY.equals("Algebra and Geometry")) {
			PDFList.add("Absolute Value");
			PDFList.add("Complex Numbers");
			PDFList.add("Exponents");
			PDFList.add("Factoring");
			PDFList.add("Geometry");
			PDFList.add("Logarithms");
			PDFList.add("Operations");
			PDFList.add("Properties");
			PDFList.add("Quadratic Equation");
			PDFList.add("radicals");
		}

		else if (SELECTARRAY.equals("Derivatives")) {
			PDFList.add("Basic Derivatives");
			PDFList.add("Chain Rule Derivatives");
			// Names are sent unchanged as SELECTARRAYPDF, so the bracketed suffixes and exact
			// spelling are part of the value Pdfopen receives.
			PDFList.add("Definition (2)");	
			PDFList.add("Special Rules");	
			PDFList.add("Trigonometry");
		}
		else if (SELECTARRAY.equals("Graphing")) {
			PDFList.add("1st Derivative Test");
			PDFList.add("2nd Derivative Test");
			PDFList.add("Coordinate Changes");
			PDFList.add("Graph Shifts");	
			PDFList.add("Mean Value Theorem");
			PDFList.add("Rolle's Theorem");
			PDFList.add("Table of Curvature");
			PDFList.add("Circle");
			PDFList.add("Constants");
			PDFList.add("Ellipse");
			PDFList.add("Hyperbola");
			PDFList.add("Lines");
			PDFList.add("Parabolas");


		}
		else if (SELECTARRAY.equals("Hyperbolics")) {
			PDFList.add("Derivatives");
			PDFList.add("Functions");
			PDFList.add("Identities");	
			PDFList.add("Integrals");	
			PDFList.add("Inverse Functions");
		}
		else if (SELECTARRAY.equals("Integrals")) {
			PDFList.add("Approximations");
			PDFList.add("Definition (3)");
			PDFList.add("Exponentials and Logarithms");
			PDFList.add("Fundamental Theorem of Calculus");	
			PDFList.add("Improper Integrals");
			PDFList.add("Integration by Hyperbolic Substitution");
			PDFList.add("Integration by Partial Fractions");
			PDFList.add("Integration by Parts");	
			PDFList.add("Integration by Trigonometric Substitution");	
			PDFList.add("Integration by U-Substitution");
			PDFList.add("Polynomials");
			PDFList.add("Properties (2)");	
			PDFList.add("Special Integrals");	
			PDFList.add("Trigonometry (2)");

		}
		else if (SELECTARRAY.equals("Limits and Continuity")) {
			PDFList.add("Continuity");
			PDFList.add("Continuous Functions");
			PDFList.add("Infinite Limits");
			PDFList.add("L'Hospital's Rule");	
			PDFList.add("Properties (3)");

		}
		else if (SELECTARRAY.equals("Matrices")) {
			PDFList.add("Determinants");
			PDFList.add("Multiplication");
			PDFList.add("Properties (4)");	


		}
		else if (SELECTARRAY.equals("Series and Sequences")) {
			PDFList.add("Alternating Series Test");
			PDFList.add("Arithmetic Series");
			PDFList.add("Comparison Test");
			PDFList.add("Geometric Series Test");	
			PDFList.add("Geometric Series");	
			PDFList.add("Integral Test");
			PDFList.add("Limit Comparison Test");
			PDFList.add("Power Series Expansions");
			PDFList.add("Power Series");	
			PDFList.add("Properties (5)");
			PDFList.add("P-Series Test");	
			PDFList.add("Ratio Test");
			PDFList.add("Root Test");
			PDFList.add("Taylor and Maclaurin Series");	
			PDFList.add("Test for Divergence");

		}
		else if (SELECTARRAY.equals("Trigonometry")) {
			PDFList.add("Addition and Subtraction");
			PDFList.add("Basics");
			PDFList.add("Cofunction Identities");
			PDFList.add("Double Angle");	
			PDFList.add("Half Angle");	
			PDFList.add("Identities");
			PDFList.add("Law of Sines, Cosines, and Tangents");
			PDFList.add("Product To Sum");
			PDFList.add("Sum To Product");	
			PDFList.add("Alternate Notation");
			PDFList.add("Definitions");	
			PDFList.add("Properties (7)");

		}
		else if (SELECTARRAY.equals("Vectors")) {
			PDFList.add("Cross Product");
			PDFList.add("Dot Product");
			PDFList.add("Lines and Planes");
			PDFList.add("Projections");	
			PDFList.add("Properties (6)");	
		}

		else if (SELECTARRAY.equals("1st Order Linear Equation")) {
			PDFList.add("Bernoulli Equations");
			PDFList.add("Equations With Linear Coefficients");
			PDFList.add("Exact Equations");
			PDFList.add("Homogeneous Equations");	
			PDFList.add("Linear Equations");	
			PDFList.add("Other Equations");
			PDFList.add("Separable Equations");
		}
		else if (SELECTARRAY.equals("2nd Order Linear Equation")) {
			PDFList.add("Auxiliary Equation");
			PDFList.add("Definitions");
			PDFList.add("Linear Independence");

		}
		else if (SELECTARRAY.equals("Laplace Transforms")) {
			PDFList.add("Common Laplace Transforms");
			PDFList.add("Convolution");
			PDFList.add("Definition");
			PDFList.add("Derivative");
		}
		
		

		// The adapter gets this same vector, so adapter rows and the positions used by the click
		// handlers line up.
		LazyAdapter lazy = new LazyAdapter(Pdflist.this, PDFList);
		lvpdf.setAdapter(lazy);

		lvpdf.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Stored before the ad decision because onAdClosed later opens
				// PDFList.get(MAINPOSITION).
				MAINPOSITION = position;

				if (interstitialCanceled == false) {
					// Offline, or before the fresh interstitial has loaded, this check fails and
					// the sheet opens directly.
					if ((mInterstitialAd != null) && (mInterstitialAd.isLoaded())) {
						mInterstitialAd.show();
					} else {
						Intent iv = new Intent(getApplicationContext(),
								Pdfopen.class);
						iv.putExtra("SELECTARRAYPDF", PDFList.get(position));
						startActivity(iv);

					}
				}
			}

		});

	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Re-enables taps blocked by onPause and builds a new interstitial for this visit.
		interstitialCanceled = false;
		CallNewInsertial();
	}
	
	@Override
	public void onPause() {
		
		// The old interstitial is discarded; the next onResume creates a replacement through
		// CallNewInsertial.
		mInterstitialAd = null;
		interstitialCanceled = true;
		super.onPause();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_pdflist, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	 /**
	  * Offline, only an alert appears and no ad is requested, so mInterstitialAd keeps its value,
	  * which is null after a pause. Online, it requests the banner and a new interstitial whose
	  * close callback completes any deferred tap.
	  */
	 public void CallNewInsertial() {
			
			
			interstitialCanceled = false;

			cd = new ConnectionDetector(getApplicationContext());

			if (!cd.isConnectingToInternet()) {
				alert.showAlertDialog(Pdflist.this,
						"Internet Connection Error",
						"Please connect to working Internet connection", false);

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
					
					// Runs after the user dismisses an interstitial shown by a tap, finishing that
					// tap's navigation to Pdfopen.
					@Override
					public void onAdClosed() {

						// Open the PDF that was tapped before the ad was shown.
			    		Intent iv = new Intent(getApplicationContext(),
			    				Pdfopen.class);
			    		iv.putExtra("SELECTARRAYPDF", PDFList.get(MAINPOSITION));
			    		startActivity(iv);
					}


				});



				mInterstitialAd.loadAd(adRequestBuilder.build());

			}
		}
	 
	/**
	 * Binds the sheet names to rows of the cell layout, drawing every row in one typeface loaded
	 * from assets.
	 */
	public class LazyAdapter extends BaseAdapter {
		private Activity activity;
		private Vector<String> data;

		private LayoutInflater inflater = null;
		
		String font_path = "fonts/Colaborate-Thin.ttf";
		/**
		 * This field initializer runs when the adapter is constructed and reads the enclosing
		 * activity's assets, so the adapter must be built after the activity exists, as onCreate
		 * does. Every row then shares the one Typeface.
		 */
		Typeface tf = Typeface.createFromAsset(getAssets(),
				font_path);

		public LazyAdapter(Activity a, Vector<String> d) {
			activity = a;
			data = d;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return data.size();
		}

		/**
		 * Returns the position itself rather than the name; the tap handler reads names from
		 * PDFList instead.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;

		}


		/**
		 * Reuses a recycled row when one is given and inflates cell only when convertView is null.
		 * It then overwrites the text, so nothing from an earlier position remains.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			if (convertView == null)
				vi = inflater.inflate(R.layout.cell, null);

			TextView title = vi.findViewById(R.id.tvtv);
				// Reads the outer PDFList, the same vector held in data.
				title.setText(PDFList.get(position));
		title.setTypeface(tf);
			// Looks up the header in the activity layout, not in the row, and rewrites it with the
			// category title each time a row is bound.
			TextView head = findViewById(R.id.txtheaderimg);
			head.setText(SELECTARRAY);
			head.setTypeface(tf);
			return vi;
		}

		
	}

}
