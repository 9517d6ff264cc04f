/*
 * Checks that a single segment and the extended button show their words and that clicking those
 * words runs their callbacks.
 */
package com.valralia.designsystem.text

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valralia.designsystem.floating.AppExtendedFloatingActionButton
import com.valralia.designsystem.segment.AppSingleSegment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AppTextTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun segmentsAndTheExtendedButtonShowTheirWords() {
        val clicked = mutableListOf<String>()
        rule.setContent {
            Column {
                AppSingleSegment(options = listOf("Day", "Week"), selectedIndex = 0) { clicked += "segment $it" }
                AppExtendedFloatingActionButton("Check", {}) { clicked += "Check" }
            }
        }

        // Clicking "Week" reports its index, 1, not its text.
        rule.onNodeWithText("Week").performClick()
        // Searches the unmerged tree so the match is the "Check" text node itself; the click still
        // reaches the button's callback.
        rule.onNodeWithText("Check", useUnmergedTree = true).performClick()

        assertEquals(listOf("segment 1", "Check"), clicked)
    }
}
