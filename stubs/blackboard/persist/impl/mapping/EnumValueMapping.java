// Stand-in for the platform's annotation that maps enum constants to stored values.
package blackboard.persist.impl.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The stored value of each constant of the annotated enum, in declaration order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnumValueMapping
{
  String[] values();
}
