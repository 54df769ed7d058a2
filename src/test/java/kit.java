import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

//kit - what the tests share: clicks and typing on the real windows, waits, the FlightGear stand-in
class kit {
	static final int FG=15555;
	static Process fg;
	static PipedOutputStream console;
	static List<String> said=Collections.synchronizedList(new ArrayList<>());
	static vserver voice;

	//a click, or Enter in a text field, as AWT delivers it
	static void click(Component c) throws Exception {
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
	}

	static void enter(TextField f, String s) throws Exception {
		f.setText(s);
		click(f);
	}

	static boolean has(java.awt.List l, String s) {
		return Arrays.stream(l.getItems()).anyMatch(i -> i.contains(s));
	}

	static String last(java.awt.List l) {
		return l.getItem(l.getItemCount()-1);
	}

	static void waitFor(String what, BooleanSupplier ok) throws Exception {
		for (long end=System.currentTimeMillis()+10000; !ok.getAsBoolean(); Thread.sleep(50))
			if (System.currentTimeMillis()>end) fail("timed out waiting for: "+what);
	}

	//the FlightGear stand-in from stubs/, and a value set in it
	static void flightgear() throws Exception {
		if (fg!=null) return;
		fg=new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "stubs/fgprops.java", String.valueOf(FG)).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(fg::destroy));
		waitFor("the stand-in", () -> { try (Socket s=new Socket("localhost", FG)) { return true; } catch (Exception e) { return false; } });
	}

	static void set(String path, String value) throws Exception {
		try (Socket s=new Socket("localhost", FG); PrintWriter out=new PrintWriter(s.getOutputStream(), true)) {
			out.println("set "+path+" "+value);
			out.println("quit");
			s.getInputStream().read();
		}
	}

	//a Data Server connected to the stand-in with the parameters chosen in its list; its console is `console`
	static server dataServer(int... params) throws Exception {
		flightgear();
		console=new PipedOutputStream();
		System.setIn(new PipedInputStream(console));
		server s=new server();
		s.fr.addr.setText("localhost");
		s.fr.port.setText(String.valueOf(FG));
		click(s.fr.bp);
		for (int p : params) s.prm.p.select(p);
		click(s.prm.button1);
		click(s.fr.bc);
		assertTrue(fir.avail);
		return s;
	}

	//the Voice Server, its speech replaced by a record of what it was given
	static void voice() {
		if (voice==null) voice=new vserver() { public void say(String s) { said.add(s.trim()); } };
	}

	//answers the FileDialog that `c` opens with the file f
	static void answer(Component c, File f) throws Exception {
		EventQueue.invokeLater(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
		FileDialog[] d=new FileDialog[1];
		waitFor("a file dialog", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isShowing()) d[0]=(FileDialog) w;
			return d[0]!=null;
		});
		d[0].setDirectory(f.getParent()+File.separator);
		d[0].setFile(f.getName());
		d[0].setVisible(false);
	}
}
