/*
 * Signals that a version check got HTTP 200 with an empty body.
 */
package br.com.fennobex.framework.video.update;

public class InvalidResultException extends Throwable {
}
