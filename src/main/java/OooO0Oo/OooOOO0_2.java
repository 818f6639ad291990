package OooO0Oo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose fields must keep their names (it is read or written by reflection). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface OooOOO0_2 {
}
