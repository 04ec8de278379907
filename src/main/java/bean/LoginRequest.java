package bean;

/**
 * The user who has just logged in or registered.
 */
public class LoginRequest {
    /**
     * Null when the answer carries no user key; check before reading it.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
