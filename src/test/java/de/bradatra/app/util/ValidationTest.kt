/*
 * Checks isValidEmail and isValidBirthDate with one accepted and one refused input each: an
 * address with nothing after the @ is refused, and a two-digit year is refused while one-digit day
 * and month pass.
 */
package de.bradatra.app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    @Test
    fun emailNeedsAnAddressWithDomain() {
        assertTrue("max.mustermann@example.org".isValidEmail())
        assertFalse("max.mustermann@".isValidEmail())
    }

    @Test
    fun birthDateNeedsFourYearDigits() {
        assertTrue("1.2.1980".isValidBirthDate())
        assertFalse("1.2.80".isValidBirthDate())
    }
}
