/*
 * Holds the action id bound to a global key and whether that binding fires only while the app is
 * focused. getGlobalKeyAction reads both.
 */
package app.solmevio;

public class KeyAction {
    public Integer action;
    public boolean onlyInForeground;

    public KeyAction(Integer action, boolean onlyInForeground) {
        this.action = action;
        this.onlyInForeground = onlyInForeground;
    }

    @Override
    public String toString() {
        return KeyAction.class.getSimpleName() + "{" +
                "action=" + action +
                ", onlyInForeground=" + onlyInForeground +
                '}';
    }
}
