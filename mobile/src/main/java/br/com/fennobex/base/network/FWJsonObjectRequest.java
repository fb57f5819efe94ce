/*
 * Empty class with no fields or methods; it builds no requests itself.
 */
package br.com.fennobex.base.network;

public class FWJsonObjectRequest {
}
