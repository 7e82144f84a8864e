/*
 * The kinds of additional information an AdditionalInformationItem can carry.
 */
package de.bradatra.app.uploadinvoice.additional_info

enum class InformationType {
    BANKING, NUMBER, MESSAGE
}
