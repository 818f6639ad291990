/*
 * Shows a list of TextRecord items in the member activity's RecyclerView and handles taps on its
 * rows. ListCallback is itself a function of the list, so it can be passed wherever a
 * (List<TextRecord>) -> Unit callback is expected; invoke just forwards to bindSkuList. On a tap,
 * handleMemberAction reads the string-array entry at the tapped position and compares it with keys
 * built by decode from ENCODED_STRINGS. A match either hands a resource id to the ActionRouter or
 * starts one of two activities.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.FavoritesSyncActivity
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.routers.ActionRouter

class ListCallback(
    private val activity: MemberSubActivity,
    private val appsOpener: ActionRouter
) : (List<TextRecord>) -> Unit {

    override fun invoke(p1: List<TextRecord>) {
        bindSkuList(p1)
    }

    fun bindSkuList(items: List<TextRecord>) {
        val recyclerView = activity.binding.recyclerView
        // A new adapter is built and attached on every call, replacing any earlier one, so nothing
        // carries over between lists.
        val adapter = MemberSubAdapter()
        adapter.setList(items)
        // The listener ignores the clicked item's data and works from its position alone.
        adapter.setOnItemClickListener { clickedAdapter, itemView, position ->
            handleMemberAction(activity, appsOpener, clickedAdapter, itemView, position)
        }
        recyclerView.adapter = adapter
    }

    private fun handleMemberAction(
        activity: MemberSubActivity,
        appsOpener: ActionRouter,
        adapter: d6.b<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes this string array, not the items list, so rows and array entries
        // must be in the same order; a position at or past the array's length throws.
        val keys = activity.resources.getStringArray(R.array.member_sub_keys)
        // Most keys select a string resource id for the router; two keys open a screen directly.
        val titleRes = when (keys[position]) {
            // The branches are tested in order, and each one decodes its key again on every tap
            // before comparing it with equals.
            decode(78, 18, 3183) -> 0x7f13060d
            decode(96, 8, 603) -> 0x7f13061c
            decode(104, 15, 787) -> 0x7f130610
            decode(119, 14, 546) -> 0x7f130647
            decode(133, 25, 2155) -> 0x7f1305e1
            decode(158, 10, 1169) -> 0x7f13060a
            decode(168, 8, 1931) -> 0x7f13061e
            decode(176, 18, 2902) -> 0x7f130614
            decode(194, 12, 2087) -> 0x7f1305dd
            decode(206, 3, 1518) -> 0x7f13062f
            decode(209, 3, 669) -> 0x7f1305fe
            // This branch and the favorites branch below return before the router call, so the
            // router never sees them.
            decode(212, 12, 1800) -> {
                activity.startActivity(ThemeManageActivity::class.java)
                return
            }
            decode(224, 12, 2953) -> 0x7f130621
            decode(236, 14, 2018) -> {
                activity.startActivity(FavoritesSyncActivity::class.java)
                return
            }
            decode(250, 10, 2610) -> 0x7f130613
            decode(260, 12, 911) -> 0x7f13064d
            decode(272, 18, 652) -> 0x7f13060c
            else -> return
        }
        // This is reached only when a branch produced an id; keys that match no branch leave
        // through else without any action.
        appsOpener.handleMenuItem(titleRes)
    }

    private companion object {
        /**
         * Keys are stored back to back: the first slice starts at 78 with length 18, so the next
         * starts at 96, then 104, and so on up to 272 + 18 = 290.
         */
        private val ENCODED_STRINGS = shortArrayOf(2278, 2298, 2299, 2273, 2230, 2210, 2223, 2282, 2299, 2299, 2296,
            2244, 2299, 2286, 2277, 2286, 2297, 1899, 1902, 1899, 1914, 1918, 1903, 1912, 1030, 1049, 1045, 1031, 1474,
            1493, 1475, 1503, 1477, 1474, 1491, 1493, 1475, 1438, 1495, 1493, 1476, 1507, 1476, 1474, 1497, 1502, 1495,
            1521, 1474, 1474, 1489, 1481, 9622, 1481, 1438, 1501, 1493, 1501, 1490, 1493, 1474, 1519, 1494, 1493, 1489,
            1476, 1477, 1474, 1493, 1519, 1497, 1492, 1519, 1500, 1497, 1475, 1476, 1433, 3083, 3082, 3081, 3072, 3101,
            3074, 3086, 3099, 3078, 3072, 3073, 3120, 3101, 3082, 3103, 3086, 3078, 3101, 567, 564, 568, 570, 559, 562,
            564, 565, 890, 894, 882, 884, 886, 844, 871, 882, 881, 895, 886, 844, 865, 886, 880, 587, 591, 579, 581, 583,
            637, 577, 589, 590, 589, 592, 587, 600, 583, 2058, 2073, 2079, 2050, 2056, 2055, 2062, 2100, 2058, 2057,
            2072, 2079, 2073, 2058, 2056, 2079, 2100, 2060, 2062, 2053, 2062, 2073, 2058, 2079, 2062, 1271, 1264, 1266,
            1268, 1230, 1276, 1268, 1251, 1270, 1268, 2031, 2030, 2024, 2018, 2040, 2018, 2024, 2021, 2879, 2872, 2853,
            2850, 2871, 2865, 2852, 2871, 2875, 2825, 2866, 2873, 2849, 2872, 2874, 2873, 2871, 2866, 2126, 2122, 2118,
            2112, 2114, 2168, 2115, 2114, 2131, 2114, 2116, 2131, 1434, 1434, 1437, 754, 766, 751, 1893, 1901, 1893,
            1898, 1901, 1914, 1879, 1916, 1888, 1901, 1893, 1901, 3044, 3052, 3044, 3046, 3067, 3040, 3048, 3045, 3030,
            3053, 3048, 3056, 1924, 1923, 1940, 1933, 1936, 1931, 1942, 1927, 1937, 1981, 1937, 1947, 1932, 1921, 2651,
            2655, 2643, 2645, 2647, 2669, 2632, 2653, 2653, 2655, 1018, 993, 998, 1019, 976, 1004, 992, 993, 1017, 1002,
            1021, 1019, 744, 745, 746, 741, 738, 741, 760, 741, 739, 738, 723, 745, 738, 740, 749, 738, 751, 745, 462,
            453, 450, 456, 453, 450, 459)

        // The keys are stored XOR-encoded in ENCODED_STRINGS.
        fun decode(offset: Int, length: Int, key: Int): String =
            String(CharArray(length) { (ENCODED_STRINGS[offset + it].toInt() xor key).toChar() })
    }
}
