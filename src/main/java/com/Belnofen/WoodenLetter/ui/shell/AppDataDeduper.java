/*
 * Counts the tools available for search and passes the total to a callback. The total is the local
 * tools from PackRepository plus the online app entries in items, with duplicate online entries
 * removed. Callers assign items before calling dedupeAndReport, and each call reads both sources
 * afresh and reports once.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import com.Belnofen.WoodenLetter.model.OnlineAppModel;

import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction;
import app.home.tiles.PackRepository;
import app.text.StringUtils;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppDataDeduper {
    public final ZeroArgFunction countSource;
    public final Function1<Object, Object> onResult;
    /**
     * Must hold an Iterable of OnlineAppModel.AppData when dedupeAndReport runs; it starts as an
     * empty list, so a report before any assignment counts only local tools.
     */
    public Object items;

    public AppDataDeduper(Function1<Object, Object> countCallback) {
        // Every local tool counts towards the searchable total.
        this.countSource = () -> PackRepository.INSTANCE.allTools();
        this.onResult = countCallback;
        this.items = java.util.Collections.emptyList();
    }

    /**
     * Keys by id when it is present and not blank, otherwise by url; the prefixes stop an id and a
     * url with the same text from colliding. Example: id "7" gives "id:7", and a blank id with url
     * "u" gives "url:u".
     */
    public static final String localAppKey(OnlineAppModel.AppData appData) {
        if (appData.id != null && !StringUtils.INSTANCE.isBlank(appData.id)) {
            return "id:" + appData.id;
        }
        return "url:" + appData.url;
    }

    public final void dedupeAndReport() {
        int size = ((List) this.countSource.invoke()).size();
        Object obj = this.items;
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) obj).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // HashSet.add returns false for a key already seen, so only the first entry for each
            // key is kept.
            if (hashSet.add(localAppKey((OnlineAppModel.AppData) next))) {
                arrayList.add(next);
            }
        }
        Integer num = Integer.valueOf(arrayList.size() + size);
        // Example: 3 local tools and online keys A, A, B give 2 + 3 = 5; a total of 0 is reported
        // as null.
        this.onResult.invoke(num.intValue() > 0 ? num : null);
    }
}
