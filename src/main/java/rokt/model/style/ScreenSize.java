/*
 * Eight stateless ScreenSizeType tokens, Small through Center, created once and matched by
 * identity; Start, End and Center here differ from same-named tokens in other classes.
 */
package rokt.model.style;

public final class ScreenSize implements ScreenSizeType {
    public static final ScreenSize Small = new ScreenSize();
    public static final ScreenSize Medium = new ScreenSize();
    public static final ScreenSize Large = new ScreenSize();
    public static final ScreenSize XLarge = new ScreenSize();
    public static final ScreenSize Stretch = new ScreenSize();
    public static final ScreenSize Start = new ScreenSize();
    public static final ScreenSize End = new ScreenSize();
    public static final ScreenSize Center = new ScreenSize();
}
