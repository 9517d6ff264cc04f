/*
 * Exercises AppTextField and AppOutlinedTextField through typing and clicks. It checks what the
 * callback reports once maxLength is passed, when checkError shows its message, and how the eye
 * icon switches a password between dots and plain text.
 */
package com.valralia.designsystem.text_field

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AppTextFieldTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun typingReportsTheTextAndDropsEditsOverMaxLength() {
        val reported = mutableListOf<String>()
        rule.setContent {
            var state by remember { mutableStateOf(InputState()) }
            AppTextField(
                state = state,
                label = "Name",
                isRequired = true,
                maxLength = 5,
            ) {
                reported += it
                state = state.copy(value = it)
            }
        }

        // isRequired adds "*" to the label, so the field is found as "Name*".
        rule.onNodeWithText("Name*").performTextInput("Kim")
        // Appending "Lee" would make 6 characters against maxLength 5, so the edit is dropped and
        // never reported.
        rule.onNodeWithText("Kim").performTextInput("Lee")

        rule.onNodeWithText("Kim").assertExists()
        assertEquals(listOf("Kim"), reported)
    }

    @Test
    fun checkErrorShowsTheMessageOnlyForABlankValue() {
        rule.setContent {
            Column {
                // Only the blank value gets "Field must be filled", so exactly one of the two
                // fields shows it.
                AppTextField(state = InputState("").checkError())
                AppTextField(state = InputState("Kim").checkError())
            }
        }

        rule.onAllNodesWithText("Field must be filled").assertCountEquals(1)
    }

    @Test
    fun passwordIsMaskedUntilTheEyeIsClicked() {
        rule.setContent {
            var state by remember { mutableStateOf(InputState()) }
            AppTextField(state = state, label = "Password", isPassword = true) {
                state = state.copy(value = it)
            }
        }

        rule.onNodeWithText("Password").performTextInput("secret")
        // Six dots stand for the six typed characters.
        rule.onNodeWithText("••••••").assertExists()
        // The icon is found by the same description before and after each click, so its
        // description does not change with the mode.
        rule.onNodeWithContentDescription("Password hidden").performClick()
        rule.onNodeWithText("••••••").assertDoesNotExist()
        rule.onNodeWithContentDescription("Password hidden").performClick()
        rule.onNodeWithText("••••••").assertExists()
    }

    @Test
    fun outlinedFieldTypesMasksAndDropsEditsOverMaxLength() {
        val reported = mutableListOf<String>()
        rule.setContent {
            // value is never updated from the callback, yet the test expects dots after typing, so
            // this field shows what was typed on its own.
            AppOutlinedTextField(value = "", label = "Pin", isPassword = true, maxLength = 4) {
                reported += it
            }
        }

        rule.onNodeWithText("Pin").performTextInput("123")
        // "123" plus "45" makes 5 characters against maxLength 4, so only "123" is ever reported.
        rule.onNodeWithText("Pin").performTextInput("45")
        assertEquals(listOf("123"), reported)
        rule.onNodeWithText("•••").assertExists()
        rule.onNodeWithContentDescription("Password hidden").performClick()
        rule.onNodeWithText("•••").assertDoesNotExist()
        rule.onNodeWithContentDescription("Password hidden").performClick()
        rule.onNodeWithText("•••").assertExists()
    }
}
