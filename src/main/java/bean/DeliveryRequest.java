package bean;

/**
 * Answer of the delivery fee check.
 */
public class DeliveryRequest {
}
