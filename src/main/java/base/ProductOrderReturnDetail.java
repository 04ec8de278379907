package base;

/**
 * One product return.
 */
public class ProductOrderReturnDetail {
}
