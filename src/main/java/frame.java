/*
 * Builds the connection window for the simulator, with address and port fields, buttons and a
 * message list l2. Connect checks the fields and the static ParamReader.selected, then stores the result of
 * fir.OBJ in tt.f; when fir.avail is then true, the buttons switch to the connected state.
 * Parameters creates tt.prm on first use and shows it. Disconnect and window closing both go
 * through inchide, which reverses the connected state and ends the process.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Point;
import java.awt.TextField;

public class frame extends Frame {
	boolean fComponentsAdjusted = false;

	List l2 = new List(4);
	List l1 = new List(4);
	Label lx = new Label();
	TextField addr = new TextField();
	Label label1 = new Label();
	Label label2 = new Label();
	TextField port = new TextField();
	Button bc = new Button();
	Label label3 = new Label();
	Button bd = new Button();
	Button be = new Button();
	Button bp = new Button();
	/**
	 * tt is assigned in the SymAction constructor, which runs near the end of the frame
	 * constructor, so every handler reaches the server through it.
	 */
	public server tt;
	public frame(String title, server ts) {
		setTitle(title);
		setLayout(null);
		setBackground(new Color(218, 216, 194));
		setForeground(Color.black);
		setSize(408, 293);
		setVisible(false);
		l2.setBackground(new Color(226, 227, 202));
		add(l2);
		l2.setBounds(11, 155, 387, 130);

		l1.setBackground(new Color(236, 232, 213));
		add(l1);
		l1.setBounds(11, 100, 387, 49);
		
		
		addr.setText("simhost.example");
		add(addr);
		addr.setBounds(42, 39, 113, 23);

		label1.setText("IP");
		add(label1);
		label1.setForeground(new Color(0, 0, 160));
		label1.setFont(new Font("SansSerif", Font.BOLD, 12));
		label1.setBounds(26, 42, 15, 16);

		label2.setText("PORT");
		add(label2);
		label2.setForeground(new Color(0, 0, 160));
		label2.setFont(new Font("SansSerif", Font.BOLD, 12));
		label2.setBounds(25, 68, 35, 17);

		port.setText("5555");
		add(port);
		port.setBounds(63, 67, 45, 21);

		bc.setLabel("Connect");
		add(bc);
		bc.setBackground(new Color(0, 128, 192));
		bc.setForeground(Color.green);
		bc.setFont(new Font("Dialog", Font.BOLD, 12));
		bc.setBounds(234, 25, 75, 25);

		label3.setText("FlightGear Server parameters");
		add(label3);
	
	
		lx.setForeground(Color.blue);
		lx.setFont(new Font("Dialog", Font.BOLD, 14));
		// lx shows a single "O" in the top-right corner.
		lx.setBounds(380, 15, 15, 15);lx.setText("O");add(lx);
		label3.setForeground(new Color(0, 0, 128));
		label3.setFont(new Font("SansSerif", Font.BOLD, 12));
		label3.setBounds(10, 14, 174, 18);

		bd.setLabel("Disconnect & Exit");
		bd.setEnabled(false);
		add(bd);
		bd.setBackground(new Color(0, 128, 192));
		bd.setForeground(Color.green);
		bd.setFont(new Font("Dialog", Font.BOLD, 12));
		bd.setBounds(234, 60, 120, 25);

		be.setLabel("Exit");
		be.setBackground(new Color(0, 143, 213));
		be.setForeground(Color.green);
		be.setFont(new Font("Dialog", Font.BOLD, 12));
		be.setBounds(323, 60, 76, 25);
		add(be);

		bp.setLabel("Parameters");
		add(bp);
		bp.setBackground(new Color(0, 128, 128));
		bp.setForeground(Color.orange);
		bp.setFont(new Font("Dialog", Font.BOLD, 12));
		bp.setBounds(117, 66, 81, 23);

		setResizable(false);
		
		// The window starts in the disconnected state, with Connect enabled and Disconnect
		// disabled.
		bc.enable();
		bd.disable();
		
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		l2.add("FlightGear SERVER");
		// Passing ts here is what sets tt.
		SymAction aSymAction = new SymAction(ts);
		bc.addActionListener(aSymAction);
		bd.addActionListener(aSymAction);
		be.addActionListener(aSymAction);
		bp.addActionListener(aSymAction);
	}

	

	/**
	 * The same one-time inset shift as in the other frames keeps the 408x293 client area.
	 */
	public void addNotify() {
		Dimension d = getSize();
		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	class SymAction implements java.awt.event.ActionListener {
		/**
		 * Writes into the outer frame's tt field and not into a field of the listener.
		 */
		public SymAction(server t) {tt=t;}
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == bc) bc_ActionPerformed(event);
			else if (object == bd) bd_ActionPerformed(event);
			else if (object == be) be_ActionPerformed(event);
			else if (object == bp) button1_ActionPerformed(event);
		}
	}

	/**
	 * The checks run in order and stop at the first failure, each adding one line to l2. They
	 * cover an empty address, an empty port, port text that parseInt rejects (such as "55x5") and
	 * a null or empty ParamReader.selected.
	 */
	void bc_ActionPerformed(java.awt.event.ActionEvent event) {
		if (addr.getText().length()==0) {l2.add("Provide the IP address of the FlightGear Sim.");return;}
		if (port.getText().length()==0) {l2.add("Provide the port of the FlightGear Sim.");return;}
		try{Integer.parseInt(port.getText());}
		catch(NumberFormatException e){l2.add("The port parameter is not a number");return;}

		if (ParamReader.selected==null || ParamReader.selected.length==0) {l2.add("Please chose some parameters!");return;}
		// fir.avail, read right after fir.OBJ, decides the state. When it is true, Connect,
		// Parameters and Exit are disabled and Disconnect is enabled.
		tt.f=fir.OBJ(tt);
		if (fir.avail) {bc.disable();bd.enable();bp.disable();be.disable();}
		
		
		return;
	}

	void bd_ActionPerformed(java.awt.event.ActionEvent event) {
		inchide();
	}

	void be_ActionPerformed(java.awt.event.ActionEvent event) {
		// Exit ends the process only while fir.avail is false.
		if (!fir.avail) System.exit(0);
	}

	void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		// tt.prm is created once and reused. Each value in ParamReader.selected is passed to tt.prm.p.deselect
		// before showing, which clears the earlier selection.
		if (tt.prm==null) tt.prm=new pl(tt);
		if (ParamReader.selected!=null) for (int i=0;i<ParamReader.selected.length;i++) tt.prm.p.deselect(ParamReader.selected[i]);
		tt.prm.show();
	}

	void frame_WindowClosing(java.awt.event.WindowEvent event) {
		setVisible(false);
	}

 /**
  * Acts only while fir.avail is true: it restores the disconnected buttons, closes and stops tt.f,
  * drops it, deselects and clears ParamReader.selected, resets fir.avail and exits. Otherwise it returns without
  * doing anything.
  */
 void inchide() {
		if (fir.avail) {
			bd.disable();bp.enable();bc.enable();be.enable();
			// tt.f is set to null after stop, so
			// the next connect must create a new one.
			tt.f.close(Log.EXIT);tt.f.stop();tt.f=null;
			if (ParamReader.selected!=null) for (int i=0;i<ParamReader.selected.length;i++) tt.prm.p.deselect(ParamReader.selected[i]);
			ParamReader.selected=null;
			fir.avail=false;System.exit(0);
		}
 }
 
	/**
	 * Each time the window is shown it is moved back to (50,50).
	 */
	public void setVisible(boolean b) {
		if(b) setLocation(50,50); 
		super.setVisible(b);
	}

	static class SymWindow extends java.awt.event.WindowAdapter {
		SymWindow(frame adaptee) {
			this.owner = adaptee;
		}
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == owner){
			// inchide exits only when connected, so the exit that follows ends the process in the
			// disconnected case.
			owner.inchide();
			System.exit(0);
			
			}
		}
		private frame owner;

	}
}
