/*
 * Response body that carries a list of strings, which is empty by default.
 */
package com.Belnofen.WoodenLetter.program.textutils.article

import androidx.annotation.Keep
import com.Belnofen.WoodenLetter.model.BaseShowApiModel

@Keep
class ResultModel : BaseShowApiModel.BaseShowApiResBody() {

    var list: List<String> = ArrayList()
}
