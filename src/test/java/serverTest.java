/*
 * Tests the Data Server's window checks and its client stream. read and send frame each message as
 * one code byte followed by a writeUTF string, so every code must be matched before its string is
 * read. servesClients connects on port 1234 once kit.dataServer has linked the server to the
 * property server. It then follows the stream: an opening group, value groups, the reply to code
 * 80, clients leaving, and the exit typed on the console.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

//the Data Server: its window's checks, and a client socket served with values from the stand-in
class serverTest {
	DataInputStream in;
	DataOutputStream out;

	String read(int code) throws Exception {
		// The code is checked before the string is read, so the first out-of-order message fails
		// the test there.
		assertEquals(code, in.readByte());
		return in.readUTF();
	}

	void send(int code, String s) throws Exception {
		out.writeByte(code);
		out.writeUTF(s);
	}

	@Test
	void connectChecksAndParameterChoice() throws Exception {
		server s=new server();
		// The connect checks run in order: empty address, empty port, non-numeric port, each with
		// its own message.
		s.fr.addr.setText("");
		kit.click(s.fr.bc);
		assertEquals("Provide the IP address of the FlightGear Sim.", kit.last(s.fr.l2));
		s.fr.addr.setText("localhost");
		s.fr.port.setText("");
		kit.click(s.fr.bc);
		assertEquals("Provide the port of the FlightGear Sim.", kit.last(s.fr.l2));
		s.fr.port.setText("55x5");
		kit.click(s.fr.bc);
		assertEquals("The port parameter is not a number", kit.last(s.fr.l2));
		s.fr.port.setText("5555");
		kit.click(s.fr.bp);
		kit.click(s.prm.button2);
		kit.click(s.prm.button1);
		assertEquals(78, ParamReader.count);
		assertFalse(s.prm.isVisible());
		kit.click(s.fr.bp);
		// Reopening shows no selection. After button2 and button3 nothing is chosen, so connect
		// asks for parameters.
		assertEquals(0, s.prm.p.getSelectedIndexes().length);
		kit.click(s.prm.button2);
		kit.click(s.prm.button3);
		kit.click(s.prm.button1);
		kit.click(s.fr.bc);
		assertEquals("Please chose some parameters!", kit.last(s.fr.l2));
	}

	@Test
	void noFlightGear() throws Exception {
		server s=new server();
		int port;
		// The port is free only because the socket is closed at once, so nothing listens there.
		// Connect fails, bc stays enabled and port 1234 is never opened.
		try (ServerSocket free=new ServerSocket(0)) { port=free.getLocalPort(); }
		s.fr.addr.setText("localhost");
		s.fr.port.setText(String.valueOf(port));
		kit.click(s.fr.bp);
		s.prm.p.select(0);
		kit.click(s.prm.button1);
		kit.click(s.fr.bc);
		assertEquals("The connection to FlightGear it's not available", kit.last(s.fr.l2));
		assertFalse(fir.avail);
		assertTrue(s.fr.bc.isEnabled());
		assertThrows(ConnectException.class, () -> new Socket("localhost", 1234));
	}

	@Test
	void servesClients() throws Exception {
		kit.flightgear();
		// Set without the trailing slash. fgprops treats both forms as one property, and the
		// server still names it with the slash.
		kit.set("velocities/airspeed-kt", "72");
		kit.set("position/altitude-ft/", "1500");
		server s=kit.dataServer(0, 6);
		assertTrue(kit.has(s.fr.l2, "The connection to FlightGear is stable"));
		assertFalse(s.fr.bc.isEnabled());
		try (Socket k=new Socket("localhost", 1234); Socket other=new Socket("localhost", 1234)) {
			in=new DataInputStream(k.getInputStream());
			out=new DataOutputStream(k.getOutputStream());
			send(110, "200");
			read(114);
			assertEquals("velocities/airspeed-kt/", read(115));
			assertEquals("position/altitude-ft/", read(115));
			read(116);
			long t0;
			// Groups that were already buffered arrive within milliseconds, so groups are skipped
			// until one took at least 100 ms to arrive, and the timing starts from live sends.
			do {
				t0=System.currentTimeMillis();
				while (in.readByte()!=111) in.readUTF();
				in.readUTF();
			} while (System.currentTimeMillis()-t0<100);
			t0=System.currentTimeMillis();
			for (int i=0; i<3; i++) {
				assertEquals("72", read(100));
				assertEquals("1500", read(100));
				read(111);
			}
			long took=System.currentTimeMillis()-t0;
			// Three groups, each ending in code 111, must span 500 to 1500 ms.
			assertTrue(took>=500 && took<1500, "3 packets took "+took+" ms");
			kit.set("velocities/airspeed-kt", "80");
			// Each try consumes one code and its string, until a string equal to "80" arrives.
			kit.waitFor("the new value", () -> { try { in.readByte(); return in.readUTF().equals("80"); } catch (Exception e) { return false; } });

			send(80, "position/altitude-ft/");
			byte c;
			while ((c=in.readByte())!=81) in.readUTF();
			assertEquals("position/altitude-ft/", in.readUTF());
			assertEquals("1500", read(82));
			for (int i=1; i<20; i++) read(82);
			read(83);

			send(100, "hello server");
			kit.waitFor("the message", () -> kit.has(s.fr.l2, "message [hello server]"));
			try (Socket gone=new Socket("localhost", 1234)) {
				assertEquals(114, new DataInputStream(gone.getInputStream()).readByte());
				// Once s.f.C[2] is set, shutting down its socket's output makes the server's sends
				// fail. The server drops that client, and 2 clients remain.
				kit.waitFor("the third client listed", () -> s.f.C[2]!=null);
				s.f.C[2].sk.shutdownOutput();
				kit.waitFor("the client whose sends fail dropped", () -> kit.has(s.fr.l2, "left. Current clients number:[2]"));
			}
			// Code 90 from the second client makes it leave, and 1 client remains.
			new DataOutputStream(other.getOutputStream()).writeByte(90);
			new DataOutputStream(other.getOutputStream()).writeUTF("-");
			kit.waitFor("the client leaving", () -> kit.has(s.fr.l2, "left. Current clients number:[1]"));

			// The server reads its console from this pipe. After "exit", code 112 reaches the
			// client and the link to the property server closes.
			kit.console.write("exit\n".getBytes());
			kit.console.flush();
			while ((c=in.readByte())!=112) in.readUTF();
			kit.waitFor("the link closed", () -> kit.has(s.fr.l2, "The connection with FlightGear Program is closed"));
		}
	}
}
