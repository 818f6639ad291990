/*
 * Holds one mutable set of image-picker options in a single shared instance, so a value set for
 * one launch stays until a later launch overwrites it.
 */
package pickerspec;

import java.util.Set;

import imageengine.PickerImageEngine;
import mediatype.MediaType;

/** The options of the next image-picker screen, set by WoodUtils.launchMatisse before it opens. */
public final class PickerSpecHolder {
    public static final PickerSpecHolder INSTANCE = new PickerSpecHolder();

    public Set<MediaType> mimeTypes;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean hasInited;
    public boolean showPreview;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public int spanCount;
    public float thumbnailScale;
    public PickerImageEngine imageEngine;
    public int originalMaxSize;
    public boolean autoHideToolbar;

    /**
     * The private constructor leaves INSTANCE as the only holder, so all screens read the same
     * options.
     */
    private PickerSpecHolder() {
    }
}
