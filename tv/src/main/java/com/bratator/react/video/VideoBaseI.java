/*
 * Empty abstract class with no fields or methods.
 */
package com.bratator.react.video;

public abstract class VideoBaseI {
}
