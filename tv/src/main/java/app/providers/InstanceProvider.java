/*
 * The provider is shared through InstanceHolder, while every b() or newComponent call creates a
 * new ProvidedInstance.
 */
package app.providers;

import com.google.android.gms.internal.ads.yz0;

public final class InstanceProvider implements yz0 {
    public static InstanceProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ProvidedInstance newComponent() {
        return new ProvidedInstance();
    }

    @Override
    public ProvidedInstance b() {
        return newComponent();
    }
}
