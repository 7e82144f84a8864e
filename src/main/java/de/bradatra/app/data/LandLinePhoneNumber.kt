/*
 * Wraps a landline number so Gson uses the landLinePhoneNumber key.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class LandLinePhoneNumber(@SerializedName("landLinePhoneNumber") val phoneNumber: String)
