/*
 * Builds the main client window and drives rule-based situation tracking over a server connection.
 * The Connect button opens a client on port 1234 and sets sw. Load context then reads a
 * gzip-compressed serialized memory and checks that the server supplies every parameter name its
 * rules use. It also reverses every rule stack and selects the situation flagged ini. After that,
 * eval_s rates the current situation's substate rules into ss1, and eval_d moves n to the target
 * of the first direction rule that evaluates true. These methods share the index n, the working
 * stack zx and the parameter list pr; n is -1 while no situation is active.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.TextField;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.zip.GZIPInputStream;

public class frm extends Frame implements fr {
	public cv voice; //vocal engine
	public rec t; //speech recognition

	boolean sw; //daca s-a facut conexiunea (client constantly send)
										//sau s-a deconectat.
	public int n; //index-ul in memory al situatiei curente
	/**
	 * sh sets this to -1 so the first unpassed substate is announced after each situation change;
	 * eval_s then keeps it at the announced index so the same hint is not repeated.
	 */
	int ps; //index-ul in cadrul regulilor de substare (pt. automatic vocal
					//guiding
	boolean fComponentsAdjusted = false;
	/**
	 * Null until Connect succeeds and set back to null on disconnect; eval, ok_param and
	 * fr_ActionPerformed dereference it, so they rely on sw being true.
	 */
	client cc; //conexiunea cu data server-ul
	/*
	 * Creaza si seteaza comonentele frame-ului
	 */
	public frm() {
		//{{INIT_CONTROLS
		setLayout(null);
		setBackground(new Color(216,215,158));
		setForeground(new Color(0,64,128));
		// The 552x484 size and all bounds below are client-area values; addNotify later enlarges
		// the frame and shifts every control by the insets.
		setSize(552,484);
		setVisible(false);
		b.setLabel("Connect");
		add(b);
		b.setBackground(new Color(187,217,155));
		b.setForeground(new Color(0,128,128));
		b.setFont(new Font("Dialog", Font.BOLD, 12));
		b.setBounds(204,24,96,36);
		label2.setText("Frequency");
		add(label2);
		label2.setForeground(Color.blue);
		label2.setFont(new Font("Dialog", Font.BOLD, 14));
		label2.setBounds(12,43,80,24);
		addr.setText("localhost");
		add(addr);
		addr.setFont(new Font("Dialog", Font.BOLD, 12));
		addr.setBounds(87,12,105,24);
		button1.setLabel("Load context");
		add(button1);
		button1.setBackground(new Color(187,217,155));
		button1.setForeground(new Color(0,128,128));
		button1.setFont(new Font("Dialog", Font.BOLD, 12));
		button1.setBounds(446,6,94,27);
		msg.setBackground(new Color(158,215,216));
		msg.setFont(new Font("Dialog", Font.BOLD, 12));
		add(msg);
		msg.setBounds(12,397,530,77);
		label3.setText("IP SERVER");
		add(label3);
		label3.setForeground(Color.blue);
		label3.setFont(new Font("Dialog", Font.BOLD, 14));
		label3.setBounds(12,12,72,24);
		ff.setText("O");
		add(ff);
		ff.setForeground(Color.gray);
		ff.setFont(new Font("Dialog", Font.BOLD, 14));
		ff.setBounds(162,41,12,24);
		button2.setLabel("Blackboard");
		add(button2);
		button2.setBackground(new Color(187,217,155));
		button2.setForeground(new Color(0,128,128));
		button2.setFont(new Font("Dialog", Font.BOLD, 12));
		button2.setBounds(447,39,93,29);
		zl.setBackground(new Color(236,253,227));
		zl.setFont(new Font("Dialog", Font.BOLD, 13));
		add(zl);
		zl.setBounds(11,96,528,107);
		ss1.setBackground(new Color(240,238,208));
		ss1.setFont(new Font("Dialog", Font.BOLD, 13));
		add(ss1);
		ss1.setBounds(12,257,309,132);
		label1.setText("Parameters / values");
		add(label1);
		label1.setForeground(new Color(0,64,0));
		label1.setFont(new Font("Dialog", Font.BOLD, 13));
		label1.setBounds(14,75,161,23);
		label4.setText("Situation :");
		add(label4);
		label4.setForeground(new Color(0,64,0));
		label4.setFont(new Font("Dialog", Font.BOLD, 14));
		label4.setBounds(12,206,72,29);
		label5.setText("Flight procedures for the situation :");
		add(label5);
		label5.setForeground(new Color(0,0,64));
		label5.setFont(new Font("Dialog", Font.PLAIN, 13));
		label5.setBounds(13,234,202,20);
		dd1.setBackground(new Color(233,239,254));
		dd1.setForeground(new Color(64,0,0));
		dd1.setFont(new Font("Dialog", Font.BOLD, 13));
		add(dd1);
		dd1.setBounds(326,257,215,132);
		label6.setText("Possible directions :");
		add(label6);
		label6.setForeground(new Color(0,0,64));
		label6.setFont(new Font("Dialog", Font.PLAIN, 13));
		label6.setBounds(329,235,202,20);
		add(st);
		st.setForeground(Color.red);
		st.setFont(new Font("Dialog", Font.BOLD, 15));
		st.setBounds(89,206,448,29);
		// The default 600 is in milliseconds, as fr_ActionPerformed reports it; a successful
		// connect overwrites it with cc.F_INI.
		fr.setText("600");
		add(fr);
		fr.setBounds(93,45,64,24);
		setTitle("FlightGear Data Client");
		setResizable(false);
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		b.addActionListener(lSymAction);
		addr.addActionListener(lSymAction);
		button1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);
		fr.addActionListener(lSymAction);
		//}}
		out.t=this;
		n=-1;
		voice=new cv();
	}

	/**
	 * Runs when the native peer is created. Insets are known only after super.addNotify, so the
	 * size read before it is the intended client area. The frame grows by the insets and every
	 * child moves right and down by them: with left 4 and top 23, the button at (204,24) ends at
	 * (208,47). fComponentsAdjusted stops a second call from shifting them again.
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
	java.awt.Button b = new java.awt.Button();
	java.awt.Label label2 = new java.awt.Label();
	java.awt.TextField addr = new java.awt.TextField();
	java.awt.Button button1 = new java.awt.Button();
	java.awt.List msg = new java.awt.List(4);
	java.awt.Label label3 = new java.awt.Label();
	java.awt.Label ff = new java.awt.Label();
	java.awt.Button button2 = new java.awt.Button();
	java.awt.List zl = new java.awt.List(4);
	java.awt.List ss1 = new java.awt.List(4);
	java.awt.Label label1 = new java.awt.Label();
	java.awt.Label label4 = new java.awt.Label();
	java.awt.Label label5 = new java.awt.Label();
	java.awt.List dd1 = new java.awt.List(4);
	java.awt.Label label6 = new java.awt.Label();
	java.awt.Label st = new java.awt.Label();
	TextField fr = new TextField();
	//}}

	static class SymWindow extends java.awt.event.WindowAdapter {
		private frm owner;
		SymWindow(frm o) {
			owner = o;
		}

		/**
		 * voice receives "Exit" and is closed before System.exit ends the JVM.
		 */
		public void windowClosing(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == owner) {
				owner.voice.send("Exit");
				owner.voice.close();
				System.exit(0);
			}
		}
	}

	/**
	 * Routes each action event to the handler of the control that fired it; pressing Enter in the
	 * addr or fr text field also fires an action.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == b)
				b_ActionPerformed(event);
			else if (object == addr)
				addr_ActionPerformed(event);
			else if (object == button1)
				button1_ActionPerformed(event);
			if (object == button2)
				button2_ActionPerformed(event);
			else if (object == fr)
				fr_ActionPerformed(event);
		}
	}

	void addr_ActionPerformed(java.awt.event.ActionEvent event) {
	}

	/*
	 * Connect button s-a apasat
	 */
	void b_ActionPerformed(java.awt.event.ActionEvent event) {
		// sw selects the direction of the toggle: disconnect when set, connect otherwise.
		if (sw) {

			// Any failure while stopping the client, sending message 90 or closing its socket is
			// ignored, so the UI is still reset to the disconnected state.
			try {
				cc.stop();

				cc.send((byte) 90, "-");
				cc.sk.close();
				cc = null;
			} catch (Exception e) {
			}

			b.setLabel("Connect");
			zl.clear();
			sw = false;
			addr.setEnabled(true);
			// With n = -1, eval_s and eval_d return at once until a new context is loaded.
			n = -1;
			voice.send("Deconected from the Data Server");
			ss1.clear();
			dd1.clear();
			st.setText("");
		} else {
			try {
				if (addr.getText().length() == 0) {
					voice.send("Provide the IP of the Server");
					see("Provide the IP of the Server");
					return;
				}
				// The port is fixed at 1234; failure is reported through avail rather than an
				// exception, and the UI stays disconnected when avail is false.
				cc = new client(this, addr.getText(), 1234);
				if (cc.avail == false) {
					see("Connection refused!");
					return;
				}
				addr.setEnabled(false);
				b.setLabel("Disconnect");
				sw = true;
				fr.setText(cc.F_INI);
				see("Valid connection");
			} catch (Exception ex) {
			}
		} // end of else ...if sw
	}

	/*
	 * METODA ASTA IMPLENTEAZA FAZA DE ANALIZA A I.S.S., METODA LOADCONTEXT.
	 */
	void button1_ActionPerformed(java.awt.event.ActionEvent event) {

		// Loading needs a live connection because ok_param asks cc which parameters the server
		// provides.
		if (!sw) { //daca inca nu s-a facut conexiunea
			see("First connect to the Flight Gear Data Server!");
			voice.send("First connect to the Flight Gear Data Server!");
			return;
		}
		voice.send("Load a context.");
		Frame f = new Frame();
		f.setSize(300, 200);
		FileDialog fs = new FileDialog(f, "LOAD FlightGear Rule Context", FileDialog.
			LOAD);

		fs.show();
		// pa is built before the null check; when the dialog is cancelled getFile is null and
		// control falls through to the cancel message.
		String pa = fs.getDirectory() + fs.getFile();
		if (fs.getFile() != null) {
			see("File [" + pa + "]");
			FileInputStream fin = null;
			try {
				GZIPInputStream gzin = null;
				ObjectInputStream in = null;
				try {
					fin = new FileInputStream(pa);
				} catch (Exception eee) {
					see("The file does not exist on the disk");
					return;
				}
				gzin = new GZIPInputStream(fin);
				in = new ObjectInputStream(gzin) {
					protected Class resolveClass(ObjectStreamClass desc) throws
						IOException, ClassNotFoundException {
						if (!contextClass(desc.getName())) {
							throw new InvalidClassException(desc.getName(),
								"class not allowed in a context file");
						}
						return super.resolveClass(desc);
					}
				};
				// m is replaced only if readObject succeeds; on an exception the previous context
				// stays in m.
				memory old = m;
				m = (memory) in.readObject();
				in.close();

				see("The context was loaded");
				voice.send("The context was loaded.");
				if (old != null && old.non_empty()) {
					see("The previous context has been removed from memory!");
				}

				// A fresh param list is built for each load so names from an earlier context do
				// not count; if any name is missing at the server, n = -1 leaves the new context
				// loaded but inactive.
				pr = new param();
				check_all();
				if (!ok_param()) {
					n = -1;
					return;
				}

				m.showall();
				// The loop does not stop at the first match, so when several situations are
				// flagged ini the last one wins; if none is, n keeps its earlier value.
				for (int i = 0; i < m.n; i++) {
					if (m.s[i].ini) {
						n = i; //n e index-ul in memory al sit. initiale
					}
				}

				/*
				 * aici se inverseaza ordinea in stack la fiecare capat de regula
				 */
				for (int i = 0; i < m.n; i++) {
					// Each substate and direction stack is reversed in place by swapping element k
					// with element n-k-1 for k below n/2. For n = 5 it swaps 0 with 4 and 1 with 3
					// and leaves 2, and eval reads the operands at i+1 and i+2 of this reversed
					// order.
					for (int j = 0; j < m.s[i].ns; j++) {
						for (int k = 0; k < m.s[i].s[j].stk.n / 2; k++) {
							String s = m.s[i].s[j].stk.s[k];
							m.s[i].s[j].stk.s[k] = m.s[i].s[j].stk.s[m.s[i].s[j].stk.
								n - k - 1];
							m.s[i].s[j].stk.s[m.s[i].s[j].stk.n - k - 1] = s;
						}
					}
					for (int j = 0; j < m.s[i].nd; j++) {
						for (int k = 0; k < m.s[i].d[j].stk.n / 2; k++) {
							String s = m.s[i].d[j].stk.s[k];
							m.s[i].d[j].stk.s[k] = m.s[i].d[j].stk.s[m.s[i].d[j].stk.
								n - k - 1];
							m.s[i].d[j].stk.s[m.s[i].d[j].stk.n - k - 1] = s;
						}
					}
				}

				sh(); //show situation
				eval_s(); //deduces substates
				return;
			}
			catch (Exception e) {
				// fin is closed here because the stream chain is closed only on the success path.
				try { fin.close(); } catch (Exception x) { }
				see(e.toString());
				voice.send(
					"Error on loading context from disk. perhaps wrong context file.");
				see("Error on loading context from disk [perhaps wrong context file]");
				return;
			}

		} //if fs!=null
		see("The load process has been canceled");
		voice.send("The load process has been canceled");
	} //end of method

	/*
	 * clasele ce pot aparea intr-un fisier de context
	 */
	private static boolean contextClass(String name) {
		// Checks a class name from the stream. Leading '[' markers of an array name are stripped:
		// "[[I" leaves "I", one letter, so the primitive array is accepted, and
		// "[Ljava.util.Vector;" leaves java.util.Vector. The remaining name passes only if it has
		// no package, like this program's own classes such as memory, or lies under java.lang. or
		// java.util.; "[Ljava.awt.Point;" is refused.
		String c = name;
		if (c.startsWith("[")) {
			while (c.startsWith("[")) {
				c = c.substring(1);
			}
			if (c.startsWith("L") && c.endsWith(";")) {
				c = c.substring(1, c.length() - 1);
			}
			else {
				return c.length() == 1; //tablou de tip primitiv
			}
		}
		return c.indexOf('.') < 0 || c.startsWith("java.lang.") ||
			c.startsWith("java.util.");
	}

	/*
	 * deschide fereastra Blackboard
	 */
	void button2_ActionPerformed(java.awt.event.ActionEvent event) {

		if (!sw) { //daca inca nu s-a facut conexiunea
			see("First connect to the Flight Gear Data Server!");
			voice.send("First connect to the Flight Gear Data Server!");
			return;
		}
		// bb is shown before createImage because Component.createImage returns null until the
		// component is displayable; the off-screen image takes bb's size at that moment.
		bb = new BB(this);
		bb.show();
		bb.I = bb.createImage(bb.size().width, bb.size().height);
	}

	/*
	 * adauga in pr elementele din stack terminate cu '/'
	 */
	void check(stack s) {
		// Collects only elements whose last character is '/'; pr.add ignores names it already
		// holds.
		for (int i = 0; i < s.n; i++) {
			if (s.s[i].charAt(s.s[i].length() - 1) == '/') {
				pr.add(s.s[i]);
			}
		}
	}

	/*
	 * aduna toti parametrii ce se potrivesc pattern-ului
	 */
	void check_all() {
		// Walks every substate and direction stack of every situation in m, so pr ends up holding
		// each distinct '/'-terminated name in the whole context.
		for (int i = 0; i < m.n; i++) {
			for (int j = 0; j < m.s[i].ns; j++) {
				check(m.s[i].s[j].stk);
			}
			for (int j = 0; j < m.s[i].nd; j++) {
				check(m.s[i].d[j].stk);
			}
		}
	}

	/*
	 * se evalueaza un stack
	 */
	boolean eval(stack s) {
		// Evaluates a rule stack to a boolean by repeated reduction on the copy zx, leaving s
		// untouched. Each round takes the operator at the highest index found by scanning down
		// from s.n-1 and reads the two entries after it as operands. It writes "1.0" or "0.0" in
		// the operator's place and shifts the rest down by two. The rule holds only if the single
		// entry left is "1.0".
		double r, v1, v2;
		for (int i = 0; i < s.n; i++) {
			zx.s[i] = s.s[i];
		}
		zx.n = s.n;
		seex("intra==============================================");
		for (int i = s.n - 1; i >= 0; i--) {
			seex(zx.s[i]);
		}

		// Example: zx = ["<", "5", "x"] with only "<" an operator. i stops at 0, v1 = tonum("5")
		// and v2 = get_n("x"). The "<" branch sets r = 1.0 when v1 > v2, zx becomes ["1.0"] with n
		// = 1, and the loop ends returning true.
		while (true) {
			int i = s.n - 1;
			while (!pp.is_op(zx.s[i])) {
				i--;
			}
			seex("------------\n" + zx.s[i]);
			String n1 = zx.s[i + 1];
			String n2 = zx.s[i + 2];
			seex(n1 + "," + n2);
			// The first operand is converted by tonum and the second by get_n on cc.r.v, so the
			// operand order left by the stack reversal matters.
			v1 = cc.r.v.tonum(n1);
			seex(">" + String.valueOf(v1));
			v2 = cc.r.v.get_n(n2);
			seex(">" + String.valueOf(v2));
			seex("------------------------");

			r = 0.0;

			/*
			 * 2op
			 */
			if (pp.is_term(zx.s[i])) {
				// Each comparison has v1 and v2 swapped against its symbol, so it tests v2 against
				// v1: "<=" yields 1.0 when v2 <= v1.
				if (s.s[i].compareTo("<=") == 0) {

					if (v1 >= v2) {
						r = 1.0;
					}
				}
				else if (s.s[i].compareTo("<") == 0) {

					if (v1 > v2) {
						r = 1.0;
					}
				}
				else if (s.s[i].compareTo(">=") == 0) {

					if (v1 <= v2) {
						r = 1.0;
					}
				}
				else if (s.s[i].compareTo(">") == 0) {

					if (v1 < v2) {
						r = 1.0;
					}
				}
				else if (s.s[i].compareTo("==") == 0) {
					if (v1 == v2) {
						r = 1.0;
					}
				}
				else if (s.s[i].compareTo("!=") == 0) {
					if (v1 != v2) {
						r = 1.0;
					}
				}

			}
			else {
				/*
				 * 1op
				 */
				if (s.s[i].compareTo("&&") == 0) {
					// The logical operators treat only exactly 1.0 as true, which matches the
					// values written back by earlier reductions.
					if (v1 == 1.0 && v2 == 1.0) {
						r = 1.0;
					}
				}
				else if (s.s[i].compareTo("||") == 0) {
					if (v1 == 1.0 || v2 == 1.0) {
						r = 1.0;
					}
				}
			}

			/*
			 * OPERATIA FUNDAMENTALA
			 */
			String rez = String.valueOf(r);
			seex("Rez=" + rez);
			// Writing the result over the operator and pulling later entries down by two removes
			// both operands: [op, a, b, c, d] with i = 0 becomes [r, c, d] and n drops by 2.
			zx.s[i] = rez;
			for (int j = i + 1; j < zx.n - 2; j++) {
				zx.s[j] = zx.s[j + 2];
			}
			zx.n -= 2;

			seex("----Stack acum :");
			for (int j = zx.n - 1; j >= 0; j--) {
				seex(zx.s[j]);
			}

			if (zx.n <= 1) {
				break;
			}
		}
		seex("Rez. final=" + zx.s[0]);
		// The last entry is compared as text, so only the exact string "1.0" produced by
		// String.valueOf counts as true.
		if (zx.s[0].compareTo("1.0") == 0) {
			return true;
		}
		return false;

	}

	/*
	 * cauta prima directie a situatiei curente a carei regula e indeplinita
	 * si trece in situatia indicata de ea.
	 */

	public void eval_d() {
		// Returns at once when no situation is active; direction rules are tried in index order
		// and only the first that holds fires.
		if (n == -1) {
			return;
		}
		for (int i = 0; i < m.s[n].nd; i++) {
			if (eval(m.s[n].d[i].stk)) {
				//pentru situationary
				for (int k = 0; k < m.s[n].d[i].stk.n; k++) {
					seex(m.s[n].d[i].stk.s[k]);
				}
				// Traces the value cc.r.v.get returns for the last element of the firing stack.
				seex("val=" + cc.r.v.get(m.s[n].d[i].stk.s[m.s[n].d[i].stk.n - 1]));
				see("------FIRED---------");
				/*
				 * totul e ok cu noua starte, acum este setat global,
				 * se trece in noua stare.
				 */
				for (int k = 0; k < m.n; k++) {
					//k traverses memory
					if (m.s[k].den.compareTo(m.s[n].d[i].dend) == 0) {
						//initial n=index in memory of current situation
						n = k;
						// n now indexes the target situation, found by exact name equality with
						// the first match taken; sh resets ps and the lists, and eval_s re-rates
						// the substates.
						sh(); //show situation
						eval_s(); //deduces substates
						return;
					}
				}
				// Reached when no situation in m has the direction's target name; n stays
				// unchanged.
				return;
			}
		}
	}

	/*
	 * evalueaza regulile de substare ale situatiei curente
	 */
	public void eval_s() {
		// ss1 is rebuilt on each call. Passed rules get a "Passed" suffix, and only the first
		// unpassed rule is announced, and only when its index differs from ps.
		if (n == -1) {
			return;
		}
		boolean first = true;
		ss1.clear();
		for (int i = 0; i < m.s[n].ns; i++) {

			if (eval(m.s[n].s[i].stk)) {

				ss1.addItem(m.s[n].s[i].dens + " . . . . . . . . . Passed", i);
			}
			else {
				ss1.addItem(m.s[n].s[i].dens, i); //nepassediate
				// Example: rule 0 passed, rules 1 and 2 failed, and ps = -1 after sh. Index 1 is
				// announced and ps becomes 1; a later call with the same results announces
				// nothing.
				if (first && ps != i) {
					voice.send("The next probable move is " + m.s[n].s[i].dens + ".");
					ps = i;
				}
				first = false;
			}
		}
	}

	/**
	 * Scratch stack reused and overwritten by every eval call.
	 */
	private stack zx;
	private parser pp;
	BB bb; //BlackBoard frame
	{
		// Instance initializer; it runs before the constructor body, so zx and pp exist before any
		// handler can call eval.
		zx = new stack();
		pp = new parser();
	}

	/**
	 * The trace from eval and eval_d goes to standard output, not to the msg list.
	 */
	void seex(String s) {
		System.out.println(s);
	}

	/**
	 * The loaded context; null until the first successful load.
	 */
	memory m;
	param pr = new param();
	/*
	 * lista parametrilor ceruti de context si daca server-ul ii furnizeaza
	 */
	class param {
		/**
		 * The arrays have room for 50 distinct names; n counts the slots in use.
		 */
		public String s[] = new String[50];
		public boolean sw[] = new boolean[50]; //maps the value from server
		public int n = 0;

		public param() {

		}

		public void add(String s1) {
			// Duplicates are skipped; a new name starts with sw true until ok_param finds it
			// missing.
			if (!is(s1)) {
				sw[n] = true;
				s[n] = new String(s1);
				n++;
			}
		}

		public int index(String s1) {
			for (int i = 0; i < n; i++) {
				if (s[i].compareTo(s1) == 0) {
					return i;
				}
			}
			return -1;
		}

		public boolean is(String s1) {
			for (int i = 0; i < n; i++) {
				if (s[i].compareTo(s1) == 0) {
					return true;
				}
			}
			return false;
		}
	}

	/*
	 * afiseaza un mesaj in lista msg
	 */
	public void see(String s) {
		// Appends the message and scrolls to the last item so the newest one is in view.
		msg.add(s);
		msg.makeVisible(msg.getItemCount() - 1);
	}

	//afiseaza situatia curenta si directiile ei posibile
	public void sh() {
		// Expects n to index a situation in m; ps = -1 lets eval_s announce the first unpassed
		// substate of the new situation.
		ps = -1;
		ss1.clear();
		dd1.clear();
		voice.send("Situation : " + m.s[n].den + ".");
		st.setText(m.s[n].den);
		for (int i = 0; i < m.s[n].nd; i++) {
			dd1.addItem(m.s[n].d[i].dend);
		}
	}

	void fr_ActionPerformed(java.awt.event.ActionEvent event) {
		// The value is validated before the connection check, so bad input is reported even when
		// disconnected. It is in milliseconds, so 15000 matches the 15 s in the message: "600"
		// passes and "20000" is refused.
		if (fr.getText().length() == 0) {
			voice.send("Provide the frequency!");
			see("Provide frequency!");
			return;
		}
		try {
			int x = Integer.parseInt(fr.getText());
			if (x > 15000) {
				voice.send("The Frequency must be under 15 sec.");
				see("The Frequency must be under 15 sec.");
				return;
			}

		}
		catch (NumberFormatException e) {
			see("The frequency must be a number!");
			return;
		}
		if (!sw) { //daca inca nu s-a facut conexiunea
			see("First connect to the Flight Gear Data Server!");
			voice.send("First connect to the Flight Gear Data Server!");
			return;
		}
		// Message code 110 carries the text as typed, not the parsed int.
		cc.send((byte) 110, fr.getText());
		see("Frequency set to " + fr.getText() + " milliseconds");
	}

	/**
	 * Shows or hides the component depending on the boolean flag b.
	 * @param b  if true, show the component; otherwise, hide the component.
	 * @see java.awt.Component#isVisible
	 */
	public void setVisible(boolean b) {
		// The frame is moved to (50,50) each time it is shown.
		if (b)
			setLocation(50, 50);
		super.setVisible(b);
	}

	/**
	 * Opens the client window directly, without the intro frame.
	 */
	static public void main(String args[]) {
		(new frm()).setVisible(true);
	}

	void frm_WindowClosing(java.awt.event.WindowEvent event) {
		// {{CONNECTION
		// Hide the Frame
		setVisible(false);
	}

	/**
	 * Asks cc.r.v.is about each collected name. Each missing name gets sw false so it can be
	 * listed, and the result is false if any name is missing; with an empty pr it returns true.
	 */
	boolean ok_param() {
		boolean ok = true;
		for (int i = 0; i < pr.n; i++) {
			if (!cc.r.v.is(pr.s[i])) {
				ok = false;
				pr.sw[i] = false;
			}
		}
		if (!ok) {
			see("The analyse can't be done !");
			see(
				"The server does not provide the following missing parameters:");
			for (int i = 0; i < pr.n; i++) {
				if (!pr.sw[i])
					see(pr.s[i]);
			}
			see(
				"Try to start the server having the list of parameters containing these.");
			voice.send(
				"The analyse can't be done because there are missing parameters.");
		}
		return ok;
	}

}
