package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.o00O00_2
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressQueryInput
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Each function constructs one object on ResponseUtils.IO_DISPATCHER and returns it. When the call
 * returns, the caller resumes on its own context.
 */
object PostalCodeService {

    suspend fun queryPostalCodes(keyword: String, type: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FetchCurrencyRateContinuation(keyword, type)
    }

    suspend fun importFromFile(path: File) = withContext(ResponseUtils.IO_DISPATCHER) {
        UploadImageContinuation(path)
    }

    suspend fun queryProvince(name: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FetchBiliBiliCover(name)
    }

    suspend fun queryAllProvinces() = withContext(ResponseUtils.IO_DISPATCHER) { FetchTextContinuation() }

    suspend fun queryCity(province: String, keyword: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        DetectObjectsContinuation(province, keyword)
    }

    suspend fun queryDistrict(city: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FetchChineseWord(city)
    }

    suspend fun queryStreet(province: String, city: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FetchArticleAbstract(province, city)
    }

    suspend fun queryAllCities() = withContext(ResponseUtils.IO_DISPATCHER) { DecisionFetcher() }

    suspend fun queryAllAreas(district: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        DetectionModelFetcher(district)
    }

    suspend fun queryHotCities() = withContext(ResponseUtils.IO_DISPATCHER) { FetchParseCoroutine() }

    suspend fun queryAllTowns() = withContext(ResponseUtils.IO_DISPATCHER) { FetchTownList() }

    suspend fun queryByCode(code: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        IpInfoFetcher(code)
    }

    suspend fun queryByName(name: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        IdiomDetailQuery(name)
    }

    suspend fun queryByKeyword(keyword: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        IdiomSearchQuery(keyword)
    }

    suspend fun queryNationwide() = withContext(ResponseUtils.IO_DISPATCHER) { FetchMemorialDays() }

    suspend fun queryWithToggle(enabled: Boolean) = withContext(ResponseUtils.IO_DISPATCHER) {
        ToggleFetch(enabled)
    }

    suspend fun queryRange(start: String, end: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FetchHistoryToday(start, end)
    }

    suspend fun queryBatch(list: List<String>) = withContext(ResponseUtils.IO_DISPATCHER) {
        SaveMemorialDays(list)
    }

    suspend fun queryByCity(city: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        BooleanUniCoroutine(city)
    }

    suspend fun queryByZone(zone: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        CoupletFetch(zone)
    }

    suspend fun queryWithSuffix(province: String, city: String, seg: String, useAmap: Boolean) = withContext(ResponseUtils.IO_DISPATCHER) {
        // This uses the four-argument form of the type that queryByKeyword builds with one
        // argument.
        IdiomSearchQuery(province, city, seg, useAmap)
    }

    suspend fun queryPostalPage(p: String, c: String, a: String, fmt: Int, page: Int) = run {
        // A code of -1 means the query goes by province, city and area instead of by code
        val builder = when (fmt) {
            -1 -> o00O00_2("https://api.toolbox.example/app/postal-code-query", 1).apply {
                OooO00o("province", p)
                OooO00o("city", c)
                OooO00o("area", a)
            }
            else -> o00O00_2("https://api.toolbox.example/app/postal-code-query-by-code", 1).apply {
                // The code goes out as its decimal text, so 110000 becomes "110000". Any value
                // other than -1 takes this branch, including 0 and other negatives.
                OooO00o("code", fmt.toString())
            }
        }
        builder.OooO00o("page", page.toString())
        // The page parameter is added after the branch, so both endpoints receive it.
        val url = builder.OooO0O0()
        // The URL is built on the caller's context; only the query object is constructed on the IO
        // dispatcher.
        withContext(ResponseUtils.IO_DISPATCHER) {
            PostalCodeQuery(url)
        }
    }

    suspend fun queryByAddress(p: String, c: String, a: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FaceMergeQuery(p, c, a)
    }

    suspend fun queryByRegion(p: String, c: String, a: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        RegionQuery(p, c, a)
    }

    suspend fun queryByFields(p: String, c: String, a: String, seg: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        FieldsQuery(p, c, a, seg)
    }

    suspend fun queryByFullAddress(p: String, city: String, a: String, seg: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        // The arguments are passed as p, a, city, seg, which is not this function's own parameter
        // order. Keep that order when changing either side.
        ContentPublish(p, a, city, seg)
    }

    suspend fun queryByRoad(road: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        // This builds the same type as queryByCode, with the road string in place of a code.
        IpInfoFetcher(road)
    }

    suspend fun queryToggle(q: String, isOth: Boolean) = withContext(ResponseUtils.IO_DISPATCHER) {
        SynonymQuery(q, isOth)
    }

    suspend fun queryByNumber(num: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        PhoneInfoQuery(num)
    }

    suspend fun queryByTag(tag: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        WhoisLookupCoroutine(tag)
    }

    suspend fun queryByLabel(label: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        // This builds the same type as queryByName, with the label in place of a name.
        IdiomDetailQuery(label)
    }

    suspend fun queryFiltered(input: String, isP: Boolean, isC: Boolean) = withContext(ResponseUtils.IO_DISPATCHER) {
        // The arguments are passed in reverse of this function's parameters: isC, isP, then input.
        PinyinLookup(isC, isP, input)
    }

    suspend fun queryByExpress(input: ExpressQueryInput) = withContext(ResponseUtils.IO_DISPATCHER) {
        ExpressQuery(input)
    }

    suspend fun queryTown(county: String, input: String, street: String) = withContext(ResponseUtils.IO_DISPATCHER) {
        TranslateText(county, input, street)
    }

    suspend fun queryVillages() = withContext(ResponseUtils.IO_DISPATCHER) { DailyNewsFetch() }

    suspend fun queryCountries() = withContext(ResponseUtils.IO_DISPATCHER) { FetchShortUrlTypes() }

    suspend fun queryRegions() = withContext(ResponseUtils.IO_DISPATCHER) { VerseFetch() }

    suspend fun queryByCodeId(code: Int) = withContext(ResponseUtils.IO_DISPATCHER) {
        BingWallpaperFetch(code)
    }
}
