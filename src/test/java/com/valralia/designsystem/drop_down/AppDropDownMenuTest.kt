/*
 * Drives the single and multi-select drop-down menus by clicking their label and then an item. It
 * checks the positions each menu reports, the text shown afterwards, and when checkError's message
 * appears and goes.
 */
package com.valralia.designsystem.drop_down

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AppDropDownMenuTest {
    @get:Rule
    val rule = createComposeRule()

    private val items = listOf(DropDownItem("A"), DropDownItem("B"), DropDownItem("C"))

    @Test
    fun choosingAnItemReportsItsPositionAndShowsItsName() {
        val reported = mutableListOf<Int>()
        rule.setContent {
            var state by remember { mutableStateOf(DropDownState()) }
            // The callback records the reported position and also stores it, which the caller must
            // do for the field to show the choice.
            AppDropDownMenu(state = state, items = items, label = "Letter") {
                reported += it
                state = state.copy(selected = it)
            }
        }

        rule.onNodeWithText("Letter").performClick()
        rule.onNodeWithText("B").performClick()

        assertEquals(listOf(1), reported)
        // C no longer exists, so choosing closes the menu, and B remains as the text the field now
        // shows.
        rule.onNodeWithText("C").assertDoesNotExist()
        rule.onNodeWithText("B").assertExists()
    }

    @Test
    fun checkErrorShowsTheMessageUntilAnItemIsChosen() {
        rule.setContent {
            var state by remember { mutableStateOf(DropDownState().checkError()) }
            AppDropDownMenu(state = state, items = items, label = "Letter") {
                // checkError runs again after each choice, so the message clears once an item has
                // been chosen.
                state = state.copy(selected = it).checkError()
            }
        }

        rule.onNodeWithText("Field must be filled").assertExists()
        rule.onNodeWithText("Letter").performClick()
        rule.onNodeWithText("A").performClick()
        rule.onNodeWithText("Field must be filled").assertDoesNotExist()
    }

    @Test
    fun multiselectReportsTheListAndShowsNamesInItemsOrder() {
        val reported = mutableListOf<List<Int>>()
        rule.setContent {
            var state by remember { mutableStateOf(DropDownMultiSelectState()) }
            AppDropDownMultiselectMenu(state = state, items = items, label = "Letters") {
                reported += it
                state = state.copy(selected = it)
            }
        }

        // The label is clicked before each pick, which reopens the menu every time.
        for (name in listOf("C", "A")) {
            rule.onNodeWithText("Letters").performClick()
            rule.onNodeWithText(name).performClick()
        }
        // C was picked before A, yet the field reads "A,C", because names follow their order in
        // items.
        rule.onNodeWithText("A,C").assertExists()
        rule.onNodeWithText("Letters").performClick()
        rule.onNodeWithText("C").performClick()

        // Reports keep pick order, [2] then [2, 0], and picking C again drops position 2, leaving
        // [0].
        assertEquals(listOf(listOf(2), listOf(2, 0), listOf(0)), reported)
    }
}
