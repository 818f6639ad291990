package app.compat;

import app.dispatch.AudioErrorReason;
import app.dispatch.AudioExtractException;
import app.dispatch.BaseActivity;
import app.dispatch.ColorFormatter;
import app.dispatch.DialogCallback;
import app.dispatch.HashUtils;
import app.dispatch.ResultHandler;
import app.dispatch.SolverVariable;
import app.dispatch.SupportActionBar;

import app.mortgage.listener.SpinnerAdapter;
import app.tools2.ToolsHelper;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;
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
                this.target =  Collections.singletonList(null);
              break;
            default:
                this.mode =Build.VERSION.SDK_INT;
                this.target = null;
              break;
        }
    }


    public AlertBuilder(Context context, int themeResId)
    {
        // The context is wrapped in the resolved theme. mode keeps the raw theme id, which create
        // passes on to DialogCallback.
        target = new SolverVariable(new ContextThemeWrapper(context,
                DialogCallback.resolveDialogTheme(context, themeResId)));
        mode = themeResId;
    }

    /**
     * Set the title using the given resource id.
     */
    public AlertBuilder setTitleRes(int titleId)
    {
        ((SolverVariable) target).OooO0o0 = ((SolverVariable) target).OooO00o.getText(titleId);
        return this;
    }

    /**
     * Set the message to display using the given resource id.
     */
    public AlertBuilder setMessageRes(int messageId)
    {
        ((SolverVariable) target).OooO0oO = ((SolverVariable) target).OooO00o.getText(messageId);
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
        ((SolverVariable) target).OooOOo0 = items;
        ((SolverVariable) target).OooOOoo = onClickListener;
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
        ((SolverVariable) target).OooO0oo = ((SolverVariable) target).OooO00o
                .getText(textId);
        ((SolverVariable) target).OooO = listener;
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
        ((SolverVariable) target).OooOO0 = ((SolverVariable) target).OooO00o
                .getText(textId);
        ((SolverVariable) target).OooOO0O = listener;
        return this;
    }

    /**
     * Set a listener to be invoked when the neutral button of the dialog is pressed.
     */
    public AlertBuilder setNeutralButton(int textId,
                                         OnClickListener listener)
    {
        ((SolverVariable) target).OooOO0o = ((SolverVariable) target).OooO00o
                .getText(textId);
        ((SolverVariable) target).OooOOO0 = listener;
        return this;
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is
     * pressed.
     */
    public void setPositiveButton(CharSequence text,
                                  OnClickListener listener)
    {
        ((SolverVariable) target).OooO0oo = text;
        ((SolverVariable) target).OooO = listener;
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is
     * pressed.
     */
    public AlertBuilder setNegativeButton(CharSequence text,
                                          OnClickListener listener)
    {
        ((SolverVariable) target).OooOO0 = text;
        ((SolverVariable) target).OooOO0O = listener;
        return this;
    }

    /**
     * Set a list of single choice items, the item at checkedItem is checked.
     */
    public void setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                     OnClickListener listener)
    {
        ((SolverVariable) target).OooOOo0 = items;
        ((SolverVariable) target).OooOOoo = listener;
        ((SolverVariable) target).OooOoO = checkedItem;
        ((SolverVariable) target).OooOoO0 = true;
    }

    /**
     * Set a list of single choice items from an array resource, the item at
     * checkedItem is checked.
     */
    public AlertBuilder setSingleChoiceItems(int itemsId, int checkedItem,
                                             OnClickListener listener)
    {
        ((SolverVariable) target).OooOOo0 = ((SolverVariable) target).OooO00o.getResources()
                .getTextArray(itemsId);
        ((SolverVariable) target).OooOOoo = listener;
        ((SolverVariable) target).OooOoO = checkedItem;
        ((SolverVariable) target).OooOoO0 = true;
        return this;
    }

    /**
     * Set a custom view to be the contents of the dialog.
     */
    public AlertBuilder setView(View view)
    {
        ((SolverVariable) target).OooOo0 = view;
        ((SolverVariable) target).OooOo00 = 0;
        ((SolverVariable) target).OooOo0O = false;
        // The view replaces any layout resource id, reset to 0 here. create uses the view whenever
        // it is non-null.
        return this;
    }

    /**
     * Create the {@link DialogCallback} that is managed by this builder.
     */
    public DialogCallback create()
    {
        // Copies the builder fields into the dialog's controller P. A custom title view replaces
        // the title text and icon; message, buttons, list and content are applied either way.
        final DialogCallback dialog = new DialogCallback(((SolverVariable) target).OooO00o, mode);
        ResultHandler P = dialog.OoooO0;

        View customView = ((SolverVariable) target).OooO0o;
        if (customView != null)
        {
            P.OooOoO0 = customView;
        } else
        {
            if (((SolverVariable) target).OooO0o0 != null)
            {
                P.OooO0Oo = ((SolverVariable) target).OooO0o0;
                if (P.OooOo0o != null)
                {
                    P.OooOo0o.setText(((SolverVariable) target).OooO0o0);
                }
                P.OooO0OO.setTitle(((SolverVariable) target).OooO0o0);
            }

            if (((SolverVariable) target).OooO0Oo != null)
            {
                P.OooOo0 = ((SolverVariable) target).OooO0Oo;
                P.OooOo00 = 0;
                if (P.OooOo0O != null)
                {
                    P.OooOo0O.setVisibility(View.VISIBLE);
                    P.OooOo0O
                            .setImageDrawable(((SolverVariable) target).OooO0Oo);
                }
            }
            // A non-zero icon resource id overrides a drawable icon set above by clearing the
            // drawable reference.
            if (((SolverVariable) target).OooO0OO != 0)
            {
                P.OooOo0 = null;
                P.OooOo00 = ((SolverVariable) target).OooO0OO;
                if (P.OooOo0O != null)
                {
                    if (((SolverVariable) target).OooO0OO != 0)
                    {
                        P.OooOo0O.setVisibility(View.VISIBLE);
                        P.OooOo0O
                                .setImageResource(P.OooOo00);
                    } else
                    {
                        P.OooOo0O.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (((SolverVariable) target).OooO0oO != null)
        {
            P.OooO0o0_2 = ((SolverVariable) target).OooO0oO;
            if (P.OooOo != null)
            {
                P.OooOo.setText(((SolverVariable) target).OooO0oO);
            }
        }

        // Each button is registered only when its text is non-null; a listener without text is
        // dropped.
        if (((SolverVariable) target).OooO0oo != null)
        {
            P.OooO0OO(DialogInterface.BUTTON_POSITIVE,
                    ((SolverVariable) target).OooO0oo, ((SolverVariable) target).OooO);
        }

        if (((SolverVariable) target).OooOO0 != null)
        {
            P.OooO0OO(DialogInterface.BUTTON_NEGATIVE,
                    ((SolverVariable) target).OooOO0, ((SolverVariable) target).OooOO0O);
        }

        if (((SolverVariable) target).OooOO0o != null)
        {
            P.OooO0OO(DialogInterface.BUTTON_NEUTRAL,
                    ((SolverVariable) target).OooOO0o, ((SolverVariable) target).OooOOO0);
        }

        // A list is built when either items or a custom adapter is present. Multi-choice uses its
        // own adapter. Otherwise a supplied adapter wins over the item array, and the
        // single-choice flag picks the row layout.
        if (((SolverVariable) target).OooOOo0 != null
                || ((SolverVariable) target).OooOOo != null)
        {
            final AlertController$RecycleListView listView = (AlertController$RecycleListView) ((SolverVariable) target).OooO0O0
                    .inflate(P.OooOoo, null);

            ListAdapter adapter;
            if (((SolverVariable) target).OooOo)
            {
                adapter = new SpinnerAdapter((SolverVariable) target,
                        ((SolverVariable) target).OooO00o, P.OooOooO, ((SolverVariable) target).OooOOo0, listView);
            } else
            {
                int layout = ((SolverVariable) target).OooOoO0 ? P.OooOooo
                        : P.Oooo000;
                adapter = ((SolverVariable) target).OooOOo != null ? ((SolverVariable) target).OooOOo
                        : new ColorFormatter(((SolverVariable) target).OooO00o,
                        layout, android.R.id.text1, ((SolverVariable) target).OooOOo0);
            }
            P.OooOoO = adapter;
            P.OooOoOO = ((SolverVariable) target).OooOoO;

            // A plain click listener takes precedence. The multi-choice listener is attached only
            // when no click listener is set.
            if (((SolverVariable) target).OooOOoo != null)
            {
                listView.setOnItemClickListener(new AudioErrorReason(
                        (SolverVariable) target, P));
            } else if (((SolverVariable) target).OooOoOO != null)
            {

                listView.setOnItemClickListener(new AudioExtractException(
                        (SolverVariable) target, listView, P));
            }
            // 设置单选或多选模式
            if (((SolverVariable) target).OooOoO0)
            {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            } else if (((SolverVariable) target).OooOo)
            {
                // Reached only when single choice is off, so single choice wins if both flags are
                // set.
                listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            }
            P.OooO0o = listView;
        }

        // A content view takes priority over a layout resource id, where 0 means no layout.
        if (((SolverVariable) target).OooOo0 != null)
        {
            if (((SolverVariable) target).OooOo0O)
            {
                P.OooO0oO = ((SolverVariable) target).OooOo0;
                P.OooO0oo = 0;
                P.OooO = true;
            } else
            {
                P.OooO0oO = ((SolverVariable) target).OooOo0;
                P.OooO0oo = 0;
                P.OooO = false;
            }
        } else
        {
            if (((SolverVariable) target).OooOo00 != 0)
            {
                P.OooO0oO = null;
                P.OooO0oo = ((SolverVariable) target).OooOo00;
                P.OooO = false;
            }
        }

        // Outside-touch cancel is turned on only when the dialog is cancelable. Otherwise the
        // dialog keeps its own outside-touch setting.
        dialog.setCancelable(((SolverVariable) target).OooOOO);
        if (((SolverVariable) target).OooOOO)
        {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(((SolverVariable) target).OooOOOO);
        // Any dismiss listener already on the dialog is cleared.
        dialog.setOnDismissListener(null);
        if (((SolverVariable) target).OooOOOo != null)
        {
            dialog.setOnKeyListener(((SolverVariable) target).OooOOOo);
        }
        return dialog;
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
        ((BottomSheetBehavior) target).Oooo(mode);
        // Always reports the click as handled once the state is applied.
        return true;
    }

    public AlertBuilder() {

    }

    /**
     * 设置多选item
     *
     * @param items               The items to be displayed.
     * @param checkedItems        Specifies which items are checked. It should be null in which
     *                            case no items are checked. If non null it must be exactly the
     *                            same length as the array of items.
     * @param onMultiChoiceClickListener Notified when an item is clicked.
     */
    public void setMultiChoiceItems(CharSequence[] items,
                                           boolean[] checkedItems,
                                           androidx.preference.OooOOOO_2 onMultiChoiceClickListener) {
        ((SolverVariable) target).OooOOo0 = items;
        ((SolverVariable) target).OooOoOO = onMultiChoiceClickListener;
        ((SolverVariable) target).OooOo0o = checkedItems;
        ((SolverVariable) target).OooOo = true;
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
}
