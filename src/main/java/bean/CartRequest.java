/*
 * Wraps the Cart lines under shoppingCarts. The getter returns the stored list itself.
 */
package bean;

import java.util.List;

/**
 * The user's shopping cart.
 */
public class CartRequest {
    private List<Cart> shoppingCarts;

    public List<Cart> getShoppingCarts() {
        return shoppingCarts;
    }

    public void setShoppingCarts(List<Cart> shoppingCarts) {
        this.shoppingCarts = shoppingCarts;
    }
}
