package br.com.fennobex.base.downloader;

/**
 * No external storage is present to download to.
 */
public class ExternalStorageNotFoundException extends Exception {
}
