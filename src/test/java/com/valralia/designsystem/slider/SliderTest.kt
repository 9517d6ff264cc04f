/*
 * Taps each slider at a point along its width and checks the value or range its callback reported
 * last.
 */
package com.valralia.designsystem.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SliderTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tappingTheSlidersReportsTheNewValues() {
        val values = mutableListOf<Float>()
        val ranges = mutableListOf<ClosedFloatingPointRange<Float>>()
        rule.setContent {
            Column {
                AppSlider(0f, 4, 0f..1f, Modifier.testTag("slider")) { values += it }
                AppRangeSlider(0f..1f, 4, 0f..1f, Modifier.testTag("range")) { ranges += it }
            }
        }

        // Taps at 80% of the width. The expected 0.8 is compared exactly, so it must fall on one
        // of the stops, 0.2 apart, that steps = 4 gives over 0..1.
        rule.onNodeWithTag("slider").performTouchInput { click(percentOffset(0.8f, 0.5f)) }
        // Tapping at 20% moves the start thumb, which is the nearer one, so only the start
        // changes, to 0.2.
        rule.onNodeWithTag("range").performTouchInput { click(percentOffset(0.2f, 0.5f)) }

        assertEquals(0.8f, values.last())
        assertEquals(0.2f..1f, ranges.last())
    }
}
