import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

// ************************************************************
//                     Client class
// ************************************************************

/**
* This is the server's client class.
* 
*/
class cl extends Thread
{
    public long d=600;
    public byte cod;
    public String s;

	// the name of the dclient:
    String nume;

	// the client's socket
	Socket sk;

	// input/output:
	DataInputStream in;
	DataOutputStream out;

	// main thread:
	fir t;

	// get from client:
	get_client gc;

	// controls:
	public boolean trimite_bb;
	public boolean trimite_pr;

	/**
	* The constructor.
	*/
	cl( fir t, Socket s )
	{
		// save parameters:
		sk= s;
		this.t= t;

		// echo:
		Log.see( 2, "One more client connected :[" + Integer.toString( t.n ) + "]" );
	}

	/**
	* It makes a new client.
	*/
	static cl OBJ( fir t, Socket s )
	{
		cl c= new cl( t, s );

		// start the thread:
		c.start();

		// return the object:
		return c;
	}

	/**
	* It closes the client and clears the memory.
	*/
	public void close()
	{
		// close socket, write/read stream and get thread
		try
		{
			// stop this thread
			this.stop();

			// close the socket
			in.close();
			out.close();
			sk.close();

			// close the 2nd
			gc.stop();
		}
		catch(Exception err)
		{
			Log.see( 2, err.toString() );
		}
	}

	/**
	* It gets from client the message.
	*/
	void get()
	{
		try
		{
			// get from client:
			cod= in.readByte();

			// get from client
			s= in.readUTF();
		}
		catch(Exception err)
		{
			Log.see(err.toString());

			// error
			cod=Log.IESIRE;
		}
	}

	/**
	* It runs the thread.
	*/
	public void run()
	{	
		// set default
		trimite_bb= false;
		trimite_pr= false;
		
		// get the streams:
		try
		{
			in= new DataInputStream(  sk.getInputStream() );
			out= new DataOutputStream(  sk.getOutputStream() );
		}
		catch(Exception err)
		{
			Log.see( 2, err.toString() );
		}

		// get client name
		nume= String.valueOf(t.n) + ":" + sk.getInetAddress().getHostName();
		Log.see( 2, "CLIENT [" + nume + "] joined" );
		
		// send him the protocol:
		send( Log.INIT_P, "-" );

		// send him the variable names:
		for(int i=0; i<ParamReader.selected.length; i++)
			send( Log.PARAM, ParamReader.names[ParamReader.selected[i]] );
		send( Log.END_P, "-" );
		
		// start the returning thread:
		gc= new get_client(this);
		gc.start();

		// work with the client:
		do
		{
			// get from client:
			get();

			// echo:
			Log.see( 2, "<" + nume +"> cod:" + String.valueOf(cod) +"\t["+s+"]");
			
			// depending on cod, decide what to do:
			switch( cod )
			{
				// just echo that a new message has been received:
				case Log.DATE:
				{
					Log.see( 2, "CL[" + nume + "] message [" + s + "]");
				}break;

				// the client changed the value of delay:
				case Log.SET_TIMER:
				{
					// catch the exception if the string is not a long number:
					try
					{
						// parse s	
						d= Long.parseLong( s );
					}
					catch(Exception err)
					{
						break;
					}

					// echo:
					Log.see( 2, "The client [" + nume + "] changed the frequency to " + s + " milisec."); 
					
				}break;

				// the client wants to know the content of the blackboard:
				case Log.BB_CERE:
				{

					// start publishing to the client:
					trimite_bb= true; 

					// send his request back ( inform him that it is being processed ):
					send( Log.BB_START, s );

					// find the index of the requested variable:
					int k= -1, i;
					for( i=0; i< ParamReader.selected.length; i++)
						if( ParamReader.names[ParamReader.selected[i]].compareTo( s ) == 0 )
                            k= ParamReader.selected[i];

					// if such a name is found:
					if( k > -1 )
					for( i=19; i>= 0; i--)	
						send( Log.BB_DATA, blackboard.BB[k][i] );	
					
					// the end of the blackboard' writing:
					send( Log.BB_END, s );

					// stop publishing to the client:
					trimite_bb= false;

				}break;

				// if the client wants to disconnect from server:
				case Log.IESIRE:
				{
					// stop the returning thread
					gc.stop();
					gc= null;

					// close the socket and its streams
					try { sk.close(); } catch( Exception err ) { }

					synchronized( t )
					{
						// find in the array the client to be free
						int m=0;
						for( int i=0; i< t.n; i++)
							if( t.C[i].equals( this ) )
								m= i;

						// put the last client in the place of the client that is deleted
						t.C[m]= t.C[ t.n -1 ];

						// decrement the clients number:
						t.n--;
					}

					// echo
					Log.see( 2, "The client [" + nume + "] left. Current clients number:[" + String.valueOf( t.n ) + "]");
				}
				
				default:{}
			}
		
			System.out.flush();
		}
		while( cod != Log.IESIRE );
	}

	/**
	* It sends to client the string s using byte b.
	*/
	void send(byte b, String s)
	{
		try
		{
			out.writeByte( b );
			out.writeUTF( s );
		}
		catch( Exception err )
		{
			Log.see( err.toString() );
			try { sk.close(); } catch( Exception e ) { }
        }
	}
} // end of the class client
