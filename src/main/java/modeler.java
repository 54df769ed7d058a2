//modeler - initial class which initializes the frames and the loop

public class modeler{

  public static void main(String[] s){
  System.out.println("FlightGear Context Modeler [ Diagram Builder module implemented ]");
  System.out.println("The ACE Project [ T.U. Delft,The Nederlands ]");
  System.out.println("Author: Alex Sample / asample@lab.example,asample@mail.example");
  System.out.println("You are welcomed to modify the source,copy and distribute it inside the group");
  System.out.println("Nov,Dec 2002/Jan. 2003 Please report me any bugs or further ideas");
  terminal t=new terminal();
  ContextModelerFrame f=new ContextModelerFrame(t);
  f.show();
  for(int i=0;i<param.den.length;i++)
    f.param.add(param.den[i]);

  f.t=t;out.t=f; //identify the frames and terminals
  try{Thread.sleep(100);}catch(Exception e){}
  f.redraw(); //paint the window

  }
}
