import java.io.DataInputStream;
import java.io.IOException;

class command extends Thread
{
	String s;
	fir t;

	/**
	* The constructor gets as parameter the thread where information are anchored.
	*/
	public command(fir t)
	{
		this.t=t;
	}

	/**
	* It runs the thread for reading command in DOs console.
	*/
	public void run()
	{
		DataInputStream tas= new DataInputStream(System.in);
		
		do
		{
			try
			{
				    s= tas.readLine();
			}
			catch(IOException err)
			{
				seeln("Er!");
			}

			// the console has ended: the server goes on without it
			if(s==null) return;
		}  while(!s.startsWith("exit"));
   
			// close the connection
			t.close(Log.EXIT);
	}

	/**
	* It displayes the parameter s into console.
	*/
	void seeln(String s)
	{
		System.out.println(s);
	}
}
