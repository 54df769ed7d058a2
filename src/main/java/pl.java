/*
 * A fixed-layout window lists parameter names and lets several be picked at once. OK copies the
 * chosen list positions and their count into ParamReader's static fields and hides the window. All
 * and None select or clear every row. Closing the window only hides it, so a later
 * setVisible(true) shows the same list with its selections, placed at 50,50.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.List;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//pl - parameter selection window

public class pl extends Frame {
	server t;
	public pl(String title) {
		super();
		setTitle(title);
	}

	public pl(server t) {
		// With a null layout, each setBounds call below gives an absolute position and size in the
		// frame.
		setLayout(null);
		setBackground(new Color(238,233,200));
		setForeground(new Color(0,0,160));
		setSize(323,346);
		setVisible(false);
    p.setBackground(new Color(230,230,213));
		add(p);
		p.setBounds(-1,-1,323,302);

    button1.setLabel("OK");
		add(button1);
		button1.setBackground(new Color(0,128,192));
		button1.setForeground(Color.orange);
		button1.setFont(new Font("Dialog", Font.BOLD, 12));
		button1.setBounds(113,307,80,26);

    button2.setLabel("All");
		add(button2);
		button2.setBackground(new Color(0,128,64));
		button2.setForeground(new Color(128,255,128));
		button2.setFont(new Font("Dialog", Font.BOLD, 12));
		button2.setBounds(8,311,27,20);

    button3.setLabel("None");
		add(button3);
		button3.setBackground(new Color(0,128,64));
		button3.setForeground(new Color(128,255,128));
		button3.setFont(new Font("Dialog", Font.BOLD, 12));
		button3.setBounds(40,311,37,20);

		setTitle("Parameter Selection");
    setResizable(false);
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		lSymAction.t=t;
    button1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);
		button3.addActionListener(lSymAction);

		this.t=t;

		p.setMultipleSelections(true);
		// Indexes 0 to 77 are read, so ParamReader.names must hold at least 78 names. List row i
		// shows names[i], which lets selected row indexes stand for name indexes.
		for(int i=0;i<78;i++)
		p.add(ParamReader.names[i]);

	}
	/**
	 * The size is read before super.addNotify, because the insets are only known once the peer
	 * exists. The frame then grows by the insets so the inner area keeps 323x346, and each
	 * component shifts by the left and top insets; a top inset of 23 moves button1 from y 307 to
	 * 330. The flag stops a second shift if addNotify runs again.
	 */
	public void addNotify() {
		Dimension size = getSize();
		super.addNotify();

		if (fComponentsAdjusted)
			return;
	// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + size.width + insets.right, insets.top + size.height + insets.bottom);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;
 /**
  * Shows 4 rows at a time; the constructor turns on multiple selection.
  */
 List p=new java.awt.List(4);
  Button button1=new Button();
  Button button2=new Button();
  Button button3=new Button();

	class SymAction implements ActionListener {
	  public server t;
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button3)
				button3_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(ActionEvent event) {
	  // An empty selection gives an empty array, so count becomes 0.
	  ParamReader.selected=p.getSelectedIndexes();
    ParamReader.count=ParamReader.selected.length;
    this.hide();
	}

	void button2_ActionPerformed(ActionEvent event) {
		for( int i=0;i<p.getItemCount();i++)
      p.select(i);
	}

	void button3_ActionPerformed(ActionEvent event) {
    for(int i=0;i<p.getItemCount();i++)
      p.deselect(i);
	}

	void p_WindowClosing(WindowEvent event) {
       this.setVisible(false);
	}

  /**
   * Hiding leaves the location alone; each time the window is shown it jumps back to 50,50.
   */
  public void setVisible(boolean b)
  { if(b) this.setLocation(50,50);
    super.setVisible(b);
  }

	static class SymWindow extends WindowAdapter {
		private pl owner;

		SymWindow(pl owner) {
			this.owner = owner;
		}
		/**
		 * Only closing events from the owning window are passed on, and they lead to hiding, not
		 * disposal.
		 */
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == owner)
				owner.p_WindowClosing(event);
		}
	}
}
