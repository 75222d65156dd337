package app.raltetia;

import android.graphics.Typeface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/** The device's fonts, as Android answers for a family it does not have: the default typeface. */
@Implements(Typeface.class)
public class DeviceTypeface extends ShadowLegacyTypeface {
    @Implementation
    protected static Typeface create(String familyName, int style) {
        return Typeface.DEFAULT;
    }
}
