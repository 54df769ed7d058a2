import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

//the Voice Server: a datagram to UDP 6000 reaches say with its text
class vserverTest {
	@Test
	void speaksEachDatagram() throws Exception {
		kit.voice();
		try (DatagramSocket d=new DatagramSocket()) {
			for (String s : new String[] {"Gear down.", "Flaps set."})
				d.send(new DatagramPacket(s.getBytes(), s.length(), InetAddress.getByName("127.0.0.1"), 6000));
		}
		kit.waitFor("both spoken", () -> kit.said.contains("Gear down.") && kit.said.contains("Flaps set."));
	}
}
