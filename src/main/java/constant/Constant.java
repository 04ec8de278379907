package constant;

public class Constant {

   /**
    * Shared mutable static with no synchronization; starts at 0. ErrorCheckException raises it when it
    * opens the login screen, so that only one opens; LoginFragment sets it back to 0.
    */
   public static   Integer INDEX=0;
}
