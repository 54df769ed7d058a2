/*
 * Sends text messages as UDP datagrams to port 6000 on the loopback address, each followed by '#'.
 * Errors are only printed to the console.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class cv
{
    DatagramSocket s;
    DatagramPacket d;
    byte[] buff= new byte[256];

	/**
	* It opens a datagram socket aimed at the local port 6000.
	*/
    public cv()
    {
        try
        {
            s= new DatagramSocket();
            d= new DatagramPacket(buff, buff.length, InetAddress.getByName("127.0.0.1"), 6000);
        }
        catch(Exception err)
        {
            see("Error on initialization");
        }
    }

    void close()
    {
        s.close();
    }

    void see(String s)
    {
        System.out.println(s);
    }

    void send(String s)
    {
        try
        {
            String t=s+"#";
            // setData also resets the packet length to the new array's length, so the 256-byte
            // buffer is only the initial payload.
            d.setData( t.getBytes() );
            this.s.send( d );
        }
        catch(IOException err)
        {
            see("Error on sending a datagram");
        }
    }
}
