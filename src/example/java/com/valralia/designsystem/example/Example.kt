/*
 * Runs a desktop window that shows the design-system components together, each bound to state
 * remembered in Example. Every component reports changes through a callback. The callback writes a
 * new value back into that state, usually through copy on the state class, so the component
 * redraws with what was chosen. The Check button runs checkError on the name field and the letter
 * menu. The cards and buttons write a label into clicked, which the last line shows.
 */
package com.valralia.designsystem.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.valralia.designsystem.buttons.AppIconButton
import com.valralia.designsystem.cards.AppElevatedCard
import com.valralia.designsystem.cards.AppFilledCard
import com.valralia.designsystem.cards.AppOutlinedCard
import com.valralia.designsystem.date.DatePicker
import com.valralia.designsystem.drop_down.AppDropDownMenu
import com.valralia.designsystem.drop_down.AppDropDownMultiselectMenu
import com.valralia.designsystem.drop_down.DropDownItem
import com.valralia.designsystem.drop_down.DropDownMultiSelectState
import com.valralia.designsystem.drop_down.DropDownState
import com.valralia.designsystem.drop_down.checkError
import com.valralia.designsystem.ext.clickTextField
import com.valralia.designsystem.floating.AppCircleFloatingActionButton
import com.valralia.designsystem.floating.AppExtendedFloatingActionButton
import com.valralia.designsystem.floating.AppFloatingActionButton
import com.valralia.designsystem.floating.AppLargeFloatingActionButton
import com.valralia.designsystem.floating.AppSmallFloatingActionButton
import com.valralia.designsystem.segment.AppMultiSegment
import com.valralia.designsystem.segment.AppSingleSegment
import com.valralia.designsystem.slider.AppRangeSlider
import com.valralia.designsystem.slider.AppSlider
import com.valralia.designsystem.text_field.AppOutlinedTextField
import com.valralia.designsystem.text_field.AppTextField
import com.valralia.designsystem.text_field.InputState
import com.valralia.designsystem.text_field.checkError

/**
 * Opens a window that shows every component of the library once, wired to remembered state.
 */
fun main() = application {
    // Closing the window ends the whole application through exitApplication, since this is the
    // only window opened.
    Window(onCloseRequest = ::exitApplication, title = "valralia designsystem") {
        Example()
    }
}

@Composable
private fun Example() {
    // The item list is remembered, so both menus get the same list on every recomposition; because
    // they share it, position 1 means "B" in either menu.
    val items = remember { listOf(DropDownItem("A"), DropDownItem("B"), DropDownItem("C")) }
    val options = remember { listOf("Day", "Week", "Month") }
    // Both fields start with empty text and no error; name's error is set only by the Check
    // button, and password's is never set here.
    var name by remember { mutableStateOf(InputState()) }
    var password by remember { mutableStateOf(InputState()) }
    var nickname by remember { mutableStateOf("") }
    // Starts at selected -1, so no letter is chosen until the menu reports a position.
    var letter by remember { mutableStateOf(DropDownState()) }
    var letters by remember { mutableStateOf(DropDownMultiSelectState()) }
    var date by remember { mutableStateOf("") }
    var showDatePicker by remember { mutableStateOf(false) }
    // Index into options, so 0 starts on "Day".
    var segment by remember { mutableStateOf(0) }
    var segments by remember { mutableStateOf(listOf<Int>()) }
    var volume by remember { mutableStateOf(0.4f) }
    var range by remember { mutableStateOf(0.2f..0.8f) }
    var clicked by remember { mutableStateOf("nothing") }

    // verticalScroll comes before padding, so the 16 dp padding sits inside the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // copy replaces only the text, so an error set by Check stays shown while typing until
        // Check runs again.
        AppTextField(state = name, label = "Name", isRequired = true) { name = name.copy(value = it) }
        AppTextField(state = password, label = "Password", isPassword = true) {
            password = password.copy(value = it)
        }
        // nickname is a plain String because this field takes a value rather than an InputState.
        AppOutlinedTextField(value = nickname, label = "Nickname", maxLength = 10) { nickname = it }
        // The callback gets a position in items, such as 1 for "B", and stores it; the error is
        // kept as it is.
        AppDropDownMenu(state = letter, items = items, label = "Letter") { letter = letter.copy(selected = it) }
        // The callback hands over the whole new list of positions, which replaces the old one.
        AppDropDownMultiselectMenu(state = letters, items = items, label = "Letters") {
            letters = letters.copy(selected = it)
        }
        // The date field cannot be typed in; clicking it only sets showDatePicker, which opens the
        // picker below.
        AppTextField(
            value = date,
            label = "Date",
            readOnly = true,
            modifier = Modifier.clickTextField { showDatePicker = true },
        )
        // Choosing a day must also clear showDatePicker here, since confirming does not close the
        // picker by itself; dismiss only closes it and leaves date unchanged.
        DatePicker(value = date, showDatePicker = showDatePicker, dismiss = { showDatePicker = false }) {
            date = it
            showDatePicker = false
        }
        // Check validates only name and letter; password, nickname and letters are never checked
        // here.
        AppExtendedFloatingActionButton("Check", { Icon(Icons.Default.Check, contentDescription = null) }) {
            name = name.checkError()
            letter = letter.checkError()
        }
        AppSingleSegment(options = options, selectedIndex = segment) { segment = it }
        // isSelected says whether the option at index was turned on. For example, from [0],
        // turning on 2 gives [0, 2], then turning off 0 gives [2].
        AppMultiSegment(options = options, selected = segments) { index, isSelected ->
            segments = if (isSelected) segments + index else segments - index
        }
        // Each move replaces volume with the reported value; the range below is replaced whole,
        // both ends at once.
        AppSlider(value = volume, steps = 4, valueRange = 0f..1f) { volume = it }
        AppRangeSlider(value = range, steps = 4, valueRange = 0f..1f) { range = it }
        // Each card and button only records its own label in clicked.
        AppElevatedCard(onClick = { clicked = "elevated card" }) { Text("Elevated card", Modifier.padding(16.dp)) }
        AppFilledCard(onClick = { clicked = "filled card" }) { Text("Filled card", Modifier.padding(16.dp)) }
        AppOutlinedCard(onClick = { clicked = "outlined card" }) { Text("Outlined card", Modifier.padding(16.dp)) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppIconButton(Icons.Default.Favorite) { clicked = "icon button" }
            AppFloatingActionButton({ Icon(Icons.Default.Add, contentDescription = null) }) {
                clicked = "floating action button"
            }
            AppCircleFloatingActionButton({ Icon(Icons.Default.Edit, contentDescription = null) }) {
                clicked = "circle floating action button"
            }
            AppLargeFloatingActionButton({ Icon(Icons.Default.Star, contentDescription = null) }) {
                clicked = "large floating action button"
            }
            AppSmallFloatingActionButton({ Icon(Icons.Default.Add, contentDescription = null) }) {
                clicked = "small floating action button"
            }
        }
        // Shows "nothing" until one of the cards or buttons above is clicked.
        Text("Last clicked: $clicked")
    }
}
