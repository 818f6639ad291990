/*
 * Keeps a list of tracked parcel records, loads it from a serialized file at start and writes it
 * back after each add or delete and when the screen stops or is destroyed. With no saved records
 * the entry form is inflated into an inline card; otherwise the card is hidden and later additions
 * go through a reusable dialog. Both forms share the spinner, text-field and button fields that
 * setupDialogListeners wires up, so those fields must point at the current form's views before it
 * runs. A record with a chosen carrier is added at once, while automatic detection sends an HTTP
 * request and hands the record to AutoNumberCallback. Long-pressing a row offers delete or remark
 * editing, and tapping opens DetailsActivity.
 */
package com.Belnofen.WoodenLetter.program.courier;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ActionListAdapter;
import com.Belnofen.WoodenLetter.app.dialog.FormDialog;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.FileUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.litesuits.common.assist.Network;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.angmarch.views.NiceSpinner;

/**
 * 主界面
 */

public class CourierActivity extends BaseActivity {
    MaterialCardView createLogCard;
    RecyclerView recyclerView;
    private EditText orderNumberEdit, remarkEdit;
    /**
     * Filled by loadData in initData and written out as one object by saveData, so records must
     * stay serializable.
     */
    Vector<LogisticsRecord> logisticsList;
    private PerfectButton createLogButton;
    /**
     * Maps each label shown in the spinner to the carrier code stored on a record; insertion order
     * fixes the spinner order, so spinner index i is the i-th key put here.
     */
    private LinkedHashMap<String, String> companyCodes;
    /**
     * Absolute path of the serialized list, set in initData before loadData reads it.
     */
    private String dataPath;
    private NiceSpinner spinner;
    CourierActivity context;
    private FloatingActionButton fab;
    /**
     * Null until addNewLogistics first runs; after that the same dialog is reused, and its
     * non-null state tells the create button that the dialog form, not the inline card, is in use.
     */
    private FormDialog addLogisticsDialog;

    /**
     * Overwrites the file with the whole current list each call; an IOException is only logged, so
     * the in-memory list stays as it was and the file may hold an older copy.
     */
    final void saveData() {
        try {
            ObjectOutputStream oos;
            oos = new ObjectOutputStream(new FileOutputStream(dataPath));
            oos.writeObject(logisticsList);
            oos.close();
        } catch (IOException e) {
            AppUtil.log(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Builds the entry dialog on the first call and only re-shows it afterwards, so spinner and
     * button listeners are attached once.
     */
    public void addNewLogistics(View view) {
        if (addLogisticsDialog == null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.new_logistics, null);
            addLogisticsDialog = new FormDialog(context);
            addLogisticsDialog.setContentView(layout);
            addLogisticsDialog.setupWindow();
            addLogisticsDialog.show();
            // 32dp top and bottom, 36dp left and right around the inflated form.
            int dialogPadding = DensityUtil.dp2px(context, 32);
            int sidePadding = DensityUtil.dp2px(context, 36);
            layout.setPadding(sidePadding, dialogPadding, sidePadding, dialogPadding);
            // These fields are rebound from the inline card's views to the dialog's views, which
            // is why setupDialogListeners must be called after them.
            spinner = addLogisticsDialog.findViewById(R.id.niceSpinner);
            createLogButton = addLogisticsDialog.findViewById(R.id.createLogBtn);
            orderNumberEdit = addLogisticsDialog.findViewById(R.id.inputOrderNumberEdtText);
            remarkEdit = addLogisticsDialog.findViewById(R.id.inputRemarkEdtText);
            setupDialogListeners();
        } else {
            addLogisticsDialog.show();
        }
    }

    @Override
    protected void initData() {
        // Records live in one file inside the "logistics" data directory.
        dataPath = FileUtil.getDataDirectory(this, "logistics") + "/data.obj";
        companyCodes = new LinkedHashMap<>();
        // The first entry maps to "auto", which the create button treats as a request to detect
        // the carrier online; it is spinner index 0.
        companyCodes.put("自动识别", "auto");
        companyCodes.put("京东", "jd");
        companyCodes.put("圆通", "yuantong");
        companyCodes.put("申通", "shentong");
        companyCodes.put("韵达", "yunda");
        companyCodes.put("德邦", "debang");
        companyCodes.put("中通", "zhongtong");
        companyCodes.put("百世", "huitongkuaidi");
        companyCodes.put("邮政", "youzhengguonei");
        companyCodes.put("EMS", "ems");
        companyCodes.put("宅急送", "zhaijisong");
        // Must run after dataPath is set, since loadData reads that path.
        logisticsList = loadData();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_logistics);
        recyclerView = findViewById(R.id.recycler_view);
        createLogCard = findViewById(R.id.createLogCard);
        fab = findViewById(R.id.fab);
        ConstraintLayout constraintLayout = findViewById(R.id.constraint);
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    /**
     * Reads back the list that saveData wrote, cast to Vector without element checks.
     */
    public Vector loadData() {
        try {
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(dataPath));
            Vector vector = (Vector) ois.readObject();
            ois.close();
            return vector;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // A missing file on first launch lands here too, giving an empty list, which makes
            // onCreate show the inline form.
            return new Vector<>();
        }
    }

    public void setupDialogListeners() {
        // Copies the labels in map order so a spinner index can be turned back into a key; for
        // example index 2 gives the third label put in initData.
        List<String> keyList = new ArrayList<>();
        for (Map.Entry<String, String> entry : companyCodes.entrySet()) {
            String key = entry.getKey();
            keyList.add(key);
        }
        List<String> dataSet = new LinkedList<>(keyList);
        spinner.attachDataSource(dataSet);
        // 为Spinner绑定事件监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        createLogButton.setOnClickListener(v -> {
            LogisticsRecord record = new LogisticsRecord();
            int spinnerSelected = spinner.getSelectedIndex();
            // Index to label through keyList, then label to carrier code; index 0 yields "auto".
            String companyCode = companyCodes.get(keyList.get(spinnerSelected));
            // An empty order number marks the field with an error and returns, so nothing is added
            // or saved.
            if (orderNumberEdit.getText().toString().isEmpty()) {
                orderNumberEdit.setError(context.getString(R.string.not_entered));
                return;
            } else {
                record.setOrderNumber(orderNumberEdit.getText().toString());
            }
            // A blank remark is replaced by the not_remark placeholder text, which DetailsActivity
            // checks for when choosing the toolbar title.
            record.setRemark(remarkEdit.getText().toString().isEmpty() ?
                    context.getString(R.string.not_remark) : remarkEdit.getText().toString());
            // A fixed carrier is stored right away: append, persist, then tell the adapter about
            // the new last row, e.g. with 3 records the list grows to 4 and row 3 is inserted.
            if (!companyCode.equals("auto")) {
                record.setCompanyCode(companyCode);
                logisticsList.add(record);
                saveData();
                // The dialog form only hides itself; the inline form also plays the card-collapse
                // animation, and only while the card still holds its form view.
                if (addLogisticsDialog != null) {
                    addLogisticsDialog.hide();
                    recyclerView.getAdapter().notifyItemInserted(logisticsList.size() - 1);
                } else if (createLogCard.getChildAt(0) != null) {
                    recyclerView.getAdapter().notifyItemInserted(logisticsList.size() - 1);
                    revealCreateCard();
                }
            } else {
                // In auto mode the dialog is hidden before the connectivity check and the record
                // is not added here at all.
                if (addLogisticsDialog != null) {
                    addLogisticsDialog.hide();
                }
                // Without a network the user gets a snackbar and the entered record is dropped.
                if (!Network.isConnected(context)) {
                    context.snackBar(R.string.not_network);
                    return;
                }
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder builder = new Request.Builder();
                String url = "http://m.kuaidi100.com/autonumber/auto?num=" + record.getOrderNumber();
                builder.b(url);
                builder.method("GET", null);
                Request getRequest = builder.a();
                // Inside this lambda this is the activity, so the callback receives the activity
                // and the unsaved record once the asynchronous request completes.
                okHttpClient.newCall(getRequest).enqueue(new AutoNumberCallback(this, record));
            }
        });
    }

    /**
     * Collapses the inline form card into a small round button: hide the keyboard and form, shrink
     * a circle over the card, then move the card to the lower right and fade in an icon.
     */
    public void revealCreateCard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        createLogCard.getChildAt(0).setVisibility(View.INVISIBLE);
        createLogCard.setCardBackgroundColor(ColorUtil.getColorAccent(context));
        float finalRadius;
        int cx, cy;
        cx = createLogCard.getMeasuredWidth();
        cy = createLogCard.getMeasuredHeight();
        // Half the card's diagonal, so the circle centred on the card starts out covering all of
        // it; a 300×200 px card gives sqrt(130000)/2 ≈ 180 px.
        finalRadius = (float) Math.sqrt(cx * cx + cy * cy) / 2.0F;
        // Below Lollipop only the keyboard, visibility and colour changes happen and the card
        // keeps its size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Start and end radius run from the half diagonal down to 28dp, so the visible area
            // shrinks to a circle the size of the final 56dp button.
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(createLogCard, cx / 2,
                            cy / 2, finalRadius,
                            DensityUtil.dp2px(context, 28));
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //动画结束后
                    createLogCard.removeAllViews();
                    //设置为可点击状态
                    createLogCard.setClickable(true);
                    //设置final按钮圆角
                    createLogCard.setRadius(DensityUtil.dp2px(context, 28));
                    //获取final按钮布局文件參数
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) createLogCard.getLayoutParams();
                    //设置final按钮长宽（像素）
                    layoutParams.width = DensityUtil.dp2px(context, 56);
                    layoutParams.height = DensityUtil.dp2px(context, 56);
                    //设置final按钮距四周距离（像素）
                    layoutParams.bottomMargin = 0;
                    layoutParams.leftMargin = 0;
                    layoutParams.topMargin = 0;
                    layoutParams.rightMargin = 0;
                    createLogCard.setLayoutParams(layoutParams);
                    //设置final按钮初始位置
                    createLogCard.setTranslationX(cx / 2 - DensityUtil.dp2px(context, 12));
                    createLogCard.setTranslationY(cy / 2 - DensityUtil.dp2px(context, 12));
                    //创建final按钮动画
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(createLogCard, "translationX",
                            DensityUtil.getScreenWidth(context) / 2
                                    - DensityUtil.dp2px(context, 28),
                            DensityUtil.getScreenWidth(context)
                                    - DensityUtil.dp2px(context, 56 + 16));
                    anim1.setInterpolator(new AccelerateInterpolator());
                    // Y starts from the translation just set and ends 128dp above the screen
                    // height; the bounce interpolator makes it land with a bounce.
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(createLogCard, "translationY",
                            createLogCard.getTranslationY(),
                            DensityUtil.getScreenHeight(context, false)
                                    - DensityUtil.dp2px(context, 56 + 56) -
                                    DensityUtil.dp2px(context, 16));
                    anim2.setInterpolator(new BounceInterpolator());
                    AnimatorSet animatorSetFinal = new AnimatorSet();
                    // Both moves share the 800 ms duration and run together.
                    animatorSetFinal.setDuration(800);
                    animatorSetFinal.play(anim1).with(anim2);
                    animatorSetFinal.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The icon is added only after the move ends, sized 24dp, centred and
                            // faded in over 500 ms.
                            ImageView imageView = new ImageView(context);
                            createLogCard.addView(imageView);
                            // The card is a FrameLayout subclass, so addView gives the new child
                            // FrameLayout parameters and this cast holds.
                            FrameLayout.LayoutParams layoutParams =
                                    (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.width = DensityUtil.dp2px(context, 24);
                            layoutParams.height = DensityUtil.dp2px(context, 24);
                            layoutParams.gravity = Gravity.CENTER;
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageResource(R.drawable.ic_playlist_add_white_24dp);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                            alphaAnimation.setDuration(500);
                            imageView.startAnimation(alphaAnimation);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animatorSetFinal.start();
                }
            });
            // The shrink takes 500 ms before the move begins in its end listener.
            anim.setDuration(500);
            anim.start();
        }
    }


    /**
     * Reads logisticsList, fab and createLogCard, which are set only in initData and initUI, so
     * those must have run inside super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Hides the navigation bar for this window.
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);
        // Saved records hide the inline card; an empty list shows the form inside the card
        // instead, and the dialog is used only later.
        if (logisticsList.size() > 0) {
            fab.d();
            createLogCard.setVisibility(View.GONE);
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.new_logistics, null);
            createLogCard.addView(layout);
            // The inline form gets 32dp on every side, slightly less at the sides than in the
            // dialog.
            int sidePadding = DensityUtil.dp2px(context, 32);
            layout.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
            spinner = layout.findViewById(R.id.niceSpinner);
            createLogButton = layout.findViewById(R.id.createLogBtn);
            orderNumberEdit = layout.findViewById(R.id.inputOrderNumberEdtText);
            remarkEdit = layout.findViewById(R.id.inputRemarkEdtText);
            setupDialogListeners();
        }
        // The adapter is built over logisticsList, the same list that saveData writes.
        LogisticsAdapter adapter = new LogisticsAdapter(context, logisticsList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator anim = new DefaultItemAnimator();
        anim.a(300);
        anim.b(300);
        recyclerView.setItemAnimator(anim);
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(new LogisticsAdapter.ItemListener() {
            String[] items = new String[]{context.getString(R.string.delete),
                    context.getString(R.string.modify_note)};

            @Override
            public boolean onItemLongClick(LogisticsAdapter adapter, LogisticsRecord logistics, int position) {
                // A new action sheet with a delete entry and a remark entry is built on every long
                // press.
                FormDialog dialog = new FormDialog(context);
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.list_divider_pd_16, 0));
                int padding = DensityUtil.dp2px(context, 16);
                recyclerView.setPadding(padding / 2, padding, padding / 2, padding);
                // Each action row is a map with an icon drawable id under "icon" and a string id
                // under "text".
                ArrayList<HashMap> list = new ArrayList<>();
                HashMap<String, Object> map = new HashMap<>();
                map.put("icon", R.drawable.ic_delete_black_24dp);
                map.put("text", R.string.delete);
                list.add(map);
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("icon", R.drawable.ic_edit_black_24dp);
                map1.put("text", R.string.modify_note);
                list.add(map1);
                ActionListAdapter listAdapter = new ActionListAdapter(context, list);
                listAdapter.setIconColor("#757575");
                listAdapter.setTextColor(R.color.light_black);
                recyclerView.setAdapter(listAdapter);
                dialog.setContentView(recyclerView);
                dialog.setupWindow();
                dialog.show();
                listAdapter.setItemListener(new ActionListAdapter.ChoiceItemListener() {
                    @Override
                    public void onItemClick(View v, int index, String data) {
                        dialog.dismiss();
                        // The chosen action is told apart by comparing the passed text with the
                        // localized labels, so it depends on the adapter handing back those exact
                        // strings.
                        if (data.equals(context.getString(R.string.delete))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.b(R.string.point);
                            builder.a(R.string.confirm_deletion);
                            // Only on confirmation is the record removed from the adapter's data,
                            // the row captured at long-press time animated out, and the list
                            // saved.
                            builder.d(android.R.string.ok, (dialogInterface, i) -> {
                                adapter.getData().remove(logistics);
                                adapter.notifyItemRemoved(position);
                                saveData();
                            });
                            builder.c();
                        } else if (data.equals(context.getString(R.string.modify_note))) {
                            InputDialog inputDialog = new InputDialog(context);
                            inputDialog.setDialogTitle(R.string.modify_note);
                            inputDialog.setText(logistics.getRemark());
                            inputDialog.setHint(R.string.order_remark);
                            // The remark is changed on the record in place and the row redrawn;
                            // the file is not written until saveData runs in onStop or onDestroy.
                            inputDialog.setPositiveButton(R.string.complete, content -> {
                                logistics.setRemark(content);
                                adapter.notifyItemChanged(position);
                            });
                            inputDialog.setCancelable();
                            inputDialog.show();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View v, int position, String action) {
                        return false;
                    }
                });
                return true;
            }

            @Override
            public void onItemClick(LogisticsAdapter adapter, LogisticsRecord logistics, int position) {
                Bundle args = new Bundle();
                args.putSerializable("itemData", logistics);
                Intent intent = new Intent();
                intent.setClass(context, DetailsActivity.class);
                intent.putExtras(args);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Saves before tearing down and dismisses the dialog so it does not outlive the activity.
        saveData();
        if (addLogisticsDialog != null) {
            addLogisticsDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Saving here as well keeps remark edits, which are not saved when made.
        saveData();
        super.onStop();
    }
}
