/*
 * Maps an integer key to one of several unrelated values, from account flags and an HTTP client to
 * sound presets, bead colour palettes and a storage directory. CacheFactory holds nothing but its
 * key, and invoke evaluates a single when branch on every call, so lists, clients and registries
 * are built anew each time rather than kept. Keys with no branch, as well as 11 and 12, yield
 * Unit. The bead palettes are parsed from one pipe-separated table in which each row gives a
 * colour followed by one code per brand.
 */
package com.Belnofen.WoodenLetter.activitys.user.util

import android.os.SystemClock

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.daily.DailyHabitCatalog
import com.Belnofen.WoodenLetter.daily.HabitIconRegistry
import com.Belnofen.WoodenLetter.daily.HabitIcon
import com.Belnofen.WoodenLetter.daily.HabitIconRef
import com.Belnofen.WoodenLetter.daily.IconAliases
import com.Belnofen.WoodenLetter.daily.parseIconId
import com.Belnofen.WoodenLetter.program.dailyutils.mbti.MbtiQuestionRepository
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColor
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColorCatalog
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

import java.io.File
import java.util.concurrent.TimeUnit


import blocks.ResultSupplier

import okhttp3.OkHttpClient

/**
 * The key is fixed at construction, so a given instance always produces the same kind of value;
 * callers choose the value by choosing the number.
 */
class CacheFactory(val type: Int) : ResultSupplier {
    /**
     * The branches return unrelated types, so the expression's type is their common supertype and
     * each caller must know which type goes with its key. For key 23, the table is split into
     * lines and then on "|". For the brand at index idx, column idx+1 supplies code, name and
     * symbol. Column 0 is parsed as base 16 and OR'd with 0xFF000000 to force full alpha: "FAF4C8"
     * gives 0xFFFAF4C8, which toInt wraps to a negative packed ARGB Int. Every catalog gets one
     * colour per row in row order, so all five lists have equal length and share indices. Ids take
     * the form "beadpalette-mard".
     */
    override fun invoke() = when (type) {
        // Reads the premium state at call time; nothing is stored, so a later call can return a
        // different answer.
        5 -> AccountSession.isPremiumActive()
        // Same value as key 5; the two keys differ only in the number the caller passes.
        7 -> AccountSession.isPremiumActive()
        // requireNotNull throws IllegalArgumentException if the fallback id fails to parse.
        // associateTo a LinkedHashMap keeps the catalog's iteration order, and if two icons share
        // a key, the later one overwrites the earlier.
        8 -> HabitIconRegistry(
            packs = DailyHabitCatalog.habitGroups,
            fallbackRef = requireNotNull("builtin:wake_up".parseIconId()),
            refsByName = DailyHabitCatalog.mainHabitIcons.associateTo(LinkedHashMap()) { it.key to it.iconRef },
            displayOnlyIcons = DailyHabitCatalog.extraHabitTemplates as List<HabitIcon>,
            aliases = IconAliases.iconAliases as Map<HabitIconRef, HabitIconRef>,
        )

        // The four durations are all passed in seconds (10, 30, 60 and 90), and retrying on a
        // failed connection is turned off before the client is built. A new instance is built on every call, so each
        // caller gets its own object.
        9 -> OkHttpClient.Builder().apply {
            // Bounds only the TCP and TLS connection setup, not the time spent waiting for the
            // response.
            connectTimeout(10, TimeUnit.SECONDS)
            // Applies to each individual read on the socket, so a slow but steady stream of data
            // can run well past 30 seconds.
            readTimeout(30, TimeUnit.SECONDS)
            // Applies to each write, which matters for large request bodies such as uploads.
            writeTimeout(60, TimeUnit.SECONDS)
            // Unlike the three above, this bounds the whole call from start to finish, so a
            // response that keeps trickling in is still cut off at 90 seconds.
            callTimeout(90, TimeUnit.SECONDS)
            // With retrying disabled, a connection failure surfaces to the caller as an
            // IOException instead of being attempted again by the client.
            retryOnConnectionFailure(false)
        }.build()

        // Fetches the prefs property from the SettingsStore instance at call time rather than
        // holding a reference in this class.
        10 -> SettingsStore.getInstance().prefs
        // Yields Unit, the same as the else branch.
        11 -> Unit
        // Also yields Unit, the same as key 11 and the else branch.
        12 -> Unit
        // Runs the repository's loader on every invoke; no result is kept here between calls.
        17 -> MbtiQuestionRepository.loadQuestions()
        // Milliseconds since boot, counting deep sleep, and unaffected by changes to the wall
        // clock, so differences between two readings give elapsed time.
        19 -> SystemClock.elapsedRealtime()
        // Six presets, each mapping a sound key to a volume between 0 and 1; the first three are
        // marked as favourites. A new list is built on every call, so changes a caller makes to
        // one list do not carry over to the next.
        20 -> listOf(
            PresetItem(
                id = "preset_rainy_firelight",
                soundVolumes = mapOf("arabesque" to 0.3f, "rain-on-umbrella" to 0.5f, "campfire" to 0.2f),
                isFavorite = true,
                nameRes = R.string.preset_rainy_firelight
            ),
            PresetItem(
                id = "preset_autumn_pages",
                soundVolumes = mapOf("crickets" to 0.5f, "paper" to 0.8f, "wind" to 0.3f),
                isFavorite = true,
                nameRes = R.string.preset_autumn_pages
            ),
            PresetItem(
                id = "preset_snowy_camp",
                soundVolumes = mapOf("walk-in-snow" to 0.5f, "thunder" to 0.3f, "wind" to 0.4f),
                isFavorite = true,
                nameRes = R.string.preset_snowy_camp
            ),
            PresetItem(
                id = "preset_valley_dawn",
                soundVolumes = mapOf("river" to 0.6f, "birds" to 0.3f, "crickets" to 0.2f),
                isFavorite = false,
                nameRes = R.string.preset_valley_dawn
            ),
            PresetItem(
                id = "preset_night_rain",
                soundVolumes = mapOf("rain-on-umbrella" to 0.7f, "crickets" to 0.2f, "river" to 0.1f),
                isFavorite = false,
                nameRes = R.string.preset_night_rain
            ),
            PresetItem(
                id = "preset_riverside_dream",
                soundVolumes = mapOf("river" to 0.3f, "campfire" to 0.5f, "wind" to 0.3f),
                isFavorite = false,
                nameRes = R.string.preset_riverside_dream
            )
        )

        // Each row: hex colour, then one code column per brand of the list below, in that order
        23 -> "FAF4C8|A01|E02|E2|65|77\nFFFFD5|A02|E01|B1|2|2\nFEFF8B|A03|E05|B2|28|28\nFBED56|A04|E07|B3|3|3\nF4D738|A05|D03|B4|74|79\nFEAC4C|A06|D05|B5|29|29\nFE8B4C|A07|D08|B6|4|4\nFFDA45|A08|E08|B10|88|98\nFF995B|A09|D06|B11|90|97\nF77C31|A10|D07|B12|89|96\nFFDD99|A11|D01|E11|100|109\nFE9F72|A12|K09|A18|99|110\nFFC365|A13|D04|B13|131|116\nFD543D|A14|C05|B14|138|135\nFFF365|A15|E04|B15|150|150\nFFFF9F|A16|E03|IC04|216|216\nFFE36E|A17|E06|IC9|213|213\nFEBE7D|A18|D02|IC14|223|208\nFD7C72|A19|K10|IC15|218|218\nFFD568|A20|E09|Q6|242|242\nFFE395|A21|E10|R07|276|261\nF4F57D|A22|E11|R06|270|255\nE6C9B7|A23|E12|R08|274|259\nF7F8A2|A24|E13|G3|288|273\nFFD67D|A25|E14|G4|289|274\nFFC830|A26|E15|G5|290|275\nE6EE31|B01|F05|C1|48|48\n63F347|B02|F08|C2|33|33\n9EF780|B03|F04|C7|26|26\n5DE035|B04|F09|C3|66|78\n35E352|B05|F10|C4|39|39\n65E2A6|B06|G04|C9|11|11\n3DAF80|B07|G05|C10|44|44\n1C9C4F|B08|F11|C5|10|10\n27523A|B09|F16|C6|79|84\n95D3C2|B10|G03|C11|96|100\n5D722A|B11|F14|C12|97|99\n166F41|B12|F12|C13|106|111\nCAEB7B|B13|F02|C14|128|119\nADE946|B14|F06|C15|129|117\n2E5132|B15|F15|C16|130|122\nC5ED9C|B16|F03|C17|141|133\n9BB13A|B17|F13|C18|142|141\nE6EE49|B18|F07|C19|147|147\n24B88C|B19|G06|DH15|191|174\nC2F0CC|B20|G02|DH10|192|175\n156A6B|B21|G07|DH2|207|194\n0B3C43|B22|G08|DH7|206|193\n303A21|B23|F17|DH12|205|192\nEEFCA5|B24|F01|IC5|222|207\n4E846D|B25|F18|Q13|240|240\n8D7A35|B26|F19|Q7|248|248\nCCE1AF|B27|F20|R10|262|262\n9EE5B9|B28|F21|R11|269|254\nC5E254|B29|F22|R09|268|253\nE2FCB1|B30|F23|G6|285|270\nB0E792|B31|F24|G7|286|271\n9CAB5A|B32|F25|G12|287|272\nE8FFE7|C01|G01|C8|64|76\nA9F9FC|C02|H03|D1|30|30\nA0E2FB|C03|H04|D2|63|75\n41CCFF|C04|H05|D3|77|82\n01ACEB|C05|H07|D7|34|34\n50AAF0|C06|H08|D4|25|25\n3677D2|C07|H13|D8|9|9\n0F54C0|C08|H14|D9|52|71\n324BCA|C09|H16|N5|42|42\n3EBCE2|C10|H09|D25|121|130\n28DDDE|C11|H10|D28|122|113\n1C334D|C12|H23|D26|120|120\nCDE8FF|C13|H01|D30|140|142\nD5FDFF|C14|H02|D29|139|136\n22C4C6|C15|H11|D31|143|132\n1557A8|C16|H18|D32|149|149\n04D1F6|C17|H19|D36|163|156\n1D3344|C18|H24|DH6|196|196\n1887A2|C19|H12|DH9|202|202\n176DAF|C20|H17|DH14|197|197\nBEDDFF|C21|H06|IC3|212|212\n67B4BE|C22|H25|Q11|239|239\nC8E2FF|C23|H26|R13|263|263\n7CC4FF|C24|H27|R14|267|252\nA9E5E5|C25|H28|R12|271|256\n3CAED8|C26|H29|R15|265|250\nD3DFFA|C27|H30|G13|279|264\nBBCFED|C28|H31|G14|280|265\n34488E|C29|H32|G15|281|266\nAEB4F2|D01|J07|D5|46|46\n858EDD|D02|J08|D6|36|36\n2F54AF|D03|H15|D10|8|8\n182A84|D04|H20|D11|75|80\nB843C5|D05|J12|D13|32|32\nAC7BDE|D06|J11|D14|27|27\n8854B3|D07|J15|D12|7|7\nE2D3FF|D08|J03|D16|94|89\nD5B9F8|D09|J04|D17|93|90\n361851|D10|J19|D15|92|91\nB9BAE1|D11|J06|D19|105|104\nDE9AD4|D12|J10|D20|104|105\nB90095|D13|J14|D21|103|106\n8B279B|D14|J16|D22|102|107\n2F1F90|D15|H22|D18|101|108\nE3E1EE|D16|J01|D23|118|126\nC4D4F6|D17|J05|D24|119|128\nA45EC7|D18|J13|D27|124|125\nD8C3D7|D19|J09|D33|153|153\n9C32B2|D20|J17|D34|161|155\n9A009B|D21|J18|D35|162|158\n333A95|D22|H21|DH1|198|198\nEBDAFC|D23|J02|IC8|217|217\n7786E5|D24|J20|Q14|244|244\n494FC7|D25|J21|Q15|249|234\nDFC2F8|D26|J22|R01|273|258\nFDD3CC|E01|K03|E1|18|18\nFEC0DF|E02|K15|A7|38|38\nFFB7E7|E03|K17|A8|62|74\nE8649E|E04|K21|A9|6|6\nF551A2|E05|K19|A10|40|40\nF13D74|E06|K22|A11|20|20\nC63478|E07|K25|A12|41|41\nFFDBE9|E08|K12|A13|84|103\nE970CC|E09|K18|A14|98|95\nD33793|E10|K23|A16|83|94\nFCDDD2|E11|K02|A19|125|131\nF78FC3|E12|K16|A20|126|112\nB5006D|E13|K24|A21|127|124\nFFD1BA|E14|K05|E21|137|140\nF8C7C9|E15|K04|A23|135|139\nFFF3EB|E16|K01|IC2|221|206\nFFE2EA|E17|K11|IC7|220|205\nFFC7DB|E18|K13|IC13|210|210\nFEBAD5|E19|K14|IC12|215|215\nD8C7D1|E20|K26|Q1|241|241\nBD9DA1|E21|K27|Q2|253|238\nB785A1|E22|K28|Q4|252|237\n937A8D|E23|K29|Q3|250|235\nE1BCE8|E24|K30|G8|282|267\nFD957B|F01|K08|A1|35|35\nFC3D46|F02|C02|A2|31|31\nF74941|F03|C03|A3|53|72\nFC283C|F04|C06|A4|54|73\nE7002F|F05|C07|A5|5|5\n943630|F06|Z21|E9|16|16\n971937|F07|C10|A6|47|47\nBC0028|F08|C09|A17|81|92\nE2677A|F09|K20|A15|82|93\n8A4526|F10|Z20|E15|116|115\n5A2121|F11|Z23|E16|117|129\nFD4E6A|F12|C01|A22|136|134\nF35744|F13|C04|A24|148|148\nFFA9AD|F14|K07|A25|154|154\nD30022|F15|C08|DH8|204|191\nFEC2A6|F16|K06|IC10|211|211\nE69C79|F17|K31|Q9|245|245\nD37C46|F18|K32|Q10|246|246\nC1444A|F19|K33|Q05|243|243\nCD9391|F20|K34|R04|275|260\nF7B4C6|F21|K35|R03|266|251\nFDC0D0|F22|K36|R02|272|257\nF67E66|F23|K37|R05|264|249\nE698AA|F24|K38|G9|283|268\nE54B4F|F25|K39|G10|284|269\nFFE2CE|G01|Z02|E3|76|81\nFFC4AA|G02|Z05|E4|49|49\nF4C3A5|G03|Z06|E5|80|85\nE1B383|G04|Z08|E6|19|19\nEDB045|G05|Z10|B7|43|43\nE99C17|G06|Z11|B8|50|50\n9D5B3E|G07|Z18|E7|17|17\n753832|G08|Z22|E8|12|12\nE6B483|G09|Z09|E10|91|102\nD98C39|G10|Z15|B9|87|101\nE0C593|G11|Z07|E12|112|118\nFFC890|G12|Z13|E13|113|127\nB7714A|G13|Z14|E17|115|114\n8D614C|G14|Z17|E14|114|123\nFCF9E0|G15|Z03|E19|133|143\nF2D9BA|G16|Z04|E20|134|138\n78524B|G17|Z16|E22|144|137\nFFE4CC|G18|Z01|DH5|203|203\nE07935|G19|Z12|DH3|208|195\nA94023|G20|Z19|DH13|199|199\nB88558|G21|Z24|Q8|247|247\nFDFBFF|H01|A02|F1|15|15\nFEFFFF|H02|A01|F2|1|1\nB6B1BA|H03|B03|F3|13|13\n89858C|H04|B05|F4|78|83\n48464E|H05|B06|F5|45|45\n2F2B2F|H06|B07|F6|51|70\n000000|H07|B09|F7|14|14\nE7D6DB|H08|A09|F8|85|86\nEDEDED|H09|A08|F10|95|87\nEEE9EA|H10|A10|F9|86|88\nCECDD5|H11|B01|F11|123|121\nFFF5ED|H12|A04|E18|132|144\nF5ECD2|H13|A06|E23|145|146\nCFD7D3|H14|B02|F12|146|145\n98A6A8|H15|B04|DH4|201|201\n1D1414|H16|B08|DH11|200|200\nF1EDED|H17|A07|IC6|214|214\nFFFDF0|H18|A03|IC1|219|204\nF6EFE2|H19|A05|IC11|209|209\n949FA3|H20|B10|Q12|251|236\nFFFBE1|H21|A11|G1|291|276\nCACAD4|H22|A12|G2|277|277\n9A9D94|H23|B11|G11|278|278\nBCC6B8|M01|Y01|YX11|168|168\n8AA386|M02|Y02|YX12|172|172\n697D80|M03|Y03|YX2|166|166\nE3D2BC|M04|Y04|YX15|167|167\nD0CCAA|M05|Y05|YX6|174|159\nB0A782|M06|Y06|YX1|169|169\nB4A497|M07|Y07|YX13|171|171\nB38281|M08|Y08|YX14|177|162\nA58767|M09|Y09|YX10|170|170\nC5B2BC|M10|Y10|YX9|164|164\n9F7594|M11|Y11|YX4|176|161\n644749|M12|Y12|YX5|173|173\nD19066|M13|Y13|YX8|175|160\nC77362|M14|Y14|YX3|165|165\n757D78|M15|Y15|YX7|178|163\nFCF7F8|P01|M01|P1|71|62\nB0A9AC|P02|M02|P2|55|69\nAFDCAB|P03|M03|P4|73|66\nFEA49F|P04|M04|P5|72|64\nEE8C3E|P05|M05|P3|56|63\n5FD0A7|P06|M06|P8|157|65\nEB9270|P07|M07|P6|159|68\nF0D958|P08|M08|P7|158|67\nD9D9D9|P09|M09|P13|195|178\nD9C7EA|P10|M10|P18|187|187\nF3ECC9|P11|M11|P9|185|185\nE6EEF2|P12|M12|P12|190|190\nAACBEF|P13|M13|P17|193|176\n337680|P14|M14|P22|183|183\n668575|P15|M15|P23|184|184\nFEBF45|P16|M16|P14|182|182\nFEA324|P17|M17|P19|179|179\nFEB89F|P18|M18|P11|194|177\nFFFEEC|P19|M19|P10|186|186\nFEBECF|P20|M21|P15|188|180\nECBEBF|P21|M20|P20|180|188\nE4A89F|P22|M22|P16|189|189\nA56268|P23|M23|P21|181|181\nF2A5E8|Q01|W3|W3|109|W3\nE9EC91|Q02|W4|W4|111|W4\nFFFF00|Q03|W1|W1|107|W1\nFFEBFA|Q04|W2|W2|110|W2\n76CEDE|Q05|W5|W5|108|W5\nD50D21|R01|L01|T1|67|52\nF92F83|R02|L02|N1|24|24\nFD8324|R03|L03|N2|22|22\nF8EC31|R04|L04|N3|21|21\n35C75B|R05|L05|N4|23|23\n238891|R06|L06|T4|69|55\n19779D|R07|L07|T5|37|37\n1A60C3|R08|L08|T3|68|54\n9A56B4|R09|L09|T2|70|56\nFFDB4C|R10|L10|L2|156|53\nFFEBFB|R11|L11|T6|151|151\nD8D5CE|R12|L12|T7|160|157\n55514C|R13|L13|-|152|152\n9FE4DF|R14|S1|S1|231|231\n77CEE9|R15|S2|S2|237|224\n3ECFCA|R16|S3|S3|238|225\n4A867A|R17|S4|S5|233|233\n7FCD9D|R18|S5|S4|235|222\nCDE55D|R19|S6|S11|227|227\nE8C7B4|R20|S7|S6|230|230\nAD6F3C|R21|S8|S13|234|221\n6C372F|R22|S9|S15|226|226\nFEB872|R23|S10|S12|224|219\nF3C1C0|R24|S11|S4|228|228\nC9675E|R25|S12|S14|225|220\nD293BE|R26|S13|S9|229|229\nEA8CB1|R27|S14|S8|232|232\n9C87D6|R28|S15|S10|236|223\nFFFFFF|T01|L14|L6|155|51\nFD6FB4|Y01|N01|Y1|59|59\nFEB481|Y02|N02|Y2|60|60\nD7FAA0|Y03|N03|Y3|57|57\n8BDBFA|Y04|N04|Y4|58|58\nE987EA|Y05|N05|Y5|61|61\nDAABB3|ZG1|GB1|ZG1|254|ZG1\nD6AA87|ZG2|GB2|ZG2|255|ZG2\nC1BD8D|ZG3|GB3|ZG3|256|ZG3\n96869F|ZG4|GB4|ZG4|257|ZG4\n8490A6|ZG5|GB5|ZG5|258|ZG5\n94BFE2|ZG6|GB6|ZG6|259|ZG6\nE2A9D2|ZG7|GB7|ZG7|260|ZG7\nAB91C0|ZG8|GB8|ZG8|261|ZG8"
            .lineSequence()
            .map { it.split("|") }
            .toList()
            .let { rows ->
                listOf(
                    "mard" to "MARD",
                    "coco" to "COCO",
                    "manman" to "\u6f2b\u6f2b",
                    "panpan" to "\u76fc\u76fc",
                    "mixiaowo" to "\u54aa\u5c0f\u7a9d"
                ).mapIndexed { idx, (id, label) ->
                    PerlerBeadColorCatalog(
                        id = "beadpalette-$id",
                        name = label,
                        colors = rows.mapTo(ArrayList()) { row ->
                            PerlerBeadColor(
                                code = row[idx + 1],
                                colorInt = (row[0].toLong(16) or 0xFF000000L).toInt(),
                                name = row[idx + 1],
                                symbol = row[idx + 1]
                            )
                        }
                    )
                }
            }

        // Resolves a fixed subdirectory of the app's internal files directory, so every call
        // returns the same path.
        24 -> File(WoodApplication.getInstance().filesDir, "perler_bead_history").apply {
            // mkdirs also creates any missing parents; its Boolean result is ignored, so the File
            // is returned whether the directory already existed, was just created, or could not be
            // created.
            if (!exists()) mkdirs()
        }

        else -> Unit
    }
}
