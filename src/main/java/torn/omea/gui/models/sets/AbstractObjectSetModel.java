/*
 * Caches a set that a subclass builds only when it is first read, and keeps lists of listeners and
 * of other models. Every read goes through getObjects, so the first count, contains or
 * startLazyLoading call runs createObjects. resetAll drops the cache and fires a content change,
 * and the next read builds the set again.
 */
package torn.omea.gui.models.sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps the set its subclass creates on first use and tells listeners of changes.
 */
public abstract class AbstractObjectSetModel<O> implements ObjectSetModel<O>
{
	private final List<ObjectSetListener<? super O>> listeners = new ArrayList<>();
	private final List<ObjectSetModel<?>> transfers = new ArrayList<>();
	/**
	 * Null means not loaded yet.
	 */
	private Set<O> objects;

	protected AbstractObjectSetModel(Object space)
	{
	}

	protected abstract Set<O> createObjects();

	public Set<O> getObjects()
	{
		if (objects == null)
			objects = createObjects();

		return objects;
	}

	public int getObjectCount()
	{
		return getObjects().size();
	}

	public boolean contains(Object object)
	{
		return getObjects().contains(object);
	}

	public void resetAll()
	{
		objects = null;
		fireContentChanged();
	}

	public void startLazyLoading()
	{
		getObjects();
	}

	public void addObjectSetListener(ObjectSetListener<? super O> listener)
	{
		listeners.add(listener);
	}

	public void removeObjectSetListener(ObjectSetListener<? super O> listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Listeners hear events in the order they were added, and one registered twice hears each
	 * event twice. Changing the listener list from inside a callback makes the ArrayList iterator
	 * throw.
	 */
	protected void fireContentChanged()
	{
		for (ObjectSetListener<? super O> listener : listeners)
			listener.contentChanged();
	}

	protected void fireObjectInserted(O object)
	{
		for (ObjectSetListener<? super O> listener : listeners)
			listener.objectInserted(object);
	}

	protected void fireObjectRemoved(O object)
	{
		for (ObjectSetListener<? super O> listener : listeners)
			listener.objectRemoved(object);
	}

	protected void useAnotherTransfers(ObjectSetModel<?> model)
	{
		transfers.add(model);
	}

	protected void dropAnotherTransfers(ObjectSetModel<?> model)
	{
		transfers.remove(model);
	}
}
