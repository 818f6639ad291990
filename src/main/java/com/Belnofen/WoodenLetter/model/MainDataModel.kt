package com.Belnofen.WoodenLetter.model

import annotations.KeepModel

@KeepModel
@Suppress("unused")
class MainDataModel {

    /**
     * Nullable fields stay null when the data leaves them out.
     */
    var code: Int? = null
    var data: DataBean? = null

    @KeepModel
    class DataBean {

        var version: VersionBean? = null
        var categories: CategoriesBean? = null

        @KeepModel
        class VersionBean {
            var name: String? = null
            var code: Int? = null
            var ignoreEnabled: Boolean? = null
            /**
             * updateLog is non-null and starts empty, and keeps that default when the data omits
             * it. md5 is the package digest as hex text.
             */
            var updateLog: String = ""
            var url: String? = null
            var md5: String? = null
        }

        @KeepModel
        class CategoriesBean {

            var hasData: Boolean? = null
            var list: List<ListBean>? = null

            @KeepModel
            class ListBean {

                var id: Int? = null
                var contentType: String? = null
                var contentUrl: String? = null
                var position: Int? = null
                var intent: IntentBody? = null
            }
        }
    }
}
