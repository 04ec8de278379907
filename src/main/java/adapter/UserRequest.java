/*
 * Holds one User object behind a plain getter and setter pair, nothing more.
 */
package adapter;

import bean.User;

/**
 * The logged-in user.
 */
public class UserRequest {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
