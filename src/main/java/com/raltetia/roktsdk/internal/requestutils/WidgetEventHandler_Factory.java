/*
 * Builds WidgetEventHandler objects from a session id string and an event request handler, each
 * taken from its own provider. get() resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

public final class WidgetEventHandler_Factory implements factory.Provider {
  /**
   * Must yield a String. A null passes the cast unchanged and reaches the WidgetEventHandler
   * constructor.
   */
  private final provider.LazyProvider sessionIdProvider;

  private final provider.LazyProvider eventRequestHandlerProvider;

  public WidgetEventHandler_Factory(provider.LazyProvider sessionIdProvider,
      provider.LazyProvider eventRequestHandlerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.eventRequestHandlerProvider = eventRequestHandlerProvider;
  }

  @Override
  public WidgetEventHandler get() {
    // Reads the session id anew on each call, so a provider that returns different ids yields
    // handlers constructed with different ids.
    return newInstance((String) sessionIdProvider.get(), (EventRequestHandler) eventRequestHandlerProvider.get());
  }

  public static WidgetEventHandler_Factory create(provider.LazyProvider sessionIdProvider,
      provider.LazyProvider eventRequestHandlerProvider) {
    return new WidgetEventHandler_Factory(sessionIdProvider, eventRequestHandlerProvider);
  }

  public static WidgetEventHandler newInstance(String sessionId,
      EventRequestHandler eventRequestHandler) {
    return new WidgetEventHandler(sessionId, eventRequestHandler);
  }
}
