import java.awt.Graphics;
import java.io.Serializable;

/*memory - situation collector.
	keeps up to MAX_SITUATIONS situations	*/

class memory implements Serializable {
  public int MAX_SITUATIONS=50;
	public situation[] s;
	int n;

//method to add a situation
	public void add_s(String d){

		if(this.is(d))
			see("Error: There is already a situation with this name!");
		else
		if(n>=MAX_SITUATIONS)
			see("Error: Maximum number of situations achieved!");
		else
		{
			s[n++]=new situation(d);
			see("Situation successfully created");
		}

	}

//delete all memory
	public void deleteall(){
       for(int i=0;i<n;i++)
       {
				s[i].delete();//delete all situations
				 }
         n=0;
				 see("The FlightGear Context Modeler memory was cleared");
  }

//method to delete a situation from memory
	public void dell_s(String d){

   if(!this.is(d))
			see("Error: There is no situation with this name!");
   else
   {
		 int k=get_index(d);
     get_s(k).delete();//destroy old situation
		 s[k]=s[--n];//move the last situation into the free slot and decrease the count
			System.out.println("The situation has been deleted!");
		 }

	}

  //auxiliary diagram drawing procedure
  public void diagram(Graphics g)
  {
  } //end diagram


//method to retrieve the index of a situation
	public int get_index(String str){

			int i;
      for(i=0;i<n;i++)
				if((s[i].den).compareTo(str)==0)
					return i;
			return -1;

	}

//get the situation with number k
	public situation get_s(int k){

  		if(k<0||k>=n)return null;
			return s[k];

  }

//same as above
	public situation get_s(String s){

			if(is(s))
			  return get_s(get_index(s));
			else
			{
			  return null;
			}

	}

//tell if there is an initial situation
   public boolean has_initial()
   {
   int i;
   for(i=0;i<n;i++)
      if(s[i].ini) return true;
    return false;
    }

//method to tell if a situation is on memory
	public boolean is(String str){
   int i;
   for(i=0;i<n;i++)
      if((s[i].den).compareTo(str)==0)
         return true;
    return false;
   }

//method to tell if a situation exists, with feedback
	public boolean is_text(String z){

   if(!is(z))
			{see("Error: There is no situation {"+z+"} with this name in current context!"); return false;}

   return true;

	}

//method to tell if there is any situation on memory
	public boolean non_empty(){

			if(n>0)
			  return true;

			return false;

	}

//auxiliary out method for the FR from a backgound thread
    void see(String s)
    { out.t.see(s);      }

//method to set the initial situation
	public void set_initial(String z){

		if(is_text(z))
       {
       for(int i=0;i<n;i++)
         if(s[i].ini) s[i].ini=false;
       int k=get_index(z);
    		s[k].ini=true;//set the new Initial Situation
        see("Initial situation for the context is now {"+z+"}");
       }

  }

//show situation
   public void show(String s)
	{if(is(s)) {
    get_s(get_index(s)).show_situation(); }
  else see("Error: There is no situation with this name!");
  }

//show the entire memory
	public void showall(){


		  switch(n)
		  {case 0:
                   see("There is no situation in memory");
                   break;
			case 1: see("There is one situation in memory");
				    break;
			default: see("There are "+String.valueOf(n)+" situations");
		  }
			for(int i=0;i<n;i++)
			   s[i].show_situation();

	}

  public memory()
  {
  s=new situation[MAX_SITUATIONS];
  n=0;
  }



}
