/*
 * Static wrappers over WebView statics and the framework TracingController. Only startTracing does
 * more than one call: it translates the compat TracingConfig into the framework one.
 */
package webview.compat;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import androidx.webkit.TracingConfig;

/** Static-method wrapper bodies around {@link WebView} and {@link TracingController}. */
public abstract class WebViewStatics {

  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }

  public static Looper getWebViewLooper(WebView webView) {
    return webView.getWebViewLooper();
  }

  public static void setDataDirectorySuffix(String suffix) {
    // The framework accepts this only before any WebView exists in the process, and throws
    // IllegalStateException after that.
    WebView.setDataDirectorySuffix(suffix);
  }

  public static TracingController getTracingController() {
    return TracingController.getInstance();
  }

  public static boolean isTracing(TracingController tracingController) {
    return tracingController.isTracing();
  }

  public static void startTracing(TracingController tracingController, TracingConfig tracingConfig) {
    // The predefined categories value is a bitmask, wrapped here in a one-element int array.
    // Custom included categories are added by a second call, and the tracing mode is copied
    // unchanged.
    tracingController.start(
        new android.webkit.TracingConfig.Builder()
            .addCategories(new int[] {tracingConfig.getPredefinedCategories()})
            .addCategories(tracingConfig.getCustomIncludedCategories())
            .setTracingMode(tracingConfig.getTracingMode())
            .build());
  }

  public static boolean stopTracing(
      TracingController tracingController, OutputStream outputStream, Executor executor) {
    // Returns the framework's result, which is false when tracing was not active.
    return tracingController.stop(outputStream, executor);
  }
}
