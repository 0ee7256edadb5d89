/*
 * Feeds a mixed list of Item rows to a ListView and picks the layout per row from isSection.
 * Section rows become a single TextView and report themselves disabled. Entries inflate a layout
 * whose two TextViews receive title and subtitle.
 */
package zalmedex.formullas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter of the home list: section rows as headers that can't be tapped, entries as two-line rows.
 */
public class EntryAdapter extends ArrayAdapter<Item> {

	private final LayoutInflater inflater;

	public EntryAdapter(Context context, ArrayList<Item> items) {
		// Resource id 0 is passed because getView is overridden and never uses the ArrayAdapter's
		// own layout.
		super(context, 0, items);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public boolean isEnabled(int position) {
		return !getItem(position).isSection();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item i = getItem(position);
		if (i.isSection()) {
			// convertView is ignored, so every call inflates a fresh row, and a recycled view of
			// the other row kind is never reused.
			TextView v = (TextView) inflater.inflate(R.layout.list_item_section, parent, false);
			v.setText(((SectionItem) i).getTitle());
			return v;
		}
		// Any item that is not a section must be an EntryItem, or this cast throws
		// ClassCastException.
		EntryItem ei = (EntryItem) i;
		View v = inflater.inflate(R.layout.list_item_entry, parent, false);
		((TextView) v.findViewById(R.id.list_item_entry_title)).setText(ei.title);
		((TextView) v.findViewById(R.id.list_item_entry_summary)).setText(ei.subtitle);
		return v;
	}
}
