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
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// ************************************************************
//                      context diagram class
// ************************************************************
public class dg extends Frame
{
	terminal t;
	public Image buffer;
	Image I;
	boolean fComponentsAdjusted = false;
	Button button1 = new Button();

	Color c0= new Color(245,247,234);
	Color c1	= new Color(216,218,237);
	Color c2= new Color(56,129,35);
	Color c3= new Color (204,213,253);

	Font f1= new Font("arial", Font.PLAIN, 17);
	Font f2= new Font("arial", Font.PLAIN, 10);
	Font f3= new Font("arial", Font.BOLD, 12);

	// an array with the rectangles:
	p P[]= new p[50];

	// the graphic device:
	public Graphics g;

	/**
	* The index of the situation that is currently pointed to.
	*/
	int emp= -1;

	public dg(terminal t)
	{
		this.t=t;
		
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(245,247,234));
		setSize(527,511);
		setVisible(false);
		button1.setLabel("Close");
		add(button1);
		button1.setBackground(new Color(0,128,192));
		button1.setForeground(Color.orange);
		button1.setFont(new Font("Dialog", Font.BOLD, 12));
		button1.setBounds(206,467,106,28);
		setTitle("The diagram of the context");
		setResizable(false);
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
		this.addMouseMotionListener(aSymMouseMotion);
		//}}

		// create the rectangles for graphs:
		cp();

		// the background image:
		I= Toolkit.getDefaultToolkit().getImage("a.jpg");
	}

	// class which defines the rectangles of the graphs:
	class p
	{
		public int i;
		public int x,y,dx,dy;
		public String temp;
		public p(int i)
		{
			this.i=i;

			// if it is the initial state:
			if(t.m.s[i].ini==true)
				temp= " <Initial>";
			else
				temp="";

			// little random shifts on y-axes for relations:
			DY= new int [t.m.s[i].nd];
			for(int j=0; j<t.m.s[i].nd; j++)
				DY[j]=(int) (Math.random()*10);

			// an unique color for each situation:
			c= new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
		}

		public void draw_l(Graphics g)
		{
			g.setColor(c);
			// draw the lines:
			for(int k=0; k<t.m.s[i].nd; k++)
			{
				int tt= t.m.get_index(t.m.s[i].d[k].dend);
				g.drawLine(x+dx/2, y+dy/2+DY[k], P[tt].x+P[tt].dx/2, P[tt].y+P[tt].dy/2+DY[k]);
			}
		}

		public void draw_s(Graphics g)
		{
			g.setColor(c1);
			g.fill3DRect(x,y,dx,dy,true);

			g.setColor(c);	
			g.fillOval(x+dx-10, y+10, 7, 7);
			g.setColor(Color.black);
			g.drawOval(x+dx-10, y+10, 7, 7);
			
			g.setColor(c2);	
			g.drawLine(x+1, y+25, x+dx-1, y+25);
		
			// the first line
			g.setFont(f1);
			g.setColor(Color.black);
			g.drawString(t.m.s[i].den + temp, x+11, y+21);

			g.setColor(Color.blue);
			g.drawString(t.m.s[i].den+temp, x+10, y+20);

			// the second line
			g.setFont(f2);
			g.setColor(Color.black);
			g.drawString(String.valueOf(t.m.s[i].ns)+ " steps and " + String.valueOf(t.m.s[i].nd)+ " directions", x+5, y+35);
		}

		// random array of variations:
		int[] DY;
		Color c;
	}

	void button1_ActionPerformed(ActionEvent event)
	{
		hide();
	}

	class SymAction implements java.awt.event.ActionListener 
	{     
		public void actionPerformed(ActionEvent event) 
		{
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	class SymWindow extends java.awt.event.WindowAdapter 
	{   
		private dg owner;
		SymWindow(dg owner)
		{
			this.owner=owner;
		}
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == owner)
				owner.dg_WindowClosing(event);
		}
	}

	class SymMouseMotion extends java.awt.event.MouseMotionAdapter
	{
		private dg owner;
		SymMouseMotion(dg owner)
		{
			this.owner=owner;
		}
		public void mouseMoved(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == owner)
				owner.dg_MouseMoved(event);
		}
	}

	/** Adjust the components' positions according to the window insets.
	*/
	@Override
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets.left, insets.top);
			components[i].setLocation(p);
          
		}
		fComponentsAdjusted = true;
	}

	/**
	* it allocates the space for situations.
	*/
	public void cp()
	{
  		int x= 20, y= 50;
		for(int i=0; i<t.m.n; i++)
		{
			// a new object for situation:
			P[i]=new p(i);

			// complete the space for rectangle:
			P[i].x=x;
			P[i].y=y;

			// compute the dimensions:
			P[i].dx= t.m.s[i].den.length() *20;
			if( P[i].dx < 120 ) P[i].dx= 120;
			P[i].dy= 40;

			// comples the next pos:
			if(x+P[i].dx>350)
			{
				x=20;
				y+= P[i].dy + 20;
			}
			else
				x+= P[i].dx+10;
		}
	}

	/**
	* It is called when the mouse is moved.
	*/
	void dg_MouseMoved(MouseEvent event)
	{
		// get the position of the mouse:
		int x= event.getX();
		int y= event.getY();

		// verify on all rectangles:
		for(int i=0; i<t.m.n; i++)
		if( x>= P[i].x && x<= P[i].x + P[i].dx && y>= P[i].y && y<= P[i].y + P[i].dy )
		{
			if( emp != i )
			{
				emp= i;
				repaint();
				return;
			}
			return;
		}	

		emp= -1;
		repaint();
	}

	void dg_WindowClosing(WindowEvent event)
	{
		setVisible(false);
	}

	/**
	* It puts emphasis on rectangles and to relations of the k parameter situation.
	*/
	void emphasize(int k, Graphics g)
	{
		for(int i=0; i<t.m.s[k].nd; i++)
		{
			// get index:
			int l=t.m.get_index( t.m.s[k].d[i].dend );

			g.setFont(f1);
			g.setColor(Color.black);
			g.drawString(t.m.s[l].den+P[l].temp, P[l].x+11, P[l].y+21);
			g.setColor(Color.red);
			g.drawString(t.m.s[l].den+P[l].temp,P[l].x+10, P[l].y+20);
		}

		// the name of the situation:
		g.setFont(f1);
		g.setColor(c3);
		g.drawString("Situation : " + t.m.s[k].den+ P[k].temp, 60, 370);
		g.drawString(String.valueOf(t.m.s[k].nd) + " directions as follow:",300, 395 );
		g.drawString(String.valueOf(t.m.s[k].ns) + " steps as follow:",60, 395 );

		// the steps:
		g.setFont(f3);
		for(int i=0; i<t.m.s[k].ns; i++)
			g.drawString(t.m.s[k].s[i].dens, 70,410+14*i );

		// the directions:
		for(int i=0; i<t.m.s[k].nd; i++)
			g.drawString(t.m.s[k].d[i].dend, 300,410+14*i );
	}

	public void paint(Graphics gr)
	{
		g=buffer.getGraphics();

		// the background:
		g.drawImage(I,0,0,this);

		g.setColor(Color.gray);
		g.setFont(f3);
		g.drawString("Use the mouse to point to a certain situation", 270,40);
		
		// if there are no situations:
		if( t.m.n == 0 )
		{
			g.setFont(f1);
			g.setColor(c3);
			g.drawString("There is no situation in the memory ...",140,240);	
		}
			
		else
		{
			// ldraw lines:
			for(int i=0; i<t.m.n; i++)
				P[i].draw_l(g);

			// draw rectagles:
			for(int i=0; i<t.m.n; i++)
				P[i].draw_s(g);
		}

		// if a situation is currently pointed by mouse:
		if( this.emp != -1 )
		{
			emphasize( this.emp, g );
		}

		// the base line:
		g.setColor(Color.lightGray);
		g.drawLine(50,350,480,350);
		
		// dispose the graphic device:
		g.dispose();
		
		// draw the buffer:
		gr.drawImage(buffer,0,0,this);
	}

	void see(String s)
	{
		System.out.println(s);
	}

	public void setVisible(boolean bool)
	{
		if(bool==true)
			setLocation(50,50);
		super.setVisible(bool);
	}

	public void update(Graphics g)
	{
		paint(g);
	}
}
