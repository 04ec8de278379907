/*
 * An empty class: it declares no fields, constructors or methods.
 */
package bean;

public class Flag {
}
