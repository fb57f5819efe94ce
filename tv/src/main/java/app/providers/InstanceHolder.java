/*
 * Keeps the one InstanceProvider, created when the class loads, and returns it from getInstance.
 */
package app.providers;

abstract class InstanceHolder {
    private static final InstanceProvider INSTANCE = new InstanceProvider();

    static InstanceProvider getInstance() {
        return INSTANCE;
    }
}
