/*
 * Keeps a list of parcel tracking entries stored as JSON on disk, and lets the user add, delete,
 * annotate and open them. initData fills the company name-to-code table and loads the list, and
 * onCreate expects both, plus the views from initViews, to be ready. With no entries, the add form
 * sits inline inside addCard; after the first submit the card animates into a round button that
 * opens the same form in a reusable dialog. A long press offers delete or remark, a tap opens
 * DetailsActivity, and onStop and onDestroy save the list.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.IconMenuAdapter;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import decoration.DividerDecoration;

import utils.AppUtils;
import utils.DimenUtils;
import utils.FileUtils;
import utils.ThemeColors;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import model.LogisticsItem;

import org.angmarch.views.NiceSpinner;

public class CourierActivity extends BaseActivity {
    /**
     * JSON file written by saveData and read first by loadLogistics; it is built from the app
     * context, so the path is ready at construction, before any lifecycle call.
     */
    private final File dataFile = new File(FileUtils.getDirPath(AppUtils.getAppContext(), "logistics") + "/courier_data.json");
    private AppDialog addDialog;
    private EditText numberInput;
    private EditText remarkInput;
    private NiceSpinner spinner;
    private PerfectButton confirmButton;
    private FloatingActionButton fab;
    private MaterialCardView addCard;
    private RecyclerView recyclerView;

    /**
     * Path of a Java-serialized Vector that loadLogistics reads only when the JSON file does not
     * exist.
     */
    private String dataPath;
    /**
     * Maps display name to company code. Insertion order is the order shown in the spinner, and
     * submitLogistics maps the selected index back through that same order.
     */
    private LinkedHashMap<String, String> companyCodes;
    /**
     * Shared by the adapter, submitLogistics and saveData; it is null until initData runs, which
     * is why saveData checks for null.
     */
    private Vector<LogisticsItem> logisticsList;
    /**
     * Holds this activity once onCreate has run; the static getActivity reads it, so it is null
     * before then.
     */
    private CourierActivity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // logisticsList and addCard are dereferenced right after super.onCreate, so both must
        // already be set when it returns; nothing earlier in this method assigns them.
        super.onCreate(savedInstanceState);
        thisActivity = this;

        //如果已经有快递了
        if (logisticsList.size() > 0) {
            // With saved entries the inline form is never built, so spinner, confirmButton and
            // both inputs stay null until addNewLogistics builds the dialog.
            fab.t();
            addCard.setVisibility(View.GONE);
        } else {
            // With no entries, the form lives inside addCard as its child at index 0, which
            // submitLogistics checks before starting the card animation.
            View dialogView = LayoutInflater.from(thisActivity).inflate(R.layout.view_add_logistics, null);
            addCard.addView(dialogView);

            int dialogPadding = DimenUtils.dp2px(thisActivity, 32f);
            dialogView.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);

            //添加
            spinner = dialogView.findViewById(R.id.spinner);
            confirmButton = dialogView.findViewById(R.id.confirm_button);
            numberInput = dialogView.findViewById(R.id.number_input);
            remarkInput = dialogView.findViewById(R.id.remark_input);
            // initSpinner must run after the four lookups above, because it fills spinner and
            // wires confirmButton.
            initSpinner();
        }

        LogisticsAdapter adapter = new LogisticsAdapter(thisActivity, logisticsList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.w(300);
        itemAnimator.y(300);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        // A long press opens an icon menu dialog; a plain tap opens the details screen.
        adapter.setItemListener(new LogisticsAdapter.ItemListener() {
            private String[] list = new String[]{
                    getActivity(CourierActivity.this).getString(R.string.text_delete),
                    getActivity(CourierActivity.this).getString(R.string.text_remark)
            };

            @Override
            public boolean onItemLongClick(LogisticsAdapter adapter, LogisticsItem item, int index) {
                // A bare RecyclerView is the dialog's content, with a divider decoration and 16dp
                // vertical and 8dp horizontal padding (pad / 2).
                final AppDialog dialog = new AppDialog(getActivity(CourierActivity.this));
                RecyclerView rv = new RecyclerView(getActivity(CourierActivity.this));
                rv.setLayoutManager(new LinearLayoutManager(getActivity(CourierActivity.this)));
                rv.h(new DividerDecoration(getActivity(CourierActivity.this), RecyclerView.VERTICAL, 2131231139, 0));
                int pad = DimenUtils.dp2px(getActivity(CourierActivity.this),16F);
                rv.setPadding(pad/2, pad, pad/2, pad);

                // Each menu entry is a map holding an icon drawable id and a text string id; the
                // order added here is the order shown.
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                HashMap<String, Object> map = new HashMap<>();
                map.put("icon", R.drawable.ic_baseline_delete_24);
                map.put("text", R.string.text_delete);
                list.add(map);

                HashMap<String, Object> map0 = new HashMap<>();
                map0.put("icon", R.drawable.msg_edit_24px);
                map0.put("text", R.string.text_remark);
                list.add(map0);

                IconMenuAdapter mAdapter = new IconMenuAdapter(getActivity(CourierActivity.this), list);
                mAdapter.setIconColor(a0.b_2.c(getActivity(CourierActivity.this), R.color.colorON_SURFACE));
                mAdapter.setTextColorRes(R.color.colorON_SURFACE_875);
                rv.setAdapter(mAdapter);
                dialog.setContentView(rv);
                dialog.setupWindow();
                dialog.show();
                mAdapter.setMenuListener(new IconMenuAdapter.IconMenuListener() {
                    @Override
                    public boolean onItemLongClick(View itemView, int position, String title) {
                        return false;
                    }

                    @Override
                    public void onItemClick(View itemView, int position, String title) {
                        dialog.dismiss();
                        // The chosen entry is matched by comparing its displayed title with the
                        // same string resources used to build the menu.
                        if (title.equals(getActivity(CourierActivity.this).getString(R.string.text_delete)))
                            new AlertDialog.Builder(getActivity(CourierActivity.this))
                                    .w(R.string.text_judge_delete)
                                    .i(R.string.text_judge_delete_summary)
                                    .r(
                                            android.R.string.ok, (dialog1, which) -> {
                                                // Removal happens only after OK in the confirmation.
                                                // It is announced at the index captured at the long
                                                // press, and the list is written to disk at once.
                                                adapter.getData().remove(item);
                                                adapter.x(index);
                                                saveData();
                                            }
                                    )
                                    .A();
                        else if (title.equals(getActivity(CourierActivity.this).getString(R.string.text_remark))) {
                            MessageDialog input = new MessageDialog(getActivity(CourierActivity.this))
                                    .withTitle(R.string.text_remark)
                                    .withInputText(item.getRemark())
                                    .withInputHint(R.string.text_please_input)
                                    .withPositiveButton(R.string.text_save, text -> {
                                        // The new remark shows immediately but reaches disk only
                                        // at the next saveData, for example in onStop.
                                        item.setRemark(text);
                                        adapter.q(index);
                                    });
                            input.setupViews();
                            input.show();
                        }
                    }
                });


                // Returning true reports the long press as handled.
                return true;
            }

            @Override
            public void onItemClick(LogisticsAdapter adapter, LogisticsItem item, int index) {
                Bundle bundle = new Bundle();
                // The whole entry goes to DetailsActivity as a Serializable extra under the key
                // itemData.
                bundle.putSerializable("itemData", item);
                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(CourierActivity.this), DetailsActivity.class);
                mIntent.putExtras(bundle);
                getActivity(CourierActivity.this).startActivity(mIntent);
            }
        });
    }

    /**
     * Static accessors give code that holds an instance access to this activity's private fields
     * and to saveData; getActivity returns thisActivity, which is null until onCreate runs.
     */
    static Vector getLogisticsList(CourierActivity th) {
        return th.logisticsList;
    }

    static RecyclerView getRecyclerView(CourierActivity th) {
        return th.recyclerView;
    }

    static CourierActivity getActivity(CourierActivity th) {
        return th.thisActivity;
    }

    static MaterialCardView getAddCard(CourierActivity th) {
        return th.addCard;
    }

    static void persistLogistics(CourierActivity th) {
        th.saveData();
    }

    /**
     * Fills the spinner with company names in companyCodes order and binds the confirm button. It
     * acts on whichever spinner and inputs were looked up last, either the inline form or the
     * dialog.
     */
    public void initSpinner() {
        ArrayList<String> list = new ArrayList<>();

        for (Map.Entry<String, String> entry : companyCodes.entrySet()) {
            list.add(entry.getKey());
        }

        List<String> lista = new LinkedList<>(list);
        spinner.n(lista);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The listener captures this exact name list, so the selected index resolves to the same
        // name the spinner displayed.
        confirmButton.setOnClickListener(view -> submitLogistics(list, view));
    }

    /**
     * Validates and appends one entry. For example, with the second spinner entry selected, index
     * 1 gives the name 京东 and the code jingdong. An empty number input sets an error and returns
     * before anything is added.
     */
    private void submitLogistics(ArrayList list, View view) {
        LogisticsItem item = new LogisticsItem();

        int position = spinner.getSelectedIndex();
        String code = companyCodes.get(list.get(position));

        if (numberInput.getText().toString().isEmpty()) {
            numberInput.setError(thisActivity.getString(R.string.error_courier_number));
            return;
        }

        item.setNumber(numberInput.getText().toString());
        // An empty remark is stored as the localized text_none string, not as an empty string.
        item.setRemark(remarkInput.getText().toString().isEmpty() ? thisActivity.getString(R.string.text_none) : remarkInput.getText().toString());
        item.setCompany(code);
        logisticsList.add(item);
        // The entry is appended at the end and saved, so the insertion notices below use index
        // size - 1; a third entry lands at index 2.
        saveData();

        //如果是一个弹窗
        if (addDialog != null) {
            addDialog.hide();
            recyclerView.getAdapter().s(logisticsList.size() - 1);
        } else {
            // Without a dialog, the form is the inline one, and the insertion notice and card
            // animation run only while the card still holds a child view.
            if (addCard.getChildAt(0) != null) {
                recyclerView.getAdapter().s(logisticsList.size() - 1);
                //启动动画
                animateCardReveal();
            }
        }
    }

    /**
     * Turns the inline form into a round add button. It hides the keyboard and the form, tints the
     * card with the accent color, and then runs a circular collapse, a combined accelerating and
     * bouncing move, and a fade-in of the add icon.
     */
    public void animateCardReveal() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus must return a view here, or this line throws.
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        addCard.getChildAt(0).setVisibility(View.INVISIBLE);
        addCard.setCardBackgroundColor(ThemeColors.getAccentColor(thisActivity));

        int x = addCard.getMeasuredWidth();
        int y = addCard.getMeasuredHeight();

        // Half the diagonal reaches every corner from the centre; for example, a 300 by 400 pixel
        // card gives sqrt(90000 + 160000) / 2 = 250.
        float radius = (float) Math.sqrt((x * x) + (y * y)) / 2;

        // Below API 21 nothing animates, and the card stays tinted with its form invisible.
        if (Build.VERSION.SDK_INT >= 21) {
            // The reveal runs in reverse, shrinking from the full card to a circle of 28dp radius,
            // which matches the 56dp square the card is resized to next.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(addCard, x / 2, y / 2, radius, DimenUtils.dp2px(thisActivity, 28f));

            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    addCard.removeAllViews();
                    addCard.setClickable(true);
                    addCard.setRadius(DimenUtils.dp2px(getActivity(CourierActivity.this), 28f));
                    // The params are cast to ConstraintLayout's type, so the card must sit
                    // directly inside a ConstraintLayout.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) addCard.getLayoutParams();
                    params.width = DimenUtils.dp2px(getActivity(CourierActivity.this), 56f);
                    params.height = DimenUtils.dp2px(getActivity(CourierActivity.this), 56f);
                    params.bottomMargin = 0;
                    params.leftMargin = 0;
                    params.topMargin = 0;
                    params.rightMargin = 0;
                    addCard.setLayoutParams(params);
                    // x and y still hold the card's old measured size, captured before the
                    // collapse.
                    addCard.setTranslationX(x / 2 - DimenUtils.dp2px(getActivity(CourierActivity.this), 12f));
                    addCard.setTranslationY(y / 2 - DimenUtils.dp2px(getActivity(CourierActivity.this), 12f));

                    // Example at 3 pixels per dp on a 1080 pixel wide screen: translationX runs
                    // from 540 - 84 = 456 to 1080 - 216 = 864.
                    ObjectAnimator animation1 = ObjectAnimator.ofFloat(addCard, "translationX", DimenUtils.getScreenWidth(getActivity(CourierActivity.this)) / 2 - DimenUtils.dp2px(getActivity(CourierActivity.this), 28f), DimenUtils.getScreenWidth(getActivity(CourierActivity.this)) - DimenUtils.dp2px(getActivity(CourierActivity.this), 72f));
                    animation1.setInterpolator(new AccelerateInterpolator());
                    // The vertical move starts from the translation set just above and ends 128dp
                    // (112 + 16) short of the screen height, bouncing at the end.
                    ObjectAnimator animation2 = ObjectAnimator.ofFloat(addCard, "translationY", addCard.getTranslationY(), DimenUtils.getScreenHeight(getActivity(CourierActivity.this), false) - DimenUtils.dp2px(getActivity(CourierActivity.this), 112f) - DimenUtils.dp2px(getActivity(CourierActivity.this), 16f));
                    animation2.setInterpolator(new BounceInterpolator());

                    AnimatorSet setAnimatorSet = new AnimatorSet();
                    // Both moves share the 800 ms duration and start together.
                    setAnimatorSet.setDuration(800);
                    setAnimatorSet.play(animation1).with(animation2);
                    setAnimatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The add icon is created only after the move ends; it is 24dp,
                            // centred, and fades in over 500 ms.
                            ImageView imageView = new ImageView(getActivity(CourierActivity.this));
                            addCard.addView(imageView);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            params.width = DimenUtils.dp2px(getActivity(CourierActivity.this), 24f);
                            params.height = DimenUtils.dp2px(getActivity(CourierActivity.this), 24f);
                            params.gravity = Gravity.CENTER;
                            imageView.setLayoutParams(params);
                            imageView.setImageResource(R.drawable.ic_add_fab);
                            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                            animation.setDuration(500);
                            imageView.startAnimation(animation);

                            // From now on, tapping the card opens the add dialog, so later entries
                            // never use the inline form.
                            addCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addNewLogistics(v);
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    setAnimatorSet.start();
                }
            });
            // The collapse takes 500 ms, and the move starts only when it ends.
            circularReveal.setDuration(500);
            circularReveal.start();
        }
    }

    @Override
    protected void initData() {
        // Path of the serialized fallback read by loadLogistics; nothing in this class writes to
        // it.
        dataPath = FileUtils.getDirPath(this, "logistics") + "/data.obj";

        //快递码
        companyCodes = new LinkedHashMap<>();

        // Keys are display names and values are the codes stored as the entry's company; auto
        // comes first, so it sits at spinner index 0.
        companyCodes.put("自动识别", "auto");
        companyCodes.put("京东", "jingdong");
        companyCodes.put("圆通", "yuantong");
        companyCodes.put("申通", "shentong");
        companyCodes.put("韵达", "yunda");
        companyCodes.put("德邦", "debang");
        companyCodes.put("中通", "zhongtong");
        companyCodes.put("百世", "huitong");
        companyCodes.put("邮政", "pingyou");
        companyCodes.put("EMS", "ems");
        companyCodes.put("亚风快递", "yafeng");
        companyCodes.put("春风物流", "spring");
        companyCodes.put("苏宁快递", "suning");
        companyCodes.put("宅急送", "zhaijisong");

        //读取数据
        logisticsList = loadLogistics();
    }

    @Override
    protected void initViews() {
        // Only looks up views; the add form is built later by onCreate or addNewLogistics.
        setContentView(R.layout.activity_courier_progress);
        recyclerView = findViewById(R.id.recycler_view);
        addCard = findViewById(R.id.add_view_card);
        fab = findViewById(R.id.fab);
        //底部
        ConstraintLayout bottomLayout = findViewById(R.id.bottomLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Builds the dialog form on first use and reuses it afterwards. On first use it points
     * spinner, confirmButton and both inputs at the dialog's views and rewires them through
     * initSpinner.
     */
    public void addNewLogistics(View view) {
        if (addDialog == null) {
            View dialogView = LayoutInflater.from(thisActivity).inflate(R.layout.view_add_logistics, null);

            addDialog = new AppDialog(thisActivity);
            addDialog.setContentView(dialogView);
            addDialog.setupWindow();
            addDialog.show();

            int dialogPadding = DimenUtils.dp2px(thisActivity, 32f);
            int dialogSide = DimenUtils.dp2px(thisActivity, 36f);
            // The dialog form gets 36dp side padding, while the inline form has 32dp on every
            // side.
            dialogView.setPadding(dialogSide, dialogPadding, dialogSide, dialogPadding);

            spinner = addDialog.findViewById(R.id.spinner);
            confirmButton = addDialog.findViewById(R.id.confirm_button);
            numberInput = addDialog.findViewById(R.id.number_input);
            remarkInput = addDialog.findViewById(R.id.remark_input);
            initSpinner();
        } else {
            addDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Saves again even though onStop already saved, then dismisses the dialog so its window
        // does not outlive the activity.
        saveData();
        if (addDialog != null) {
            addDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        saveData();
        super.onStop();
    }

    /**
     * Reads the JSON file when it exists, otherwise the serialized Vector at dataPath. An
     * IOException (a missing file included) or a ClassNotFoundException is printed and yields an
     * empty Vector.
     */
    public Vector loadLogistics() {
        Vector<LogisticsItem> logisticsList;

        try {
            if (dataFile.exists()) {
                String json = FileUtils.readText(dataFile);

                //数据读取
                logisticsList = new Vector<>();
                // Gson produces an array, which is copied into a new Vector so both sources return
                // the same type.
                Collections.addAll(logisticsList, new Gson().fromJson(json, LogisticsItem[].class));
            } else {
                ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(dataPath));
                logisticsList = (Vector<LogisticsItem>) objectInputStream.readObject();
                objectInputStream.close();
            }

            return logisticsList;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return new Vector<>();
        }
    }

    private void saveData() {
        if (logisticsList == null) return;
        // Passing the runtime class makes Gson serialize the whole Vector as the JSON array that
        // loadLogistics reads back.
        String json = new Gson().toJson(logisticsList, logisticsList.getClass());
        FileUtils.writeText(dataFile, json);
    }
}
