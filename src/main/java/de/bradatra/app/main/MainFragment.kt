package de.bradatra.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.bradatra.app.FirstLevelFragment
import de.bradatra.app.R
import de.bradatra.app.auth.Authenticator
import de.bradatra.app.base.MviView
import de.bradatra.app.mailbox.dracoon.DracoonCredentialsHolder
import de.bradatra.app.testing.OpenForTesting
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The tiles of the main screen. In the background it signs into the mailbox: the sign-in SDK's
 * secure sequence goes into the redirect URI that the hidden WebView loads, and the redirect's
 * state and code are exchanged for the mailbox token, after which the inbox is loaded.
 */
@OpenForTesting
class MainFragment : FirstLevelFragment(), MviView<MainIntent, MainViewState> {

    private val disposables = CompositeDisposable()

    // A new one for each view, so the intents of a destroyed view stop with it.
    private lateinit var viewIntentsSubject: PublishSubject<MainIntent>

    private lateinit var webView: WebView

    @Inject internal lateinit var viewModel: MainViewModel
    @Inject internal lateinit var tilesAdapter: TilesAdapter
    @Inject internal lateinit var authenticator: Authenticator
    @Inject @field:Named("DracoonCredentialHolderSubject")
    internal lateinit var dracoonCredentialHolderSubject: PublishSubject<DracoonCredentialsHolder>
    @Inject @field:Named("DracoonTokenSubject")
    internal lateinit var dracoonTokenSubject: BehaviorSubject<String>
    @Inject @field:Named("LoginSubject")
    internal lateinit var loginSubject: BehaviorSubject<Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.main_fragment, container, false)
        (activity as AppCompatActivity).supportActionBar?.show()
        requireActivity().findViewById<ImageView>(R.id.iv_main_screen_logo).visibility = View.VISIBLE
        view.findViewById<RecyclerView>(R.id.rv_main_tiles).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = tilesAdapter
        }
        webView = view.findViewById(R.id.wv_main_dracoon_login)
        webView.webViewClient = ExtractorWebClient(dracoonCredentialHolderSubject)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The graph starts here before the sign-in state is known: the mailbox sign-in, which
        // needs the sign-in SDK, starts only for a signed-in member.
        if (loginSubject.value == Unit) bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    private fun bind() {
        viewIntentsSubject = PublishSubject.create()
        // Intents first: a replayed signed-in state pushes LoadNodes into this view's subject.
        viewModel.processIntents(intents())
        disposables.add(dracoonCredentialHolderSubject
            .subscribe { viewIntentsSubject.onNext(MainIntent.LogIntoDracoon(it.state, it.code)) })
        // The SDK reports the generated secure sequence on its own thread.
        disposables.add(authenticator.secureSequenceSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { webView.loadUrl(authenticator.getRedirectUri()!!) })
        disposables.add(viewModel.states().subscribe(this::render))
    }

    /**
     * The view model lets only the first TriggerCredentialsLoading through.
     */
    override fun intents(): Observable<MainIntent> =
        viewIntentsSubject.startWith(MainIntent.TriggerCredentialsLoading)

    override fun render(state: MainViewState) {
        if (state.isCredentialsLoading)
            authenticator.registerOfflineFunctions()

        if (state.isLoggedIn && state.authToken != null) {
            dracoonTokenSubject.onNext(state.authToken)
            viewIntentsSubject.onNext(MainIntent.LoadNodes)
        }

        if (state.error != null)
            Timber.e(state.error)
    }
}
