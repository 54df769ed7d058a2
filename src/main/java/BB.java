import java.awt.Button;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// ************************************************************
//                      Blackboard class
// ************************************************************
public class BB extends Frame
{
	frm t;
	boolean fComponentsAdjusted = false;
	Button button1 = new Button();
	Button button2 = new Button();

	// the memory:
	String bb[][]= new String [130][21];
	/**
	 * nn[i] counts the filled slots of row i in bb, including slot 0, which holds the row's name.
	 */
	int nn[]= new int [130];
	int n;

	public BB(frm t)
	{
		this.t=t;
	
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(245,247,225));
		setSize(1010,600);
		setVisible(false);
		button1.setLabel("Request");
		add(button1);
		button1.setBackground(new Color(187,217,155));
		button1.setForeground(new Color(0,128,128));
		button1.setFont(new Font("Dialog", Font.BOLD, 12));
		button1.setBounds(348,566,92,27);
		button2.setLabel("Close");
		add(button2);
		button2.setBackground(new Color(187,217,155));
		button2.setForeground(new Color(0,128,128));
		button2.setFont(new Font("Dialog", Font.BOLD, 12));
		button2.setBounds(448,565,94,27);
		setTitle("Blackboard. To see that the function is implemented");
		setResizable(false);
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		button2.addActionListener(lSymAction);
		button1.addActionListener(lSymAction);
		//}}

		// the background image:
		back= Toolkit.getDefaultToolkit().getImage("back.jpg");
	}

	void BB_WindowClosing(WindowEvent event)
	{
		setVisible(false);
	}

	class SymWindow extends java.awt.event.WindowAdapter 
	{   
		private BB owner;
		SymWindow(BB lbb)
		{
			owner=lbb;
		}
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			// Only close events from this frame are forwarded, and they hide it rather than
			// dispose of it.
			if (object == owner)
				owner.BB_WindowClosing(event);
		}
	}

	class SymAction implements java.awt.event.ActionListener 
	{     
		public void actionPerformed(ActionEvent event) 
		{
			Object object = event.getSource();

			if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	/** Adjust the components' positions according to the window insets.
	*/
	@Override
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();

		// The size is read before the peer exists because the insets are known only after
		// super.addNotify. The frame is then grown by the insets so that the 1010x600 area stays
		// free for content.
		super.addNotify();

		// The flag stops the border shift from being applied a second time if the peer is created
		// again.
		if (fComponentsAdjusted)
		return;
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
			{
			Point p = components[i].getLocation();
			// Moves each component by the border offset. For example, a 30-pixel title bar moves
			// button1 from y=566 to y=596.
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
			}
			fComponentsAdjusted = true;
	}

	void button1_ActionPerformed(ActionEvent event)
	{
		// While n is zero, paint draws the background only and no rows.
		n=0;
		for(int i=0; i<t.cc.r.v.n; i++)
		{
			t.cc.send((byte)80, t.cc.r.v.den[i]);
		}
	}

	void button2_ActionPerformed(ActionEvent event)
	{
		hide();
	}

	public void paint(Graphics g)
	{
		// process the diagram in the back buffer:
		Graphics g2= I.getGraphics();

		g2.drawImage(back,3,20,this);
		g2.setColor(Color.orange);
		int x=150,y=450;
		for(int i=0; i<n; i++)
		{
			g2.setFont(new Font("arial",Font.PLAIN,17));
			g2.drawString(i + " : " + bb[i][0], x,y);
			// Wraps the name list into columns of six. y goes 450, 466, 482, 498, 514, 530, then
			// resets, and x moves 250 to the right.
			if(y>=450+80)
			{
				y=450;
				x+=250;
			}
			else y+=16;

			g2.setFont(new Font("arial",Font.PLAIN,14));
			// Each entry also gets a 90-pixel column headed by its index. Rows j from 1 to nn[i]-1
			// show bb[i][j], with a t-(j-1) label at the left edge.
			g2.drawString(String.valueOf( i ), 220+90*i, 120);
			for(int j=1; j<nn[i]; j++)
			{
				g2.drawString("t-"+String.valueOf( j-1 ), 150+2,120+15*j);
				g2.drawString(bb[i][j], 190+90*i,120+15*j);
			}
		}

		// display the image from the back buffer:
		g.drawImage(I,0,0,this);
    }

	public void setVisible(boolean bool)
	{
		// Each time the frame is shown, it is moved to (50,50).
		if(bool==true)
			setLocation(50,50);
		super.setVisible(bool);
	}

    public void update(Graphics g)
	{
		// Calling paint directly skips the default clearing of the frame, because the whole buffer
		// is copied over it anyway.
		paint(g);
    }

	// image buffer and background image:
	public Image I, back;
}
