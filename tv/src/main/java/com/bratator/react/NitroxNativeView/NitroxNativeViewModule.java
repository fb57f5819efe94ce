/*
 * Only the name constant; the private constructor keeps the class from being instantiated.
 */
package com.bratator.react.NitroxNativeView;

/**
 * The JS name of the view component.
 */
public final class NitroxNativeViewModule {
    public static final String NAME = "NitroxNativeView";

    private NitroxNativeViewModule() {
    }
}
