/*
 * Drives the Data Client end to end through its real windows: kit presses buttons and types into
 * fields, and each test checks the message lists. Parameter values live in the fgprops property
 * server that kit.flightgear starts, and kit.set changes them there. They reach the client through
 * a Data Server built by kit.dataServer, which every test closes in finally. Spoken text is
 * checked in kit.said once kit.voice has replaced the speech.
 */
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

//the Data Client against the real Data Server, the stand-in and the Voice Server
class clientTest {
	/**
	 * Paths end in '/' because they are used both for kit.set and, unchanged, in the rules and in
	 * the expected "[ path ] = value" lines.
	 */
	static final String SPEED="velocities/airspeed-kt/", HEIGHT="position/altitude-ft/";

	//a context file made by the Context Modeler's terminal
	File context(File dir, String name, String... commands) throws Exception {
		// Each command must return 0 from process, and the command text is the failure message, so
		// a broken step names itself.
		terminal t=new terminal();
		for (String c : commands) assertEquals(0, t.process(c), c);
		File f=new File(dir, name);
		// The terminal's model is written as gzip-compressed Java serialization, the file later
		// handed to frm's file dialog through kit.answer.
		try (ObjectOutputStream o=new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(f)))) {
			o.writeObject(t.m);
		}
		return f;
	}

	@Test
	void introSpeaksThenOpensTheMainWindow() throws Exception {
		// Started before client.main so that the spoken credits reach kit.said.
		kit.voice();
		client.main(new String[0]);
		intro i=(intro) Arrays.stream(Window.getWindows()).filter(w -> w instanceof intro && w.isShowing()).findFirst().get();
		kit.waitFor("spoken credits", () -> kit.said.contains("Flight Gear Simulator situation analyser.#"));
		kit.click(i.button1);
		assertFalse(i.isShowing());
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof frm && w.isShowing()));
	}

	@Test
	void connectValuesFrequencyAndBlackboard() throws Exception {
		frm f=new frm();
		f.setVisible(true);
		kit.click(f.button1);
		// Without a connection, button1, an empty address, a refused address and a frequency each
		// answer with their own last line in msg.
		assertEquals("First connect to the Flight Gear Data Server!", kit.last(f.msg));
		f.addr.setText("");
		kit.click(f.b);
		assertEquals("Provide the IP of the Server", kit.last(f.msg));
		f.addr.setText("localhost");
		kit.click(f.b);
		assertEquals("Connection refused!", kit.last(f.msg));
		kit.enter(f.fr, "100");
		assertEquals("First connect to the Flight Gear Data Server!", kit.last(f.msg));

		kit.flightgear();
		kit.set(SPEED, "72");
		kit.set(HEIGHT, "1500");
		server s=kit.dataServer(0, 6);
		try {
			kit.click(f.b);
			assertEquals("Valid connection", kit.last(f.msg));
			kit.waitFor("values listed", () -> kit.has(f.zl, "[ "+SPEED+" ] = 72") && kit.has(f.zl, "[ "+HEIGHT+" ] = 1500"));
			kit.enter(f.fr, "");
			assertEquals("Provide frequency!", kit.last(f.msg));
			kit.enter(f.fr, "20000");
			// 20000 ms is over the 15-second limit, so it is refused; "often" is refused next as
			// not a number.
			assertEquals("The Frequency must be under 15 sec.", kit.last(f.msg));
			kit.enter(f.fr, "often");
			assertEquals("The frequency must be a number!", kit.last(f.msg));
			kit.enter(f.fr, "100");
			assertEquals("Frequency set to 100 milliseconds", kit.last(f.msg));
			kit.waitFor("the server told", () -> kit.has(s.fr.l2, "changed the frequency to 100 milisec."));
			kit.set(SPEED, "90");
			kit.waitFor("the new value", () -> kit.has(f.zl, "[ "+SPEED+" ] = 90"));

			kit.click(f.button2);
			kit.click(f.bb.button1);
			kit.waitFor("the blackboard", () -> f.bb.n==2);
			assertEquals(HEIGHT, f.bb.bb[1][0]);
			assertEquals(21, f.bb.nn[1]);
			assertEquals("1500", f.bb.bb[1][1]);

			// A second click on b disconnects: the label returns to Connect, the value list is
			// emptied and the server reports zero clients.
			kit.click(f.b);
			assertEquals("Connect", f.b.getLabel());
			assertEquals(0, f.zl.getItemCount());
			kit.waitFor("the client left", () -> kit.has(s.fr.l2, "left. Current clients number:[0]"));
		} finally {
			// Runs even when an assertion fails, so the Data Server is always closed.
			s.f.close((byte) 112);
		}
	}

	@Test
	void contextFollowsTheValues(@TempDir File dir) throws Exception {
		kit.voice();
		frm f=new frm();
		f.setVisible(true);
		// A worked context: ground is initial, the step fast needs speed over 60, air needs speed
		// over 60 and height over 100, and the way back needs height under 10 or speed under 5.
		File good=context(dir, "good.gz", "new situation [ground]", "new situation [air]", "set initial [ground]",
			"add step [fast] when "+SPEED+">60 on [ground]",
			"add direction [air] when ("+SPEED+">60)&&("+HEIGHT+">100) on [ground]",
			"add direction [ground] when ("+HEIGHT+"<10)||("+SPEED+"<5) on [air]");
		// Names a parameter outside the two that dataServer(0, 6) chooses, so loading it must be
		// refused.
		File missing=context(dir, "missing.gz", "new situation [x]", "set initial [x]", "add step [s] when engines/engine/rpm/>1 on [x]");
		kit.flightgear();
		kit.set(SPEED, "0");
		kit.set(HEIGHT, "0");
		server s=kit.dataServer(0, 6);
		try {
			kit.click(f.b);
			kit.enter(f.fr, "100");
			kit.answer(f.button1, good);
			kit.waitFor("the initial situation", () -> "ground".equals(f.st.getText()) && kit.has(f.ss1, "fast") && kit.has(f.dd1, "air"));
			kit.waitFor("spoken hints", () -> kit.said.contains("Situation : ground.#") && kit.said.contains("The next probable move is fast.#"));

			// Speed 80 passes the step, but height is still 0, so the && rule stays false and the
			// state remains ground. Height 200 then makes it true, and height 5 makes the || rule
			// true.
			kit.set(SPEED, "80");
			kit.waitFor("the step passed", () -> kit.has(f.ss1, "Passed"));
			assertEquals("ground", f.st.getText());
			kit.set(HEIGHT, "200");
			kit.waitFor("&& fired", () -> "air".equals(f.st.getText()));
			kit.set(HEIGHT, "5");
			kit.waitFor("|| fired", () -> "ground".equals(f.st.getText()));

			kit.answer(f.button1, missing);
			kit.waitFor("refused", () -> kit.has(f.msg, "The analyse can't be done !") && f.n==-1);
			assertTrue(kit.has(f.msg, "engines/engine/rpm/"));
			// After the refusal, f.n is back to 0 and the state is ground again.
			kit.answer(f.button1, good);
			kit.waitFor("the good context again", () -> f.n==0 && "ground".equals(f.st.getText()));
		} finally {
			s.f.close((byte) 112);
		}
	}
}
