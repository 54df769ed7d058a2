//param - information about the parameters


class param
{
//array of strings,parameter paths

public static String den[]={"velocities/airspeed-kt/",
"velocities/vertical-speed-fps/",
"engines/engine/rpm/",
"engines/engine/running/",
"position/longitude-deg/",
"position/latitude-deg/",
"position/altitude-ft/",
"orientation/heading-deg/",
"orientation/roll-deg/",
"orientation/pitch-deg/",
"sim/panel/visibility/",
"sim/panel/jitter/",
"sim/panel/x-offset/",
"sim/panel/y-offset/",
"sim/current-view/heading-offset-deg/",
"sim/current-view/field-of-view/",
"sim/current-view/goal-heading-offset-deg/",
"sim/current-view/pitch-offset-deg/",
"sim/current-view/goal-pitch-offset-deg/",
"sim/current-view/ground-level-nearplane-m/",
"sim/time/gmt/",
"velocities/uBody-fps/",
"velocities/vBody-fps/",
"velocities/wBody-fps/",
"environment/visibility-m/",
"environment/wind-from-north-fps/",
"environment/wind-from-east-fps/",
"environment/wind-from-down-fps/",
"controls/aileron/",
"controls/aileron-trim/",
"controls/elevator/",
"controls/elevator-trim/",
"controls/rudder/",
"controls/rudder-trim/",
"controls/flaps/",
"controls/starter/",
"controls/magnetos/",
"controls/throttle/",
"controls/mixture/",
"controls/propeller-pitch/",
"controls/brakes/",
"controls/gear-down/",
"controls/parking-brake/",
"radios/comm/frequencies/selected-mhz/",
"radios/comm/frequencies/standby-mhz/",
"radios/comm/volume/",
"radios/comm/ident/",
"radios/nav/frequencies/selected-mhz/",
"radios/nav/frequencies/standby-mhz/",
"radios/nav/radials/selected-deg/",
"radios/nav/volume/",
"radios/nav/ident/",
"radios/adf/frequencies/selected-khz/",
"radios/adf/frequencies/standby-khz/",
"radios/adf/rotation-deg/",
"radios/adf/volume/",
"radios/adf/ident/",
"steam/altimeter-datum-mb/",
"steam/airspeed-kt/",
"steam/altitude-ft/",
"steam/slip-skid/",
"steam/turn-rate/",
"steam/gyro-compass-deg/",
"steam/vertical-speed-fpm/",
"steam/adf-deg/",
"steam/gyro-compass-error-deg/",
"steam/mag-compass-deg/",
"autopilot/locks/altitude/",
"autopilot/locks/glide-slope/",
"autopilot/locks/terrain/",
"autopilot/locks/heading/",
"autopilot/locks/wing-leveler/",
"autopilot/locks/nav/",
"autopilot/locks/auto-throttle/",
"autopilot/settings/altitude-ft/",
"autopilot/settings/climb-rate-fpm/",
"autopilot/settings/heading-bug-deg/",
"autopilot/control-overrides/rudder/",
"autopilot/control-overrides/elevator/",
"autopilot/control-overrides/throttle/",
};

  //Check if the field is a parameter
	public static boolean is(String s)
	{
    // sw records whether a match was found, and the loop stops at the first exact match, so a
    // repeated entry in den can't change the result.
    boolean sw=false;

    // compareTo gives 0 only for equal strings, so the test is exact and case-sensitive against
    // the whole path, including its trailing slash; "controls/flaps/" matches, but
    // "controls/flaps" and "Controls/flaps/" don't.
    for(int i=0;i<param.den.length;i++)
      if(param.den[i].compareTo(s)==0)
        {sw=true;break;}

    return sw;
	}

	//Check if a string is number
	public static boolean is_num(String s)
	{
    // Any exception from parsing makes the answer false. That covers NumberFormatException for
    // text such as "abc" or an empty string, and NullPointerException for null.
    try{
         // Double.valueOf accepts forms like "12.5", "-3" and "1e3", so all of these count as
         // numbers. The parsed value is thrown away, because only whether parsing succeeds
         // matters.
         Double.valueOf(s);
    }
    catch(Exception e){return false;}

    return true;
	}

	//Tell if the string is an OK parameter
	public static boolean is_param(String s)
	{
		// Same exact-match test as is, returning straight from the loop instead of through a flag,
		// so both give the same answer for the same string.
		for(int i=0;i<param.den.length;i++)
		  if(param.den[i].compareTo(s)==0)
		  return true;

		return false;

	}

}
