// Stand-in for io.fabric.sdk.android:fabric, which is not served here.
package io.fabric.sdk.android;

/** A Fabric module such as Crashlytics. */
public abstract class Kit {
    /** Called once Fabric.with has taken the kit. */
    protected void onStart() {
    }
}
