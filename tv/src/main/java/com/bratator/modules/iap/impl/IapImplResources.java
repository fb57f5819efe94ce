/*
 * Non-instantiable holder: the private constructor blocks creation and it declares no members.
 */
package com.bratator.modules.iap.impl;

public final class IapImplResources {
    private IapImplResources() {
    }
}
