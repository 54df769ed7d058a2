/**
 * Routes status text either to one of two on-screen lists of the shared static frame, which must
 * be assigned before any two-argument call, or to standard output, and holds byte codes such as
 * BAD_LINK that callers pass on.
 */
class Log {
	public static final byte BB_CERE  =  80;
	public static final byte BB_START =  81;
	public static final byte BB_DATA  =  82;
	public static final byte BB_END   =  83;
	public static final byte IESIRE   =  90;
	public static final byte DATE     = 100;
	public static final byte SET_TIMER= 110;
	public static final byte END_SET  = 111;
	public static final byte EXIT     = 112;
	public static final byte BAD_LINK = 113;
	public static final byte INIT_P   = 114;
	public static final byte PARAM    = 115;
	public static final byte END_P    = 116;

	static frame frame;

	static void see(int cine,String ce){

		// A cine value other than 1 or 2 silently drops the message.
		if(cine==1) {
			frame.l1.add(ce);
			frame.l1.makeVisible(frame.l1.getItemCount() - 1);
		}

		if(cine==2) {
			frame.l2.add(ce);
			frame.l2.makeVisible(frame.l2.getItemCount() - 1);
		}

	}

	static void see(String ce){
		System.out.println(ce);
	}

}
