/*
 * Static wrappers over WebView's render process client and render process accessors and the
 * deprecated force-dark setting, each making one framework call.
 */
package webview.compat;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.concurrent.Executor;

import androidx.webkit.internal.WebViewRenderProcessClientFrameworkAdapter;

/** Static-method wrapper bodies around WebView's render-process and force-dark surface. */
public abstract class WebViewRenderProcessStatics {

  public static WebViewRenderProcessClient getWebViewRenderProcessClient(WebView webView) {
    // Returns whatever client is currently set, which is null when none has been installed.
    return webView.getWebViewRenderProcessClient();
  }

  public static WebViewRenderProcess getWebViewRenderProcess(WebView webView) {
    return webView.getWebViewRenderProcess();
  }

  /**
   * A null boundary clears the client. Otherwise each call wraps the boundary in a new framework
   * adapter, so repeated calls install distinct wrappers.
   */
  public static void setWebViewRenderProcessClient(
      WebView webView, androidx.webkit.WebViewRenderProcessClient boundary) {
    webView.setWebViewRenderProcessClient(
        boundary != null ? new WebViewRenderProcessClientFrameworkAdapter(boundary) : null);
  }

  public static void setWebViewRenderProcessClientWithExecutor(
      WebView webView, Executor executor, androidx.webkit.WebViewRenderProcessClient boundary) {
    // Same null and new-wrapper rule as the overload above, with the client's callbacks run on the
    // given executor.
    webView.setWebViewRenderProcessClient(
        executor, boundary != null ? new WebViewRenderProcessClientFrameworkAdapter(boundary) : null);
  }

  public static boolean terminateRenderProcess(WebViewRenderProcess renderer) {
    // Passes through the framework's boolean saying whether termination was carried out.
    return renderer.terminate();
  }

  @Deprecated
  public static void setForceDarkMode(WebSettings settings, int forceDarkMode) {
    // The force-dark value is written and read directly on WebSettings, with no translation of
    // values.
    settings.setForceDark(forceDarkMode);
  }

  @Deprecated
  public static int getForceDarkMode(WebSettings settings) {
    return settings.getForceDark();
  }
}
