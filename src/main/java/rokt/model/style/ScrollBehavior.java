/*
 * Six stateless ScrollBehaviorType tokens, Follow through Center, each created once at class
 * initialisation and compared by identity.
 */
package rokt.model.style;

public final class ScrollBehavior implements ScrollBehaviorType {
    public static final ScrollBehavior Follow = new ScrollBehavior();
    public static final ScrollBehavior Stationary = new ScrollBehavior();
    public static final ScrollBehavior Viewport = new ScrollBehavior();
    public static final ScrollBehavior End = new ScrollBehavior();
    public static final ScrollBehavior Start = new ScrollBehavior();
    public static final ScrollBehavior Center = new ScrollBehavior();
}
