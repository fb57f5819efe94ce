/*
 * Non-instantiable holder: the private constructor blocks creation and it declares no members.
 */
package com.bratator.modules.adservice.impl;

public final class AdServiceImplResources {
    private AdServiceImplResources() {
    }
}
