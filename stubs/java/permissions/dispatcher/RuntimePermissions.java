// Stand-in for PermissionsDispatcher 3.x's @RuntimePermissions annotation.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose permission checks go through a *PermissionsDispatcher class. Only a marker
 * here: the dispatcher classes are written by hand.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
