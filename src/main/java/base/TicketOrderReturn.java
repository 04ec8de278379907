package base;

import bean.TicketOrderList;

/**
 * One ticket return: status 0 under review, 1 refused, 2 approved, 3 refunded, 4 under review
 * (not cancellable); the ticket order it refunds.
 */
public class TicketOrderReturn {
    /**
     * 0 and 4 both mean under review; 4 marks one that cannot be cancelled.
     */
    private Integer status;
    private Long create_time;
    private TicketOrderList ticketOrder;

    public Integer getStatus() {
        return status;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public TicketOrderList getTicketOrder() {
        return ticketOrder;
    }
}
