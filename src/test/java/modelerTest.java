/*
 * Tests the Context Modeler as its main starts it, taking the frame from out.t before each test.
 * Commands reach the terminal in two ways: through the text field by type, or directly through
 * f.t.process by build, and the replies are read from the list f.l. build leaves a context with
 * two situations, which the tests then show, delete, save, reload and draw. Malformed commands and
 * rules are checked against their exact replies.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

//the Context Modeler, started as its main starts it, and commands typed into its field
class modelerTest {
	ContextModelerFrame f;

	@BeforeEach
	void start() {
		modeler.main(new String[0]);
		f=(ContextModelerFrame) out.t;
	}

	//types a command and returns the line it ended with
	String type(String c) throws Exception {
		kit.enter(f.m, c);
		assertEquals("", f.m.getText());
		return f.l.getItemCount()==0 ? "" : kit.last(f.l);
	}

	/**
	 * process returns 0 on success. The result is on ground as the initial situation, with one
	 * step and one direction to in air.
	 */
	void build() {
		assertEquals(0, f.t.process("new situation [on ground]"));
		assertEquals("Situation successfully created", kit.last(f.l));
		assertEquals(0, f.t.process("new situation [in air]"));
		assertEquals(0, f.t.process("set initial [on ground]"));
		assertEquals(0, f.t.process("add step [engine on] when engines/engine/running/==1 on [on ground]"));
		assertEquals("Step fuccessfully added", kit.last(f.l));
		assertEquals(0, f.t.process("add direction [in air] when (velocities/airspeed-kt/>60)&&(position/altitude-ft/>100) on [on ground]"));
		assertEquals("Direction fuccessfully added", kit.last(f.l));
	}

	@Test
	void commandsBuildShowAndDelete() throws Exception {
		build();
		assertFalse(kit.has(f.l, "Bad command"));
		assertEquals("Error: There is already a situation with this name!", type("new situation [in air]"));
		assertEquals("There is no situation {nowhere} to use as a direction", type("add direction [nowhere] when position/altitude-ft/<10 on [in air]"));
		// The list is cleared so that the show all output can be compared line by line as the
		// whole list.
		f.l.clear();
		type("show all");
		assertArrayEquals(new String[] {"There are 2 situations", "Situation [on ground] <initial>", "Steps (1):", "[engine on]",
			"Directions (1):", "[in air]", "Situation [in air]", "Steps (0):", "Directions (0):"}, f.l.getItems());
		// The condition prints as path, value, then operator, each in brackets.
		assertEquals("In situation [on ground] reach step [engine on] when {[engines/engine/running/] [1] [==] }", type("show step [engine on] on [on ground]"));
		assertTrue(type("show direction [in air] on [on ground]").startsWith("In situation [on ground] take direction to [in air] when {[velocities/airspeed-kt/] [60] [>]"));
		assertEquals("The step has been deleted!", type("delete step [engine on] on [on ground]"));
		assertEquals("The step does not exist!", type("show step [engine on] on [on ground]"));
		assertEquals("The direction has been deleted!", type("delete direction [in air] on [on ground]"));
		type("delete situation [in air]");
		assertEquals("Error: There is no situation with this name!", type("show situation [in air]"));
		assertEquals("The FlightGear Context Modeler memory was cleared", type("clear memory"));
		assertEquals("There is no situation in memory", type("show all"));
		type("clear screen");
		assertEquals(0, f.l.getItemCount());
		type("info");
		// After info, button4 leaves the list empty.
		kit.click(f.button4);
		assertEquals(0, f.l.getItemCount());
	}

	@Test
	void answersAndRejectedRules() throws Exception {
		// Blank input is answered "?". A known verb with no name, or with extra words, gets a
		// different reply.
		assertEquals("?", type("   "));
		assertEquals("Bad command", type("fly away"));
		assertEquals("Bad command", type("new situation"));
		assertEquals("Incomplete command", type("show all now"));
		type("new situation [a]");
		// Refused in turn: a name without the path's slash, a word where a number should be, and a
		// bare path as an && operand.
		assertEquals("Error: The expresion has some flaw!", type("add step [s] when airspeed>60 on [a]"));
		assertEquals("Error: The expresion has some flaw!", type("add step [s] when velocities/airspeed-kt/>fast on [a]"));
		assertEquals("Error: The expresion has some flaw!", type("add step [s] when (velocities/airspeed-kt/>1)&&velocities/airspeed-kt/ on [a]"));
		assertEquals("Error: There is no situation {b} with this name in current context!", type("add step [s] when velocities/airspeed-kt/>1 on [b]"));
		// Activating item 2 of param copies its path into the command field.
		f.param.select(2);
		kit.click(f.param);
		assertEquals("engines/engine/rpm/", f.m.getText());
	}

	@Test
	void saveAndLoadContext(@TempDir File dir) throws Exception {
		// Saving is refused for an empty context and for one with no initial situation, before any
		// file dialog is needed.
		kit.click(f.button2);
		assertEquals("The context is empty. There is nothing to save", kit.last(f.l));
		type("new situation [x]");
		kit.click(f.button2);
		assertEquals("The context does not have an initial situation. Please fix this", kit.last(f.l));
		build();
		File c=new File(dir, "ctx.gz");
		// kit.answer clicks button2 on the event queue and then fills in the dialog that it opens.
		kit.answer(f.button2, c);
		kit.waitFor("saved", () -> "The context was saved".equals(kit.last(f.l)));
		type("clear memory");
		kit.answer(f.button3, c);
		kit.waitFor("loaded", () -> kit.has(f.l, "The context was loaded"));
		type("show situation [on ground]");
		assertEquals("[in air]", kit.last(f.l));

		// A compressed serialized File is readable but is not a context, so loading it must fail.
		File bad=new File(dir, "bad.gz");
		try (ObjectOutputStream o=new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(bad)))) {
			o.writeObject(new File("x"));
		}
		kit.answer(f.button3, bad);
		kit.waitFor("refused", () -> "Error on loading context from disk [perhaps wrong context file]".equals(kit.last(f.l)));
		// 3 is x plus the two situations from build. It is unchanged, so a failed load keeps the
		// context already loaded.
		assertEquals(3, f.t.m.n);
	}

	@Test
	void diagramShowsSituations() throws Exception {
		build();
		kit.click(f.button1);
		dg d=f.t.D;
		assertTrue(d.isShowing());
		// A move 5 px right of and below P[0]'s coordinates sets emp to 0; one at (300, 300) sets
		// it to -1.
		Point p=new Point(d.P[0].x+5, d.P[0].y+5);
		d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0, false));
		assertEquals(0, d.emp);
		d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_MOVED, 0, 0, 300, 300, 0, false));
		assertEquals(-1, d.emp);
		type("new situation [climbing]");
		// The third drawn entry points at the newly created situation in the model.
		assertEquals("climbing", f.t.m.s[d.P[2].i].den);
	}
}
