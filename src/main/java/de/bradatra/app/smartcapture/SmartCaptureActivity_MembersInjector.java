/*
 * Fills three injected fields of a SmartCaptureActivity: a SmartCaptureManager, a
 * DispatchingAndroidInjector for support fragments, and a BehaviorSubject<Object>. The constructor
 * stores one provider per field. injectMembers draws one value from each provider in declaration
 * order and passes it to the matching static setter. The setters write the fields directly, so
 * those fields cannot be private, and each setter can also be called alone to set a single field.
 */
package de.bradatra.app.smartcapture;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class SmartCaptureActivity_MembersInjector implements MembersInjector<SmartCaptureActivity> {
  /**
   * Each provider is asked once per injectMembers call; holding providers rather than values
   * defers creation until injection.
   */
  private final Provider<SmartCaptureManager> smartCaptureManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider;

  public SmartCaptureActivity_MembersInjector(
      Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider) {
    this.smartCaptureManagerProvider = smartCaptureManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.finishActivitiesSubjectProvider = finishActivitiesSubjectProvider;
  }

  public static MembersInjector<SmartCaptureActivity> create(
      Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider) {
    return new SmartCaptureActivity_MembersInjector(
       smartCaptureManagerProvider,
       supportFragmentInjectorProvider,
       finishActivitiesSubjectProvider);
  }

  @Override
  public void injectMembers(SmartCaptureActivity instance) {
    // Each get runs on every injection, so whether activities share a manager or subject depends
    // on the providers' scope, not on this class.
    injectSmartCaptureManager(instance, smartCaptureManagerProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFinishActivitiesSubject(instance, finishActivitiesSubjectProvider.get());
  }

  /**
   * Assigns without a null check, so a null argument leaves the field null.
   */
  public static void injectSmartCaptureManager(SmartCaptureActivity instance,
      SmartCaptureManager smartCaptureManager) {
    instance.smartCaptureManager = smartCaptureManager;
  }

  public static void injectSupportFragmentInjector(SmartCaptureActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFinishActivitiesSubject(SmartCaptureActivity instance,
      BehaviorSubject<Object> finishActivitiesSubject) {
    instance.finishActivitiesSubject = finishActivitiesSubject;
  }
}
