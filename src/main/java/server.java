//server - the Data Server: its window, parameter choice and running server

public class server {
	frame fr;
	fir f;
	pl prm;

	public server() {
		fr=new frame("FlightGear Data Server",this);
		Log.frame=fr;
		fr.show();
	}

	public static void main(String[] args) {
		new server();
	}
}
