/*
 * Speaks a line-based text protocol over a TCP socket: the constructor connects and sends data
 * first, get sends a get request and returns the single reply line, and set sends a set request
 * without reading any reply. The typed getters and setters only convert values to and from that
 * text, so a malformed reply surfaces as a NumberFormatException.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

class tunel
{
  private Socket socket;
  private BufferedReader in;
  private PrintWriter out;
  public tunel(String server,int port) throws IOException
  { socket=new Socket(server,port);
    in=new BufferedReader(new InputStreamReader(socket.getInputStream()));
    out=new PrintWriter(socket.getOutputStream(),true);
    // Initialize data protocol
    out.println("data\r");
  }
 public synchronized void close()
  { try {out.println("quit\r");
          in.close();
          out.close();
          socket.close();
        } catch (Exception e) {}
  }
 /**
  * Synchronized so that one thread's request and its reply line cannot interleave with another
  * thread's on the shared streams.
  */
 public synchronized String get(String name) throws IOException
  { out.println("get "+name+'\r');
    String line=in.readLine();
    if (line==null) throw new IOException("FlightGear closed the connection");
    return line;
  }
 /**
  * Any reply other than exactly true gives false.
  */
 public boolean getBoolean(String name) throws IOException
  { return get(name).equals("true");
  }
 public double getDouble(String name) throws IOException
  { return Double.parseDouble(get(name));
  }
 public float getFloat(String name) throws IOException
  { return Float.parseFloat(get(name));
  }
 public int getInt(String name) throws IOException
  { return Integer.parseInt(get(name));
  }
 public long getLong(String name) throws IOException
  { return Long.parseLong(get(name));
  }
 public synchronized void set(String name,String value) throws IOException
  { out.println("set "+name+' '+value+'\r');
    // checkError reveals only a failed write, because the autoflushing writer swallows
    // IOExceptions; whether the server accepted the value is never read.
    if (out.checkError()) throw new IOException("FlightGear did not take "+name);
  }
 public void setBoolean(String name,boolean value) throws IOException
  { set(name,value?"true":"false");
  }
 public void setDouble(String name,double value) throws IOException
  { set(name,Double.toString(value));
  }
 public void setFloat(String name,float value) throws IOException
  { set(name,Float.toString(value));
  }
 public void setInt(String name,int value) throws IOException
  { set(name,Integer.toString(value));
  }
 public void setLong(String name,long value) throws IOException
  { set(name,Long.toString(value));
  }
}
