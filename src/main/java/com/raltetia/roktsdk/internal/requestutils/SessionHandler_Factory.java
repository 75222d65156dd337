/*
 * Builds SessionHandler objects from a preference utility provider and a time provider. get()
 * resolves both and passes them to newInstance, which calls the constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.TimeProvider;

public final class SessionHandler_Factory implements factory.Provider {
  private final provider.LazyProvider preferenceUtilProvider;

  /**
   * Holds the provider of a TimeProvider, not a TimeProvider itself; the cast in get() converts
   * what it returns.
   */
  private final provider.LazyProvider timeProvider;

  public SessionHandler_Factory(provider.LazyProvider preferenceUtilProvider,
      provider.LazyProvider timeProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SessionHandler get() {
    // Resolves preferences before time on each call and makes a new handler every time.
    return newInstance((PreferenceUtil) preferenceUtilProvider.get(), (TimeProvider) timeProvider.get());
  }

  public static SessionHandler_Factory create(provider.LazyProvider preferenceUtilProvider,
      provider.LazyProvider timeProvider) {
    return new SessionHandler_Factory(preferenceUtilProvider, timeProvider);
  }

  public static SessionHandler newInstance(PreferenceUtil preferenceUtil, TimeProvider timeProvider) {
    return new SessionHandler(preferenceUtil, timeProvider);
  }
}
