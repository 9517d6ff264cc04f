package com.valralia.platform.date

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

/**
 * The day that a yyyy-MM-dd value names, as UTC midnight in milliseconds, the way material3's
 * DatePicker counts days; null for a blank or unreadable value.
 */
fun toDateUIMills(value: String): Long? =
    try {
        LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        null
    }

/**
 * The chosen day as yyyy-MM-dd, the form toDateUIMills reads back; "" when nothing is chosen.
 */
fun toRequestDate(millis: Long?): String =
    millis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() }.orEmpty()
