/*
 * Empty abstract base type with no members or behaviour.
 */
package com.bratator.nxpal.downloadmanager;

public abstract class DownloadBase {
}
