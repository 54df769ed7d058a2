import java.awt.Color;
import java.net.ServerSocket;
import java.net.Socket;

// ************************************************************
//                     Server class
// ************************************************************
class fir extends Thread
{
	// the clients array:
	cl C[];
	int n;
																	
	// main handle:
	server t;

	Socket s;
	ServerSocket serv;

	// the link with the FlightGear program
	tunel f;

	// the blackboard:
	ParamReader v;

	// verify if the server is ok:
	public boolean ok=true;

	// if the main socket is readed:
	public boolean read;
	static boolean avail;

	/**
	* The constructorr.
	*/
	fir( server t)
	{
		// start the memory:
		v= new ParamReader(this, 40L);
	
		// if there is error:
		if(!ok)
			return;

		// start the poluter:
		v.start();
	
		// create the server:
		try								
		{							
			serv= new ServerSocket(1234); 
			Log.see( 2, "The Server is waiting for connections..." );
		}						
		catch(Exception err)		
		{							
			// the server has an error:
			ok=false;
			
			// close the link with FlightGear:
			f.close();
			
			// stop the blackboard:
			v.stop(); 
			
			// inform and quit:
			Log.see( 2, "An still unsolved bug occured" );
			Log.see( 2, "The connection with FlightGear Program has been closed" );
			Log.see( 2, "Please restart the Data Server" );
		}

		// if there is error, we are closing:
		if(!ok)
			return;
	
		// start the console:
		command c= new command(this);
		c.start();

		// save parameters:
		this.t= t;

		// initially, not clients:
		this.n=0;

		// initialize the array:
		this.C= new cl[15];
	}

	/**
	* It creates the server and starts its thread if the server is ok.
	* @param t
	*/
	static fir OBJ(server t)
	{
 		fir F= new fir(t);

		if(F.ok==true)
		{	
			F.start();
			avail= true;
		}
		else
			avail= false;
		return F;
	}

	/**
	* This function closes the server:
	*/
	public void close(byte code)
	{
		// change the color of the link:
		t.fr.lx.setForeground( Color.blue );	

		// inform the clients
		for(int i=0; i< n; i++)
			C[i].send( code, "-");

		// stop the poluter, unless it is the one closing or it has already been stopped
		if( v != null && v != Thread.currentThread() ) v.stop();			
		v= null;			
			
		// close the ftunel
		f.close();
	
		// echo:
		Log.see( 2, "The connection with FlightGear Program is closed" );

		try
		{ 
			// stop this thread
			this.stop();

			// close the main socket
			serv.close();
			serv=null;
		}
		catch(Exception err){
			Log.see( 2, "Error on closing the main socket of the server!" );
		}
	} // the end of the function

	/**
	* The run on the thread.
	*/
	public void run()
	{
		// listen for clients:
		do
		{
			try
			{
				// accepts the clients:
				s= serv.accept();
	
				// verify if the maxim of clients has been reached
				synchronized( this )
				{
					if(n < 10)
						C[ n++ ]= cl.OBJ( this, s );
					else
					{
						Log.see( 2, "[no accepted] Maxim of clients !" );
						s.close();
					}
				}
			}
			catch(Exception err)
			{
				// report it, unless the main socket has been closed, and stop listening
				if( serv != null && !serv.isClosed() ) Log.see( 2, err.toString() );
				return;
			}
		} while(true);
	}
} // end of the class
