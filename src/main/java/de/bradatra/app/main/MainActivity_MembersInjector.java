/*
 * Fills MainActivity's injected fields. The constructor stores one Provider per dependency.
 * injectMembers asks each provider for a value and assigns it, starting with the two fragment
 * injectors the DaggerAppCompatActivity base class expects. It then sets the activity's own
 * scheduler provider, authenticator and three BehaviorSubjects. Each static inject method sets
 * exactly one field, so a single dependency can be assigned without building the whole injector.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Dispatches injection to androidx fragments hosted by the activity, using the fragment-keyed
   * factory map.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Same role as the support injector, but for platform android.app.Fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * A BehaviorSubject replays its latest value to each new subscriber. The activity therefore sees
   * a value emitted before it subscribed, and only the most recent one.
   */
  private final Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider;

  private final Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider;

  /**
   * Object-typed subject: subscribers react to the emission itself, not to any payload carried in
   * it.
   */
  private final Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider,
      Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.isActivatedSubjectProvider = isActivatedSubjectProvider;
    this.loginConfirmationSubjectProvider = loginConfirmationSubjectProvider;
    this.finishActivitiesSubjectProvider = finishActivitiesSubjectProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored as given and not
   * resolved until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<Integer>> isActivatedSubjectProvider,
      Provider<BehaviorSubject<String>> loginConfirmationSubjectProvider,
      Provider<BehaviorSubject<Object>> finishActivitiesSubjectProvider) {
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, schedulerProvider, authenticatorProvider, isActivatedSubjectProvider, loginConfirmationSubjectProvider, finishActivitiesSubjectProvider);
  }

  /**
   * Providers are resolved in call order, on every call. An unscoped binding therefore yields a
   * new object each time an activity is injected. The base-class fields are set first, so they are
   * in place before the activity's own fields.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectIsActivatedSubject(instance, isActivatedSubjectProvider.get());
    injectLoginConfirmationSubject(instance, loginConfirmationSubjectProvider.get());
    injectFinishActivitiesSubject(instance, finishActivitiesSubjectProvider.get());
  }

  /**
   * The target fields are written directly, so they must not be private in MainActivity. A null
   * instance fails with NullPointerException on the assignment.
   */
  public static void injectSchedulerProvider(MainActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Stores whatever Authenticator the provider supplied. No null check is made here.
   */
  public static void injectAuthenticator(MainActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  /**
   * Assigns the subject object itself, not a copy, so emissions made elsewhere on the same subject
   * reach the activity.
   */
  public static void injectIsActivatedSubject(MainActivity instance,
      BehaviorSubject<Integer> isActivatedSubject) {
    instance.isActivatedSubject = isActivatedSubject;
  }

  public static void injectLoginConfirmationSubject(MainActivity instance,
      BehaviorSubject<String> loginConfirmationSubject) {
    instance.loginConfirmationSubject = loginConfirmationSubject;
  }

  /**
   * Same direct assignment as the other setters; the order in which the setters are called does
   * not affect the result.
   */
  public static void injectFinishActivitiesSubject(MainActivity instance,
      BehaviorSubject<Object> finishActivitiesSubject) {
    instance.finishActivitiesSubject = finishActivitiesSubject;
  }
}
