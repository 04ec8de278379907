package constant;

public class Constant {

   /**
    * Shared mutable static with no synchronization; starts at 0 and is not touched in these files.
    */
   public static   Integer INDEX=0;
}
