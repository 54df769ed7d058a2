//parser - class to parse an expression.
//An expression is defined by the folowing remarks:
//Terms:[param]<op>[number], [param]is the parameter name,
// <op> is a relation operators such as >,<,==,>=,..
//Expression:- a term
//         - <factor>
//         - <factor> <op> <factor>,where <op> is an operator

//This is a recursive grammar

class parser{

	char ch;
  char c;
	node parseTree;
  String s;

	String parseText;

//available operators
	String op[]={ "==",
				  "!=",
           "<=",
				  ">=",
				  "<",
				  ">",
				  "&&",
           "||",
				};


	public parser() {}

	public parser(String parseText) {
       this.parseText=parseText;
       nextch();
       parseTree=Expression();
	   }


 //get the left,right and operator nodes for an expression
 node Expression()
 {node e=Factor();
  while((ch!='\u0000')&&is_op(ch))//ch==0 marks the end of the text
  {node et=new node();
   s="";
   s+=ch;
   nextch();
   if(is_op(ch)) {s+=ch;nextch();}
   et.op=s;et.l=e;et.r=Factor();
   e=et;
  }
  return e;


 }

 //extract the left and right terms of an elementar expression
 node Factor() {

 node factor=null;
  String s="";
 if (ch!='(')
{
while((ch!='\u0000')&&(!is_op(ch))){
 if(ch==')'){nextch();break;}
			s+=ch;nextch();
                         }


    factor=new node();
	factor.op=new String(s);

   return factor;
}


   nextch();
   factor=Expression();
   return factor;
 }


 String asString()
 {    return postOrder(parseTree);
 }

 //create a stack from a parsed expression
 public stack create_stack()
 {    stack s=new stack();
       through(parseTree,s);
       return s;
 }



//get index of the string operator
int index(String s)
{int k=-1;
 for(int i=0;i<op.length;i++)
   if(op[i].compareTo(s)==0) k=i;
 return k;
}


 //Return if a character is operator or not
  boolean is_op(char c)
  {
	for(int i=0;i<op.length;i++)
     if(op[i].charAt(0)==c)
     return true;
	return false;
  }

	//Return if a string is operator or not
  boolean is_op(String s)
  {
  boolean    sw=false;
	for(int i=0;i<op.length;i++)
     if(op[i].compareTo(s)==0) //if it is, so
		sw=true;
	 return sw;
  }

 //Return if an operator is a term or not
	boolean is_term(String s)
	{
	 if(index(s)<6) return true;
	 return false;

	}




 void nextch() {
   if ((parseText.length()==0))      //end of string
	  ch = '\u0000';                 //last character
   else {
	  ch=parseText.charAt(0);
	  parseText = parseText.substring(1); // text without the first char
	  }
  }

//top-down parse
boolean pass(node x)
{

	if((x.l==null)||(x.r==null)) return false;
   if(is_op(x.op))//operator node
      if(is_term(x.op))//if it is bottom operator
        { if(!x.l.has_nochild()) return false;//is it a leaf?
          if(!x.r.has_nochild()) return false;//is it a leaf?
		  if(!param.is_param(x.l.op)) return false;//exists the parameter?
          if(!param.is_num(x.r.op)) return false;//is the right side a number?
		  return true;//is ok the term
        }
      else //top operator,nonterminal,has childs
        {
        if(!is_op(x.l.op)) return false;//is the left child an operator?
        if(!is_op(x.r.op)) return false;//is the right child an operator?
        return pass(x.l)&&pass(x.r);//return the and of children
        }
   else
   return false;//first node is not an operator


}


String postOrder(node p) {
   if(p!=null)
   return postOrder(p.l)+postOrder(p.r)+"["+p.op+"]";
   else return "";
 }

//auxiliary out method for the FR from a backgound thread
 void see(String s)
 {  out.t.see(s);        }


 //copy the current node to a stack
void through(node x,stack s){
   if(x==null) return;
   through(x.l,s);
   through(x.r,s);
   s.push(x.op); //copy the parametrs in structure
 }

//- main verify method
public boolean verify()
{
 return pass(parseTree);
}

//- the same,but with feedback
public boolean verify_text()
{

 if(!verify()){see("Error: The expresion has some flaw!");return false;}

  return true;

}

public void z()
{see(String.valueOf(verify()));
}
}
