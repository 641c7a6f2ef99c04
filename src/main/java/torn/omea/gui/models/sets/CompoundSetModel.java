/*
 * Combines several object-set models into one model whose contents are the objects of all its
 * members in member order. The constructor and addModel register this object as a listener on each
 * member and call useAnotherTransfers, and removeModel undoes both. Adding or removing a member
 * fires a content change, and member events are passed on to this model's listeners. createObjects
 * returns a live view that reads the current member list on every query instead of copying
 * objects.
 */
package torn.omea.gui.models.sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Set;

import torn.omea.gui.models.Spaces;

public class CompoundSetModel<O> extends AbstractObjectSetModel<O> implements ObjectSetListener<O>
{
	private final LinkedList<ObjectSetModel<? extends O>> models = new LinkedList<>();

	public CompoundSetModel(ObjectSetModel<? extends O>... models)
	{
		super(Spaces.anything);

		for (ObjectSetModel<? extends O> model : models)
		{
			this.models.add(model);
			model.addObjectSetListener(this);
			useAnotherTransfers(model);
		}
	}

	public void resetAll()
	{
		for (ObjectSetModel<? extends O> model : models)
			model.resetAll();
	}

	public void startLazyLoading()
	{
		for (ObjectSetModel<? extends O> model : models)
			model.startLazyLoading();
	}

	public void removeModel(ObjectSetModel<? extends O> model)
	{
		// Removing an absent model returns without effect, and so does adding one already present,
		// so the listener is never registered twice and no change event fires.
		if (!models.contains(model))
			return;

		models.remove(model);
		model.removeObjectSetListener(this);

		dropAnotherTransfers(model);
		fireContentChanged();
	}

	public void addModel(ObjectSetModel<? extends O> model)
	{
		if (models.contains(model))
			return;

		models.add(model);
		model.addObjectSetListener(this);

		useAnotherTransfers(model);
		fireContentChanged();
	}

	protected Set<O> createObjects()
	{
		// Live view over the union of all member models' objects
		return new AbstractSet<O>()
		{
			public Iterator<O> iterator()
			{
				return new Iterator<O>()
				{
					private Iterator<ObjectSetModel<? extends O>> modelIterator = models.iterator();
					private Iterator<? extends O> currentIterator;

					public boolean hasNext()
					{
						// Skips exhausted or empty member iterators until one has an element. With
						// members holding 0 and 2 objects, the first iterator is dropped and the
						// second is opened.
						while (true)
						{
							if (currentIterator != null)
							{
								if (currentIterator.hasNext())
									return true;

								currentIterator = null;
							}

							if (!modelIterator.hasNext())
								return false;

							currentIterator = modelIterator.next().getObjects().iterator();
						}
					}

					public O next()
					{
						// Calling hasNext first moves currentIterator onto a non-empty member, so
						// next works without a prior hasNext call.
						if (!hasNext())
							throw new NoSuchElementException();

						return currentIterator.next();
					}

					public void remove()
					{
						throw new UnsupportedOperationException();
					}
				};
			}

			public int size(){
				// Sums member counts; members of 3 and 2 objects give 5.
				int sum = 0;
				for (ObjectSetModel<? extends O> model : models)
					sum += model.getObjectCount();

				return sum;
			}

			public boolean contains(Object object)
			{
				for (ObjectSetModel<? extends O> model : models)
				{
					if (model.contains(object))
						return true;
				}

				return false;
			}
		};
	}

	public void contentChanged()
	{
		fireContentChanged();
	}

	/**
	 * Forwards the member's event unchanged to this model's own listeners.
	 */
	public void objectInserted(O object)
	{
		fireObjectInserted(object);
	}

	public void objectRemoved(O object)
	{
		fireObjectRemoved(object);
	}
}
