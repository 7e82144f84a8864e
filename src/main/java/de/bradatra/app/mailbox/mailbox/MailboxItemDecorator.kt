package de.bradatra.app.mailbox.mailbox

import de.bradatra.app.uploadinvoice.additional_info.AdditionalInfoItemDecorator

/**
 * The letters list draws the same divider below each row as the additional information list.
 */
typealias MailboxItemDecorator = AdditionalInfoItemDecorator
