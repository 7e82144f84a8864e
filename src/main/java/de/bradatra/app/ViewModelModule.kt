/*
 * Fills the Dagger multibound map that ViewModelFactory receives as Map<Class<out ViewModel>,
 * Provider<ViewModel>>. Each @Binds method maps a concrete class, named in its ViewModelKey, to
 * that class's own binding, upcast to ViewModel. A view model without an entry here makes the
 * factory throw for that class, unless a registered subclass of it matches. Giving two methods the
 * same key creates a duplicate map key, which Dagger rejects when it builds the graph.
 */
package de.bradatra.app

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.bradatra.app.changeaddress.ChangeAddressViewModel
import de.bradatra.app.changeemail.ChangeEmailViewModel
import de.bradatra.app.changephonenumber.changelandlinenumber.ChangeLandlineNumberViewModel
import de.bradatra.app.changephonenumber.changemobilenumber.ChangeMobileNumberViewModel
import de.bradatra.app.login.LoginViewModel
import de.bradatra.app.loginconfirmation.LoginConfirmationViewModel
import de.bradatra.app.mailbox.MailboxViewModel
import de.bradatra.app.main.MainViewModel
import de.bradatra.app.registration.RegistrationViewModel
import de.bradatra.app.uploadinvoice.DocumentViewModel

/** Binds each `ViewModel` instance. */
@Module
abstract class ViewModelModule {

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = LoginViewModel::class)
  abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = MainViewModel::class)
  abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = LoginConfirmationViewModel::class)
  abstract fun bindLoginConfirmationViewModel(viewModel: LoginConfirmationViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = RegistrationViewModel::class)
  abstract fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = ChangeAddressViewModel::class)
  abstract fun bindChangeAddressViewModel(viewModel: ChangeAddressViewModel): ViewModel

  /**
   * The landline and mobile view models each have their own key, so each one resolves through the
   * factory's exact lookup.
   */
  @Binds
  @IntoMap
  @ViewModelKey(kclazz = ChangeLandlineNumberViewModel::class)
  abstract fun bindChangeLandlineNumberViewModel(viewModel: ChangeLandlineNumberViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = ChangeMobileNumberViewModel::class)
  abstract fun bindChangeMobileNumberViewModel(viewModel: ChangeMobileNumberViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = ChangeEmailViewModel::class)
  abstract fun bindChangeEmailViewModel(viewModel: ChangeEmailViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(kclazz = MailboxViewModel::class)
  abstract fun bindMailboxViewModel(viewModel: MailboxViewModel): ViewModel

  /**
   * When adding a view model, copy this pattern: the key class and the parameter type must match,
   * or the factory hands back a different class than was asked for.
   */
  @Binds
  @IntoMap
  @ViewModelKey(kclazz = DocumentViewModel::class)
  abstract fun bindDocumentViewModel(viewModel: DocumentViewModel): ViewModel
}
