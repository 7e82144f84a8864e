/*
 * Mutable row data holding a title, its information text and a type.
 */
package de.bradatra.app.uploadinvoice.additional_info

class AdditionalInformationItem(
    var title: String = "",
    var information: String = "",
    var type: InformationType
)
