/*
 * Holds an email and password pair that cannot change after construction;
 * LegacyCredentialStore.load returns one only when both are stored.
 */
package ud;

/**
 * The login an older version of the app kept.
 */
public final class LegacyCredentials {
    private final String email;
    private final String password;

    public LegacyCredentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
