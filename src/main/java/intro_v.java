/*
 * Va vocaliza in tranzitul dintre frame-ul de introducere si
 * framme-ul de conectare la data server
 */
public class intro_v extends Thread {
	
	cv v;
	
	public intro_v() {
		System.out.println("FlightGear CLIENT [Analyse & Prediction modules implemented]");
		System.out.println("The ACE Project [ T.U. Delft,The Nederlands ]");
		System.out.println("Author: Alex Example / author@mail.example,author.alt@mail.example");
		System.out.println("You are welcomed to modify the source,copy and distribute it inside the group");
		System.out.println("Nov,Dec 2002/Jan. 2003 Please report me any bugs or further ideas");
		
		// v is set before start is called at the end of the constructor, so run never sees it
		// null.
		v=new cv();
		start();
	}
	

	/**
	 * Sends three messages about 0.8 s, 4.8 s and 10.8 s after start; an interrupted sleep just
	 * moves on to the next send.
	 */
	public void run() {
		try {
				Thread.sleep(800);
		} catch (Exception ex) {
		}
		v.send("Flight Gear Simulator situation analyser.");
		try {
				Thread.sleep(4000);
		} catch (Exception ex) {
		}
		v.send("The project is developed by the Technical University of Delft.");
		
		try {
				Thread.sleep(6000);
		} catch (Exception ex) {
		}
		v.send("The project have been supervised by Mr. Jan Sample.");
		

	}

}
