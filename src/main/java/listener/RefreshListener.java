package listener;

public interface RefreshListener {

    /**
     * Callers pass untyped objects; the receiver must cast according to requestLib.
     */
    public void refresh(int requestLib, Object obj, Object listener);
}
