/*
 * Wires PDFDetailFragment into dagger.android injection by declaring a subcomponent over
 * PDFDetailFragmentModule and binding its builder into the fragment-injector map under the
 * PDFDetailFragment class key.
 */
package de.bradatra.app.main;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.bradatra.app.FragmentScope;
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragment;
import de.bradatra.app.mailbox.pdfdetailview.PDFDetailFragmentModule;

@Module(
        subcomponents = MainActivityModule_PdfDetailFragmentInjector.PDFDetailFragmentSubcomponent.class
)
public abstract class MainActivityModule_PdfDetailFragmentInjector {
    private MainActivityModule_PdfDetailFragmentInjector() {}

    /**
     * When a PDFDetailFragment is injected, its class selects this builder, which seeds the
     * fragment and builds a fresh subcomponent to inject it.
     */
    @Binds
    @IntoMap
    @FragmentKey(PDFDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PDFDetailFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings exist once per built subcomponent, so two detail fragments never
     * share scoped objects.
     */
    @FragmentScope
    @Subcomponent(
            modules = { PDFDetailFragmentModule.class }
    )
    public interface PDFDetailFragmentSubcomponent extends AndroidInjector<PDFDetailFragment> {
        // The inherited create(fragment) seeds the fragment and then builds, so the module can
        // receive the fragment.
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<PDFDetailFragment> { }
    }
}
