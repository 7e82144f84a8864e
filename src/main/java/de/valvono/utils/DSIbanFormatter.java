/*
 * Formats a German IBAN: it keeps only the digits of the input, puts "DE" in front and inserts a
 * space before every fourth output position, counting the prefix.
 */
package de.valvono.utils;

import java.util.ArrayList;

public class DSIbanFormatter {
    private final int IMMUTABLE_IBAN_CHARACTERS_COUNT = 2;
    private final String IMMUTABLE_IBAN_CHARACTER_STRING = "DE";
    private final int IBAN_CHARACTER_BLOCK_COUNT = 4;
    private final String SEPARATOR = " ";

    public String format(String iban) {
        StringBuilder formattedIban = new StringBuilder();
        formattedIban.append(IMMUTABLE_IBAN_CHARACTER_STRING);
        ArrayList<String> digits = getDigits(iban);
        int digitCount = digits.size();

        for (int i=0; i<digits.size(); i++) {
            String digit = digits.get(i);
            // i+2 is this digit's position in the output; for input "DE12 3456 7890" the ten
            // digits get spaces before i = 2 and i = 6, giving "DE12 3456 7890".
            if ((i+IMMUTABLE_IBAN_CHARACTERS_COUNT) > 0 && (i+IMMUTABLE_IBAN_CHARACTERS_COUNT) % IBAN_CHARACTER_BLOCK_COUNT == 0 && digitCount > ((i+IMMUTABLE_IBAN_CHARACTERS_COUNT+1)/IBAN_CHARACTER_BLOCK_COUNT)) {
                // append blank character after every fourth character of the iban
                formattedIban.append(SEPARATOR);
            }
            formattedIban.append(digit);
        }
        return formattedIban.toString();
    }

    private ArrayList<String> getDigits(String iban) {
        ArrayList<String> digits = new ArrayList<>();

        for (int i=0; i<iban.length(); i++) {
            String character = String.valueOf(iban.charAt(i));

            // Java's \d matches only ASCII 0 to 9, so letters, spaces and the input's own country
            // code are dropped.
            if (character.matches("\\d")) {
                digits.add(character);
            }
        }

        return digits;
    }
}
