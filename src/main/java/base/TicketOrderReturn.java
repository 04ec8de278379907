package base;

/**
 * One ticket return.
 */
public class TicketOrderReturn {
}
