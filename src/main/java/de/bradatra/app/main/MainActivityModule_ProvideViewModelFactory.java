/*
 * Supplies a RegistrationViewModel to Dagger. get() reads a ViewModelFactory and a MainActivity
 * from their providers and passes both to MainActivityModule.provideViewModel, and a null result
 * is rejected. Nothing is cached here, so each get() call queries both providers again and calls
 * the provide method again.
 */
package de.bradatra.app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.bradatra.app.ViewModelFactory;
import de.bradatra.app.registration.RegistrationViewModel;

import javax.inject.Provider;

public final class MainActivityModule_ProvideViewModelFactory implements Factory<RegistrationViewModel> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<MainActivity> activityProvider;

    /**
     * The constructor only stores the providers; neither one is resolved until get() runs.
     */
    public MainActivityModule_ProvideViewModelFactory(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MainActivity> activityProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public RegistrationViewModel get() {
        return provideInstance(viewModelFactoryProvider, activityProvider);
    }

    /**
     * Static so that callers holding the providers can get a view model without building a factory
     * instance.
     */
    public static RegistrationViewModel provideInstance(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MainActivity> activityProvider) {
        // Java evaluates arguments left to right, so the factory provider is queried before the
        // activity provider.
        return proxyProvideViewModel(
                viewModelFactoryProvider.get(),
                activityProvider.get()
        );
    }

    /**
     * Static entry point used to build this factory from the two providers.
     */
    public static MainActivityModule_ProvideViewModelFactory create(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideViewModelFactory(
                viewModelFactoryProvider,
                activityProvider
        );
    }

    public static RegistrationViewModel proxyProvideViewModel(
            ViewModelFactory viewModelFactory,
            MainActivity activity) {
        // A null from provideViewModel makes checkNotNull throw a NullPointerException with this
        // message instead of returning null to the caller.
        return Preconditions.checkNotNull(
                MainActivityModule.provideViewModel(
                        viewModelFactory,
                        activity
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
