/*
 * The single stateless DefaultOptionType token, shared through INSTANCE and matched by identity.
 */
package rokt.model.style;

public final class DefaultOption implements DefaultOptionType {
    public static final DefaultOption INSTANCE = new DefaultOption();
}
