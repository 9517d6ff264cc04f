/*
 * Draws a Material 3 icon button that holds one vector icon and can take an optional background
 * color, passing clicks and the enabled state straight through.
 */
package com.valralia.designsystem.buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun AppIconButton(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color? = null,
    onClick: () -> Unit,
) {
    // When containerColor is null, the default iconButtonColors() container color is used, and all
    // other button colors keep their defaults.
    IconButton(
        modifier = modifier,
        enabled = enabled,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = containerColor
                ?: IconButtonDefaults.iconButtonColors().containerColor
        ),
        onClick = onClick,
    ) {
        // The icon gets a null content description.
        Icon(
            contentDescription = null,
            imageVector = imageVector,
        )
    }
}
