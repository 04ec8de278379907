package listener;

public interface RefreshListener {

    /**
     * Callers pass untyped objects; the receiver must cast according to flag.
     */
    public void refresh(int flag, Object data1, Object data2);
}
