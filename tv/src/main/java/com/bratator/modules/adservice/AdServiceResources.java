/*
 * Non-instantiable holder: the private constructor blocks creation and it declares no members.
 */
package com.bratator.modules.adservice;

public final class AdServiceResources {
    private AdServiceResources() {
    }
}
