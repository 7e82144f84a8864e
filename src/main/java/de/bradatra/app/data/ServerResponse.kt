package de.bradatra.app.data

import de.bradatra.app.exceptions.CustomException

/**
 * The backend's answer body. A failure it reports becomes a [CustomException], which the
 * screens show as a sending error.
 */
class ServerResponse {
    @Transient
    val error: Throwable = CustomException()
}
