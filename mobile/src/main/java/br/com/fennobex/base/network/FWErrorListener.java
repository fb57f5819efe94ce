/*
 * Empty abstract base class; it declares no members to implement or override.
 */
package br.com.fennobex.base.network;

public abstract class FWErrorListener{

}
