package torn.omea.gui.models.sets;

import java.util.Set;

/**
 * A lazily loaded object set that tells listeners of its changes.
 */
public interface ObjectSetModel<O>
{
	Set<O> getObjects();

	int getObjectCount();

	boolean contains(Object object);

	void resetAll();

	void startLazyLoading();

	void addObjectSetListener(ObjectSetListener<? super O> listener);

	void removeObjectSetListener(ObjectSetListener<? super O> listener);
}
