package de.valvono.ui.components.hint

import android.graphics.drawable.Drawable

/**
 * The title and drawable that HintView shows as a single hint.
 */
data class HintViewModel(val title: String, val image: Drawable)
