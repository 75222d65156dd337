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

import app.model2.c0_2;

import yi.F_2;

public final class ShareImageCoroutine extends Ei.i implements Li.e_2 {

    public final Bitmap bitmap;
    public final Drawable overlay;
    public final ShareManager host;

    public ShareImageCoroutine(Bitmap bitmap, Drawable overlay, ShareManager host, Ci.e_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.overlay = overlay;
        this.host = host;
    }

    @Override
    public final Ci.e_2 create(Object value, Ci.e_2 continuation) {
        return new ShareImageCoroutine(bitmap, overlay, host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareImageCoroutine) create((CoroutineScope) scope, (Ci.e_2) continuation))
                .invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object resultState) {
        Di.a_2 coroutineState = Di.a_2.COROUTINE_SUSPENDED;
        c0_2.l(resultState);

        // Works on a mutable copy, so the caller's bitmap is never drawn on.
        Bitmap resultBitmap = bitmap.copy(bitmap.getConfig(), true);

        try {
            // A failed watermark still gives a shareable image.
            if (overlay != null) {
                CommonUtils.drawWatermark(resultBitmap, overlay);
            }
        } catch (Exception e) {
            // Ignore exceptions during watermarking
        }

        Context context = host.context;
        Uri shareUri = null;
        try {
            // The millisecond timestamp keeps names distinct across shares, as in
            // image_<millis>.png.
            String fileName = "image_" + System.currentTimeMillis() + ".png";
            File file = new File(context.getCacheDir(), fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // An authority or path the provider does not serve raises IllegalArgumentException,
            // which the IOException handler below does not catch.
            shareUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".zentenix.tryon.compose.fileprovider",
                    file
            );
        } catch (IOException e) {
            // Ignore saving exceptions
        }

        // Null when saving failed, so callers must handle a missing URI.
        return shareUri;
    }
}
