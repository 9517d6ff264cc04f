/*
 * Forwards every argument unchanged to the Material 3 ElevatedCard.
 */
package com.valralia.designsystem.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The default onClick is a remembered empty lambda, so the card is still clickable but does
 * nothing, and the same instance is kept across recompositions.
 */
@Composable
fun AppElevatedCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = remember { { } },
    content: @Composable ColumnScope.() -> Unit,
) {
    ElevatedCard(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}
