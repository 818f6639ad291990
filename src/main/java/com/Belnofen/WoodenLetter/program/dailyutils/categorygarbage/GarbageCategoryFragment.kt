/*
 * Shows a garbage-sorting query screen. The view is a single RecyclerView fed by GarbageAdapter,
 * and each keyword search sends an HTTP GET whose response is handed to a DispatchCallback built
 * with this fragment. onCreateView sets the title and input hint, onViewCreated builds the list
 * and its click handling, and search clears earlier results before each request goes out.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.services.ApiClient2
import app.data.TextTriple
import okhttp3.Request

class GarbageCategoryFragment : BaseQueryFragment() {
    var recyclerView: RecyclerView? = null
    var garbageAdapter: GarbageAdapter? = null
    var garbageCategories: ArrayList<TextTriple>? = null

    /**
     * Sets the base query screen's title and input hint from string resources, then inflates the
     * shared recycler_view layout without attaching it, because the fragment machinery attaches
     * the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        requireActivity().getString(R.string.tool_garbage_category_query).also { setTitle(it) }
        requireActivity().getString(R.string.please_input_garbage_name).also { setHintText(it) }

        return inflater.inflate(
            R.layout.recycler_view, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        garbageCategories = arrayListOf(
            TextTriple(
                "可回收垃圾是指，适宜回收利用和资源化利用的生活废弃物，如废纸张、废塑料、废玻璃制品、废金属、废织物等", "报纸、纸箱、书本、广告单、塑料瓶、塑料玩具、油桶、酒瓶、玻璃杯、易拉罐、旧铁锅、旧衣服、包、旧玩偶、旧数码产品、旧家电等", "1.轻投轻放 2.清洁干燥、避免污染，废纸尽量平整 3.立体包装请清空内容物，清洁后压扁投放 4.有尖锐边角的，应包裹后投放"
            ), TextTriple(
                "有害垃圾是指，对人体健康或者自然环境造成直接或潜在危害的废弃物", "废电池（充电电池、铅酸电池、镍镉电池、纽扣电池等）、废油漆、消毒剂、荧光灯管、含贡温度计、废药品及其包装物等", "1.投放时请注意轻放 2.易破损的请连带包装或包裹后轻放 3.如易挥发，请密封后投放"
            ), TextTriple(
                "湿垃圾即厨余垃圾，是指日常生活垃圾产生的容易腐烂的生物质废弃物或居民日常生活及食品加工、饮食服务、单位供餐等活动中产生的垃圾。",
                "食材废料、剩饭剩菜、过期食品、蔬菜水果、瓜皮果核、花卉绿植、中药残渣等",
                "1.纯流质的食物垃圾，如牛奶等，应直接倒进下水口 2.有包装物的湿垃圾应将包装物去除后分类投放，包装物请投放到对应的可回收垃圾或干垃圾容器"
            ), TextTriple(
                "干垃圾即其他垃圾，是指除可回收垃圾、有害垃圾、湿垃圾以外的其它生活废弃物",
                "餐盒、餐巾纸、湿纸巾、卫生间用纸、塑料袋、食品包装袋、污染严重的纸、烟蒂、纸尿裤、一次性杯子、大骨头、贝壳、花盆等",
                "1.尽量沥干水分 2.难以辨识类别的生活垃圾投入干垃圾容器内"
            )
        )

        recyclerView = view.findViewById(R.id.recycler_view)
        // The adapter keeps a reference to this fragment, and its item clicks go to a
        // CallbackHandler built with 10 and this fragment.
        garbageAdapter = GarbageAdapter(this)
        garbageAdapter!!.setOnItemClickListener(CallbackHandler(10, this))
        recyclerView?.adapter = garbageAdapter

        // The list is laid out vertically with a LinearLayoutManager.
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
    }

    /**
     * Clears old results with setList(null) and shows the banner, then enqueues the request on
     * ApiClient2's client, so the network call runs off the main thread and the results arrive
     * later through DispatchCallback. Uri.encode percent-encodes the keyword, so spaces, '&' and
     * Chinese characters stay inside the single query value.
     */
    override fun search(keyword: String) {
        garbageAdapter?.setList(null)
        showBanner()
        ApiClient2.getClient()
            .newCall(Request.Builder().url("https://api.service.example/app/garbage-sort?keyword=${Uri.encode(keyword)}").get().build())
            .enqueue(DispatchCallback(22, this))
    }

}
