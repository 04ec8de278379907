/*
 * Holds four private boxed Integer fields and declares no methods at all.
 */
package bean;

public class PostCart {
    private Integer id;
    private Integer number;
    private Integer product_id;
    private Integer package_id;
}
