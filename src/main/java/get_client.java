//specializat in asigurarea bufferului.

class get_client extends Thread {
	cl c;
	public boolean ok;
	public get_client(cl owner) {
		c=owner;
	}

	public void run() {
		// Raises c.trimite_pr, then loops forever. While c.t.v.reading or c.trimite_bb is set it
		// polls every 10 ms; otherwise it sends one Log.DATE per selected parameter, then
		// Log.END_SET, then sleeps c.d ms.
		c.trimite_pr=true;
		while (true) {

			if (c.t.v.reading || c.trimite_bb) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException iex) {
				}
				continue;
			}
			for (int i=0;i<ParamReader.selected.length;i++) {
					c.send(Log.DATE,ParamReader.values[i]);
			}
			c.send(Log.END_SET,"-");
			try {
				Thread.sleep(c.d);
			} catch (InterruptedException iex) {
			}
		}


	}

}
