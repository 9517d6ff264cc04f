/*
 * Forwards its arguments to the Material 3 OutlinedCard and adds an optional override for the
 * container color.
 */
package com.valralia.designsystem.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The default onClick is a remembered empty lambda, so the card reacts to taps but does nothing.
 */
@Composable
fun AppOutlinedCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = remember { { } },
    containerColor: Color? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // When containerColor is null, the default outlinedCardColors() container color is used, and
    // the other card colors keep their defaults.
    OutlinedCard(
        modifier = modifier,
        enabled = enabled,
        colors = CardDefaults.outlinedCardColors(
            containerColor = containerColor
                ?: CardDefaults.outlinedCardColors().containerColor
        ),
        onClick = onClick,
        content = content
    )
}
