import java.io.Serializable;

class step implements Serializable {

public String dens;  /*the step name*/
public stack stk;    /*the stack action associated with the step*/

public step(String y,stack x)
{dens=y;
 stk=x;
}

public void free()
{dens=null;
 stk.free();
}

public void set_stack(stack x) {stk=x;}
}
