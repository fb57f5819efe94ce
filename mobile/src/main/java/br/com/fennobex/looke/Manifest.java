/*
 * Keeps the cloud-to-device message permission string as a constant that code can reference.
 */
package br.com.fennobex.looke;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="org.universal.univer.permission.C2D_MESSAGE";
    }
}
