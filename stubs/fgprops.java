// A stand-in for FlightGear's property server: FlightGear is a host program and is not rebuilt here.
// It speaks the part of the property protocol that tunel uses: "data" (accepted), "get <path>"
// (answered with the stored value, an empty line for a property never set), "set <path> <value>"
// and "quit" (closes that connection). All connections share one table, so a value set from a
// shell or a test shows in the Data Server's polling. A path with or without its trailing '/' is
// the same property.
// Run: java stubs/fgprops.java [port]   (default 5555)
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class fgprops extends Thread {
	static Map<String, String> props=new ConcurrentHashMap<>();
	Socket s;

	fgprops(Socket s) {
		this.s=s;
	}

	static String key(String path) {
		return path.endsWith("/") ? path.substring(0, path.length()-1) : path;
	}

	public void run() {
		try (Socket s=this.s) {
			BufferedReader in=new BufferedReader(new InputStreamReader(s.getInputStream()));
			PrintWriter out=new PrintWriter(s.getOutputStream(), true);
			for (String line; (line=in.readLine())!=null; ) {
				String[] w=line.trim().split("\\s+", 3);
				if (w[0].equals("quit")) break;
				if (w[0].equals("get") && w.length>1) out.println(props.getOrDefault(key(w[1]), ""));
				if (w[0].equals("set") && w.length>1) props.put(key(w[1]), w.length>2 ? w[2] : "");
			}
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	public static void main(String[] args) throws IOException {
		ServerSocket ss=new ServerSocket(args.length>0 ? Integer.parseInt(args[0]) : 5555);
		System.out.println("FlightGear property server stand-in on port "+ss.getLocalPort());
		while (true) new fgprops(ss.accept()).start();
	}
}
