package br.com.fennobex.base.downloader;

/**
 * The external storage is mounted read-only.
 */
public class ExternalStorageReadOnlyException extends Exception {
}
