package bean;

import java.util.List;

/**
 * Answer of the delivery template list: the ways of shipping an order.
 */
public class TemplateRequest {
    /**
     * No setters here, so only the JSON parser fills these fields.
     */
    private List<Template> templateList;

    public List<Template> getTemplateList() {
        return templateList;
    }

    /**
     * One way of shipping: its fee, and the goods total from which it is free (both in cents).
     */
    public static class Template {
        private Integer id;
        private String name;
        private Long price;
        /**
         * Goods totals at or above this ship free. With price 1000 and free_price 9900, an 80.00
         * order pays 10.00.
         */
        private Long free_price;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Long getPrice() {
            return price;
        }

        public Long getFree_price() {
            return free_price;
        }
    }
}
