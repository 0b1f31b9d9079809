/*
 * Marks a field with its YAML path for SmartConfig; defaultsTo applies when that path is missing
 * and it is non-empty.
 */
package me.LannoRen.wb.config.smart;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SmartValue {
	
	String path();
	
	String defaultsTo() default "";

	char colorChar() default ' ';
	
}
