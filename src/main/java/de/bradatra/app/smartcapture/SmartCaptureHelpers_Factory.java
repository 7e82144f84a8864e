/*
 * Dagger factory for SmartCaptureHelpers, which takes no dependencies. create always returns the
 * one shared factory, but get and both static methods build a new SmartCaptureHelpers on each
 * call, so the factory itself caches nothing.
 */
package de.bradatra.app.smartcapture;

import dagger.internal.Factory;

public final class SmartCaptureHelpers_Factory implements Factory<SmartCaptureHelpers> {
  private static final SmartCaptureHelpers_Factory INSTANCE = new SmartCaptureHelpers_Factory();

  @Override
  public SmartCaptureHelpers get() {
    return provideInstance();
  }

  public static SmartCaptureHelpers provideInstance() {
    return new SmartCaptureHelpers();
  }

  public static SmartCaptureHelpers_Factory create() {
    return INSTANCE;
  }

  public static SmartCaptureHelpers newSmartCaptureHelpers() {
    return new SmartCaptureHelpers();
  }
}
