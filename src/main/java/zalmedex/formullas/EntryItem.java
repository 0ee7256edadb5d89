/*
 * Holds the two texts of one tappable home-list row, fixed at construction; EntryAdapter shows
 * them as title and summary.
 */
package zalmedex.formullas;

/**
 * Entry row in the home list: the title that Pdflist receives, and a second line shown under it.
 */
public class EntryItem extends Item {

	public final String title;
	public final String subtitle;

	public EntryItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}
}
