package bean;

/**
 * Answer of the delivery template list.
 */
public class TemplateRequest {
}
