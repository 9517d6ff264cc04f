/*
 * Wraps the Material 3 floating action button variants so callers pass content first and the click
 * handler last, with each forwarding straight to the library composable.
 */
package com.valralia.designsystem.floating

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import com.valralia.designsystem.text.AppText

@Composable fun AppFloatingActionButton(content: @Composable () -> Unit, onClick: () -> Unit) =
    FloatingActionButton(onClick, content = content)

/**
 * Same as the plain button, but CircleShape replaces the default shape.
 */
@Composable fun AppCircleFloatingActionButton(content: @Composable () -> Unit, onClick: () -> Unit) =
    FloatingActionButton(onClick, shape = CircleShape, content = content)

@Composable fun AppLargeFloatingActionButton(content: @Composable () -> Unit, onClick: () -> Unit) =
    LargeFloatingActionButton(onClick, content = content)

@Composable fun AppSmallFloatingActionButton(content: @Composable () -> Unit, onClick: () -> Unit) =
    SmallFloatingActionButton(onClick, content = content)

/**
 * The positional arguments follow Material 3's text, icon, onClick order, so content fills the
 * icon slot while the string is drawn through AppText.
 */
@Composable fun AppExtendedFloatingActionButton(text: String, content: @Composable () -> Unit, onClick: () -> Unit) =
    ExtendedFloatingActionButton({ AppText(text) }, content, onClick)
