/*
 * Builds a fixed-layout AWT window for entering a data server address, with a caption, an address
 * field, a Connect button, a message label x and a list z. The constructor places each component
 * at absolute pixel positions, and addNotify later shifts them all once by the window insets.
 * Nested listeners send the Connect click and the close request back into the frame's own handler
 * methods. Closing the window hides it and does not dispose it.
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

public class DataServerFrame extends Frame {
	/**
	 * Set once addNotify has offset the components, so that creating the native peer again does
	 * not shift them a second time.
	 */
	boolean fComponentsAdjusted = false;

	Label label1 = new Label();
	TextField addr = new TextField();
	Button bc = new Button();
	Label x = new Label();
	List z = new List(0);
	public DataServerFrame() {
		// With no layout manager, the setBounds calls below are the only positioning. Their
		// coordinates count from the outer frame corner until addNotify adds the insets.
		setLayout(null);
		setBackground(new Color(233, 221, 197));
		setSize(395, 300);
		setVisible(false);
		
		label1.setText("FlightGear DATA SERVER IP");
		add(label1);
		label1.setForeground(new Color(0, 64, 128));
		label1.setFont(new Font("Dialog", 1, 12));
		label1.setBounds(24, 24, 155, 26);

		addr.setText("203.0.113.251");
		add(addr);
		addr.setBounds(180, 24, 106, 21);

		bc.setLabel("Connect");
		add(bc);
		bc.setBackground(Color.lightGray);
		bc.setBounds(312, 24, 60, 31);

		add(x);
		x.setForeground(Color.blue);
		x.setFont(new Font("Dialog", 1, 12));
		x.setBounds(12, 60, 288, 21);
		
		
		add(z);
		z.setBounds(12,168, 372, 120);

		setTitle("A Simple Frame");

		// The listener compares the event source with this frame before it calls fr_WindowClosing.
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);

		SymAction aSymAction = new SymAction();
		bc.addActionListener(aSymAction);
		
		String[] c =new String[2]; c[0]=new String("Parameter");c[1]=new String("Value");
	}
	public DataServerFrame(String title) {
		this();
		setTitle(title);
	}

	/**
	 * The size is read before super.addNotify because the insets are known only once the peer
	 * exists. The frame then grows by the insets so that the 395x300 content area stays clear of
	 * the border. Example: insets of 30 at the top and 4 on the other sides make the frame 403x334
	 * and move label1 from (24,24) to (28,54).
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
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == bc)
				bc_ActionPerformed(event);
		}
	}

	void bc_ActionPerformed(java.awt.event.ActionEvent event) {
		// An empty address field puts a prompt in x and returns early.
		if (addr.getText().length()==0) {x.setText("Provide the IP of the Server");return;}
	}

	void fr_WindowClosing(java.awt.event.WindowEvent event) {
		setVisible(false);
	}

	/**
	 * Each time the window is shown it is moved back to (50,50).
	 */
	public void setVisible(boolean b) {
		if (b) setLocation(50, 50);
		super.setVisible(b);
	}

	static class SymWindow extends java.awt.event.WindowAdapter {
		SymWindow(DataServerFrame adaptee) {
			this.owner = adaptee;
		}
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == owner)
				owner.fr_WindowClosing(event);
		}
		private DataServerFrame owner;

	}
}
