/*
 * Receives UDP datagrams on port 6000 and speaks the text of each one through a FreeTTS voice. The
 * constructor binds the socket, then creates, configures and loads the voice, and only after that
 * starts the thread. So run never speaks with an unloaded voice, and any setup exception is
 * printed and leaves the thread unstarted.
 */
import com.sun.speech.freetts.ValidationException;
import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.audio.JavaStreamingAudioPlayer;
import com.sun.speech.freetts.en.us.CMULexicon;

import de.dfki.lt.freetts.en.us.MbrolaVoice;
import de.dfki.lt.freetts.en.us.MbrolaVoiceValidator;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class vserver extends Thread
{
  Voice helloVoice;

  DatagramPacket d;
  DatagramSocket s;
	/**
	 * Shared by the packet and every receive; a datagram longer than 256 bytes is cut to 256.
	 */
	byte[] buf = new byte[256];



  public vserver()
  {

    try {
      see("Voice SERVER ver.1.0 [Author: Alex Sample]\nThis module is part of the ACE Project\nDelft University of Technology");
      s = new DatagramSocket(6000);
      d = new DatagramPacket(buf, buf.length);

        /*
        * Load in the Voice and initialize it.
        */
      String voiceClassName = "com.sun.speech.freetts.en.us.CMUDiphoneVoice";
      Class voiceClass = Class.forName(voiceClassName);
      helloVoice = (Voice) voiceClass.newInstance();
      helloVoice.getFeatures().setString(Voice.DATABASE_NAME, "cmu_us_kal/cmu_us_kal16.bin");

        /*
        * If the voice we are using is an MBROLA voice, give it
        * a useful problem statement
        */
      if (helloVoice instanceof MbrolaVoice) {
        // A failed MBROLA check becomes an IllegalStateException, which the outer catch only
        // prints.
        try {
          new MbrolaVoiceValidator((MbrolaVoice) helloVoice).validate();
        } catch (ValidationException ve) {
          System.err.println(ve.getMessage());
          throw new IllegalStateException(
          "Problem starting MBROLA voice");
        }
      }

       /*
        * Use the CMU lexicon and a streaming audio player.
        */
       helloVoice.setLexicon(new CMULexicon());
       helloVoice.setAudioPlayer(new JavaStreamingAudioPlayer());

       /*
        * Load the voice before calling speak.
        */
       helloVoice.load();


      see("The voice server is running");
      // Started from the constructor, so a subclass that overrides say, as the tests do, already
      // has its override in place when run calls it.
      start();

    } catch (Exception e) {e.printStackTrace();}
  }
    void see(String s) {System.out.println(s);}
   public void say(String s)
   {helloVoice.speak(s);
   }


	public void run() {
		while (true) {
		try {
			// The whole buffer becomes text below, not only the received length, so without
			// zeroing the tail of a longer earlier message would be spoken again; the zeros become
			// NUL characters that String.trim removes.
			for(int i=0;i<buf.length;i++)buf[i]=0;
      // setData resets the packet length to 256, since each receive shrinks it to the size of the
      // datagram just read.
      d.setData(buf);s.receive(d);

			say(new String(d.getData()));

		} catch(IOException e) {see("Error on receiving a datagram packet");}
		}
	}

	public static void main(String[] args) {
		new vserver();
	}

}
