package app.banner;

/** IsReadyHandler's companion; the tree calls none of its members. */
public final class IsReadyCompanion {
}
