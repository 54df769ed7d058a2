//var_ - the parameters that the Data Server sends and their last values (filled by rec)

class var_ {
	public frm t;
	public String den[]=new String[130];
	public String val[]=new String[130];
	public int n;

	public var_(frm t) {
		this.t=t;
	}

	//is the parameter s sent by the server
	public boolean is(String s) {
		for(int i=0;i<n;i++)
			if(den[i].compareTo(s)==0) return true;
		return false;
	}

	//the last value of the parameter s, as received
	public String get(String s) {
		for(int i=0;i<n;i++)
			if(den[i].compareTo(s)==0) return val[i];
		return null;
	}

	//the number that the string s holds, 0 when it holds none
	public double tonum(String s) {
		try { return Double.parseDouble(s.trim()); } catch(Exception e) { return 0.0; }
	}

	//the number for a parameter name, or for a string that already is a number
	public double get_n(String s) {
		return is(s) ? tonum(get(s)) : tonum(s);
	}
}
