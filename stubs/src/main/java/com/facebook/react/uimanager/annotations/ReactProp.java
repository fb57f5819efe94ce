// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view manager setter (view, value) for the JS prop name; the default is what the prop
 * gets when JS sets it to null (see ViewManager.updateProperties).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
    String name();

    boolean defaultBoolean() default false;

    int defaultInt() default 0;

    /**
     * React Native's annotation also has defaultDouble and customType.
     */
    float defaultFloat() default 0f;
}
