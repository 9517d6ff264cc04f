package com.valralia.designsystem.drop_down

/**
 * One row of a drop-down menu; name is shown in the row and, once chosen, in the field.
 */
data class DropDownItem(
    val name: String,
)

/**
 * State of AppDropDownMenu: selected is the chosen item's position, -1 when nothing is chosen,
 * and an empty error shows no message.
 */
data class DropDownState(
    val selected: Int = -1,
    val error: String = "",
)

/**
 * State of AppDropDownMultiselectMenu: the chosen items' positions, and an empty error shows no
 * message.
 */
data class DropDownMultiSelectState(
    val selected: List<Int> = emptyList(),
    val error: String = "",
)
