package app.compat;

import app.dispatch.BaseActivity;
import app.dispatch.DialogCallback;
import app.dispatch.HashUtils;
import app.dispatch.SupportActionBar;

import app.tools2.ToolsHelper;

import dialog.AlertDialogBuilder;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import com.google.zxing.qrcode.decoder.Version;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import slider.OnSliderChangeListener;

import mark.DraftMark;

import category.CategoryResolver;

import accessibility.ViewCommand;

import resource.ByteArrayResource;

import session.token.ViewUtils;

import com.bumptech.glide.load.Options;

/**
 * <p>
 * 弹出AlertDialog的Builder模式
 */
public class AlertBuilder implements ViewCommand, DraftMark
{
    public static AlertBuilder instance = null;

    /**
     * The meaning of target and mode depends on the constructor. They can hold dialog parameters
     * and a theme id, item arrays, an int array, a list and an index, a compress format and a
     * quality, a notch strategy and the SDK level, or a bottom-sheet behavior and a state. Each
     * method casts target to the type it needs, so calling a method meant for another use throws
     * ClassCastException.
     */
    public Object target;

    public int mode;

    /** The dialog builder's parameters (the builder that target holds), for callers that set them. */
    public Object params;

    /**
     * Lazily builds the shared instance with mode 0. That takes the default branch, so mode is the
     * SDK level and target is null, ready for adaptNotch to choose a strategy.
     */
    public static AlertBuilder getInstance()
    {
        if (instance == null)
        {
            synchronized (AlertBuilder.class)
            {
                instance = new AlertBuilder(0);
            }
        }
        return instance;
    }

    /**
     * perform reads target as a BottomSheetBehavior and mode as the state to apply.
     */
    public AlertBuilder(int mode, Object target)
    {
        this.target = target;
        this.mode = mode;
    }

    public AlertBuilder(Context context)
    {
        // Resolves the default theme for id 0 before delegating.
        this(context, DialogCallback.resolveDialogTheme(context, 0));
    }

    public AlertBuilder(int mode, Version.ECB... items)
    {
        this.target = items;
        this.mode = mode;
    }

    public AlertBuilder(int mode,Version.ECB item)
    {
        // A single item is wrapped in a one-element array, so readers see the same type as the
        // varargs form.
        this.target = new Version.ECB[]{item};
        this.mode = mode;
    }

    public AlertBuilder(int mode,List<Integer> scaleMultipliers)
    {
        this.mode = mode;
        // Each value is unboxed, so a null element throws NullPointerException. An empty list
        // gives an empty array.
        target = new int[scaleMultipliers.size()];
        for (int i = 0; i < ((int[]) target).length; i++) {
            ((int[]) target)[i] = scaleMultipliers.get(i);
        }
    }

    public AlertBuilder(int mode, ArrayList list)
    {
        // Both branches end with mode 0. The default branch does not assign mode, so the field
        // keeps its default.
        switch (mode) {
            case 10:
                this.mode = 0;
                this.target = list;
              break;
            default:
                this.target = list;
              break;
        }
    }

    public AlertBuilder(int mode){
        // Mode 4 stores JPEG at quality 100 for transform. Mode 10 stores a one-element list
        // holding null with index 1, so hasNext is false at once because 1 < 1 fails. Any other
        // mode stores the SDK level and no strategy for adaptNotch.
        switch (mode) {
            case 4:
                this.target =  Bitmap.CompressFormat.JPEG;
                this.mode = 100;
                break;
            case 10:
                this.mode = 1;
                this.target =  new ArrayList<Object>(Collections.singletonList(null));
              break;
            default:
                this.mode =Build.VERSION.SDK_INT;
                this.target = null;
              break;
        }
    }


    public AlertBuilder(Context context, int themeResId)
    {
        // The builder resolves the theme when it creates the DialogCallback; mode keeps the raw
        // theme id.
        target = new AlertDialogBuilder(context, themeResId);
        mode = themeResId;
        params = target;
    }

    /**
     * Set the title using the given resource id.
     */
    public AlertBuilder setTitleRes(int titleId)
    {
        ((AlertDialogBuilder) target).setTitle(titleId);
        return this;
    }

    /**
     * Set the message to display using the given resource id.
     */
    public AlertBuilder setMessageRes(int messageId)
    {
        ((AlertDialogBuilder) target).setMessage(messageId);
        return this;
    }

    /**
     * Set a list of items to be displayed in the dialog as the content, you
     * will be notified of the selected item via the supplied listener.
     *
     * @param items The items to be displayed.
     */
    public AlertBuilder setItems(CharSequence[] items,
                                 OnClickListener onClickListener)
    {
        ((AlertDialogBuilder) target).setItems(items, onClickListener);
        return this;
    }

    /**
     * 当前位置是否仍在列表范围内
     */
    public boolean hasNext() {
        // mode is the current index; this is true only while it is below the list size. An empty
        // list gives false at index 0.
        return mode < ((ArrayList) target).size();
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is
     * pressed.
     *
     * @param textId   The resource id of the text to display in the positive button
     * @param listener The {@link OnClickListener} to use.
     */
    public AlertBuilder setPositiveButton(int textId,
                                          OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setPositiveButton(textId, listener);
        return this;
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is
     * pressed.
     *
     * @param textId   The resource id of the text to display in the negative button
     * @param listener The {@link OnClickListener} to use.
     */
    public AlertBuilder setNegativeButton(int textId,
                                          OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setNegativeButton(textId, listener);
        return this;
    }

    /**
     * Set a listener to be invoked when the neutral button of the dialog is pressed.
     */
    public AlertBuilder setNeutralButton(int textId,
                                         OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setNeutralButton(textId, listener);
        return this;
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is
     * pressed.
     */
    public void setPositiveButton(CharSequence text,
                                  OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setPositiveButton(text, listener);
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is
     * pressed.
     */
    public AlertBuilder setNegativeButton(CharSequence text,
                                          OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setNegativeButton(text, listener);
        return this;
    }

    /**
     * Set a list of single choice items, the item at checkedItem is checked.
     */
    public void setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                     OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setSingleChoiceItems(items, checkedItem, listener);
    }

    /**
     * Set a list of single choice items from an array resource, the item at
     * checkedItem is checked.
     */
    public AlertBuilder setSingleChoiceItems(int itemsId, int checkedItem,
                                             OnClickListener listener)
    {
        ((AlertDialogBuilder) target).setSingleChoiceItems(((AlertDialogBuilder) target).context.getResources()
                .getTextArray(itemsId), checkedItem, listener);
        return this;
    }

    /**
     * Set a custom view to be the contents of the dialog.
     */
    public AlertBuilder setView(View view)
    {
        ((AlertDialogBuilder) target).setView(view);
        return this;
    }

    /**
     * Create the {@link DialogCallback} that is managed by this builder.
     */
    public DialogCallback create()
    {
        return ((AlertDialogBuilder) target).create();
    }

    /**
     * Creates a {@link DialogCallback} with the arguments supplied to this builder
     * and {@link DialogCallback#show()}'s the dialog.
     */
    public DialogCallback show()
    {
        DialogCallback dialog = create();
        // The dialog returned here is already showing.
        dialog.show();
        return dialog;
    }

    /**
     * 按系统版本和机型选择刘海屏策略，隐藏ActionBar后将窗口设为全屏
     */
    public void adaptNotch(Window window, FragmentActivity activity)
    {
        // The strategy is chosen on the first call and cached in target; later calls reuse it.
        // mode holds the SDK level: below 26, 26 to 27, and 28 or above each take a different
        // branch.
        NotchAdapter notchAdapter = (NotchAdapter) target;
        if (notchAdapter == null)
        {
            int sdkInt = mode;
            if (sdkInt < 26)
            {
                target = new ToolsHelper(25);
            } else if (sdkInt < 28)
            {
                // CacheSlot's shared instance is created on first use, before the system property
                // lookups.
                if (CacheSlot.instance == null)
                {
                    synchronized (CacheSlot.class)
                    {
                        CacheSlot.instance = new CacheSlot(0);
                    }
                }
                CacheSlot.instance.getClass();
                String manufacturer = Build.MANUFACTURER;
                // For 26 to 27 the checks run in order: the manufacturer string first, then each
                // system property. The first non-empty match wins, and if none matches, target
                // stays null.
                if (!TextUtils.isEmpty(manufacturer) && manufacturer.contains("HUAWEI"))
                {
                    Log.i("BangScreenTools", "HuaWei");
                    target = new ViewUtils();
                } else if (!TextUtils.isEmpty(CacheSlot.getSystemProperty("ro.miui.ui.version.name")))
                {
                    Log.i("BangScreenTools", "Miui");
                    target = new CategoryResolver(25);
                } else if (!TextUtils.isEmpty(CacheSlot.getSystemProperty("ro.vivo.os.name")))
                {
                    Log.i("BangScreenTools", "Vivo");
                    target = new ToolsHelper(26);
                } else if (!TextUtils.isEmpty(CacheSlot.getSystemProperty("ro.product.brand")))
                {
                    Log.i("BangScreenTools", "Oppo");
                    target = new CacheSlot(25);
                }
            } else
            {
                Log.i("BangScreenTools", "PB");
                target = new AndroidCompatHelper(0);
            }
        }
        // Returns without touching the bars when the window is null or no strategy was chosen.
        if (window == null || (NotchAdapter) target == null)
        {
            return;
        }
        // Hides the support action bar for BaseActivity subclasses, or otherwise the framework
        // action bar when the activity has one.
        if (activity instanceof BaseActivity)
        {
            SupportActionBar supportActionBar = ((BaseActivity) activity).getSupportActionBar();
            Log.i("BangScreenTools", "isAppCompatActivity");
            if (supportActionBar != null)
            {
                supportActionBar.hide();
            }
        } else if (HashUtils.hasActionBar(activity))
        {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null)
            {
                actionBar.hide();
            }
        }
        // 全屏并隐藏导航栏，布局延伸到系统栏下方
        window.getDecorView().setSystemUiVisibility(1798);
        ((NotchAdapter) target).adjustWindow(window);
    }

    /**
     * 将BottomSheet切换到保存的状态
     */
    @Override
    public boolean perform(View view)
    {
        ((BottomSheetBehavior) target).setState(mode);
        // Always reports the click as handled once the state is applied.
        return true;
    }

    public AlertBuilder() {

    }

    /**
     * 按保存的格式和质量把Bitmap压缩为字节数组
     */
    @Override
    public OnSliderChangeListener transform(OnSliderChangeListener resource,
                                                   Options pool) {
        // target is the compress format and mode the quality, as set by the mode 4 constructor
        // (JPEG at 100). recycle is called on the source after compressing, and the bytes go into
        // a new resource.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) target, mode, baos);

        //释放资源
        resource.recycle();
        return new ByteArrayResource(baos.toByteArray());

    }

    public AlertBuilder setPositiveButtonRes(int textId, OnClickListener listener)
    {
        return setPositiveButton(textId, listener);
    }

    public AlertBuilder setSingleChoiceItemsRes(int itemsId, int checkedItem, OnClickListener listener)
    {
        return setSingleChoiceItems(itemsId, checkedItem, listener);
    }

    public AlertBuilder setCustomView(View view)
    {
        return setView(view);
    }

    public DialogCallback showDialog()
    {
        return show();
    }
}
