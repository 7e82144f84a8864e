package de.bradatra.app.main

import de.bradatra.app.base.MviViewState
import de.bradatra.app.data.mailbox.Node

/**
 * State of the main screen's mailbox sign-in: the secure sequence is being loaded, the mailbox
 * token once signed in, and the letters of the inbox once loaded.
 */
data class MainViewState(
    val isCredentialsLoading: Boolean,
    val isLoading: Boolean,
    val isLoggedIn: Boolean,
    val authToken: String?,
    val isNodesLoaded: Boolean,
    val nodes: List<Node>?,
    val error: Throwable?) : MviViewState {

    companion object {
        fun idle(): MainViewState {
            return MainViewState(
                isCredentialsLoading = false,
                isLoading = false,
                isLoggedIn = false,
                authToken = null,
                isNodesLoaded = false,
                nodes = null,
                error = null
            )
        }
    }
}
