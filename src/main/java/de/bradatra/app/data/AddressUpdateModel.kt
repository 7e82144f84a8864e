/*
 * Wraps an Address so Gson nests it under the address key.
 */
package de.bradatra.app.data

import com.google.gson.annotations.SerializedName

data class AddressUpdateModel(
    @SerializedName("address")
    val address: Address
)
