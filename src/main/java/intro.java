/*
 * Shows a fixed-size start window that draws a background image with caption text. Through
 * intro_v, it starts a timed series of messages as soon as it is constructed. Pressing OK stops
 * that thread, hides this window and opens the main client window frm. The image comes from
 * Toolkit.getImage, which loads lazily; passing the frame as ImageObserver to drawImage repaints
 * it once the pixels arrive.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;

public class intro extends Frame {

	intro_v in;
	boolean fComponentsAdjusted = false;

	public intro() {
		super();
		//{{INIT_CONTROLS
		setLayout(null);
		setSize(614,414);
		setVisible(false);
		button1.setLabel("OK");
		add(button1);
		button1.setBackground(new Color(128,128,192));
		button1.setForeground(new Color(255,255,128));
		button1.setFont(new Font("Dialog", Font.BOLD, 12));
		button1.setBounds(240,336,120,36);
		setTitle("Flight Gear situation analyser");
		setResizable(false);
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		//}}
		
	        i=Toolkit.getDefaultToolkit().getImage("intro.jpg");
	        
	        // intro_v starts its own thread in its constructor, so the messages begin while this
	        // window is still being built.
	        in=new intro_v();
	}

	/**
	 * Makes the same one-time inset correction as the client window: the frame grows by its insets
	 * and the OK button shifts with them.
	 */
	public void addNotify() {
		Dimension size = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
	//{{DECLARE_CONTROLS
	java.awt.Button button1 = new java.awt.Button();
	//}}

	Image i;
	static class SymWindow extends java.awt.event.WindowAdapter {
		private intro owner;
		SymWindow(intro o) {
			owner = o;
		}

		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == owner)
				owner.intro_WindowClosing(event);
		}
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	void intro_WindowClosing(java.awt.event.WindowEvent event) {
		// {{CONNECTION
		// Hide the Frame
		setVisible(false);
	}

	void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		// stop ends the thread even mid-sleep, because its catch blocks handle Exception and not
		// the ThreadDeath error; the new frm is created and shown after this frame hides.
		in.stop();
		hide();
		(new frm()).show();
	}

	public intro(String title) {
		this();
		setTitle(title);
	}

	/**
	 * Shows or hides the component depending on the boolean flag b.
	 * @param b  if true, show the component; otherwise, hide the component.
	 * @see java.awt.Component#isVisible
	 */
	public void setVisible(boolean b) {
		if (b)
			setLocation(50, 50);
		super.setVisible(b);
	}

	static public void main(String args[]) {
		(new intro()).setVisible(true);
	}

	public void paint(Graphics g) {
		g.drawImage(i,0,0,this);

		// Each size-20 caption and the size-17 line are drawn twice, first in the default color
		// and then in blue one pixel right and down, which gives a shadow; the size-13 lines are
		// drawn once.
		g.setFont(new Font("arial",Font.PLAIN,20));
	        g.drawString("Flight Gear Simulator situation analyser",150,150);
  		g.drawString("Technical University Delft",200,180);
  		g.drawString("Project advisor : Drs. Dr. J. Sample",130,300);
  		
  		g.setFont(new Font("arial",Font.PLAIN,17));
  		g.drawString("Author : student Alex Example",130,330);
  		
  		g.setFont(new Font("arial",Font.PLAIN,13));
  		g.drawString("author@mail.example",370,320);
  		g.drawString("author.alt@mail.example",370,335);
  		
  		g.setColor(Color.blue);
  		g.setFont(new Font("arial",Font.PLAIN,20));
	        g.drawString("Flight Gear Simulator situation analyser",151,151);
  		g.drawString("Technical University Delft",201,181);
  		g.drawString("Project advisor : Drs. Dr. J. Sample",131,301);
  		
  		g.setFont(new Font("arial",Font.PLAIN,17));
  		g.drawString("Author : student Alex Example",131,331);
  		
		
	}
}
