/*
 * Builds UploadSickLeaveWorkflowActionHandler instances from seven providers: file access, the
 * SmartCaptureManager and its helpers, the sick leave data source, schedulers, the authenticator
 * and a BehaviorSubject of document id strings. The factory itself keeps only the providers; get
 * resolves all of them and passes the results to the handler's constructor, so each get returns a
 * newly built handler. create wraps a set of providers in a factory for the object graph, while
 * newUploadSickLeaveWorkflowActionHandler skips providers and takes values that are already
 * resolved. Whether two handlers share the same data source or subject depends on how each
 * provider is bound, not on this class.
 */
package de.bradatra.app.uploadsickleave;

import dagger.internal.Factory;

import de.bradatra.app.auth.Authenticator;
import de.bradatra.app.data.source.SickLeaveDataSource;
import de.bradatra.app.smartcapture.SmartCaptureHelpers;
import de.bradatra.app.smartcapture.SmartCaptureManager;
import de.bradatra.app.util.FileProvider;
import de.bradatra.app.util.schedulers.SchedulerProvider;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class UploadSickLeaveWorkflowActionHandler_Factory implements Factory<UploadSickLeaveWorkflowActionHandler> {
  private final Provider<FileProvider> fileProvider;

  private final Provider<SmartCaptureManager> smartCaptureManagerProvider;

  private final Provider<SmartCaptureHelpers> smartCaptureHelpersProvider;

  private final Provider<SickLeaveDataSource> sickLeaveRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Source of the subject handed to the handler; a BehaviorSubject replays its most recent string
   * to each new subscriber, so a handler given a subject that already holds a document id sees it
   * immediately on subscribing.
   */
  private final Provider<BehaviorSubject<String>> documentIdSubjectProvider;

  public UploadSickLeaveWorkflowActionHandler_Factory(Provider<FileProvider> fileProvider,
      Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<SmartCaptureHelpers> smartCaptureHelpersProvider,
      Provider<SickLeaveDataSource> sickLeaveRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider) {
    this.fileProvider = fileProvider;
    this.smartCaptureManagerProvider = smartCaptureManagerProvider;
    this.smartCaptureHelpersProvider = smartCaptureHelpersProvider;
    this.sickLeaveRepositoryProvider = sickLeaveRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.documentIdSubjectProvider = documentIdSubjectProvider;
  }

  @Override
  public UploadSickLeaveWorkflowActionHandler get() {
    // Delegates to the static builder so that the graph and any direct caller of provideInstance
    // construct the handler in exactly the same way.
    return provideInstance(fileProvider, smartCaptureManagerProvider, smartCaptureHelpersProvider, sickLeaveRepositoryProvider, schedulerProvider, authenticatorProvider, documentIdSubjectProvider);
  }

  public static UploadSickLeaveWorkflowActionHandler provideInstance(
      Provider<FileProvider> fileProvider, Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<SmartCaptureHelpers> smartCaptureHelpersProvider,
      Provider<SickLeaveDataSource> sickLeaveRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider) {
    // Each provider is read once per call, in argument order, and the results go straight into the
    // constructor; if any provider throws, the build stops before a handler exists.
    return new UploadSickLeaveWorkflowActionHandler(fileProvider.get(), smartCaptureManagerProvider.get(), smartCaptureHelpersProvider.get(), sickLeaveRepositoryProvider.get(), schedulerProvider.get(), authenticatorProvider.get(), documentIdSubjectProvider.get());
  }

  public static UploadSickLeaveWorkflowActionHandler_Factory create(
      Provider<FileProvider> fileProvider, Provider<SmartCaptureManager> smartCaptureManagerProvider,
      Provider<SmartCaptureHelpers> smartCaptureHelpersProvider,
      Provider<SickLeaveDataSource> sickLeaveRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Authenticator> authenticatorProvider,
      Provider<BehaviorSubject<String>> documentIdSubjectProvider) {
    // Only stores the providers, so none of the dependencies are resolved until get is called.
    return new UploadSickLeaveWorkflowActionHandler_Factory(fileProvider, smartCaptureManagerProvider, smartCaptureHelpersProvider, sickLeaveRepositoryProvider, schedulerProvider, authenticatorProvider, documentIdSubjectProvider);
  }

  /**
   * Takes resolved values instead of providers and builds the same handler that get would produce
   * from those values.
   */
  public static UploadSickLeaveWorkflowActionHandler newUploadSickLeaveWorkflowActionHandler(
      FileProvider fileProvider, SmartCaptureManager smartCaptureManager,
      SmartCaptureHelpers smartCaptureHelpers, SickLeaveDataSource sickLeaveRepository,
      SchedulerProvider schedulerProvider, Authenticator authenticator,
      BehaviorSubject<String> documentIdSubject) {
    return new UploadSickLeaveWorkflowActionHandler(fileProvider, smartCaptureManager, smartCaptureHelpers, sickLeaveRepository, schedulerProvider, authenticator, documentIdSubject);
  }
}
