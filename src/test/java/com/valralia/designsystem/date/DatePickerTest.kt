/*
 * Checks that DatePicker opens on the day its value names and hands chosen days to its callback as
 * yyyy-MM-dd. It also checks that a value the picker cannot read opens with no day chosen and
 * reports an empty string.
 */
package com.valralia.designsystem.date

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class DatePickerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun opensOnTheValueAndHandsOutTheChosenDay() {
        val selected = mutableListOf<String>()
        rule.setContent {
            var show by remember { mutableStateOf(true) }
            DatePicker(value = "2024-03-15", showDatePicker = show, dismiss = { show = false }) {
                selected += it
            }
        }

        rule.onNodeWithText("March 2024").assertExists()
        rule.onNodeWithText("Friday, March 15, 2024").assertIsSelected()
        // Clicking 선택 before touching the calendar reports the opened value unchanged. The dialog
        // stays open, since this callback does not dismiss it.
        rule.onNodeWithText("선택").performClick()
        rule.onNodeWithText("Wednesday, March 20, 2024").performClick()
        rule.onNodeWithText("선택").performClick()
        // Only 취소 runs dismiss, which sets show to false, so the 선택 button is gone afterwards.
        rule.onNodeWithText("취소").performClick()

        assertEquals(listOf("2024-03-15", "2024-03-20"), selected)
        rule.onNodeWithText("선택").assertDoesNotExist()
    }

    @Test
    fun anUnreadableValueOpensWithNoDayChosen() {
        var selected: String? = null
        rule.setContent {
            // The value is not in yyyy-MM-dd form, so no day starts selected.
            DatePicker(value = "15/03/2024", showDatePicker = true, dismiss = {}) { selected = it }
        }

        rule.onNodeWithText("선택").performClick()

        assertEquals("", selected)
    }
}
