/*
 * Holds one named situation: up to MAX_Steps steps and MAX_Directions directions, each a name
 * paired with a stack, packed at the front of fixed arrays with ns and nd as counts. Adding
 * refuses duplicate names and full arrays. Deleting moves the last entry into the freed slot, so
 * order is not kept. Add, delete and show report outcomes as messages through see rather than as
 * return values.
 */
import java.io.Serializable;

class situation implements Serializable {

/**
 * The constructor reads these to size the arrays, and add_step/add_direction read them on every
 * call as the capacity limit.
 */
public int MAX_Steps=50;
public int MAX_Directions=50;

/**
 * Starts false and is read only by show_situation, which appends an initial marker when it is set.
 */
public boolean ini;

public String den;
public step s[];
int ns;
public direction d[];
int nd;


public situation(String ddd)
{ini=false;
 den=ddd;
 nd=0;
 ns=0;
 s=new step[MAX_Steps];
 d=new direction[MAX_Directions];
}

public void add_direction(String dend,stack dstk)
{if (has_direction(dend)) see("There already is a direction with this name!");else
 if( nd >= MAX_Directions) see("Error: Maximum number of directions for this situation!");else
 {d[nd++]=new direction(dend,dstk);
  see("Direction fuccessfully added");
 }
}

public void add_step(String dend,stack dstk)
{if (has_step(dend)) see("There already is a step with this name!");else
 if( ns >= MAX_Steps) see("Error: Maximum number of steps for this situation!");else
 {s[ns++]=new step(dend,dstk);
  see("Step fuccessfully added");
 }
}


public void del_direction(String dend)
{for(int i=0; i<nd; i++)
 if (d[i].dend.compareTo(dend)==0)
 {d[i].free();
  d[i]=null;
  // Refills slot i from the last entry and shrinks nd, keeping entries 0..nd-1 filled; with three
  // directions, deleting index 0 puts the old third at index 0.
  d[i]=d[--nd];
  see("The direction has been deleted!");
  return;
 }
 see("The direction does not exist!");
}

public void del_step(String dens)
{for(int i=0; i<ns; i++)
 if (s[i].dens.compareTo(dens)==0)
 {s[i].free();
  s[i]=null;
  s[i]=s[--ns];
  see("The step has been deleted!");
  return;
 }
 see("The step does not exist!");
}

/**
 * Frees each step and direction, including their stacks, then clears the slots and the name.
 */
public void delete()
{for(int i=0; i<ns; i++)
 {s[i].free();
  s[i]=null;
 }
 for(int i=0; i<nd; i++)
 {d[i].free();
  d[i]=null;
 }
 den=null;
}

/**
 * Uses an exact, case-sensitive compareTo match over the first nd entries only.
 */
public boolean has_direction(String dend)
{for(int i=0; i<nd; i++)
 if (d[i].dend.compareTo(dend)==0) return true;
 return false;
}

public boolean has_step(String dens)
{for(int i=0; i<ns; i++)
 if (s[i].dens.compareTo(dens)==0) return true;
 return false;
}


void see(String m)
{out.t.see(m);
}

public void show_direction(String dend)
{for(int i=0; i<nd; i++)
 if(d[i].dend.compareTo(dend)==0)
 {see("In situation ["+den+"] take direction to ["+d[i].dend+"] when {"+d[i].stk.toString()+"}");
  return;
 }
 see("The direction does not exist!");
}

public void show_situation()
{String temp="";
 if (ini) temp=" <initial>";
 see("Situation ["+den+"]"+temp);
 see("Steps ("+String.valueOf(ns)+"):");
 for(int i=0; i<ns; i++)
 see("["+s[i].dens+"]");
 see("Directions ("+String.valueOf(nd)+"):");
 for(int i=0; i<nd; i++)
 see("["+d[i].dend+"]");
}

public void show_step(String dens)
{for(int i=0; i<ns; i++)
 if (s[i].dens.compareTo(dens)==0)
 {see("In situation ["+den+"] reach step ["+s[i].dens+"] when {"+s[i].stk.toString()+"}");
  return;
 }
 see("The step does not exist!");
}
}
