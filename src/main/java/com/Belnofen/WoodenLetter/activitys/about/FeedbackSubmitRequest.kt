/*
 * Posts a feedback submission through PostalCodeService, passing absent optional fields as empty
 * strings, and maps the reply to a SubmitResponse.
 */
package com.Belnofen.WoodenLetter.activitys.about

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.services.PostalCodeService

class FeedbackSubmitRequest {
    suspend operator fun invoke(submission: FeedbackSubmission): SubmitResponse {
        val response: UNIBaseModel = PostalCodeService.queryByFullAddress(
            submission.content,
            submission.images.orEmpty(),
            submission.contact.orEmpty(),
            submission.uid.orEmpty(),
        ).getOrThrow()
        // A missing code becomes -1; a failed call has already thrown from getOrThrow.
        return SubmitResponse(response.code ?: -1, response.message)
    }
}
