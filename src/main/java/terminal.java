/*
 * Interprets one typed command line at a time against the context held in m and reports results
 * through see. process first rewrites spaces inside square brackets to underscores, so a bracketed
 * phrase survives tokenizing as one word, and clean turns each argument back into plain text.
 * Commands that change the context set sw to false, and the end of process then refreshes an open
 * diagram. save and load move the whole m object as a gzip-compressed Java serialization stream,
 * with context_filter limiting which classes load may rebuild.
 */
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

class terminal
{
/**
 * Hold the tokens of the command being parsed; they are reused across calls and keep their last
 * values.
 */
String word;
String arg1;
String arg2;
String arg3;

memory m;
dg D;
/**
 * Set false by commands that change the context, telling the end of process to redraw the diagram,
 * then reset to true.
 */
public boolean sw;
public fr t;



public terminal()
{sw=true;
 m=new  memory();
}

/*user string cleaner*/
String clean(String m)  /*inside brackets '_' becomes space again; the outer brackets are removed*/
{String t="";
 boolean in=false;
 for(int i=0; i<m.length(); i++)
 {char q=m.charAt(i);
  if (q=='[' && in==false) in=true;
  if (q==']' && in==true) in=false;
  if (in==true && q=='_') t=t+' '; else
  t=t+q;
 }
 if (t.charAt(0)=='[') t=t.substring(1);
 if (t.charAt(t.length()-1)==']') t=t.substring(0,t.length()-1);
 t=t.trim();
 return t;  
} /*clean*/


void comm()
{
}

/*context files may only hold the program's own classes and core java.lang / java.util types*/
private static ObjectInputFilter.Status context_filter(ObjectInputFilter.FilterInfo info)
{Class<?> c=info.serialClass();
 // A null class means only stream limits such as depth or reference counts are being checked, so
 // no verdict is given here.
 if (c==null) return ObjectInputFilter.Status.UNDECIDED;
 while (c.isArray()) c=c.getComponentType();
 if (c.isPrimitive()) return ObjectInputFilter.Status.ALLOWED;
 String n=c.getName();
 // Names without a dot are default-package classes; they pass only when loaded by the same loader
 // as terminal, so a same-named class from another loader is refused.
 if (n.indexOf('.')<0 && c.getClassLoader()==terminal.class.getClassLoader()) return ObjectInputFilter.Status.ALLOWED;
 if (n.startsWith("java.lang.") || n.startsWith("java.util.")) return ObjectInputFilter.Status.ALLOWED;
 return ObjectInputFilter.Status.REJECTED;
}

/**
 * Trims and drops a single leading '[' but leaves any trailing ']'.
 */
String get(String m)
{ m=m.trim();
  if (m.charAt(0)=='[') m=m.substring(1);
  m=m.trim();
  return m;
}

/**
 * A blank line returns before anything runs; a missing token makes nextToken throw, and the outer
 * catch turns that into 2.
 */
int process(String ex) /*executa comanda ex. 0-process fara erori. 1-string vid 2-comanda necorecta 3-prea multe cuvinte*/
{if (ex.trim().length()==0) return 1;
 {String t="";            /*in cadrul unei fraze spatiile sunt inlocuite cu _*/
  boolean in=false;
  for(int i=0; i<ex.length(); i++)
  {char q=ex.charAt(i);
   if (q=='[' && in==false) in=true;
   if (q==']' && in==true) in=false;
   if (in==true && q==' ') t=t+'_'; else
   t=t+q;
 }
 ex=t;
}
 // For new situation [take off] the tokenizer yields new, situation and [take_off].
 StringTokenizer st=new StringTokenizer(ex," ");
 try
 {word=st.nextToken();
 if (word.compareTo("set")==0)
 {word=st.nextToken();
  if (word.compareTo("initial")==0)
  {word=st.nextToken();
   word=clean(word);
   see("set inital to "+word);
   if (m.is_text(word))
   {m.set_initial(word);
    sw=false;
   }
  }
 }else
 if (word.compareTo("clear")==0 && ex.trim().endsWith("screen"))
 {word=st.nextToken();
  // clear only reaches this branch when the line ends with screen; other clear commands fall
  // through to the later clear memory branch.
  if (word.compareTo("screen")==0)
  ((ContextModelerFrame)out.t).l.clear();
 } else

 if (word.compareTo("exit")==0)
 {System.exit(0);
 } else

 if (word.compareTo("info")==0)
 {see("This utility program is part of ACE project");
  see("Its purpose is to develop different flight contexts");
  see("Author: student Jan Novak / jnovak@mail.example");
  see("T.U. Delft. The Nederlands");
 } else
 if (word.compareTo("diagram")==0)
 {if(m.n==0) {see("There is no situation in memory!");}
  see("The diagram is generated...");
  if (D!=null)
  {D=null;}
  // Builds a fresh diagram each time; its off-screen buffer is created only after show, once the
  // window has a size.
  D=new dg(this);
  D.show();
  D.buffer=D.createImage(D.size().width,D.size().height);
  sw=true;
 } else
 if (word.compareTo("new")==0)
 {word=st.nextToken();
  if (word.compareTo("situation")==0)
  {word=st.nextToken();
   word=clean(word);
   m.add_s(word);
   sw=false;
  }
 } else

 if (word.compareTo("save")==0)
 {word=st.nextToken();
  if (word.compareTo("context")==0)
  {if (!m.non_empty()) {see("The context is empty. There is nothing to save"); return 0;}
   if (!m.has_initial()) {see("The context does not have an initial situation. Please fix this"); return 0;}
   Frame f=new Frame();
   f.setSize(300,200);
   FileDialog fd=new FileDialog(f,"Save FlightGear Rule Context",FileDialog.SAVE);
   fd.toFront();
   fd.show();
   String filename=fd.getDirectory()+fd.getFile();
   see(filename);
   // A cancelled dialog leaves getFile null, which is checked before any file is opened.
   if(fd.getFile() != null)
   {FileOutputStream fout=new FileOutputStream(filename);
    GZIPOutputStream gzip=new GZIPOutputStream(fout);
    ObjectOutputStream out=new ObjectOutputStream(gzip);
    out.writeObject(m);
    out.flush();
    out.close();
    see("The context was saved");
   } else
   see("The save process has been canceled");
  }
 } else

 if (word.compareTo("load")==0)
 {word=st.nextToken();
  if (word.compareTo("context")==0)
  {Frame f=new Frame();
   f.setSize(300,200);
   FileDialog fd=new FileDialog(f,"LOAD FlightGear Rule Context",FileDialog.LOAD);
   fd.show();
   String filename=fd.getDirectory()+fd.getFile();
   if(fd.getFile() != null)
   {FileInputStream fin=null;
    try
    {try
      {fin=new FileInputStream(filename);
      } catch (Exception e) {see("The file does not exist on the disk"); return 0;}
     GZIPInputStream gzip=new GZIPInputStream(fin);
     ObjectInputStream in=new ObjectInputStream(gzip);
     // The filter is set before readObject so each class in the stream is checked as it is read.
     in.setObjectInputFilter(terminal::context_filter);
     // The old context is kept only to report whether a non-empty one was replaced; if reading or
     // the cast fails, m keeps its old value.
     memory old=m;
     m=(memory)in.readObject();
     in.close();
     see("The context was loaded");
     if (old.non_empty()) see("The previous context has been removed from memory!");
     sw=false;
    }catch (Exception e) {try {fin.close();} catch (Exception x) {} see("Error on loading context from disk [perhaps wrong context file]");}
   } else
   see("The load process has been canceled");
  }
 } else

 if (word.compareTo("add")==0)
 {word=st.nextToken();
  if (word.compareTo("step")==0)
  {arg1=st.nextToken();
   word=st.nextToken();
   if (word.compareTo("when")==0)
   {arg2=st.nextToken();
    word=st.nextToken();
    if (word.compareTo("on")==0)
    {arg3=st.nextToken();
     arg1=clean(arg1);
     arg2=clean(arg2);
     arg3=clean(arg3);
     // arg3 names the situation that receives the step, and arg2 is the condition text, which the
     // parser checks before it builds the stack.
     if (m.is_text(arg3))
     {parser p=new parser(arg2);
      if(p.verify_text())
      {m.get_s(arg3).add_step(arg1,p.create_stack());
       sw=false;
      }
     }
    }
   }
  } else
  if (word.compareTo("direction")==0)
 {arg1=st.nextToken();
  word=st.nextToken();
  if (word.compareTo("when")==0)
  {arg2=st.nextToken();
   word=st.nextToken();
   if (word.compareTo("on")==0)
   {arg3=st.nextToken();
    arg1=clean(arg1);
    arg2=clean(arg2);
    arg3=clean(arg3);
    // A direction's name must itself be an existing situation, because it names the situation to
    // move to.
    if (m.is(arg1))
    {if (m.is_text(arg3))
     {parser p=new parser(arg2);
      if(p.verify_text())
      {m.get_s(arg3).add_direction(arg1,p.create_stack());
       sw=false;
      }
     }
    }
    else see("There is no situation {"+arg1+"} to use as a direction");
   }
  }
 }

 } else 
 if (word.compareTo("show")==0)
 {word=st.nextToken();
  if (word.compareTo("step")==0)
  {arg1=st.nextToken();
   word=st.nextToken();
   if (word.compareTo("on")==0)
   {arg2=st.nextToken();
    arg1=clean(arg1);
    arg2=clean(arg2);
    if (m.is_text(arg2))
    {m.get_s(arg2).show_step(arg1);}
   }
  } else
 if (word.compareTo("direction")==0)
 {arg1=st.nextToken();
  word=st.nextToken();
  if (word.compareTo("on")==0)
  {arg2=st.nextToken();
   arg1=clean(arg1);
   arg2=clean(arg2);
   if (m.is_text(arg2))
   {m.get_s(arg2).show_direction(arg1);}
  }
 } else
 if (word.compareTo("situation")==0)
 {arg1=st.nextToken();
  arg1=clean(arg1);
  m.show(arg1);
 } else
 if (word.compareTo("all")==0)
 {m.showall();}
} else
 if (word.compareTo("clear")==0)
 {word=st.nextToken();
  if (word.compareTo("memory")==0)
  {m.deleteall();
   sw=false;
  }
 } else
 if (word.compareTo("delete")==0)
 {word=st.nextToken();
  if (word.compareTo("step")==0)
  {arg1=st.nextToken();
   word=st.nextToken();
   if (word.compareTo("on")==0)
   {arg2=st.nextToken();
    arg1=clean(arg1);
    arg2=clean(arg2);
    if (m.is_text(arg2))
    {m.get_s(arg2).del_step(arg1);
     sw=false;}
   }
  } else
 if (word.compareTo("direction")==0)
 {arg1=st.nextToken();
  word=st.nextToken();
  if (word.compareTo("on")==0)
  {arg2=st.nextToken();
   arg1=clean(arg1);
   arg2=clean(arg2);
   if (m.is_text(arg2))
   {m.get_s(arg2).del_direction(arg1);
    sw=false;
   }
  }
 } else
 if (word.compareTo("situation")==0)
 {arg1=st.nextToken();
  arg1=clean(arg1);
  m.dell_s(arg1);
 } else
 if (word.compareTo("all")==0)
 {m.deleteall();
  sw=false;
 }
} else
return 2; 
 // Extra words are detected only after the command has run, so its effects stay even when 3 is
 // returned.
 if (st.hasMoreTokens())
 {word=st.nextToken().trim();
  if (word.length() != 0) return 3;
 }
 /*here is the place where the diagram can be redrawn*/
 if (sw==false && D!=null)
 {D.cp();
  D.repaint();
  sw=true;
 }
 return 0;
 } catch (Exception e) {return 2;} 
}

void see(String s)
{out.t.see(s);}

}
