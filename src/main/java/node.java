//node - used in parsing expressions

class node{

	String op;
	node l,r;


  public boolean has_nochild(){

		if((l==null)&&(r==null)) return true;
		return false;

  }

}
