/*
 * Self-typed paging contract: nextPage and firstPage return T, so implementations chain calls on
 * their own type.
 */
package br.com.fennobex.looke.requests;

public interface PaginatedRequest<T extends PaginatedRequest<T>> {
    T nextPage();
    T firstPage();
}
