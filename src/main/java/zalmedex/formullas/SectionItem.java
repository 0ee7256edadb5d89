/*
 * Heading row holding a fixed title, marked by isSection returning true.
 */
package zalmedex.formullas;

public class SectionItem extends Item {

	private final String title;

	public String getTitle(){
		return title;
	}

	@Override
	public boolean isSection(){
		return true;
	}

	public SectionItem(String title) {
		this.title = title;
	}
}
