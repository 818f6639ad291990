/*
 * Builds the fixed list of detect items shown for the detect screen, each given a title string
 * resource and an icon drawable resource. The list is rebuilt on every call, so callers each get
 * their own ArrayList and may change it without affecting others. The first four items are
 * explicitly disabled; the last three never call setEnabled and keep whatever enabled state a new
 * DetectItem starts with.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.List;

class DetectItemsFactory {
    /**
     * Order in the list follows the order of the add calls: currency, train, camera, dining,
     * panda, home, apple, seven items in total.
     */
    static List<DetectItem> createDefaultItems() {
        List<DetectItem> list = new ArrayList<>();
        DetectItem item = new DetectItem();
        item.setTitleRes(R.string.title_currency);
        item.setEnabled(false);
        item.setIconRes(R.drawable.ic_currency_yen_white_24dp);
        list.add(item);
        DetectItem item2 = new DetectItem();
        item2.setTitleRes(R.string.title_train);
        item2.setEnabled(false);
        item2.setIconRes(R.drawable.ic_train_white_24dp);
        list.add(item2);
        DetectItem item3 = new DetectItem();
        item3.setTitleRes(R.string.title_camera);
        item3.setEnabled(false);
        item3.setIconRes(R.drawable.ic_camera_white_24dp);
        list.add(item3);
        DetectItem item4 = new DetectItem();
        item4.setTitleRes(R.string.title_dining);
        item4.setEnabled(false);
        item4.setIconRes(R.drawable.ic_dining_white_24dp);
        list.add(item4);
        // From here on setEnabled is not called, so these items differ from the first four only in
        // keeping the DetectItem default.
        DetectItem item5 = new DetectItem();
        item5.setTitleRes(R.string.title_panda);
        item5.setIconRes(R.drawable.ic_panda_white_24dp);
        list.add(item5);
        DetectItem item6 = new DetectItem();
        item6.setTitleRes(R.string.title_home);
        item6.setIconRes(R.drawable.ic_home_white_24dp);
        list.add(item6);
        DetectItem item7 = new DetectItem();
        item7.setTitleRes(R.string.title_apple);
        item7.setIconRes(R.drawable.ic_apple_white_24dp);
        list.add(item7);
        return list;
    }
}
