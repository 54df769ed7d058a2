/*
 * Builds the main modeler window, with a parameter list, a command field m, an output list l, four
 * buttons and a painted picture panel. A typed command or a button press goes to t.process as a
 * string, and for typed commands the returned code selects a message that see appends to l.
 * Double-clicking a parameter appends its text to the command field, so a command can be built
 * from the list. Closing the window ends the process.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.List;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;

public class ContextModelerFrame extends Frame implements fr {
	terminal t;Image I;
	boolean fComponentsAdjusted = false;
	List l = new List(4);
	TextField m = new TextField();
	List param = new List(4);
	TextField textField1 = new TextField();
	Button button1 = new Button();
	Button button2 = new Button();
	Button button3 = new Button();
	Button button4 = new Button();

	public ContextModelerFrame() {
		setLayout(null);
		setBackground(new Color(219, 217, 174));
		setForeground(new Color(0, 0, 160));
		setFont(new Font("Dialog", Font.BOLD, 12));
		setSize(680, 397);
		l.setBackground(new Color(225, 222, 204));
		l.setForeground(new Color(0, 64, 128));
		l.setFont(new Font("MonoSpaced", Font.BOLD, 14));
		add(l);
		l.setBounds(12, 156, 660, 192);

		add(m);
		m.setBackground(new Color(213, 230, 223));
		m.setForeground(new Color(0, 128, 128));
		m.setFont(new Font("MonoSpaced", Font.BOLD, 14));
		m.setBounds(12, 360, 660, 24);
		param.setBackground(new Color(226, 230, 193));
		param.setForeground(new Color(0, 64, 128));
		param.setFont(new Font("MonoSpaced", Font.BOLD, 12));
		add(param);
		param.setBounds(12, 12, 324, 132);
		add(textField1);
		textField1.setBackground(new Color(213, 230, 223));
		textField1.setForeground(new Color(0, 128, 128));
		textField1.setFont(new Font("MonoSpaced", Font.BOLD, 14));
		textField1.setBounds(12, 360, 516, 24);
		button1.setLabel("Diagram");
		add(button1);
		button1.setBackground(Color.lightGray);
		button1.setBounds(343, 48, 71, 34);

		button2.setLabel("Save context");
		add(button2);
		button2.setBackground(Color.lightGray);
		button2.setBounds(576, 108, 93, 37);

		button3.setLabel("Load Context");
		add(button3);
		button3.setBackground(Color.lightGray);
		button3.setBounds(468, 108, 97, 37);

		button4.setLabel("Clear");
		add(button4);
		button4.setBackground(new Color(220, 238, 215));
		button4.setForeground(new Color(0, 128, 255));
		button4.setBounds(348, 120, 60, 24);

		setTitle("FlightGear Context Modeler");
		setResizable(false);

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);

		SymAction aSymAction = new SymAction();
		m.addActionListener(aSymAction);
		param.addActionListener(aSymAction);
		button1.addActionListener(aSymAction);
		button2.addActionListener(aSymAction);
		button3.addActionListener(aSymAction);
		button4.addActionListener(aSymAction);
		// Toolkit.getImage returns at once and loads the file relative to the working directory.
		// paint draws with this frame as observer, so it is repainted when loading finishes.
		I = Toolkit.getDefaultToolkit().getImage("plane.jpg");
	}

	/**
	 * this() builds the whole interface first, and then t is stored. The handlers that call
	 * t.process depend on this constructor having been used.
	 */
	public ContextModelerFrame(terminal tt) {
		this();t=tt;	
	}

	public void redraw() {
				
		repaint();
	}

	

	/**
	 * This is the same one-time inset shift as in the other frames, so 680x397 becomes the client
	 * area.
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

	/**
	 * One listener serves the command field, the parameter list and all four buttons, and it
	 * dispatches by comparing the event source with each component.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == m) m_ActionPerformed(event);
			else if (object == param) param_ActionPerformed(event);
			else if (object == button1) button1_ActionPerformed(event);
			else if (object == button2) button2_ActionPerformed(event);
			else if (object == button3) button3_ActionPerformed(event);
			else if (object == button4) button4_ActionPerformed(event);
		}
	}

	/**
	 * The result of process picks the feedback: 1, 2 and 3 each append a message, and any other
	 * value appends nothing. The field is cleared in every case, so the next command starts empty.
	 */
	void m_ActionPerformed(java.awt.event.ActionEvent event) {
		switch (t.process(m.getText())) {
			case 1: see("?");break;
			case 2: see("Bad command");break;
			case 3: see("Incomplete command");
		}m.setText("");
	}

	void param_ActionPerformed(java.awt.event.ActionEvent event) {
		// A List fires an action on a double-click, and the chosen item is appended with no
		// separator. For example, "set " plus "speed" gives "set speed".
		m.setText(m.getText()+param.getSelectedItem());
	}


	/**
	 * The buttons send fixed command strings, and the result code is ignored.
	 */
	void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		t.process("diagram");
	}

	void button2_ActionPerformed(java.awt.event.ActionEvent event) {
		t.process("save context");
	}

	void button3_ActionPerformed(java.awt.event.ActionEvent event) {
		t.process("load context");
	}

	void button4_ActionPerformed(java.awt.event.ActionEvent event) {
		// Empties the output list, then repaints through redraw.
		l.clear();redraw();
	}

	void fr_WindowClosing(java.awt.event.WindowEvent event) {
		setVisible(false);
	}

	/**
	 * Starts the modeler as modeler.main does, with its terminal and parameter list.
	 */
	public static void main(String args[]) {
		modeler.main(args);
	}

	public void paint(Graphics g){if(I!=null) {
		g.drawImage(I, 425, 30,this);
		g.setColor(Color.black);
		g.draw3DRect(425, 30, 255, 90, false );
		g.setFont(new Font("arial",Font.ITALIC,12));
			g.drawString("Flight Gear Context Modeler",523,116);
	g.setColor(Color.blue);
	g.drawString("Flight Gear Context Modeler",522,116);
	
	return;
	
	}}

	public void setVisible(boolean b) {
		if (b) setLocation(50, 50);
		super.setVisible(b);
	}

	static class SymWindow extends java.awt.event.WindowAdapter {
		SymWindow(ContextModelerFrame adaptee) {
			this.owner = adaptee;
		}
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			// Unlike the other frames, closing this window ends the whole process.
			if (object == owner) System.exit(0);
		}
		private ContextModelerFrame owner;
	}

	/**
	 * Appends a line and scrolls so that the newest entry, at index count minus one, is visible.
	 */
	public void see(String x) {
		l.add(x);
		l.makeVisible(l.getItemCount() - 1);
	}
}
