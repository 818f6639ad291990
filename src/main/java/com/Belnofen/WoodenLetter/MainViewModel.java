package com.Belnofen.WoodenLetter;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.Belnofen.WoodenLetter.model.MainDataModel;
import com.google.gson.Gson;
import com.litesuits.common.utils.PackageUtil;

import app.adapter3.QuickAdapter;
import cancel.HandlerFactory;
import app.install.AppUtils;
import install.IntentParser;
import app.tags.TagAdapter;
import app.tags.ToolItemState;

import core.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainViewModel extends ViewModel {
    public static boolean loading;
    public MutableLiveData<List<ToolItemState>> categoriesLiveData = new MutableLiveData<>();
    public MutableLiveData<MainDataModel> mainDataLiveData = new MutableLiveData<>();
    private final InfoFetcher repository;
    private boolean needsRefresh = false;
    private boolean loaded = false;

    public MainViewModel(List<ToolItemState> viewModelItems, InfoFetcher repository) {
        categoriesLiveData.setValue(viewModelItems);
        this.repository = repository;
    }

    /**
     * Skips a bean when its id is in the closed list, when its content type is not png or gif, or
     * when its intent targets another installed package. Each bean is inserted at its own position
     * in the current list. Earlier inserts shift later positions, and a position outside 0..size
     * throws IndexOutOfBoundsException.
     */
    public void appendCategoryItems(QuickAdapter adapter, List<MainDataModel.DataBean.CategoriesBean.ListBean> beans) {
        for (MainDataModel.DataBean.CategoriesBean.ListBean bean : beans) {
            if (AppConfig.getInstance().getList(TagAdapter.closeImageAdKey, new ArrayList<>()).contains(String.valueOf(bean.getId()))
                    || bean.getContentType() == null
                    || (!bean.getContentType().equals("png") && !bean.getContentType().equals("gif"))
                    || (bean.getIntent() != null && bean.getIntent().getPackageX() != null
                    && !bean.getIntent().getPackageX().equals(AppUtils.getAppContext().getPackageName())
                    && PackageUtil.isInsatalled(WoodApplication.getInstance(), bean.getIntent().getPackageX()))) {
                continue;
            }
            ToolItemState adsItem = new ToolItemState();
            adsItem.applyViewType(1);
            adsItem.setBadgeRes(bean.getId());
            adsItem.setSubtitle(bean.getContentType());
            adsItem.setTitle(bean.getContentUrl());
            adsItem.setIntent(IntentParser.parse(bean.getIntent()));
            Objects.requireNonNull(categoriesLiveData.getValue()).add(bean.getPosition(), adsItem);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(bean.getPosition(), 1);
            }
        }
        // Reassigns the same list so observers are notified. setValue requires the main thread.
        categoriesLiveData.setValue(categoriesLiveData.getValue());
    }

    public MutableLiveData<List<ToolItemState>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public MutableLiveData<MainDataModel> getMainDataLiveData() {
        return mainDataLiveData;
    }

    public void setNeedsRefresh() {
        this.needsRefresh = true;
    }

    public void loadMainData() {
        // The fetch runs on a new thread each time this condition holds.
        if (!needsRefresh || !loaded) {
            new Thread() {
                private Handler handler;

                // Runs on the main thread through the handler, where setValue is allowed.
                private void onLoaded(MainDataModel model) {
                    loaded = true;
                    loading = false;
                    getMainDataLiveData().setValue(model);
                }

                public Thread withHandler(Handler handler) {
                    this.handler = handler;
                    return this;
                }

                @Override
                public void run() {
                    try {
                        InfoFetcher.InfoResult info = repository.fetchInfo();
                        if (info != null) {
                            String json = info.getInfo();
                            // Parsing failures are ignored silently
                            try {
                                final MainDataModel mainDataModel = new Gson().fromJson(json, MainDataModel.class);
                                // Only code 0 publishes data. Other codes, parse errors and a null
                                // body, which makes Gson return null, leave the LiveData unchanged
                                // and loaded false.
                                if (mainDataModel.getCode() == 0) {
                                    handler.post(() -> onLoaded(mainDataModel));
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.run();
                }
            }.withHandler(HandlerFactory.create(Looper.getMainLooper())).start();
        }
    }
}
