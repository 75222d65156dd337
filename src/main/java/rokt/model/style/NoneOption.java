/*
 * The single stateless ColorFilter token, matched by identity; SharedSettingsInstance constants
 * also satisfy ColorFilter.
 */
package rokt.model.style;

public final class NoneOption implements ColorFilter {
    public static final NoneOption INSTANCE = new NoneOption();
}
