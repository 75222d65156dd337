/*
 * Lists three load kinds; both load continuations store one in L$2.
 */
package paging;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND;
}
