/*
 * Realm-persisted record holding an Integer id and a Long toast_time through plain getters and
 * setters; both are boxed types, so either can be null.
 */
package adapter;

import io.realm.RealmObject;

public class ToastRealm extends RealmObject {
    private  Integer id;
    private Long toast_time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getToast_time() {
        return toast_time;
    }

    public void setToast_time(Long toast_time) {
        this.toast_time = toast_time;
    }
}
