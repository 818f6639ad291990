/*
 * Keeps the white-noise sound list and turns user actions into calls on the shared
 * WhitenoiseController engine. The constructor marks favorites from the stored id set. play,
 * applyPreset and stopAll drive the engine and emit a Unit on one flow, which stateFlow,
 * playbackState and events all refer to. syncState copies the engine's playing and loading names
 * back into the isPlaying flags. The service starts only when the controller reports it is ready.
 */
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
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Unit> stateFlow;
    /** Told whenever the sounds' playback changes; the screen refreshes its count on it. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Unit> playbackState;
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Unit> events;
    /** Told when the sleep timer ends playback. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Unit> stopEvents =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 5, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /** The id of the sound started last, or null. */
    public String activePlayingId;
    public final DispatchListener dispatcher;

    public SoundManager2(Context context) {
        this.context = context;
        this.controller = WhitenoiseController.Companion.getInstance(context);
        PresetStore.Companion.init(context);
        this.favoriteStore = PresetStore2.Companion.getInstance(context);
        List<CompositionWidgetRequest> list = controller.getPresets();
        // 按已保存的收藏 id 集合标记每个声音
        for (CompositionWidgetRequest item : list) {
            SharedPreferences preferences = (SharedPreferences) favoriteStore.content;
            // A missing key_favorites entry, or a null result, leaves the empty set, so no sound
            // is marked favorite.
            Set set = java.util.Collections.emptySet();
            Set<String> stringSet = preferences.getStringSet("key_favorites", set);
            if (stringSet != null) set = stringSet;
            item.isFavorite = set.contains(item.id);
        }
        this.presets = list;

        // With replay 0, 5 buffered slots and DROP_OLDEST, tryEmit never fails, and an emission
        // with no collector is lost. The next two fields alias this same flow.
        this.stateFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 5, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        this.playbackState = stateFlow;
        this.events = stateFlow;
        this.dispatcher = new DispatchListener(17, stateFlow);
    }

    // —— 单例 —— //
    public static volatile SoundManager2 instance;
    public static final app.compat.AndroidCompatHelper lock = new app.compat.AndroidCompatHelper(0);

    // —— 查询 —— //
    public int countPlaying() {
        if (presets != null && presets.isEmpty()) return 0;
        int c = 0;
        // Counts flagged sounds; for example, two of five playing gives 2. activeCount and
        // getActiveCount return the same value.
        for (CompositionWidgetRequest s : presets) if (s.isPlaying) c++;
        return c;
    }

    public List<CompositionWidgetRequest> getSounds() {
        return presets;
    }

    public int activeCount() {
        return countPlaying();
    }

    public int getActiveCount() {
        return countPlaying();
    }

    /** Marks as playing the sounds that the engine plays or is loading. */
    public void syncState() {
        // Copies the engine's playing set before adding the loading names, so the engine's own
        // value is not changed. Matching is by name, not by id.
        Set<String> names = new java.util.HashSet<>(controller.getEngine().getPlayingState().getValue());
        names.addAll(controller.getEngine().getLoadingState().getValue());
        for (CompositionWidgetRequest s : presets) s.isPlaying = names.contains(s.name);
    }

    private void play(CompositionWidgetRequest sound) {
        sound.isPlaying = true;
        activePlayingId = sound.id;
        // Hands this one sound to the engine as a settings item, then asks for the service and
        // notifies collectors.
        controller.getEngine().startMix(WhitenoiseController.Companion.toSettingsItem(sound));
        startService();
        stateFlow.tryEmit(kotlin.Unit.INSTANCE);
    }

    /** Stops every sound and the playback service. */
    public void stopAll() {
        WhitenoiseController.Companion.resetState(controller);
        // Stops the service by the same class that startService uses, even if startService had
        // returned early.
        context.stopService(new Intent(context, WhitenoiseAudioService.class));
        stateFlow.tryEmit(kotlin.Unit.INSTANCE);
    }

    /** Plays exactly the preset's sounds at its volumes (values outside 0..1 are clamped). */
    public void applyPreset(PresetItem preset) {
        // Preset ids with no matching sound are ignored, and sounds play in list order. Each play
        // emits once and one more emit follows the loop, so a three-sound preset emits four times.
        WhitenoiseController.Companion.resetState(controller);
        for (CompositionWidgetRequest s : presets) {
            Float volume = preset.getSoundVolumes().get(s.id);
            if (volume != null) {
                // For example, a stored 1.3 plays at 1.0 and -0.2 plays at 0.0.
                s.volume = Math.max(0f, Math.min(1f, volume));
                play(s);
            }
        }
        stateFlow.tryEmit(kotlin.Unit.INSTANCE);
    }

    /** The playing sounds and their volumes as a new preset. */
    public PresetItem currentMix() {
        // Insertion order follows the sound list. With nothing playing, the preset has an empty
        // map, and two calls in the same millisecond get the same id.
        java.util.LinkedHashMap<String, Float> volumes = new java.util.LinkedHashMap<>();
        for (CompositionWidgetRequest s : presets) if (s.isPlaying) volumes.put(s.id, s.volume);
        return new PresetItem("preset_" + System.currentTimeMillis(), "自定义组合", volumes);
    }

    /** Gets the player of the sound [id] ready again when that sound is still marked playing. */
    public void warmNext(String id) {
        if (id == null) return;
        // A sound not flagged as playing, or an unknown id, leaves everything unchanged.
        for (CompositionWidgetRequest s : presets) if (s.id.equals(id) && s.isPlaying) play(s);
    }

    // —— 服务管理 —— //
    public void startService() {
        // When the controller is not ready this returns quietly, so callers get no signal that the
        // service did not start.
        if (!controller.isReadyToPlay()) return;
        Intent intent = new Intent(context, WhitenoiseAudioService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android O on, a service started this way must call startForeground soon after
            // starting, or the system treats it as a failure.
            androidx.core.content.ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

}
