package com.valralia.designsystem.text_field

/**
 * State of AppTextField: the text, and an error that shows under the field when it is not blank.
 */
data class InputState(
    val value: String = "",
    val error: String = "",
)

/**
 * How AppTextField treats blank text when it loses focus: DYNAMIC pads it to " ", NORMAL trims it.
 */
enum class AppTextFieldPlaceHolderStyle {
    DYNAMIC,
    NORMAL,
}
