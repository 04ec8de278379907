/*
 * Wraps one untyped value, ch, read and replaced through plain accessors.
 */
package bean;

public class AlipayRequest {

    private Object ch;

    public Object getCh() {
        return ch;
    }

    public void setCh(Object ch) {
        this.ch = ch;
    }
}
