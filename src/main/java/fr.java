//fr - a window that shows the messages of the context classes

interface fr {
	void see(String s);
}
