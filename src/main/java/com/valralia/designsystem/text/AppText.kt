package com.valralia.designsystem.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Shows text with the style of the slot it sits in, such as a label, placeholder or button.
 */
@Composable
fun AppText(text: String) {
    Text(text = text)
}

/**
 * Like the String overload, for text that carries its own spans, such as a required field's "*".
 */
@Composable
fun AppText(text: AnnotatedString) {
    Text(text = text)
}
