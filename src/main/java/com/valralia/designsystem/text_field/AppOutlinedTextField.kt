/*
 * Wraps a Material 3 OutlinedTextField with a local copy of the text, a length cap and an optional
 * password visibility toggle. The caller's value seeds the local state and resets it whenever it
 * changes. Edits pass through a filter that drops any string longer than maxLength before it
 * notifies the caller and updates the local text. When isPassword is set, the trailing slot
 * becomes a clickable icon that switches masking on and off.
 */
package com.valralia.designsystem.text_field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.valralia.designsystem.text.AppText

@Composable
fun AppOutlinedTextField(
    value: String,
    placeholder: String = "",
    label: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isPassword: Boolean = false,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit = {}
) {
    // remember keeps the first value across recompositions, so a new caller value would be ignored
    // without the effect below.
    var text by remember { mutableStateOf(value) }

    // Keep the local text in sync when the caller passes a new value
    LaunchedEffect(value) {
        text = value
    }

    // Starts masked only for password fields; for other fields it stays false, so the caller's
    // visualTransformation applies.
    var isPasswordNotVisible by remember { mutableStateOf(isPassword) }

    // Rebuilt only when maxLength or the callback changes. With maxLength 4 and text "abcd",
    // typing "abcde" is dropped, so neither the callback nor the field changes.
    val onTextChange = remember(maxLength, onValueChange) {
        { it: String ->
            if (it.length <= maxLength) {
                onValueChange(it)
                text = it
            }
        }
    }

    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = text,
        enabled = enabled,
        readOnly = readOnly,
        label = { AppText(text = label) },
        placeholder = { AppText(text = placeholder) },
        trailingIcon = {
            if(isPassword) {
                Icon(
                    modifier = Modifier.clickable { isPasswordNotVisible = !isPasswordNotVisible },
                    imageVector =
                    when (isPasswordNotVisible) {
                        // While masked the Visibility icon shows; a click unmasks the text and
                        // shows VisibilityOff.
                        true -> Icons.Outlined.Visibility
                        false -> Icons.Outlined.VisibilityOff
                    },
                    contentDescription = "Password hidden"
                )
            } else {
                // The caller's trailing icon appears only for fields that are not passwords.
                trailingIcon?.invoke()
            }
        },
        onValueChange = onTextChange,
        visualTransformation = if (isPasswordNotVisible) PasswordVisualTransformation() else visualTransformation,
        keyboardOptions = keyboardOptions,
    )
}
