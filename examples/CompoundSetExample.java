/*
 * Builds one string-set member per command-line argument, each loading that argument's
 * comma-separated parts, joins them all into a shared compound, and prints every event the
 * compound sends to its listener before and after the first member is removed and added again.
 */
import java.util.*;

import torn.omea.gui.models.Spaces;
import torn.omea.gui.models.sets.*;

/**
 * Joins one member per argument and prints what the compound fires.
 */
public class CompoundSetExample implements ObjectSetListener<String>
{
	static final CompoundSetModel<String> compound = new CompoundSetModel<>();

	public static void main(String[] args)
	{
		compound.addObjectSetListener(new CompoundSetExample());
		var members = new ArrayList<ObjectSetModel<String>>();
		for (String arg : args)
			members.add(new AbstractObjectSetModel<String>(Spaces.anything)
			{
				protected Set<String> createObjects()
				{
					return new LinkedHashSet<>(List.of(arg.split(",")));
				}
			});

		members.forEach(compound::addModel);
		// At least one argument is needed; with none, members is empty and get(0) throws.
		compound.removeModel(members.get(0));
		compound.addModel(members.get(0));
	}

	public void contentChanged()
	{
		System.out.println("changed: " + compound.getObjects() + ", count " + compound.getObjectCount());
	}

	public void objectInserted(String object)
	{
		System.out.println("inserted " + object);
	}

	public void objectRemoved(String object)
	{
		System.out.println("removed " + object);
	}
}
