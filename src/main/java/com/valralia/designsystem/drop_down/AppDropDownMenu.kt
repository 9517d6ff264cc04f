/*
 * Dropdown form fields in Compose, drawn as a read-only text field that opens a menu of named
 * items, in single-select and multi-select forms. The state-taking overloads unpack the state's
 * error and selection and hand them to the explicit overloads. Only the menu's open or closed flag
 * is held here. The selection is reported through onClick, and the caller must pass the new
 * selection back in for the field text and check marks to change.
 */
package com.valralia.designsystem.drop_down

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import com.valralia.designsystem.ext.clickTextField
import com.valralia.designsystem.text.AppText
import com.valralia.designsystem.text_field.AppTextField

// Sets the error message when nothing is selected, clears it otherwise.
fun DropDownState.checkError(
    error: String = "Field must be filled"
) = copy(error = if (this.selected == -1) error else "")

/**
 * Any non-empty error string in the state turns on the error display, so an empty string means no
 * error.
 */
@Composable
fun AppDropDownMenu(
    modifier: Modifier = Modifier,
    state: DropDownState = DropDownState(),
    items: List<DropDownItem>,
    isRequired: Boolean = false,
    label: String,
    onClick: (Int) -> Unit
) {
    AppDropDownMenu(
        modifier = modifier,
        items = items,
        isRequired = isRequired,
        isError = state.error.isNotEmpty(),
        error = state.error,
        selected = state.selected,
        label = label,
        onClick = onClick
    )
}

/**
 * If selected is null or out of range, the field is blank because getOrNull returns null. For
 * example, -1, or 5 with three items, shows an empty field.
 */
@Composable
fun AppDropDownMenu(
    modifier: Modifier = Modifier,
    items: List<DropDownItem>,
    isRequired: Boolean = false,
    isError: Boolean = false,
    error: String = "",
    selected: Int?,
    label: String,
    onClick: (Int) -> Unit
) {
    Box {
        // The open flag is remembered per call site. Clicking the field sets it, and a dismiss or
        // an item pick clears it.
        var isDropDownExpanded by remember { mutableStateOf(false) }
        AppTextField(
            items.getOrNull(selected ?: -1)?.name.orEmpty(),
            label = label,
            modifier = modifier.fillMaxWidth().clickTextField {
                isDropDownExpanded = true
            },
            isRequired = isRequired,
            isError = isError,
            error = error,
            readOnly = true,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.rotate(if (isDropDownExpanded) 180f else 0f)
                )
            }
        )

        DropdownMenu(
            modifier = Modifier.padding(horizontal = 16.dp),
            expanded = isDropDownExpanded,
            onDismissRequest = {
                isDropDownExpanded = false
            }
        ) {
            // The item's position in items is reported, not the item, so the caller's index stays
            // valid only while items keeps the same order.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = {
                        AppText(
                            text = item.name
                        )
                    },
                    onClick = {
                        isDropDownExpanded = false
                        onClick(index)
                    },
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Same as the single-select state overload, but the selection is a list of indices.
 */
@Composable
fun AppDropDownMultiselectMenu(
    modifier: Modifier = Modifier,
    state: DropDownMultiSelectState = DropDownMultiSelectState(),
    items: List<DropDownItem>,
    isRequired: Boolean = false,
    label: String,
    onClick: (List<Int>) -> Unit
) {
    AppDropDownMultiselectMenu(
        modifier = modifier,
        items = items,
        isRequired = isRequired,
        isError = state.error.isNotEmpty(),
        error = state.error,
        selected = state.selected,
        label = label,
        onClick = onClick
    )
}

@Composable
fun AppDropDownMultiselectMenu(
    modifier: Modifier = Modifier,
    items: List<DropDownItem>,
    isRequired: Boolean = false,
    isError: Boolean = false,
    error: String = "",
    selected: List<Int>,
    label: String,
    onClick: (List<Int>) -> Unit
) {
    Box {
        var isDropDownExpanded by remember { mutableStateOf(false) }
        AppTextField(
            items.filterIndexed { index, _ -> selected.contains(index) }.joinToString(",") {
                it.name
            },
            label = label,
            modifier = modifier.fillMaxWidth().clickTextField {
                isDropDownExpanded = true
            },
            isRequired = isRequired,
            isError = isError,
            error = error,
            readOnly = true,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "DropDown Icon",
                    modifier = Modifier.rotate(if (isDropDownExpanded) 180f else 0f)
                )
            }
        )

        DropdownMenu(
            modifier = Modifier.padding(horizontal = 16.dp),
            expanded = isDropDownExpanded,
            onDismissRequest = {
                isDropDownExpanded = false
            }
        ) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = {
                        AppText(
                            text = item.name
                        )
                    },
                    trailingIcon = {
                        if (selected.contains(index)) {
                            // A check mark shows only on rows whose index is in selected, so it
                            // reflects what the caller passed back, not a local copy.
                            Icon(imageVector = Icons.Rounded.Check, contentDescription = null)
                        }
                    },
                    onClick = {
                        isDropDownExpanded = false
                        if (selected.contains(index)) {
                            // Tapping a selected row removes that index from a new list. For
                            // example, [0, 2] tapping 2 reports [0]. The menu also closes on every
                            // toggle, so picking several items means reopening it each time.
                            onClick(selected - index)
                        } else {
                            // Tapping an unselected row appends its index, so [0] tapping 2
                            // reports [0, 2].
                            onClick(selected + index)
                        }
                    },
                    modifier = Modifier
                )
            }
        }
    }
}
