package app.banner;

/** ClearUserSessionHandler's companion; the tree calls none of its members. */
public final class ClearUserSessionCompanion {
}
