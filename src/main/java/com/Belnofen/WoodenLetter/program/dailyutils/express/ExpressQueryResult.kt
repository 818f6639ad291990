package com.Belnofen.WoodenLetter.program.dailyutils.express

/** Why a courier query is not sent: the first input rule that fails. */
enum class ExpressQueryResult {
    TICKET_REQUIRED,
    COMPANY_REQUIRED,
    PHONE_REQUIRED,
    PHONE_INVALID
}
