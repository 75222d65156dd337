/*
 * Produces one of many preset values each time invoke is called, chosen by an index fixed at
 * construction. Cases 0 to 3 delegate to JsonElementSerializer; cases 4 to 12 build theme,
 * palette, date format, text, layout, flag, typography and thread pool objects; cases 13 to 27
 * build enum serializers that map constants to wire names. Index 5 always throws, and any index
 * outside 0 to 27 returns LaunchDefaults.DEFAULT. Cases that construct objects make a new one on
 * every call, so a caller that needs one shared value must cache the result itself.
 */
package app.provider;

import Q0.J_2;

import V0.i;
import V0.l_2;

import Y6.e_2;

import app.theme.ThemeColors;
import app.theme.ThemeHolder;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.json.JsonElementSerializer;

import p0.O_2;
import p0.x_2;

import app.events2.AnalyticsEvent2;
import app.events2.EventType;
import app.events2.TryOnEventType;
import app.events2.ConfigureSettings;
import app.events2.EventConfig;
import app.events2.ErrorDetail;
import app.events2.OnboardingStep;
import app.events2.SessionFlow;
import app.events2.PageType;
import app.events2.ShareResult;
import app.events2.FeedbackType;
import app.events2.TryOnDetails;
import app.events2.HistoryEventName;

import app.launch.LaunchDefaults;

import app.language.PlatformDefaultZentenixLanguages;
import app.mode.PlatformZentenixMode;

import app.palette.ColorPalette;
import app.text.TextConfig;
import app.layout.Preconditions;
import app.features.FeatureFlags;
import app.typography.Typography;
import app.concurrent.ThreadPool;

import app.util5.r_2;
import app.util5.y_2;

public final class LazyValueProvider implements Li.a_2 {
    /**
     * Selects the branch taken in invoke; only the constructor sets it.
     */
    public final int index;

    @Override
    public final Object invoke() {
        // Switches on the index on every call; nothing is stored here between calls.
        switch (this.index) {
            case 0:
                return JsonElementSerializer.c();
            case 1:
                return JsonElementSerializer.d();
            case 2:
                return JsonElementSerializer.e();
            case 3:
                return JsonElementSerializer.f();
            case 4:
                // Thirteen values from O_2.d, given in ThemeColors constructor order. The first
                // and fifth inputs match, as do the fourth and tenth, and the sixth and ninth.
                return new ThemeColors(
                        O_2.d(4278190080L), O_2.d(4288651167L), O_2.d(4293848814L),
                        O_2.d(4294967295L), O_2.d(4278190080L),
                        O_2.d(4282384639L), O_2.d(4294643728L),
                        O_2.d(4294964725L), O_2.d(4282384639L),
                        O_2.d(4294967295L), O_2.d(4294111991L),
                        O_2.d(4293256682L), O_2.d(4291282892L));
            case 5:
                // Index 5 never returns a value; the exception message reports the composition
                // local LocalTheme as missing.
                throw new IllegalStateException("CompositionLocal LocalTheme not present");
            case 6:
                // Reads ThemeHolder.colorsLazy, which forces that lazy value on first use, and
                // passes its primary value together with x_2.h to r_2.B.
                return new ColorPalette(r_2.B(new x_2[]{new x_2(((ThemeColors) ThemeHolder.colorsLazy.getValue()).primary), new x_2(x_2.h)}), y_2.a);
            case 7:
                // A new formatter on each call matters because SimpleDateFormat keeps mutable
                // state and cannot be shared across threads. Locale.ENGLISH keeps the output the
                // same whatever the device locale, and the pattern has no zone or
                // fraction-of-second fields.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            case 8:
                // Mostly empty strings and nulls, ending with y_2.a and a false flag.
                return new TextConfig(418, "", null, "", "", null, "", null, y_2.a, false);
            case 9:
                return Preconditions.build(24, 16f, 8f, 16f,
                        8f, 8f);
            case 10:
                // All five flags start false.
                return new FeatureFlags(false, false, false, false, false);
            case 11:
                // One font family shared by all fourteen styles below.
                i fontFamily = l_2.a;
                // Fourteen J_2 values in constructor order, whose first e_2.G arguments are 40,
                // 16, 24, 20, 14, 14, 14, 13, 14, 14, 12, 16, 10 and 12. The third and fourth pass
                // 0 where the others pass a second e_2.G value, and they end with 16777177 instead
                // of 16646105. The thirteenth alone passes e_2.F(0.04) and ends with 16645977.
                return new Typography(
                        new J_2(
                                0, e_2.G(40), V0.y_2.s, null, fontFamily,
                                0, null, null, 0, e_2.G(44), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(16), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(24), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(24), V0.y_2.r, null, fontFamily,
                                0, null, null, 0, 0, null, 0, 16777177),
                        new J_2(
                                0, e_2.G(20), V0.y_2.q, null, fontFamily,
                                0, null, null, 0, 0, null, 0, 16777177),
                        new J_2(
                                0, e_2.G(14), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(14), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(20), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(14), V0.y_2.q, null, fontFamily,
                                0, null, null, 0, e_2.G(20), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(13), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(14), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(14), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(12), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(16), V0.y_2.q, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105),
                        new J_2(
                                0, e_2.G(10), V0.y_2.o, null, fontFamily,
                                e_2.F(0.04), null, null, 0, e_2.G(16), null, 0, 16645977),
                        new J_2(
                                0, e_2.G(12), V0.y_2.o, null, fontFamily,
                                0, null, null, 0, e_2.G(18), null, 0, 16646105));
            case 12:
                // Built with argument 1; each call yields a separate ThreadPool.
                return new ThreadPool(1);
            case 13:
                // Each enum serializer pairs values() with the names array by position, so the
                // first OnboardingStep constant is written as "welcomeStartClicked". Reordering
                // the constants without reordering the names changes what is written. Each
                // constant gets a null annotation entry, and the last argument is null.
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticOnboardingEventType", OnboardingStep.values(), new String[]{"welcomeStartClicked", "consentGiven", "onboardingFinished"}, new Annotation[][]{null, null, null}, null);
            case 14:
                // Eight names matched by position to PageType.values(), so the fifth constant
                // encodes as "imagePicker".
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticPageId", PageType.values(), new String[]{"welcome", "howItWorks", "bestResults", "consent", "imagePicker", "loading", "results", "history"}, new Annotation[][]{null, null, null, null, null, null, null, null}, null);
            case 15:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsFeedbackEventType", FeedbackType.values(), new String[]{"positive", "negative"}, new Annotation[][]{null, null}, null);
            case 16:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsHistoryEventType", HistoryEventName.values(), new String[]{"generatedImageShared", "generatedImageDeleted"}, new Annotation[][]{null, null}, null);
            case 17:
                // Seven names matched in order to the AnalyticsEvent2 constants.
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsPickerEventType", AnalyticsEvent2.values(), new String[]{"cameraOpened", "newPhotoTaken", "photoGalleryOpened", "galleryPhotoSelected", "uploadsHistoryOpened", "uploadedPhotoSelected", "uploadedPhotoDeleted"}, new Annotation[][]{null, null, null, null, null, null, null}, null);
            case 18:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsResultsEventType", EventType.values(), new String[]{"resultShared", "productAddToWishlist", "productAddToCart", "pickOtherPhoto"}, new Annotation[][]{null, null, null, null}, null);
            case 19:
                // Five names matched in order to the TryOnEventType constants.
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ZentenixAnalyticsTryOnEventType", TryOnEventType.values(), new String[]{"photoUploaded", "tryOnStarted", "tryOnFinished", "tryOnAborted", "tryOnError"}, new Annotation[][]{null, null, null, null, null}, null);
            case 20:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ConfigureEvent.AuthenticationType", ConfigureSettings.values(), new String[]{"apiKey", "jwt"}, new Annotation[][]{null, null}, null);
            case 21:
                // Uses the same three names as case 27 but a different serial name, so the two
                // enum types keep separate descriptors.
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ConfigureEvent.SDKMode", EventConfig.values(), new String[]{"fullScreen", "bottomSheet", "pageSheet"}, new Annotation[][]{null, null, null}, null);
            case 22:
                // Seven names matched in order to the ErrorDetail constants.
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ErrorEvent.ErrorType", ErrorDetail.values(), new String[]{"preparePhotoFailed", "uploadPhotoFailed", "startOperationFailed", "operationFailed", "operationAborted", "operationTimeout", "downloadResultFailed"}, new Annotation[][]{null, null, null, null, null, null, null}, null);
            case 23:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.SessionEvent.FlowType", SessionFlow.values(), new String[]{"tryOn", "history"}, new Annotation[][]{null, null}, null);
            case 24:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.ShareEvent.ShareResult", ShareResult.values(), new String[]{"succeeded", "canceled", "failed"}, new Annotation[][]{null, null, null}, null);
            case 25:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.fashionsdk.internal.analytic.model.StartTryOnEvent.TryOnOrigin", TryOnDetails.values(), new String[]{"selectedPhoto", "tryOnButton", "retakeButton", "retryNotification"}, new Annotation[][]{null, null, null, null}, null);
            case 26:
                // Three names matched in order to PlatformDefaultZentenixLanguages, so the first
                // constant is written as "english".
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.flutter.fashionsdk.domain.models.configuration.language.PlatformDefaultZentenixLanguages", PlatformDefaultZentenixLanguages.values(), new String[]{"english", "turkish", "russian"}, new Annotation[][]{null, null, null}, null);
            case 27:
                return EnumsKt.createAnnotatedEnumSerializer("com.zentenix.flutter.fashionsdk.domain.models.configuration.mode.PlatformZentenixMode", PlatformZentenixMode.values(), new String[]{"fullScreen", "bottomSheet", "pageSheet"}, new Annotation[][]{null, null, null}, null);
            default:
                // Fallback for every index other than 0 to 27, negatives included.
                return LaunchDefaults.DEFAULT;
        }
    }

    /**
     * There is no range check here; an unknown index only shows up in invoke, where it falls
     * through to the default.
     */
    public LazyValueProvider(int i) {
        this.index = i;
    }
}
