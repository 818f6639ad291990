/*
 * Binds a web app settings screen to three inputs: a config model read from this.config, a
 * ConfigFields holder of four strings, and a DispatchCallback. The setters for the last two store
 * the value, set a dirty bit, notify the property and request a rebind. executeBindings then reads
 * and clears the bits under the lock and updates only the affected parts. Config booleans and the
 * launch URL go into switches and a text field, the strings go into four inputs, and the callback
 * goes into three click handlers. Listener objects are built once in the constructor and are
 * attached only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.view.ShapeableObserveImageView;
import cn.lanrofen.webapp.model.ConfigModel;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.bumptech.glide.OooO0o_2;
import com.bumptech.glide.OooO_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import webapp.ConfigFields;

public final class WebAppSettingsBinding extends WebAppBindingBase {
    /**
     * Only the icon and color preview image ids are listed, at indices 18 and 19. The constructor
     * reaches every other view by its position in the 20-slot bindings array.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDICES = sparseIntArray;
        sparseIntArray.put(R.id.icon, 18);
        VIEW_ID_INDICES.put(R.id.theme_primary_color_image_view, 19);
    }

    /**
     * Click handlers are created lazily in executeBindings and then reused. Each pass repoints
     * their host to the current appInfo.
     */
    public ClickHandler3 shortcutClickListener;
    public ClickHandler3 copyUrlClickListener;
    public ClickHandler3 clearCacheClickListener;
    /**
     * Text and switch listeners are built once in the constructor. Each receives this binding and
     * a small index, and paired listeners share an index; for example, iconChangeListener and
     * iconStateListener both get 2.
     */
    public final ConfigSwitchListener iconChangeListener;
    public final ConfigChangeListener iconStateListener;
    public final ConfigSwitchListener titleChangeListener;
    public final ConfigChangeListener titleStateListener;
    public final ConfigSwitchListener pcModeChangeListener;
    public final ConfigChangeListener pcModeStateListener;
    public final ConfigSwitchListener landscapeChangeListener;
    public final AppbarEnableListener enableChangeListener;
    public final AppbarShowWebTitleListener showTitleChangeListener;
    public final AppbarMenuEnableListener menuChangeListener;
    public final ConfigSwitchListener launchUrlChangeListener;
    public final ConfigChangeListener supportWindowsStateListener;
    public final ConfigSwitchListener hardwareChangeListener;
    public final ConfigChangeListener progressBarStateListener;
    /**
     * All bits are set at first. The constructor's invalidateAll narrows this to 8. Since 8 lies
     * inside every mask, the first pass attaches listeners and also refreshes config, strings and
     * click handlers.
     */
    public long dirtyFlags = -1L;
    public final SwitchMaterial pcModeSwitch;
    public final SwitchMaterial supportWindowsSwitch;
    public final SwitchMaterial landscapeSwitch;
    public final LinearLayout copyUrlLayout;
    public final SwitchMaterial openAppSwitch;
    public final SwitchMaterial showTitleSwitch;
    public final SwitchMaterial menuSwitch;
    public final TextInputEditText launchUrlEditText;
    public final SwitchMaterial hardwareSwitch;
    public final SwitchMaterial progressBarSwitch;
    public final SwitchMaterial enableSwitch;

    public WebAppSettingsBinding(View view) {
        // Requests 20 slots, enough for the highest index used, 19.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, VIEW_ID_INDICES));
    }

    private WebAppSettingsBinding(View view, Object[] bindings) {
        // The base class receives slots 2, 3, 5, 4, 17, 1 and 19, in that parameter order.
        super(view,
                (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[5],
                (AppCompatEditText) bindings[4],
                (MaterialButton) bindings[17],
                (MaterialCardView) bindings[1],
                (ShapeableObserveImageView) bindings[19]);
        // The listeners must exist before invalidateAll runs at the end, because the first
        // executeBindings attaches them to the views.
        this.iconChangeListener = new ConfigSwitchListener(this, 2);
        this.iconStateListener = new ConfigChangeListener(this, 2);
        this.titleChangeListener = new ConfigSwitchListener(this, 3);
        this.titleStateListener = new ConfigChangeListener(this, 3);
        this.pcModeChangeListener = new ConfigSwitchListener(this, 4);
        this.pcModeStateListener = new ConfigChangeListener(this, 4);
        this.landscapeChangeListener = new ConfigSwitchListener(this, 5);
        this.enableChangeListener = new AppbarEnableListener(this);
        this.showTitleChangeListener = new AppbarShowWebTitleListener(this);
        this.menuChangeListener = new AppbarMenuEnableListener(this);
        this.launchUrlChangeListener = new ConfigSwitchListener(this, 0);
        this.supportWindowsStateListener = new ConfigChangeListener(this, 0);
        this.hardwareChangeListener = new ConfigSwitchListener(this, 1);
        this.progressBarStateListener = new ConfigChangeListener(this, 1);
        AppCompatImageView iconView = (AppCompatImageView) bindings[18];
        this.nameInput.setTag(null);
        this.urlInput.setTag(null);
        this.launchInput.setTag(null);
        this.titleInput.setTag(null);
        this.saveButton.setTag(null);
        this.previewCard.setTag(null);
        NestedScrollView root = (NestedScrollView) bindings[0];
        root.setTag(null);
        this.pcModeSwitch = (SwitchMaterial) bindings[10];
        this.pcModeSwitch.setTag(null);
        this.supportWindowsSwitch = (SwitchMaterial) bindings[11];
        this.supportWindowsSwitch.setTag(null);
        this.landscapeSwitch = (SwitchMaterial) bindings[12];
        this.landscapeSwitch.setTag(null);
        LinearLayout layout = (LinearLayout) bindings[13];
        this.copyUrlLayout = layout;
        layout.setTag(null);
        this.openAppSwitch = (SwitchMaterial) bindings[14];
        this.openAppSwitch.setTag(null);
        this.showTitleSwitch = (SwitchMaterial) bindings[15];
        this.showTitleSwitch.setTag(null);
        this.menuSwitch = (SwitchMaterial) bindings[16];
        this.menuSwitch.setTag(null);
        this.launchUrlEditText = (TextInputEditText) bindings[6];
        this.launchUrlEditText.setTag(null);
        this.hardwareSwitch = (SwitchMaterial) bindings[7];
        this.hardwareSwitch.setTag(null);
        this.progressBarSwitch = (SwitchMaterial) bindings[8];
        this.progressBarSwitch.setTag(null);
        this.enableSwitch = (SwitchMaterial) bindings[9];
        this.enableSwitch.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll comes last so that every
        // field the first pass reads is already assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 8 already falls inside the 9, 0xa and 0xc masks, so
            // any pending 2 or 4 bits would add nothing.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setWebAppModel(ConfigFields strings) {
        // The field is written before the dirty bit, so the scheduled executeBindings reads the
        // new value.
        this.webAppModel = strings;
        synchronized (this) {
            // Bit 2 lies only in the strings mask 0xa, so a new model updates just the four text
            // inputs.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setAppInfo(DispatchCallback appInfo) {
        this.appInfo = appInfo;
        synchronized (this) {
            // Bit 4 lies only in the click-handler mask 0xc, so a new appInfo refreshes the three
            // click listeners and nothing else.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never mark anything dirty.
        // Config is read only when bit 1 or bit 8 is present.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs meanwhile
            // sets bits for the next pass instead of losing them.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each input is copied to a local once, so the whole pass works from one consistent set of
        // values.
        ConfigModel config = this.config;
        ConfigFields strings = this.webAppModel;
        DispatchCallback appInfo = this.appInfo;
        // Dirty bits: 1 config, 2 strings, 4 appInfo, 8 full rebind.
        long configDirty = dirty & 9L;
        String launchUrl;
        boolean pcMode;
        boolean supportMultipleWindows;
        boolean hardwareAccelerated;
        boolean landscape;
        boolean openAppEnable;
        boolean enableProgressBar;
        boolean menuEnable;
        boolean appbarEnable;
        boolean showWebTitle;
        // Example: after setWebAppModel alone, dirty is 2. Here 2 & 9 is 0, so the config work is
        // skipped, while 2 & 0xa is 2, so the text inputs update.
        if (configDirty != 0L) {
            Boolean pcModeValue;
            Boolean supportMultipleWindowsValue;
            Boolean hardwareAcceleratedValue;
            Boolean landscapeValue;
            Boolean openAppEnableValue;
            Boolean enableProgressBarValue;
            ConfigModel.AppbarBean appbar;
            // A null config, or a null appbar below, leaves every Boolean null. safeUnbox turns
            // null into false, so missing settings show up as unchecked switches.
            if (config != null) {
                pcModeValue = config.pcMode;
                supportMultipleWindowsValue = config.supportMultipleWindows;
                hardwareAcceleratedValue = config.hardwareAccelerated;
                landscapeValue = config.landscape;
                openAppEnableValue = config.openAppEnable;
                enableProgressBarValue = config.enableProgressBar;
                appbar = config.appbar;
                launchUrl = config.launchUrl;
            } else {
                launchUrl = null;
                appbar = null;
                pcModeValue = null;
                supportMultipleWindowsValue = null;
                hardwareAcceleratedValue = null;
                landscapeValue = null;
                openAppEnableValue = null;
                enableProgressBarValue = null;
            }
            pcMode = ViewDataBinding.safeUnbox(pcModeValue);
            supportMultipleWindows = ViewDataBinding.safeUnbox(supportMultipleWindowsValue);
            hardwareAccelerated = ViewDataBinding.safeUnbox(hardwareAcceleratedValue);
            landscape = ViewDataBinding.safeUnbox(landscapeValue);
            openAppEnable = ViewDataBinding.safeUnbox(openAppEnableValue);
            enableProgressBar = ViewDataBinding.safeUnbox(enableProgressBarValue);
            Boolean menuEnableValue;
            Boolean appbarEnableValue;
            Boolean showWebTitleValue;
            if (appbar != null) {
                menuEnableValue = appbar.menuEnable;
                appbarEnableValue = appbar.enable;
                showWebTitleValue = appbar.showWebTitle;
            } else {
                showWebTitleValue = null;
                appbarEnableValue = null;
                menuEnableValue = null;
            }
            menuEnable = ViewDataBinding.safeUnbox(menuEnableValue);
            appbarEnable = ViewDataBinding.safeUnbox(appbarEnableValue);
            showWebTitle = ViewDataBinding.safeUnbox(showWebTitleValue);
        } else {
            // These defaults never reach a view, because every later use is gated by the same
            // configDirty test.
            pcMode = false;
            showWebTitle = false;
            appbarEnable = false;
            supportMultipleWindows = false;
            hardwareAccelerated = false;
            landscape = false;
            openAppEnable = false;
            enableProgressBar = false;
            menuEnable = false;
            launchUrl = null;
        }
        long stringsDirty = dirty & 0xaL;
        String name;
        String url;
        String launch;
        String title;
        // If the strings bit is set but the holder is null, null is passed for all four texts to
        // OooO_2.setTextIfChanged.
        if (stringsDirty != 0L && strings != null) {
            url = strings.url;
            launch = strings.launch;
            name = strings.name;
            title = strings.title;
        } else {
            url = null;
            name = null;
            launch = null;
            title = null;
        }
        long appInfoDirty = dirty & 0xcL;
        ClickHandler3 clearCacheListener;
        ClickHandler3 shortcutListener;
        ClickHandler3 copyUrlListener;
        // With appInfo null, all three listener locals are null. The later block then sets null
        // click listeners, which removes the previous handlers from those views.
        if (appInfoDirty != 0L && appInfo != null) {
            shortcutListener = this.shortcutClickListener;
            // Each handler is made once with its own index (2, 0 and 1 here) and kept in its
            // field. Only host changes between passes.
            if (shortcutListener == null) {
                shortcutListener = new ClickHandler3(2);
                this.shortcutClickListener = shortcutListener;
            }
            shortcutListener.host = appInfo;
            copyUrlListener = this.copyUrlClickListener;
            if (copyUrlListener == null) {
                copyUrlListener = new ClickHandler3(0);
                this.copyUrlClickListener = copyUrlListener;
            }
            copyUrlListener.host = appInfo;
            clearCacheListener = this.clearCacheClickListener;
            if (clearCacheListener == null) {
                clearCacheListener = new ClickHandler3(1);
                this.clearCacheClickListener = clearCacheListener;
            }
            clearCacheListener.host = appInfo;
        } else {
            copyUrlListener = null;
            clearCacheListener = null;
            shortcutListener = null;
        }

        if (stringsDirty != 0L) {
            OooO_2.setTextIfChanged(this.nameInput, name);
            OooO_2.setTextIfChanged(this.urlInput, url);
            OooO_2.setTextIfChanged(this.launchInput, launch);
            OooO_2.setTextIfChanged(this.titleInput, title);
        }

        // Attached only on a full rebind, since these listener objects never change after
        // construction.
        if ((dirty & 8L) != 0L) {
            OooO_2.setTextWatcher(this.nameInput, this.iconChangeListener);
            OooO_2.setTextWatcher(this.urlInput, this.iconStateListener);
            OooO_2.setTextWatcher(this.launchInput, this.titleChangeListener);
            OooO_2.setTextWatcher(this.titleInput, this.titleStateListener);
            OooO0o_2.setSwitchListener(this.pcModeSwitch, this.pcModeChangeListener);
            OooO0o_2.setSwitchListener(this.supportWindowsSwitch, this.pcModeStateListener);
            OooO0o_2.setSwitchListener(this.landscapeSwitch, this.landscapeChangeListener);
            OooO0o_2.setSwitchListener(this.openAppSwitch, this.enableChangeListener);
            OooO0o_2.setSwitchListener(this.showTitleSwitch, this.showTitleChangeListener);
            OooO0o_2.setSwitchListener(this.menuSwitch, this.menuChangeListener);
            OooO_2.setTextWatcher(this.launchUrlEditText, this.launchUrlChangeListener);
            OooO0o_2.setSwitchListener(this.hardwareSwitch, this.supportWindowsStateListener);
            OooO0o_2.setSwitchListener(this.progressBarSwitch, this.hardwareChangeListener);
            OooO0o_2.setSwitchListener(this.enableSwitch, this.progressBarStateListener);
        }

        // Runs whenever an appInfo bit is set, including when appInfo is null, so handlers tied to
        // an old appInfo are always replaced.
        if (appInfoDirty != 0L) {
            this.saveButton.setOnClickListener(copyUrlListener);
            this.previewCard.setOnClickListener(clearCacheListener);
            this.copyUrlLayout.setOnClickListener(shortcutListener);
        }

        if (configDirty != 0L) {
            OooO0o_2.setSwitchChecked(this.pcModeSwitch, supportMultipleWindows);
            OooO0o_2.setSwitchChecked(this.supportWindowsSwitch, enableProgressBar);
            OooO0o_2.setSwitchChecked(this.landscapeSwitch, landscape);
            OooO0o_2.setSwitchChecked(this.openAppSwitch, appbarEnable);
            OooO0o_2.setSwitchChecked(this.showTitleSwitch, showWebTitle);
            OooO0o_2.setSwitchChecked(this.menuSwitch, menuEnable);
            OooO_2.setTextIfChanged(this.launchUrlEditText, launchUrl);
            OooO0o_2.setSwitchChecked(this.hardwareSwitch, pcMode);
            OooO0o_2.setSwitchChecked(this.progressBarSwitch, openAppEnable);
            OooO0o_2.setSwitchChecked(this.enableSwitch, hardwareAccelerated);
        }

    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // The generic setter accepts no variables. The model and appInfo can only be set through
        // their own methods.
        return false;
    }
}
