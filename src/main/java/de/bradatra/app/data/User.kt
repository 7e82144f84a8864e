/*
 * Groups a user's basic info with their addresses.
 */
package de.bradatra.app.data

data class User(
    val basicInfo: UserBasicInfo,
    val addresses: List<Address>,
) {
    companion object {
        /**
         * Blank value built from UserBasicInfo.EMPTY with no addresses.
         */
        val EMPTY = User(
            basicInfo = UserBasicInfo.EMPTY,
            addresses = emptyList(),
        )

    }
}
