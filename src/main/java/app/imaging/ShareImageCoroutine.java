/*
 * Runs as a Kotlin suspend lambda that copies a bitmap, draws an optional overlay onto the copy,
 * writes the result as a PNG into the app cache directory and returns a FileProvider content Uri
 * for it. If the file cannot be created or written, it returns null. The body has no suspension
 * points, so invokeSuspend finishes in one pass and returns the Uri directly. invoke builds a
 * fresh instance through create and starts it with Unit.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util3.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShareImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bitmap bitmap;
    public final Drawable overlay;
    public final ShareManager host;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public ShareImageCoroutine(Bitmap bitmap, Drawable overlay, ShareManager host, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.overlay = overlay;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareImageCoroutine(bitmap, overlay, host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultState) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure Result is rethrown here, before any work starts.
        ResultKt.throwOnFailure(resultState);

        // The copy is mutable (true) so the overlay step can change it while the caller's bitmap
        // stays untouched.
        Bitmap resultBitmap = bitmap.copy(bitmap.getConfig(), true);

        try {
            if (overlay != null) {
                CommonUtils.drawWatermark(resultBitmap, overlay);
            }
        } catch (Exception e) {
            // Ignore exceptions during watermarking
        }

        Context context = host.context;
        Uri shareUri = null;
        try {
            // The millisecond timestamp plus a generated suffix keeps names distinct across
            // shares, as in image_<millis>_<n>.png.
            String fileName = "image_" + System.currentTimeMillis() + "_";
            File file = File.createTempFile(fileName, ".png", context.getCacheDir());
            FileOutputStream fos = new FileOutputStream(file);
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // The authority must match a provider registered for the app, or getUriForFile throws
            // IllegalArgumentException.
            shareUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".zentenix.tryon.compose.fileprovider",
                    file
            );
        } catch (IOException e) {
            // Ignore saving exceptions
        }

        // Null when creating or writing the file threw an IOException.
        return shareUri;
    }
}
