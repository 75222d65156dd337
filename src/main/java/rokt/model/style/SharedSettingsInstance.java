/*
 * Defines a fixed set of stateless singleton tokens that name settings kinds such as layout,
 * carousel, overlay and bottom sheet, along with alignment, text-align, text-transform and
 * text-decoration choices. Each constant is created once at class initialisation. Because equals
 * and hashCode are not overridden, tokens match only by reference. Implementing seven interfaces
 * lets a token be stored as an OptionsType in ContentWithOptions, as a ColorFilter alongside
 * NoneOption, or as a VerticalAlignment, among others.
 */
package rokt.model.style;

/**
 * Because the class implements all of these interfaces, a field declared as any of them accepts
 * every constant here, and an ArrangementType field may also hold a CommonSettingsInstance token.
 */
public final class SharedSettingsInstance implements ArrangementType, SharedSettingsKind, OptionsType, SettingsMarker, CloseButtonNode, VerticalAlignment, ColorFilter {
    /**
     * Tokens carry no data, and the default toString prints the class name with a hash code rather
     * than the field name, so logs do not show which token is meant.
     */
    public static final SharedSettingsInstance STORY = new SharedSettingsInstance();
    public static final SharedSettingsInstance CONTENT = new SharedSettingsInstance();
    public static final SharedSettingsInstance INNER_SHADOW = new SharedSettingsInstance();
    public static final SharedSettingsInstance LAYOUT = new SharedSettingsInstance();
    public static final SharedSettingsInstance RESPONSIVE = new SharedSettingsInstance();
    public static final SharedSettingsInstance IMAGE_FIT = new SharedSettingsInstance();
    public static final SharedSettingsInstance IMAGE_RATIO = new SharedSettingsInstance();
    public static final SharedSettingsInstance UI_INPUT = new SharedSettingsInstance();
    public static final SharedSettingsInstance BUTTON = new SharedSettingsInstance();
    public static final SharedSettingsInstance EMBEDDED = new SharedSettingsInstance();
    public static final SharedSettingsInstance CAROUSEL_INDICATOR = new SharedSettingsInstance();
    public static final SharedSettingsInstance MESSAGE = new SharedSettingsInstance();
    public static final SharedSettingsInstance BLOCK = new SharedSettingsInstance();
    public static final SharedSettingsInstance CAROUSEL = new SharedSettingsInstance();
    public static final SharedSettingsInstance MASK = new SharedSettingsInstance();
    public static final SharedSettingsInstance OPTIONS = new SharedSettingsInstance();
    public static final SharedSettingsInstance IMAGE = new SharedSettingsInstance();
    public static final SharedSettingsInstance CLOSE_BUTTON = new SharedSettingsInstance();
    public static final SharedSettingsInstance DROP_SHADOW = new SharedSettingsInstance();
    public static final SharedSettingsInstance ANIMATION = new SharedSettingsInstance();
    public static final SharedSettingsInstance CONDITION = new SharedSettingsInstance();
    public static final SharedSettingsInstance TRANSITIONS = new SharedSettingsInstance();
    public static final SharedSettingsInstance WALLET = new SharedSettingsInstance();
    public static final SharedSettingsInstance BACKDROP = new SharedSettingsInstance();
    public static final SharedSettingsInstance OVERLAY = new SharedSettingsInstance();
    public static final SharedSettingsInstance BOTTOM_SHEET = new SharedSettingsInstance();
    /**
     * START, CENTER and END are separate from the same-named CommonSettingsInstance, ScreenSize
     * and ScrollBehavior tokens and never equal them.
     */
    public static final SharedSettingsInstance START = new SharedSettingsInstance();
    public static final SharedSettingsInstance CENTER = new SharedSettingsInstance();
    public static final SharedSettingsInstance END = new SharedSettingsInstance();
    public static final SharedSettingsInstance STRETCH = new SharedSettingsInstance();
    /**
     * The TextAlign, TextTransform and TextDecoration tokens are distinct objects from
     * CommonSettingsInstance values such as UPPERCASE or UNDERLINE and never compare equal to
     * them.
     */
    public static final SharedSettingsInstance TextAlignLeft = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextAlignRight = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextAlignStart = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextAlignEnd = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextAlignCenter = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextAlignJustify = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextTransformUppercase = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextTransformCapitalize = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextTransformLowercase = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextTransformNone = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextDecorationUnderline = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextDecorationLineThrough = new SharedSettingsInstance();
    public static final SharedSettingsInstance TextDecorationNone = new SharedSettingsInstance();
    /**
     * ZeroOpaque, like every other constant here, holds no value of its own.
     */
    public static final SharedSettingsInstance ZeroOpaque = new SharedSettingsInstance();
}
