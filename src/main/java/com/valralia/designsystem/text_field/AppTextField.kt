/*
 * Builds the app's themed text input on top of Material 3 TextField, adding a password show/hide
 * toggle, a length cap, a red required-field asterisk and an animated error line under the field.
 * The InputState overload only unpacks value and error and hands off to the String overload, which
 * does all the work. That overload keeps its own copy of the text, re-syncs it whenever the caller
 * passes a new value, and rewrites it on focus changes, so blank text may be held as a single
 * space rather than empty. Label and placeholder slots are built by the ContentOrNull extension.
 */
package com.valralia.designsystem.text_field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.valralia.designsystem.text.AppText

// Sets the given error when the value is blank, clears it otherwise.
fun InputState.checkError(error: String = "Field must be filled"): InputState =
    copy(error = if (value.isBlank()) error else "")

/**
 * isError is derived from the message, so an empty or whitespace-only error hides the error line;
 * for example, checkError on a value of "  " sets the message and shows it.
 */
@Composable
fun AppTextField(
    state: InputState,
    placeholder: String? = null,
    label: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isPassword: Boolean = false,
    singleLine: Boolean = false,
    isRequired: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholderStyle: AppTextFieldPlaceHolderStyle = AppTextFieldPlaceHolderStyle.DYNAMIC,
    trailingIcon: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
) {
    AppTextField(
        value = state.value,
        placeholder = placeholder,
        label = label,
        modifier = modifier,
        enabled = enabled,
        isPassword = isPassword,
        singleLine = singleLine,
        isRequired = isRequired,
        isError = state.error.isNotBlank(),
        error = state.error,
        maxLines = maxLines,
        readOnly = readOnly,
        visualTransformation = visualTransformation,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        placeholderStyle = placeholderStyle,
        trailingIcon = trailingIcon,
        onValueChange = onValueChange,
    )
}

/**
 * The caller's value is not shown directly: the field displays the remembered _value, which this
 * function may pad or trim, while onValueChange still reports what the user typed.
 */
@Composable
fun AppTextField(
    value: String,
    placeholder: String? = null,
    label: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isPassword: Boolean = false,
    singleLine: Boolean = false,
    isRequired: Boolean = false,
    isError: Boolean = false,
    error: String = "",
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholderStyle: AppTextFieldPlaceHolderStyle = AppTextFieldPlaceHolderStyle.DYNAMIC,
    trailingIcon: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
) {
    var _value by remember { mutableStateOf(value) }
    // Password fields start masked; toggling this flag changes both the icon and the visual
    // transformation.
    var passwordHidden by remember { mutableStateOf(isPassword) }

    // Runs again each time the caller supplies a different value, overwriting whatever the local
    // copy held.
    LaunchedEffect(value) {
        _value =
            value.ifBlank {
                // Blank input becomes empty while masked but a single space otherwise, so the
                // Material field sees non-empty text and treats the field as filled.
                if (passwordHidden) {
                    ""
                } else {
                    " "
                }
            }
    }

    Column {
        TextField(
            value = _value,
            onValueChange = { newValue ->
                if (newValue.length <= maxLength) {
                    // An edit that would exceed maxLength is dropped whole: with maxLength 5 and
                    // "hello" shown, a paste producing "hello!" changes neither the caller nor the
                    // local text.
                    onValueChange.invoke(newValue)
                    _value = newValue
                }
            },
            modifier =
                modifier
                    .fillMaxWidth()
                    .onFocusChanged { fieldState ->
                        _value =
                            if (!fieldState.isFocused && !passwordHidden) {
                                // Losing focus while unmasked: DYNAMIC turns blank text into a
                                // single space, NORMAL trims it, and any other style leaves it
                                // untouched.
                                if (placeholderStyle == AppTextFieldPlaceHolderStyle.DYNAMIC) {
                                    _value.ifBlank { " " }
                                } else if (placeholderStyle == AppTextFieldPlaceHolderStyle.NORMAL) {
                                    _value.trim()
                                } else {
                                    _value
                                }
                            } else {
                                // On gaining focus, or whenever the password is masked,
                                // surrounding spaces are trimmed, which also removes the
                                // single-space filler before typing starts.
                                _value.trim()
                            }
                    },
            enabled = enabled,
            readOnly = readOnly,
            label = label.ContentOrNull(isRequired),
            placeholder = placeholder.ContentOrNull(isRequired),
            trailingIcon = {
                if (isPassword) {
                    // With isPassword set, this toggle takes the slot and any trailingIcon passed
                    // in is ignored.
                    Icon(
                        imageVector =
                            if (passwordHidden) {
                                Icons.Outlined.Visibility
                            } else {
                                Icons.Outlined.VisibilityOff
                            },
                        contentDescription = "Password hidden",
                        modifier =
                            Modifier.clickable {
                                // Flipping the flag recomposes the field, switching between masked
                                // and plain text.
                                passwordHidden = !passwordHidden
                            },
                    )
                } else {
                    trailingIcon?.invoke()
                }
            },
            isError = isError,
            singleLine = singleLine,
            visualTransformation = if (passwordHidden && _value.isNotBlank()) PasswordVisualTransformation() else visualTransformation,
            keyboardOptions = keyboardOptions,
            maxLines = maxLines,
            colors =
                TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
        )
        // Visibility follows isError, not whether the error text is empty.
        AnimatedVisibility(visible = isError) {
            Text(
                text = error,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

/**
 * Returns null for a null string so the TextField leaves that slot out; otherwise the returned
 * lambda draws the text, with a red asterisk after it when isRequired is set.
 */
@Composable
private fun String?.ContentOrNull(isRequired: Boolean): (@Composable () -> Unit)? =
    this?.let {
        {
            AppText(
                text =
                    buildAnnotatedString {
                        // The style is read when the slot is composed, so it matches the text
                        // style in effect inside the TextField's label or placeholder slot.
                        withStyle(LocalTextStyle.current.toSpanStyle()) {
                            append(it)
                        }
                        if (isRequired) {
                            // Only the colour differs from the main text, so the asterisk keeps
                            // the same size and font.
                            withStyle(
                                    LocalTextStyle.current.toSpanStyle().copy(
                                        color = Color.Red,
                                    ),
                                ) {
                                append("*")
                            }
                        }
                    },
            )
        }
    }
