/*
 * Marks a field for SmartConfig. path is the YAML key, an empty defaultsTo means no default, and a
 * blank colorChar means no color translation. Runtime retention lets reflection read it.
 */
package me.LannoRen.ytb_hehItsMehTech.config.smart;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SmartValue {
    String path();
    String defaultsTo() default "";
    char colorChar() default ' ';
}
