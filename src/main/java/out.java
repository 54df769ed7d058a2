//out - class for basic output
class out{

  public static fr t;
 }
