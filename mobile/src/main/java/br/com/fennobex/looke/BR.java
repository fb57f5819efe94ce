/*
 * Integer ids that setVariable and notifyPropertyChanged use to name the data-binding variables.
 */
package br.com.fennobex.looke;

/**
 * Ids of the data-binding variables of the looke layouts, in the order DataBinderMapperImpl names
 * them. 0 stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int isLoading = 1;

  public static final int hasData = 2;

  public static final int handler = 3;

  public static final int signUpModel = 4;
}
