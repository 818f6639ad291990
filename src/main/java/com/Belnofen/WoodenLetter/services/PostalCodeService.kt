package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.QueryUrlBuilder
import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.model.DetectionModelResult
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryInput
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CancellationException

/**
 * The app's backend requests, one function each; every request runs on
 * ResponseUtils.IO_DISPATCHER, and the caller resumes on its own context.
 */
object PostalCodeService {

    /**
     * Uploads the image [file] as the multipart field "file"; the backend answers
     * {"code":200,"data":"<link of the stored image>"} or another code with a "message".
     */
    suspend fun importFromFile(file: File): Result<String> = withContext(ResponseUtils.IO_DISPATCHER) {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        runCatching {
            // Kinds 0 to 2 are other requests; any other kind is the image upload.
            val call = ApiClient.buildCall(UploadRequestBuilder(3, form))
            val root = JSONObject(ResponseUtils.executeAsString(call))
            if (root.optInt("code") != 200) throw Exception(root.optString("message"))
            root.getString("data")
        }
    }

    /** The online web tools; [forceRefresh] asks the server to skip its cache. */
    suspend fun queryWithFlag(forceRefresh: Boolean) = fetchOnlineApps(forceRefresh)

    /** The currencies that the currency converter offers (GET …/currency/list). */
    suspend fun getCurrencies() = com.Belnofen.WoodenLetter.program.calculator.currency.fetchCurrencies()

    /** The whois record of a domain (GET /v2/app/domain/whois?domain=…), as the domain query shows it. */
    suspend fun queryByTag(domain: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching {
            val url = "https://uapi.app.example/v2/app/domain/whois".toHttpUrl()
                .newBuilder().addQueryParameter("domain", domain).build()
            val response = json.JsonUtils.fromJson(ResponseUtils.executeAsString(ApiClient.buildCall { it.url(url).get() }),
                com.Belnofen.WoodenLetter.program.query.domainquery.DomainDetailResponse::class.java)
            if (UserRepositories.isSuccess(response)) response else throw Exception(response.message)
        }
    }

    /** The dictionary entry of a Chinese word. */
    suspend fun getWordDetail(word: String) = fetchChineseWord(word)

    /** The cover of a bilibili video page. */
    suspend fun queryProvince(url: String) = fetchBiliBiliCover(url)

    /** The title and preview image of a web page. */
    suspend fun queryPrefix(url: String) = withContext(ResponseUtils.IO_DISPATCHER) { siteOpenFetch(url) }

    /** The abstract of [text] in [num] sentences. */
    suspend fun queryStreet(num: String, text: String) = fetchArticleAbstract(num, text)

    /** The decisions backed up to the cloud. */
    suspend fun queryAllCities() = DecisionFetcher.fetch()

    /** Backs the decisions ([data], JSON) up to the cloud. */
    suspend fun queryByCity(data: String): Result<UNIBaseModel> = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching {
            val call = ApiClient.buildCall(ApiRequestActionHandler(data, 20))
            val model = ResponseUtils.executeAsModel(call)
            if (!UserRepositories.isSuccess(model)) throw Exception(model.message)
            model
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * The objects that the detection model [category] finds in [image] (base64): POST of the form
     * field "image" to the model's path; the reply is a DetectionModelResult.
     */
    suspend fun queryCity(category: String, image: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        val url = "https://api.backend.example/v2/app/vision/object-detection/" + java.net.URLEncoder.encode(category, "UTF-8")
        runCatching {
            val call = ApiClient.buildCall(ArticleUploadHandler(3, url, image))
            val model = json.JsonUtils.fromJson(ResponseUtils.executeAsString(call), DetectionModelResult::class.java)
            if (!UserRepositories.isSuccess(model)) throw Exception(model.message)
            model.data?.objects.orEmpty()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /** The object-detection models. */
    suspend fun queryAllAreas() = DetectionModelFetcher.fetch()

    /** The express companies. */
    suspend fun queryHotCities() = withContext(ResponseUtils.IO_DISPATCHER) {
        runCatching { ApiClient2.parseExpressCompanies(ResponseUtils.executeAsString(ApiClient.buildCall(ApiRouteHandler(7)))) }
    }

    /** Where an IP address is. */
    suspend fun queryByRoad(ip: String) = IpInfoFetcher.fetch(ip)

    /** The details of an idiom. */
    /** Idiom solitaire: the idioms that follow [word]. */
    suspend fun queryByCode(word: String) = withContext(ResponseUtils.IO_DISPATCHER) { idiomSolitaireFetch(word) }

    suspend fun queryByLabel(idiom: String) = withContext(ResponseUtils.IO_DISPATCHER) { idiomDetailQuery(idiom) }

    /** The media of an Instagram post. */
    suspend fun queryByKeyword(url: String) = fetchInsMedia(url)

    /** What happened on this day in history. */
    suspend fun queryRange(month: String, day: String) = fetchHistoryToday(month, day)

    /** The memorial days saved in the cloud. */
    suspend fun queryNationwide() = fetchMemorialDays()

    /** Replaces the memorial days saved in the cloud. */
    suspend fun queryBatch(list: List<MemorialDayData>) = saveMemorialDays(list)

    /** A couplet composed from [keyword]. */
    suspend fun queryByZone(keyword: String) = withContext(ResponseUtils.IO_DISPATCHER) { coupletFetch(keyword) }

    /** One page of the idioms that match [keyword]. */
    suspend fun queryWithSuffix(keyword: String, page: String, pageSize: String, samePinyin: Boolean) =
        withContext(ResponseUtils.IO_DISPATCHER) { idiomSearchQuery(keyword, page, pageSize, samePinyin) }

    suspend fun queryPostalPage(p: String, c: String, a: String, fmt: Int, page: Int) = run {
        // A code of -1 means the query goes by province, city and area instead of by code
        val builder = when (fmt) {
            -1 -> QueryUrlBuilder("https://api.toolbox.example/app/postal-code-query", 1).apply {
                addQueryParameter("province", p)
                addQueryParameter("city", c)
                addQueryParameter("area", a)
            }
            else -> QueryUrlBuilder("https://api.toolbox.example/app/postal-code-query-by-code", 1).apply {
                // The code goes out as its decimal text, so 110000 becomes "110000". Any value
                // other than -1 takes this branch, including 0 and other negatives.
                addQueryParameter("code", fmt.toString())
            }
        }
        builder.addQueryParameter("page", page.toString())
        // The page parameter is added after the branch, so both endpoints receive it.
        val url = builder.build()
        // The URL is built on the caller's context; only the query runs on the IO dispatcher.
        withContext(ResponseUtils.IO_DISPATCHER) {
            postalCodeQuery(url)
        }
    }

    /** Recognition of the image at [url] in the given scenes. */
    suspend fun queryByAddress(url: String, scenes: String, sceneConf: String) = postSceneConfig(url, scenes, sceneConf)

    /** The face of [foreground] merged into [background]. */
    suspend fun queryByRegion(background: String, foreground: String, level: String) =
        withContext(ResponseUtils.IO_DISPATCHER) { faceMergeQuery(background, foreground, level) }

    /** Sends a feedback: its text, the uploaded image links, the contact and the user id. */
    suspend fun queryByFullAddress(content: String, images: String, contact: String, uid: String) =
        withContext(ResponseUtils.IO_DISPATCHER) { contentPublish(content, contact, images, uid) }

    /** Synonyms ([isSynonym]) or antonyms of a word. */
    suspend fun queryToggle(word: String, isSynonym: Boolean) = withContext(ResponseUtils.IO_DISPATCHER) { synonymQuery(word, isSynonym) }

    /** Where a phone number is registered. */
    suspend fun queryByNumber(phone: String) = withContext(ResponseUtils.IO_DISPATCHER) { phoneInfoQuery(phone) }

    /** The pinyin of [input]. */
    suspend fun queryFiltered(input: String, useUppercase: Boolean, usePolyphone: Boolean) =
        withContext(ResponseUtils.IO_DISPATCHER) { pinyinLookup(usePolyphone, useUppercase, input) }

    suspend fun queryByExpress(input: ExpressQueryInput) = expressQuery(input)

    /** [text] translated from the language [from] into [to]. */
    suspend fun queryTown(from: String, to: String, text: String) = translateText(from, to, text)

    /** The daily news. */
    suspend fun queryVillages() = withContext(ResponseUtils.IO_DISPATCHER) { dailyNewsFetch() }

    /** The kinds of short links. */
    suspend fun queryCountries() = fetchShortUrlTypes()

    /** A verse. */
    suspend fun queryRegions() = withContext(ResponseUtils.IO_DISPATCHER) { verseFetch() }

    /** One page of the Bing wallpapers. */
    suspend fun queryByCodeId(page: Int) = withContext(ResponseUtils.IO_DISPATCHER) { bingWallpaperFetch(page) }

    /** The table in an image ([image], base64). */
    suspend fun queryByName(image: String) = recognizeImageTable(image)
}
