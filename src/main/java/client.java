import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

// ************************************************************
//                    Client class
// ************************************************************
public class client extends Thread
{
	/** The initial frequency of receiving - default 600 milisec;
	*/
	public String F_INI= "600";

	// the socket
	Socket sk;
	
	// the streams
	DataInputStream in;
	DataOutputStream out;

	// the main thread:
	public frm t;

	// the receiving thread:
	public rec r;

	// a boolean variable:
	public boolean avail;

	/**
	* The constructor for the class.
	* @pre s!= null and !s.equals("")
	* @pre i >0 && i<65536
	* @pre t!=null
	* @post avail == true (if the connection is estabilished) , avail == false (otherwise)
	*/
	public client(frm t, String s, int i)
	{
		// save a reference to the main thread:
		this.t=t;

		// try to open a connection:
		try
		{
			see("[trying to connect]...");

			// connect to the server:
			sk= new Socket(s, i);
			
			// get the streams:
			in= new DataInputStream( sk.getInputStream() );
			out= new DataOutputStream( sk.getOutputStream() );

			// send the starting frequency:
			send( (byte) 110, F_INI );

			// the client is available:
			avail= true;

			// verbose:
            t.voice.send( "The client successfully conected to the Data server." );
		}
		// if connection to the server could not be estabilished:
		catch(IOException err)
		{
			// display a voice message:
            t.voice.send( "Error on connecting to the Data Server." );

            // echo:
			see("FAILED");

			// the client cannot connect to server:
			avail=false;
		}

		// if it cannot connect then don't make the thread:
		if(avail==false)
			return;

		// launch the thread which gets the message from server:	
		r=	new rec( t, in );	
		r.start();

		// echo:
		see("SUCCEED");
	}

	/**
	* The entry into the programn just shows the intro message:
	*/
	public static void main(String[] arg)
	{
		// call the intro splash screen:
		intro m= new intro();
		m.show();
		
		// wait a bit: 
		try
		{
			Thread.sleep(400);
		}
		catch(Exception err)
		{
		}

		// repait:
		m.repaint();
	}

	/**
	* It displays in the console the parameter s.
	*/
	void see(String s)
	{
		t.see(s);
	}

	/**
	* It sends to the server the code a and the data s.
	*/
	void send(byte a, String s)
	{
		try
		{
			out.writeByte(a);
			out.writeUTF(s);
		}
		catch(Exception err)
		{
			see(err.toString());
		}
	}
} // end of the class
