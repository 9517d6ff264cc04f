/*
 * Shows a modal date dialog only while showDatePicker is true. It seeds the dialog from the string
 * value and hands the chosen date back through selected, after converting it with toRequestDate.
 */
package com.valralia.designsystem.date

import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable

import com.valralia.platform.date.toDateUIMills
import com.valralia.platform.date.toRequestDate

@Composable
fun DatePicker(
    value: String,
    showDatePicker: Boolean,
    dismiss: () -> Unit,
    selected: (String) -> Unit,
) {
    if (showDatePicker) {
        // The state is remembered inside the if, so closing the dialog discards it and each
        // opening starts again from value.
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = toDateUIMills(value))
        DatePickerDialog(
            onDismissRequest = { dismiss() },
            confirmButton = {
                TextButton(onClick = {
                    selected(toRequestDate(datePickerState.selectedDateMillis))
                }) {
                    Text("선택")
                }
            },
            dismissButton = {
                TextButton(onClick = { dismiss() }) {
                    Text("취소")
                }
            },
        ) {
            androidx.compose.material3.DatePicker(
                state = datePickerState,
                showModeToggle = false,
            )
        }
    }
}
