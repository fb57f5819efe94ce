/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.fennobex.looke.helpers;

public class EditTextValidator {
}
