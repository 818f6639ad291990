/*
 * Supplies the main screen's view model together with the fixed list of tool categories it
 * displays. create only accepts MainViewModel or a supertype of it and passes it the category list
 * plus a new InfoFetcher. Any other requested class throws. getItems builds the eight categories
 * once and caches them in the factory, so later calls return the same list.
 */
package com.Belnofen.WoodenLetter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.Belnofen.WoodenLetter.routers.StringResIds;

import app.tags.ToolItemState;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewModelFactory implements ViewModelProvider.Factory {
    private List<ToolItemState> viewModelItems;

    /**
     * Copies the four arguments onto a new ToolItemState using the setters of the same names.
     */
    private ToolItemState createItem(String itemId, int spanSize, int spanIndex, Integer[] selectedIds) {
        ToolItemState item = new ToolItemState();
        item.setSpanSize(spanSize);
        item.setSpanIndex(spanIndex);
        item.setItemId(itemId);
        item.setSelectedIds(selectedIds);
        return item;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts ViewModel itself or any other supertype of MainViewModel,
        // which still receive a MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(getItems(), new InfoFetcher());
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public List<ToolItemState> getItems() {
        // Built lazily on the first call and then reused, so each factory instance creates the
        // list only once.
        if (viewModelItems == null) {
            viewModelItems = new ArrayList<>();
            // Each entry passes a drawable id as the span size, a string id as the span index and
            // a StringResIds array as the selected ids.
            viewModelItems.add(createItem("common", R.drawable.icon_common, R.string.commonTools, StringResIds.secondIds));
            viewModelItems.add(createItem("query", R.drawable.icon_physical, R.string.findTools, StringResIds.thirdIds));
            viewModelItems.add(createItem("calculation", R.drawable.icon_calculator, R.string.calculatorTools, StringResIds.fourthIds));
            viewModelItems.add(createItem("image", R.drawable.icon_photo, R.string.imgTools, StringResIds.fifthIds));
            viewModelItems.add(createItem("text", R.drawable.icon_file, R.string.textTools, StringResIds.sixthIds));
            // The device and other categories get their ids from lists in StringResIds, converted
            // to arrays here, while the rest use fixed arrays.
            viewModelItems.add(createItem("device", R.drawable.icon_phone, R.string.deviceTools, StringResIds.getFieldIdList().toArray(new Integer[0])));
            viewModelItems.add(createItem("file", R.drawable.icon_resource, R.string.fileChooserToolName, StringResIds.eighthIds));
            viewModelItems.add(createItem("other", R.drawable.icon_other, R.string.other, StringResIds.getLocaleFilteredIds().toArray(new Integer[0])));
        }
        return viewModelItems;
    }

}
