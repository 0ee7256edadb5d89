/*
 * Base list row; isSection is false unless a subclass overrides it.
 */
package zalmedex.formullas;

public class Item{
    public boolean isSection(){
        return false;
    }
}
