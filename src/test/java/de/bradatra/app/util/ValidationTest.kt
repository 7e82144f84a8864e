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
        assertTrue(isValidEmail("max.mustermann@example.org"))
        assertFalse(isValidEmail("max.mustermann@"))
    }

    @Test
    fun birthDateNeedsFourYearDigits() {
        assertTrue(isValidBirthDate("1.2.1980"))
        assertFalse(isValidBirthDate("1.2.80"))
    }
}
