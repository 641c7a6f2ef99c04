package torn.omea.gui.models.sets;

/**
 * Hears the changes of an object set model.
 */
public interface ObjectSetListener<O>
{
	void contentChanged();

	void objectInserted(O object);

	void objectRemoved(O object);
}
