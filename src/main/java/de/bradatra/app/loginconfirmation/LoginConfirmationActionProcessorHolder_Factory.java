/*
 * Supplies LoginConfirmationActionProcessorHolder objects, which take no dependencies. create
 * hands out one shared factory, while get, provideInstance and
 * newLoginConfirmationActionProcessorHolder each construct a new holder per call.
 */
package de.bradatra.app.loginconfirmation;

import dagger.internal.Factory;

public final class LoginConfirmationActionProcessorHolder_Factory implements Factory<LoginConfirmationActionProcessorHolder> {
  /**
   * The factory has no state, so one instance can serve every caller of create.
   */
  private static final LoginConfirmationActionProcessorHolder_Factory INSTANCE = new LoginConfirmationActionProcessorHolder_Factory();

  @Override
  public LoginConfirmationActionProcessorHolder get() {
    return provideInstance();
  }

  public static LoginConfirmationActionProcessorHolder provideInstance() {
    return new LoginConfirmationActionProcessorHolder();
  }

  public static LoginConfirmationActionProcessorHolder_Factory create() {
    return INSTANCE;
  }

  public static LoginConfirmationActionProcessorHolder newLoginConfirmationActionProcessorHolder() {
    return new LoginConfirmationActionProcessorHolder();
  }
}
