/*
 * Runs as a short-lived activity that reads the name extra and copies that asset byte for byte
 * into app-specific external storage. It then starts a viewer intent on the copy and finishes in
 * every case.
 */
package zalmedex.formullas;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the sheet named by SELECTARRAYPDF out of the assets and hands it to the phone's PDF
 * viewer.
 */
public class Pdfopen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra makes the name "null.pdf".
		String name = getIntent().getStringExtra("SELECTARRAYPDF") + ".pdf";
		File file = new File(getExternalFilesDir(null), name);
		try (InputStream in = getAssets().open(name);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at end of stream; the loop also stops on 0, which InputStream
			// returns only for a zero-length buffer.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			Intent view = new Intent(Intent.ACTION_VIEW);
			view.setDataAndType(Uri.fromFile(file), "application/pdf");
			startActivity(view);
		} catch (IOException e) {
			// On a copy failure no viewer is started, and the error is only logged.
			Log.e("Pdfopen", "cannot copy " + name, e);
		}
		// finish runs after both paths, so this activity is always closed once onCreate ends.
		finish();
	}
}
