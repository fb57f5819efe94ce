/*
 * Integer ids that the binding classes use to name observable properties; each must stay distinct
 * within the set.
 */
package br.com.fennobex.horizontalcoverlist;

/**
 * Ids of the data-binding variables of the cover list layouts, in the order DataBinderMapperImpl
 * names them. 0 stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int isLoading = 1;

  public static final int hasData = 2;
}
