import java.io.Serializable;

class stack implements Serializable{

String []s;  /*the stack elements*/
int n;       /*number of elements in the stack*/

public stack()
{s=new String[50];
 n=0;
}

public void free()
{for(int i=0; i<n; i++) {s[i]=null;}
 s=null;
}

public String pop()
{if (n>0) return s[--n]; else return "-------";}

public void push(String x)
{s[n++]=x;}

public String toString()
{String t="";
 for (int i=0;i<n; i++) t=t+"["+s[i]+"] ";
 return t;
}

}
