/*
 * Validates user-entered strings such as phone numbers, postal codes, emails, insurance numbers,
 * passwords, dates and IBANs, using regexes and date parsing. Dates are read as d.M.yyyy, and a
 * two-digit year first gets "20" put in front of it. A failed parse becomes LocalDate.MIN, which
 * the date checks treat as invalid or as lying before today. An address is valid only if its
 * fields are non-blank, its postal code matches, and its date parses and is not before today.
 */
package de.bradatra.app.util

import android.util.Patterns
import de.bradatra.app.data.Address
import java.util.regex.Pattern
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Pattern.matches must match the whole string, and every group is optional, so only isNotBlank
 * rejects empty input; for example "+49 (30) 1234567" passes.
 */
private const val REGEX_PHONE = "^(\\+[0-9]{1,4})?\\s?(\\([0-9]{1,3}\\))?\\s?([0-9]{6,14})?"
private const val YEAR_FIRST_TWO_DIGITS = "20"
/**
 * The whole string must match, so only exactly five digits pass, for example "10115".
 */
private const val REGEX_POSTAL_CODE = "^([0-9]{5})"
private const val REGEX_DIGITS = "^[0-9]+$"
/**
 * One letter followed by nine digits, for example "A123456789".
 */
private const val REGEX_INSURANCE_NUMBER ="^[a-zA-Z][0-9]{9}"
private const val REGEX_ALPHANUMERIC = "^[a-zA-Z0-9]+$"


fun String.isValidPhoneNumber() = isNotBlank() && Pattern.matches(REGEX_PHONE, this)

fun isValidAddress(address: Address) = address.street.isNotBlank() && address.city.isNotBlank() &&
        address.number.isNotBlank() && isPostalCodeValid(address.postalCode) &&
        address.date.isValidDate() && address.date.isDateAfterCurrentDate()

fun isPostalCodeValid(postalCode: String) = Pattern.matches(REGEX_POSTAL_CODE, postalCode)

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidInsuranceNumber(): Boolean{
    // This checks only for ten letters or digits in any order, not the letter-then-nine-digits
    // form that matchesInsuranceNumberPattern checks.
    return containsOnlyLettersAndNumbers() && count() == 10
}

/**
 * Only 6 to 10 digits pass, for example "123456"; any letter makes the digit regex fail.
 */
fun String.isPasswordValid() = count() in 6..10 &&
        (Pattern.matches(REGEX_DIGITS, this) && isNotBlank())

fun String.containsOnlyLettersAndNumbers() = Pattern.matches(REGEX_ALPHANUMERIC, this) && isNotBlank()

fun String.matchesInsuranceNumberPattern() = (Pattern.matches(REGEX_INSURANCE_NUMBER, this)
        && count() == 10)

fun String.containsOnlyNumbers() = Pattern.matches(REGEX_DIGITS, this) && isNotBlank()

fun String.isValidDate(): Boolean {
    return (parseToShownDateFormat(this) != LocalDate.MIN)
}

fun String.isValidBirthDate(): Boolean{
   // Unlike isValidDate, no "20" is put in front of a two-digit year, and the date may lie in the
   // past.
   val dtf =  DateTimeFormatter.ofPattern("d.M.yyyy")
   return try{
        LocalDate.parse(this,dtf)
        true
    }catch (error: DateTimeParseException){
        false
    }
}

fun String.isDateAfterCurrentDate(): Boolean {
    val date = LocalDate.now()
    // The LocalDate.MIN sentinel is before today, so input that cannot be parsed returns false
    // here.
    return !parseToShownDateFormat(this).isBefore(date)
}

fun String.isDateBeforeCurrentDate(): Boolean {
    val date = LocalDate.now()
    // Input that cannot be parsed returns true here, because the LocalDate.MIN sentinel is before
    // today.
    return parseToShownDateFormat(this).isBefore(date)
}

fun convertDateToBackendFormat(date: String): String{
    // For example "5.3.24" becomes "2024-03-05".
    return parseToShownDateFormat(date).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}

fun String.isValidIban(): Boolean {
    val sanitizedIban = replace("\\s".toRegex(), "")
    return validateIban(sanitizedIban)
}

private fun fourDigitYearDate(date: String): String {
    var lastIndexOf = date.lastIndexOf('.', date.count())
    // A dot three places from the end means a two-digit year: for "5.3.24" the last dot is at
    // index 3 and the length is 6, so "20" goes after the dot, giving "5.3.2024".
    return if (date.count() - lastIndexOf == 3) {
        lastIndexOf++
        date.substring(0, lastIndexOf) + YEAR_FIRST_TWO_DIGITS + date.substring(lastIndexOf)
    } else {
        date
    }
}

private fun parseToShownDateFormat(inDate: String): LocalDate {
    val dtf = DateTimeFormatter.ofPattern("d.M.yyyy")
    return try {
        LocalDate.parse(fourDigitYearDate(inDate), dtf)
    } catch (error: DateTimeParseException) {
        LocalDate.MIN
    }
}

/**
 * Mod-97 check: the first four characters are moved to the end, letters count as 10..35,
 * and the resulting number must leave a remainder of 1 when divided by 97.
 */
private fun validateIban(iban: String): Boolean {
    val sanitisedIban = iban.trim()
    // An IBAN has between 15 and 34 characters.
    if (sanitisedIban.length < 15 || sanitisedIban.length > 34) return false
    val rearrangedIban = sanitisedIban.substring(4) + sanitisedIban.substring(0, 4)
    var total = 0L
    for (char in rearrangedIban) {
        // Letters of either case give 10 to 35 here and digits give 0 to 9, while characters such
        // as '-' give negative values and are rejected.
        val numericValue = Character.getNumericValue(char)
        if (numericValue < 0 || numericValue > 35) return false
        // A letter's value has two decimal digits, so the running number shifts by 100 instead of
        // 10.
        total = total * (if (numericValue > 9) 100 else 10) + numericValue
        // Reduce early so the intermediate value cannot overflow
        if (total > 999999999L) total %= 97L
    }
    return total % 97L == 1L
}
