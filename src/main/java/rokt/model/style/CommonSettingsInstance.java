/*
 * Defines a fixed set of stateless singleton tokens for style choices such as alignment, font
 * weight, text transform, corner position, image scaling and line style. Each constant is its own
 * instance, created once at class initialisation. Because equals and hashCode are not overridden,
 * two tokens match only when they are the same reference. Implementing eight interfaces lets one
 * token be stored wherever any of those types is expected, for example as the ButtonLayout
 * textStyle held by LayoutSettings.
 */
package rokt.model.style;

/**
 * A field typed as any of these interfaces can hold any constant below, so the type alone does not
 * limit which token arrives. Calling the implicit public constructor would create a further token
 * that equals none of these.
 */
public final class CommonSettingsInstance implements ContentAlignment, ButtonLayout, Color, UiState, TextTransform, FontFamily, DefaultOptionType, ArrangementType {
    /**
     * Constants carry no data, so comparing with == and with equals gives the same answer. The
     * default toString prints the class name and a hash code, not the field name.
     */
    public static final CommonSettingsInstance JUSTIFY = new CommonSettingsInstance();
    public static final CommonSettingsInstance BODY = new CommonSettingsInstance();
    public static final CommonSettingsInstance BOLD = new CommonSettingsInstance();
    public static final CommonSettingsInstance LISTING = new CommonSettingsInstance();
    public static final CommonSettingsInstance END = new CommonSettingsInstance();
    public static final CommonSettingsInstance ANY = new CommonSettingsInstance();
    public static final CommonSettingsInstance LINE_THROUGH = new CommonSettingsInstance();
    public static final CommonSettingsInstance LINE = new CommonSettingsInstance();
    public static final CommonSettingsInstance POPUP = new CommonSettingsInstance();
    public static final CommonSettingsInstance DOT = new CommonSettingsInstance();
    public static final CommonSettingsInstance LINK = new CommonSettingsInstance();
    public static final CommonSettingsInstance CUSTOM = new CommonSettingsInstance();
    public static final CommonSettingsInstance SINGLE = new CommonSettingsInstance();
    /**
     * START, CENTER and END here are distinct objects from the same-named constants in
     * SharedSettingsInstance, ScreenSize and ScrollBehavior, and never equal them.
     */
    public static final CommonSettingsInstance START = new CommonSettingsInstance();
    public static final CommonSettingsInstance CENTER = new CommonSettingsInstance();
    public static final CommonSettingsInstance HOVERED = new CommonSettingsInstance();
    public static final CommonSettingsInstance CAPITALIZE_WORDS = new CommonSettingsInstance();
    public static final CommonSettingsInstance AVAILABLE_BALANCE = new CommonSettingsInstance();
    public static final CommonSettingsInstance UPPERCASE = new CommonSettingsInstance();
    public static final CommonSettingsInstance FULL_WIDTH = new CommonSettingsInstance();
    public static final CommonSettingsInstance BALANCE = new CommonSettingsInstance();
    public static final CommonSettingsInstance FONT = new CommonSettingsInstance();
    public static final CommonSettingsInstance OVERLINE = new CommonSettingsInstance();
    /**
     * NONE and DEFAULT are ordinary non-null tokens, so a field holding null is a different case
     * from a field holding either one.
     */
    public static final CommonSettingsInstance NONE = new CommonSettingsInstance();
    public static final CommonSettingsInstance DEFAULT = new CommonSettingsInstance();
    public static final CommonSettingsInstance ENABLED = new CommonSettingsInstance();
    public static final CommonSettingsInstance NUMBER = new CommonSettingsInstance();
    public static final CommonSettingsInstance BORDER = new CommonSettingsInstance();
    public static final CommonSettingsInstance LOWERCASE = new CommonSettingsInstance();
    public static final CommonSettingsInstance UNDERLINE = new CommonSettingsInstance();
    public static final CommonSettingsInstance WRAP_HEIGHT = new CommonSettingsInstance();
    public static final CommonSettingsInstance FILL_HEIGHT = new CommonSettingsInstance();
    public static final CommonSettingsInstance ALIGN_SELF_START = new CommonSettingsInstance();
    public static final CommonSettingsInstance ALIGN_SELF_CENTER = new CommonSettingsInstance();
    public static final CommonSettingsInstance ALIGN_SELF_END = new CommonSettingsInstance();
    public static final CommonSettingsInstance ALIGN_SELF_STRETCH = new CommonSettingsInstance();
    /**
     * W100 through W900 are unrelated objects with no number attached, so any ordering or
     * arithmetic on weights has to map each token explicitly.
     */
    public static final CommonSettingsInstance W100 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W200 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W300 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W400 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W500 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W600 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W700 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W800 = new CommonSettingsInstance();
    public static final CommonSettingsInstance W900 = new CommonSettingsInstance();
    /**
     * These differently cased names behave exactly like their neighbours: plain singleton tokens
     * matched by reference.
     */
    public static final CommonSettingsInstance VerticalTop = new CommonSettingsInstance();
    public static final CommonSettingsInstance VerticalCenter = new CommonSettingsInstance();
    public static final CommonSettingsInstance VerticalBottom = new CommonSettingsInstance();
    public static final CommonSettingsInstance StyleItalic = new CommonSettingsInstance();
    public static final CommonSettingsInstance StyleNormal = new CommonSettingsInstance();
    public static final CommonSettingsInstance TOP = new CommonSettingsInstance();
    public static final CommonSettingsInstance BOTTOM = new CommonSettingsInstance();
    public static final CommonSettingsInstance LEFT = new CommonSettingsInstance();
    public static final CommonSettingsInstance RIGHT = new CommonSettingsInstance();
    /**
     * The corner tokens are independent of TOP, LEFT and the other edge tokens; no constant is
     * built from another or compares equal to it.
     */
    public static final CommonSettingsInstance TOP_LEFT = new CommonSettingsInstance();
    public static final CommonSettingsInstance TOP_RIGHT = new CommonSettingsInstance();
    public static final CommonSettingsInstance BOTTOM_LEFT = new CommonSettingsInstance();
    public static final CommonSettingsInstance BOTTOM_RIGHT = new CommonSettingsInstance();
    public static final CommonSettingsInstance SCALE_FILL = new CommonSettingsInstance();
    public static final CommonSettingsInstance SCALE_FIT = new CommonSettingsInstance();
    public static final CommonSettingsInstance SCALE_CROP = new CommonSettingsInstance();
    /**
     * LINE_NONE, LINE_SOLID and LINE_DASHED are separate from NONE and LINE, so a test for NONE
     * does not match LINE_NONE.
     */
    public static final CommonSettingsInstance LINE_NONE = new CommonSettingsInstance();
    public static final CommonSettingsInstance LINE_SOLID = new CommonSettingsInstance();
    public static final CommonSettingsInstance LINE_DASHED = new CommonSettingsInstance();
}
