/*
 * Callable that builds a new wrapper around a stored boundary object each time call runs. Kind 0
 * gives a JsReplyProxyAdapter that holds the object as a JsReplyProxyBoundaryInterface; any other
 * kind gives an ImageSource that holds it as a WebViewRendererBoundaryInterface.
 */
package webview.compat;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

/** Lazily constructs a particular compat object wrapping a given boundary object. */
public final class BoundaryObjectFactory implements Callable {

  public final int mKind;
  public final IsomorphicObjectBoundaryInterface mBoundaryObject;

  /**
   * Argument order is boundary object first, then kind.
   */
  public BoundaryObjectFactory(IsomorphicObjectBoundaryInterface boundaryObject, int boundaryObjectType) {
    mKind = boundaryObjectType;
    mBoundaryObject = boundaryObject;
  }

  @Override
  public final Object call() {
    // The cast in each branch fails with ClassCastException if the boundary object does not
    // implement the interface that kind expects.
    switch (mKind) {
      case 0:
        {
          JsReplyProxyAdapter jsReplyProxy = new JsReplyProxyAdapter();
          jsReplyProxy.jsReplyProxy = (JsReplyProxyBoundaryInterface) mBoundaryObject;
          return jsReplyProxy;
        }
      default:
        {
          ImageSource immutableList = new ImageSource();
          immutableList.renderer = (WebViewRendererBoundaryInterface) mBoundaryObject;
          return immutableList;
        }
    }
  }
}
