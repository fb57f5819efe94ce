// Stand-in for com.github.javiersantos:MaterialStyledDialogs, which is not served here.
package com.github.javiersantos.materialstyleddialogs.enums;

/** How the dialog's header looks. */
public enum Style {
    /**
     * The library also has HEADER_WITH_TITLE.
     */
    HEADER_WITH_ICON
}
