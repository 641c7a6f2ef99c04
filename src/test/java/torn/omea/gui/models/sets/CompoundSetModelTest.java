/*
 * Checks a compound set model against members that append their item list to a shared log when
 * they load. As the compound's listener, the test appends each event to the same log, so one
 * expected string shows both the events and when each member loads.
 */
package torn.omea.gui.models.sets;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import torn.omea.gui.models.Spaces;

/**
 * Tests CompoundSetModel; the test hears it and its members load.
 */
public class CompoundSetModelTest implements ObjectSetListener<String>
{
	private String heard = "";

	class Member extends AbstractObjectSetModel<String>
	{
		final List<String> items;

		Member(String... items)
		{
			super(Spaces.anything);
			this.items = List.of(items);
		}

		protected Set<String> createObjects()
		{
			heard += items + " ";
			return new LinkedHashSet<>(items);
		}
	}

	/**
	 * Only the last line should throw, because it iterates an empty compound; if an earlier
	 * assertion fails first, the test fails with an AssertionError instead.
	 */
	@Test(expected = NoSuchElementException.class)
	public void unionOfMembers()
	{
		CompoundSetModel<String> compound = new CompoundSetModel<>(new Member("a", "b"), new Member(), new Member("c"));
		assertEquals("[a, b, c]", "" + compound.getObjects());
		assertEquals(3, compound.getObjectCount());
		assertTrue(compound.contains("c"));
		assertFalse(compound.contains("d"));
		new CompoundSetModel<>(new Member()).getObjects().iterator().next();
	}

	@Test
	public void membersJoinLeaveAndPassEventsOn()
	{
		Member a = new Member("a"), b = new Member("b");
		CompoundSetModel<String> compound = new CompoundSetModel<>(a);
		compound.addObjectSetListener(this);
		compound.addModel(b);
		compound.addModel(b);
		assertEquals("[a, b]", "" + compound.getObjects());
		b.fireObjectInserted("x");
		b.fireObjectRemoved("y");
		compound.removeModel(a);
		compound.removeModel(a);
		a.fireContentChanged();
		assertEquals("[b]", "" + compound.getObjects());
		// The log expects one change for each real join or leave and none for the repeated add or
		// remove. Members load only on the first read, and nothing is heard from a once it has
		// left.
		assertEquals("changed [a] [b] +x -y changed ", heard);
	}

	@Test
	public void resetsAndLoadsEveryMember()
	{
		CompoundSetModel<String> compound = new CompoundSetModel<>(new Member("a"), new Member("b"));
		compound.addObjectSetListener(this);
		compound.startLazyLoading();
		compound.resetAll();
		compound.getObjectCount();
		assertEquals("[a] [b] changed changed [a] [b] ", heard);
	}

	public void contentChanged()
	{
		heard += "changed ";
	}

	public void objectInserted(String object)
	{
		heard += "+" + object + " ";
	}

	public void objectRemoved(String object)
	{
		heard += "-" + object + " ";
	}
}
