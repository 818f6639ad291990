package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;

import java.util.List;
import java.util.Set;

/**
 * 白噪音的声音管理：持有声音列表及其收藏标记，并在可播放时启动播放服务。
 */
public final class SoundManager2 {

    public final Context context;
    public final WhitenoiseController controller;
    public final PresetStore2 favoriteStore;

    public final List<CompositionWidgetRequest> presets;
    public final kotlinx.coroutines.flow.o000000_2 stateFlow;
    public final DispatchListener dispatcher;

    public SoundManager2(Context context) {
        this.context = context;
        this.controller = WhitenoiseController.Companion.getInstance(context);
        PresetStore.Companion.init(context);
        this.favoriteStore = PresetStore2.Companion.getInstance(context);
        // This is controller's own list object, so favorite marks set below are written into the
        // controller's items.
        List<CompositionWidgetRequest> list = controller.presets;
        // 按已保存的收藏 id 集合标记每个声音
        for (CompositionWidgetRequest item : list) {
            SharedPreferences preferences = (SharedPreferences) favoriteStore.content;
            Set set = java.util.Collections.emptySet();
            // key_favorites holds the saved ids. When getStringSet returns null, the fallback set
            // is used instead.
            Set<String> stringSet = preferences.getStringSet("key_favorites", set);
            if (stringSet != null) set = stringSet;
            item.isFavorite = set.contains(item.id);
        }
        this.presets = list;

        this.stateFlow = kotlinx.coroutines.flow.OooOOO_2.OooO00o(5);
        this.dispatcher = new DispatchListener(17, stateFlow);
    }

    // —— 单例 —— //
    public static volatile SoundManager2 instance;
    public static final app.compat.AndroidCompatHelper lock = new app.compat.AndroidCompatHelper(0);

    // —— 查询 —— //
    public int countPlaying() {
        // An empty list gives 0 without iterating.
        if (presets != null && presets.isEmpty()) return 0;
        int c = 0;
        for (CompositionWidgetRequest s : presets) if (s.isPlaying) c++;
        return c;
    }

    // —— 服务管理 —— //
    public void startService() {
        // Returns silently while the controller is not ready, so no service is started.
        if (!controller.isReadyToPlay()) return;
        Intent intent = new Intent(context, WhitenoiseAudioService.class);
        // From Android 8.0 (API 26), starting a background service from the background is
        // restricted, so the start goes through ForegroundCompat there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            androidx.core.content.ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

}
