/*
 * Non-instantiable holder: the private constructor blocks creation and it declares no members.
 */
package com.bratator.modules.iap;

public final class IapResources {
    private IapResources() {
    }
}
