/*
 * Polls a chosen set of FlightGear property paths on its own thread and pushes each reading into a
 * blackboard. The constructor opens a tunel using the address and port typed into Log.frame, and
 * sets link.ok to false if that fails. The static selected array picks entries of names; each pass
 * reads them into values, forwards them through bb.put, sleeps for period milliseconds and
 * recolours lx. Any exception ends the loop and closes the link with Log.BAD_LINK.
 */
import java.awt.Color;
import java.io.IOException;
import java.util.Date;

class ParamReader extends Thread {

	long period;
	fir link;
	public boolean reading;
	public blackboard bb;
	public static int count;
	/**
	 * Holds indexes into names for the parameters to poll; it must be set before run, because a
	 * null array throws inside the loop and closes the link.
	 */
	public static int[] selected=null;
	/**
	 * Slot i holds the reading for selected[i], not for names[i].
	 */
	public static String[] values;

	public static String names[] = {"velocities/airspeed-kt/","velocities/vertical-speed-fps/","engines/engine/rpm/","engines/engine/running/","position/longitude-deg/","position/latitude-deg/","position/altitude-ft/","orientation/heading-deg/","orientation/roll-deg/","orientation/pitch-deg/","sim/panel/visibility/","sim/panel/jitter/","sim/panel/x-offset/","sim/panel/y-offset/","sim/current-view/heading-offset-deg/","sim/current-view/field-of-view/","sim/current-view/goal-heading-offset-deg/","sim/current-view/pitch-offset-deg/","sim/current-view/goal-pitch-offset-deg/","sim/current-view/ground-level-nearplane-m/","sim/time/gmt/","velocities/uBody-fps/","velocities/vBody-fps/","velocities/wBody-fps/","environment/visibility-m/","environment/wind-from-north-fps/","environment/wind-from-east-fps/","environment/wind-from-down-fps/","controls/aileron/","controls/aileron-trim/","controls/elevator/","controls/elevator-trim/","controls/rudder/","controls/rudder-trim/","controls/flaps/","controls/starter/","controls/magnetos/","controls/throttle/","controls/mixture/","controls/propeller-pitch/","controls/brakes/","controls/gear-down/","controls/parking-brake/","radios/comm/frequencies/selected-mhz/","radios/comm/frequencies/standby-mhz/","radios/comm/volume/","radios/comm/ident/","radios/nav/frequencies/selected-mhz/","radios/nav/frequencies/standby-mhz/","radios/nav/radials/selected-deg/","radios/nav/volume/","radios/nav/ident/","radios/adf/frequencies/selected-khz/","radios/adf/frequencies/standby-khz/","radios/adf/rotation-deg/","radios/adf/volume/","radios/adf/ident/","steam/altimeter-datum-mb/","steam/airspeed-kt/","steam/altitude-ft/","steam/slip-skid/","steam/turn-rate/","steam/gyro-compass-deg/","steam/vertical-speed-fpm/","steam/adf-deg/","steam/gyro-compass-error-deg/","steam/mag-compass-deg/","autopilot/locks/altitude/","autopilot/locks/glide-slope/","autopilot/locks/terrain/","autopilot/locks/heading/","autopilot/locks/wing-leveler/","autopilot/locks/nav/","autopilot/locks/auto-throttle/","autopilot/settings/altitude-ft/","autopilot/settings/climb-rate-fpm/","autopilot/settings/heading-bug-deg/","autopilot/control-overrides/rudder/","autopilot/control-overrides/elevator/","autopilot/control-overrides/throttle/"};

	public ParamReader(fir link,long period) {

		String ADDR;
		int PORT;

		this.link=link;

		ADDR=Log.frame.addr.getText();
		// A non-numeric port throws NumberFormatException, a subclass of IllegalArgumentException,
		// so it lands in the same catch and marks the link as not ok.
		PORT=Integer.parseInt(Log.frame.port.getText());
		try {
			link.f=new tunel(ADDR,PORT);
			Log.see(2,"The connection to FlightGear is stable");
		} catch(IOException | IllegalArgumentException e) {
				Log.see(2,"The connection to FlightGear it's not available");
				link.ok=false;
		}

		// On failure, period and values are left as they were.
		if(!link.ok) return;
		values = new String[140];
		for(int i=0;i<129;i++)
			values[i]="-";
		this.period=period;
	}

	public void run() {

		long inceput,sfarsit;

		bb=new blackboard(this);

		try {
			while(true) {
				inceput=new Date().getTime();
				// True only while a pass is fetching, so other code can tell whether values is
				// half-updated.
				reading=true;
				for(int i=0;i<selected.length;i++) {
				    values[i]=link.f.get(names[selected[i]]);
                    bb.put(selected[i],values[i]);
				}
				reading=false;
				sfarsit=new Date().getTime();
				// For example, a start of 1000 ms and an end of 1042 ms logs "[42]".
				Log.see(1,"Parameter packet fully received ["+String.valueOf(sfarsit-inceput)+"] milliseconds");
				Log.frame.lx.setForeground(Color.green);
				// An interrupt only cuts the sleep short; the loop keeps polling.
				try{ Thread.sleep(period); } catch (InterruptedException ie) { };
				Log.frame.lx.setForeground(Color.blue);
			}
		}catch (Exception e) {
			Log.see(2,"Error detected at getting data from FlightGear!");
			Log.see(2,"Closing all connections with clients...");
			link.close(Log.BAD_LINK);
		}
	}
	void see(String s) { System.out.println(s); }
}
