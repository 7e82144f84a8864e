package de.bradatra.app

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list layout of the mailbox and additional-information lists. */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)
