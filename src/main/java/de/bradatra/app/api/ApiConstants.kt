/*
 * Holds the URLs, path templates, placeholder names, multipart keys and header names that the
 * Retrofit interfaces use in their annotations. Nested objects group these values by backend area.
 * Placeholder names in PathParams are built into the templates in braces, so a @Path argument with
 * the same name fills them. Values that start with https are absolute, so Retrofit sends them to
 * that host and ignores the client's base URL.
 */
package de.bradatra.app.api

object ApiConstants {

    const val BASE_URL = "https://app-backend.insurer.example"

    object PathParams {
        const val USER_ID = "userId"
        const val FILE_ID = "fileId"
        /**
         * This is a full issuer URL, not a placeholder name; it is only used as the issuer query
         * value in DRACOON_ACCESS_URI.
         */
        const val ISSUER = "https://app-auth.insurer.example/auth/realms/INSURER"
    }

    object MultipartKeys {
        const val DOCUMENT_PAGES_KEY = "pages"
        const val METADATA_KEY = "metadata"
    }

    object HeaderKeys {
        const val TRANSACTION_ID = "X-TransactionID"
    }

    object Users {
        const val USERS_BASE_URL = "users/"

        object Patch {
            const val UPDATE_BY_USER_ID = USERS_BASE_URL + "{" + PathParams.USER_ID + "}"
        }
    }

    object Documents {
        const val DOCUMENTS_BASE_URL = "documents"

        object Post {
            /**
             * These POST paths are the bare collection names, such as "documents" and "sicknotes",
             * so they are relative to the client's base URL.
             */
            const val POST_INVOICE = DOCUMENTS_BASE_URL
        }
    }

    object SickNotes {
        const val SICK_NOTES_BASE_URL = "sicknotes"

        object Post {
            const val POST_SICK_NOTE = SICK_NOTES_BASE_URL
        }
    }

    object KeyCloak {
        /**
         * Because this URL is absolute, the token call goes to the auth host whatever base URL the
         * client has.
         */
        const val KEY_CLOAK_BASE_URL =
            "https://app-auth.insurer.example/auth/realms/insurer/protocol/openid-connect/token"
    }

    object EmailUpdateDuringRegistration {
        const val EMAIL_UPDATE_DURING_REGISTRATION =
            "https://app-auth.insurer.example/auth/realms/insurer/users/{${PathParams.USER_ID}}/profile"
    }

    object AccessData {
        const val REQUEST_ACCESS_DATA = "/registration/"
    }

    object ConnectionTest {
        const val BASE_URL = "https://app-auth.insurer.example"
        /**
         * Joined with this object's BASE_URL, the probe hits the realm's
         * ".well-known/openid-configuration" document.
         */
        const val ENDPOINT = "/auth/realms/INSURER/.well-known/openid-configuration"
    }

    object MailBox {
        /**
         * The trailing slash keeps "v4/" when Retrofit resolves relative paths such as "nodes"
         * against this URL.
         */
        const val BASE_URL = "https://epostfach.insurer.example/api/v4/"
        const val DRACOON_LOGIN = "auth/openid/login"
        const val DRACOON_ACCESS_URI =
            "https://epostfach.insurer.example/api/v4/auth/openid/login?issuer=${PathParams.ISSUER}"
        const val GET_NODES = "nodes"
        /**
         * Both file templates take the numeric file id, for example 42 gives
         * "nodes/files/42/downloads".
         */
        const val GET_NODE_PDF_DETAIL = "nodes/files/{${PathParams.FILE_ID}}/downloads"
        const val UPDATE_NODE_AS_READ = "nodes/files/{${PathParams.FILE_ID}}"
    }


}
