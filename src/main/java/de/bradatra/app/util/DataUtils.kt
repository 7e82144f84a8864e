/*
 * Builds a random string of the requested length, each character picked uniformly from 64 choices:
 * digits, letters of both cases and spaces.
 */
package de.bradatra.app.util

import java.util.Random

private fun makeRandomString(length: Int) =
        (0 until length).map { Random().nextInt(64) }
        .let { randomInts ->
            "0123456789 abcdefghijklmnopqrstuvwxyz ABCDEFGHIJKLMNOPQRSTUVWXYZ".let { allowedChars ->
                randomInts.asSequence().map(allowedChars::get)
            }
        }.joinToString("")
