import java.io.Serializable;

/** directions between stacks
*/
class direction implements Serializable
{
	/** the name of the destination of the direction
	*/
	public String dend;

	/** The stack which causes the transition of the direction or to which the direction arrives.
	*/
	public stack stk;

	public direction(String dend, stack stk)
	{
		this.dend= dend;

		this.stk= stk;
	}

	public void free()
	{
		dend=null;
		stk.free();
	}

	public void set_stack(stack stk)
	{
		this.stk= stk;
	}
}
