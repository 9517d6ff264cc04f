/*
 * Adds a pointer handler that calls onClick for each tap that ends in a normal up.
 */
package com.valralia.designsystem.ext

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Keying pointerInput on onClick restarts the gesture loop whenever a new lambda is passed, so the
 * latest callback is the one invoked.
 */
fun Modifier.clickTextField(onClick: () -> Unit): Modifier = pointerInput(onClick) {
    awaitEachGesture {
        // Initial 패스에서 다른 핸들러보다 먼저 down 이벤트를 기다림
        awaitFirstDown(pass = PointerEventPass.Initial)
        // Events are only observed, never consumed, so the text field underneath still receives
        // them.
        val upEvent = waitForUpOrCancellation(pass = PointerEventPass.Initial)
        if (upEvent != null) { // up이 발생한 경우 (cancel되지 않음)
            onClick()
        }
    }
}
