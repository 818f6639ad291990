/*
 * Validates a courier query form, returning its first problem as an ExpressQueryResult, or null
 * when the input is valid.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

data class ExpressQueryInput(
    val ticket: String,
    val company: String,
    val phone: String
) {
    fun validate() : ExpressQueryResult? {
        if (ticket.isBlank()) {
            return ExpressQueryResult.TICKET_REQUIRED
        }

        if (company.isBlank()) {
            return ExpressQueryResult.COMPANY_REQUIRED
        }

        // SF and ZTO queries need a four-digit phone code
        if ((company == "sf" || company == "zto" || ticket.startsWith("SF")) && phone.isEmpty()) {
            return ExpressQueryResult.PHONE_REQUIRED
        }

        // Any non-empty phone must be exactly four ASCII digits, even for a company that needs no
        // phone, so "12a4" or "123" gives PHONE_INVALID.
        if (phone.isNotEmpty() && (phone.length != 4 || phone.any { it !in '0'..'9' })) {
            return ExpressQueryResult.PHONE_INVALID
        }
        return null
    }
}
