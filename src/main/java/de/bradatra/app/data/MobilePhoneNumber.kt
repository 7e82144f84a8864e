/*
 * Wraps a mobile number so Gson uses the mobilePhoneNumber key.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class MobilePhoneNumber(@SerializedName("mobilePhoneNumber") val phoneNumber: String)
