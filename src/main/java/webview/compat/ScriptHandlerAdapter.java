/*
 * Implements ScriptHandler by forwarding remove to the wrapped boundary handler, which is its only
 * state.
 */
package webview.compat;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

import androidx.webkit.ScriptHandler;

/** Compat library wrapper around a ScriptHandlerBoundaryInterface. */
public final class ScriptHandlerAdapter implements ScriptHandler {

  public final ScriptHandlerBoundaryInterface handler;

  public ScriptHandlerAdapter(ScriptHandlerBoundaryInterface handler) {
    this.handler = handler;
  }

  @Override
  public final void remove() {
    handler.remove();
  }
}
