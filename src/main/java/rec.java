import java.awt.Color;
import java.io.DataInputStream;

//rec - tcp-ip connector to FlightGear.Extracts the data and stores in rec.s and rec.cod

 class rec extends Thread {

	public String s="";//received text
	public byte cod;//command code
	DataInputStream in;
	public var_ v;
	public frm t;
  int bk;

	public rec() {	}

	public rec(frm t,DataInputStream in) {
		this.t=t;
		this.in=in;
    v = new var_(t);
	}

	 //set cod and s as the output stream is received
   String get()
   {
		try{
      cod=in.readByte();
		  s=in.readUTF();}catch(Exception e){
      see(e.toString()); cod=90;
    }
		return s;
	 }


	//thread's main method
   public void run(){
    int i=0;
    v.t=t;
    for(cod=1;cod!=90;) //cod==90 tells to stop
		 		 {
		 		 get();s=s.trim();
		 		 switch (cod)
					 {
             case 100: //get the value into the vector
               if (s.compareTo("true")==0) s="1";
               else if (s.compareTo("false")==0) s="0";
               if (i < v.val.length) v.val[i++]=s;
               break;
             /* DiagramBuilder behaviour*/
            case 81: //a new branch starts
                     {
                      bk=0;
                      if (t.bb.n < t.bb.nn.length && t.bb.n < t.bb.bb.length)
                      {
                       t.bb.nn[t.bb.n]=0;
                       if (bk < t.bb.bb[t.bb.n].length) t.bb.bb[t.bb.n][bk++]=s;
                      }
                      break;
                     }
            case 82: //next line
                     {
                      if (t.bb.n < t.bb.bb.length && bk < t.bb.bb[t.bb.n].length)
                        t.bb.bb[t.bb.n][bk++]=s;
                      break;
                     }
            case 83: //this line is finished
                     {
                      if (t.bb.n < t.bb.nn.length && t.bb.n < t.bb.bb.length)
                        t.bb.nn[t.bb.n++]=bk;
                      t.bb.repaint();
                      break;
                     }

				 	case 112:
						see("FlightGear DATA SERVER closed the connection!");cod=90;
						break;
					case 113:
						see("FlightGear Program closed the connection!");cod=90;
						break;
          case 114: // reset
            v.n=0;break;
          case 115: // add parameter
            if (v.n < v.den.length) v.den[v.n++]=s;
            break;
						case 111:
	          //update the displayed values
	          t.ff.setForeground(Color.red);
	          t.zl.clear();
	          for(int i1=0; i1 < v.n && i1 < v.val.length; i1++)
					 		t.zl.addItem("[ "+v.den[i1]+" ] = "+v.val[i1]);
					 		  i=0;
           t.eval_s(); //evaluate situation
           t.eval_d();
           try {sleep(50);}catch(InterruptedException e){}
           t.ff.setForeground(Color.gray);
						 break;
					}

				}
   }

	 void see(String s){
		t.see(s);
	 }

	}
