package bean;

/**
 * One ticket order.
 */
public class TicketOrder {
}
