/*
 * Two shared FontStyleHolder instances, normal and italic, usable wherever a FontStyleSource is
 * expected.
 */
package tryon.text;

public final class FontStyleHolder implements FontStyleSource {

    public static final FontStyleHolder normal = new FontStyleHolder();

    public static final FontStyleHolder italic = new FontStyleHolder();
    
}
