/*
 * Declares paired getters and setters for a boxed Integer id and a boxed Long toast_time.
 */
package io.realm;

public interface ToastRealmRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Long realmGet$toast_time();
    public void realmSet$toast_time(Long value);
}
