class blackboard
{
	// the memory:
    public static String BB[][];
    
	/**
	* It jus initializes the raw memory.
	*/
    public blackboard(ParamReader t)
    {
        BB = new String[151][21];
        for(int i=0; i<150; i++)
        for(int j=0; j<20; j++)
            BB[i][j] = "-";
    }

	/**
	* It puts in the memory of the blackboard at position k the string s.
	*/
    public void put( int k, String s )
    {
        // shift the content of the memory:
        shift( k );

        // insert the new set value
        BB[k][19]= s;
    }

	/**
	* It shifts the content of the memory at position k one position toward the start, dropping the oldest value.
	*/
    void shift( int k )
    {
        for( int i=0; i<19; i++)
            BB[k][i]= BB[k][i+1];
    }
}
