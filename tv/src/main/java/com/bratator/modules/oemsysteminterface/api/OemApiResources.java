/*
 * Non-instantiable holder: the private constructor blocks creation and it declares no members.
 */
package com.bratator.modules.oemsysteminterface.api;

public final class OemApiResources {
    private OemApiResources() {
    }
}
