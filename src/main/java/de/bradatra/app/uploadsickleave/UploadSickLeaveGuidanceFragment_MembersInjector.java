/*
 * Fills the injectable fields of an UploadSickLeaveGuidanceFragment from three providers: the
 * child fragment injector, the workflow action handler and the SmartCaptureManager. The providers
 * are only stored when the injector is built, and injectMembers reads each one once and hands the
 * values to the field setters. The child injector goes through the shared DaggerFragment helper,
 * and the two fragment-specific fields go through the static setters below. Those setters write
 * straight into the fragment's fields, so the fields must stay non-private and in this package.
 */
package de.bradatra.app.uploadsickleave;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.bradatra.app.smartcapture.SmartCaptureManager;

import javax.inject.Provider;

public final class UploadSickLeaveGuidanceFragment_MembersInjector implements MembersInjector<UploadSickLeaveGuidanceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UploadSickLeaveWorkflowActionHandler> actionHandlerProvider;

  private final Provider<SmartCaptureManager> smartCaptureManagerProvider;

  public UploadSickLeaveGuidanceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UploadSickLeaveWorkflowActionHandler> actionHandlerProvider,
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.smartCaptureManagerProvider = smartCaptureManagerProvider;
  }

  /**
   * Equivalent to the constructor; the providers are kept but not read, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<UploadSickLeaveGuidanceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UploadSickLeaveWorkflowActionHandler> actionHandlerProvider,
      Provider<SmartCaptureManager> smartCaptureManagerProvider) {
    return new UploadSickLeaveGuidanceFragment_MembersInjector(childFragmentInjectorProvider, actionHandlerProvider, smartCaptureManagerProvider);
  }

  @Override
  public void injectMembers(UploadSickLeaveGuidanceFragment instance) {
    // Every call asks each provider anew through get, so injecting twice yields the same objects
    // only if the provider is bound to return them.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    injectSmartCaptureManager(instance, smartCaptureManagerProvider.get());
  }

  /**
   * Sets the field directly and can also be called on its own with an already built handler,
   * bypassing the provider.
   */
  public static void injectActionHandler(UploadSickLeaveGuidanceFragment instance,
      UploadSickLeaveWorkflowActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }

  public static void injectSmartCaptureManager(UploadSickLeaveGuidanceFragment instance,
      SmartCaptureManager smartCaptureManager) {
    instance.smartCaptureManager = smartCaptureManager;
  }
}
