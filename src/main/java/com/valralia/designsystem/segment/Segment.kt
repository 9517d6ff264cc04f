/*
 * Renders a row of Material 3 segmented buttons from a list of labels, allowing either one
 * selection or several. Neither composable holds selection state: the caller passes the current
 * selection in, receives clicks as indices, and recomposes with the new value. Each segment's
 * shape comes from its index and options.size, so only the outer segments get rounded ends.
 */
package com.valralia.designsystem.segment

import androidx.compose.material3.MultiChoiceSegmentedButtonRow
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.valralia.designsystem.text.AppText

@Composable
fun AppSingleSegment(
    modifier: Modifier = Modifier,
    options: List<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        options.forEachIndexed { index, label ->
            val shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size)
            // Keyed remember keeps one lambda per segment across recompositions until onClick
            // changes.
            val onSegmentClick = remember(onClick, index) { { onClick(index) } }
            // A selectedIndex outside the options, such as -1, leaves every segment unselected.
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = onSegmentClick,
                shape = shape,
            ) { AppText(label) }
        }
    }
}

@Composable
fun AppMultiSegment(
    modifier: Modifier = Modifier,
    options: List<String>,
    selected: List<Int>,
    onClick: (Int, Boolean) -> Unit,
) {
    MultiChoiceSegmentedButtonRow(modifier = modifier) {
        options.forEachIndexed { index, label ->
            val shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size)
            // Reports the toggled state: selected items become unselected and vice versa.
            val onSegmentClick = remember(onClick, index, selected) {
                { onClick(index, !selected.contains(index)) }
            }
            // With selected = [0, 2], segment 2 shows checked and clicking it reports (2, false);
            // the Boolean from onCheckedChange is ignored in favour of this list.
            SegmentedButton(
                checked = selected.contains(index),
                onCheckedChange = { onSegmentClick() },
                shape = shape,
            ) { AppText(label) }
        }
    }
}
