package torn.omea.gui.models;

/**
 * The spaces of set models' objects; anything holds any object.
 */
public class Spaces
{
	public static final Object anything = new Object();
}
