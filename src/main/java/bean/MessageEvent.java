package bean;

/**
 * An EventBus message: a flag saying what happened and an optional object (flag 0 when only an
 * object is given).
 */
public class MessageEvent<T> {
    /**
     * Primitive, so 0 whenever a constructor does not set it; 0 cannot be told from no flag.
     */
    private int flag;
    /**
     * Null when only a flag is given.
     */
    private T object;

    public MessageEvent() {
    }

    public MessageEvent(int flag) {
        this.flag = flag;
    }

    public MessageEvent(T object) {
        this.object = object;
    }

    public MessageEvent(int flag, T object) {
        this.flag = flag;
        this.object = object;
    }

    public int getFlag() {
        return flag;
    }

    public T getObject() {
        return object;
    }
}
