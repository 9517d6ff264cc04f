/*
 * Wraps the Material3 Slider and RangeSlider. Each wrapper is always enabled and draws stepped
 * stops when both steps and valueRange are given, or a continuous track when only valueRange is
 * given.
 */
package com.valralia.designsystem.slider

import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppSlider(
    value: Float,
    steps: Int? = null,
    valueRange: ClosedFloatingPointRange<Float>? = null,
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit
) {
    // steps counts the stops between the two ends, so steps = 4 over 0f..1f allows 0, 0.2, 0.4,
    // 0.6, 0.8 and 1. When valueRange is null, neither branch runs and nothing is drawn, whatever
    // steps holds.
    if (steps != null && valueRange != null) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = true,
            steps = steps,
            valueRange = valueRange
        )
    } else if (valueRange != null) {
        // steps = 0 lets the thumb move freely across valueRange.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = true,
            valueRange = valueRange,
            steps = 0
        )
    }
}

@Composable
fun AppRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    steps: Int? = null,
    valueRange: ClosedFloatingPointRange<Float>? = null,
    modifier: Modifier = Modifier,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit
) {
    // The branching matches AppSlider.
    if (steps != null && valueRange != null) {
        // The empty onValueChangeFinished means drags are reported only through onValueChange.
        RangeSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = true,
            valueRange = valueRange,
            onValueChangeFinished = { },
            steps = steps
        )
    } else if (valueRange != null) {
        RangeSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = true,
            valueRange = valueRange,
            onValueChangeFinished = { },
            steps = 0
        )
    }
}
