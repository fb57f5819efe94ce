/*
 * Holds only the name constant; the private constructor prevents instances.
 */
package com.bratator.react.NitroxNativeText;

/**
 * The JS name of the text view component.
 */
public final class NitroxNativeTextModule {
    public static final String NAME = "NitroxNativeText";

    private NitroxNativeTextModule() {
    }
}
