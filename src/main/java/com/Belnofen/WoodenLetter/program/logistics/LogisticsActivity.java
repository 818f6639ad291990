/*
 * Keeps a list of shipment orders that the user can add, delete, re-note and open. initData loads
 * the saved Vector of LogisticsItem from a serialized file and builds the table from display name
 * to company code. onCreate then shows the saved list, or, when nothing is saved, builds the
 * new-order form inside createLogCard. submitLogistics adds an item directly with the chosen code,
 * or for the "auto" choice only after a remote lookup returns a code; additions and deletions call
 * saveLogistics, which rewrites the whole file, and onDestroy saves again. spinner,
 * orderNumberEdit, remarkEdit and createLogButton refer to whichever form was built last, inline
 * or in the dialog.
 */
package com.Belnofen.WoodenLetter.program.logistics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.LinearLayout;

import b.aa;
import b.ab;
import b.ac;
import b.e;
import b.f;
import b.x;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.MenuAdapter;
import com.Belnofen.WoodenLetter.dialog.ContentDialog;
import com.Belnofen.WoodenLetter.dialog.InputDialog;
import com.Belnofen.WoodenLetter.util.AppUtils;
import com.Belnofen.WoodenLetter.util.DisplayUtils;
import com.Belnofen.WoodenLetter.util.FileUtils;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.litesuits.common.assist.Network;

import app.error.CommonUtils;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;

public class LogisticsActivity extends BaseActivity {
    private NiceSpinner spinner;
    private EditText orderNumberEdit;
    private EditText remarkEdit;
    private PerfectButton createLogButton;
    /**
     * Handed to the adapter in onCreate and written whole by saveLogistics. Additions go here,
     * followed by notifyItemInserted on the adapter.
     */
    private Vector<LogisticsItem> logistics;
    private RecyclerView recyclerView;
    /**
     * Insertion order matters: the spinner lists names in the order they are put in initData, and
     * a selected index maps back to a name by that position.
     */
    private LinkedHashMap<String, String> companyCodes;
    private String dataFilePath;
    /**
     * Refers to this activity inside anonymous listeners and lambdas.
     */
    private LogisticsActivity self;
    /**
     * Holds the inline form when the list starts empty; restoreAddButton later turns it into a
     * round add button.
     */
    private CardView createLogCard;
    private FloatingActionButton fab;
    /**
     * Created by the first addNewLogistics call and reused afterwards, so its fields keep their
     * last input; it stays null until then.
     */
    private ContentDialog dialog;
    private ConstraintLayout constraintLayout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_logistics);
        recyclerView = findViewById(R.id.recycler_view);
        createLogCard = findViewById(R.id.createLogCard);
        fab = findViewById(R.id.fab);
        constraintLayout = findViewById(R.id.constraint);
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    @Override
    protected void initData() {
        // A single file in the app's "logistics" directory holds the whole serialized list.
        dataFilePath = FileUtils.getDirPath(this, "logistics") + "/data.obj";
        companyCodes = new LinkedHashMap<>();
        // The first entry maps to "auto", which submitLogistics treats as a request to look up the
        // company from the order number.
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
        // Must run after dataFilePath is set, because loadLogistics reads that path; a missing or
        // unreadable file gives an empty list.
        logistics = loadLogistics();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // With saved items the inline card is hidden, and the form is reached only through
        // addNewLogistics. With none, the form is built inside createLogCard and the form fields
        // point at it.
        if (logistics.size() > 0) {
            fab.b();
            createLogCard.setVisibility(View.GONE);
        } else {
            View newLog =
                    LayoutInflater.from(self).inflate(R.layout.new_logistics, null);
            createLogCard.addView(newLog);
            // The same 32 dp value, converted to pixels, is used on all four sides.
            int padding = DisplayUtils.dpToPx(self, 32);
            newLog.setPadding(padding, padding, padding, padding);
            spinner = newLog.findViewById(R.id.niceSpinner);
            createLogButton = newLog.findViewById(R.id.createLogBtn);
            orderNumberEdit = newLog.findViewById(R.id.inputOrderNumberEdtText);
            remarkEdit = newLog.findViewById(R.id.inputRemarkEdtText);
            initNewLogisticsForm();
        }
        LogisticsAdapter adapter = new LogisticsAdapter(self, logistics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.a(300);
        animator.b(300);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        adapter.setOnLogisticsItemListener(new LogisticsAdapter.OnLogisticsItemListener() {
            private String[] menuItems = {
                    self.getString(R.string.delete),
                    self.getString(R.string.modify_note)
            };

            @Override
            public void onItemClick(LogisticsAdapter adapter, LogisticsItem item, int position) {
                Bundle logData = new Bundle();
                logData.putSerializable("itemData", item);
                Intent intent = new Intent();
                intent.setClass(self, DetailsActivity.class);
                intent.putExtras(logData);
                self.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(LogisticsAdapter adapter, LogisticsItem item, int position) {
                ContentDialog dia = new ContentDialog(self);
                RecyclerView recyclerView1 = new RecyclerView(self);
                recyclerView1.setLayoutManager(new LinearLayoutManager(self));
                recyclerView1.a(new DividerItemDecoration(
                        self, 1,
                        R.drawable.list_divider_pd_16, 0
                ));
                int pd = DisplayUtils.dpToPx(self, 16);
                // Left and right get half of the 16 dp value, top and bottom get the full value;
                // if dpToPx returns 32, the sides get 16 px and top and bottom 32 px.
                recyclerView1.setPadding(pd / 2, pd, pd / 2, pd);
                // Each entry maps "icon" to a drawable id and "text" to a string id for
                // MenuAdapter.
                ArrayList<HashMap> menuItems = new ArrayList<>();
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("icon", R.drawable.ic_delete_black_24dp);
                hashMap2.put("text", R.string.delete);
                menuItems.add(hashMap2);
                HashMap<String, Object> hashMap3 = new HashMap<>();
                hashMap3.put("icon", R.drawable.ic_edit_black_24dp);
                hashMap3.put("text", R.string.modify_note);
                menuItems.add(hashMap3);
                MenuAdapter menuAdapter = new MenuAdapter(self, menuItems);
                menuAdapter.setIconColor("#757575");
                menuAdapter.setTextColor(R.color.light_black);
                recyclerView1.setAdapter(menuAdapter);
                dia.setContentView(recyclerView1);
                dia.prepare();
                dia.show();
                menuAdapter.setOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(View view, int pos, String text) {
                        dia.dismiss();
                        // The choice is found by comparing the displayed text with the localized
                        // strings, so the menu text has to match these resources.
                        if (text.equals(self.getString(R.string.delete))) {
                            // Deletion happens only when the confirmation dialog's OK button is
                            // pressed.
                            new android.support.v7.app.AlertDialog.Builder(self)
                                    .a(R.string.point)
                                    .b(R.string.confirm_deletion)
                                    .a(android.R.string.ok, (dialog1, which) -> removeItem(adapter, item, position, dialog1, which)).c();
                        } else if (text.equals(self.getString(R.string.modify_note))) {
                            // The dialog opens with the current remark filled in, and completing
                            // it replaces that remark.
                            InputDialog lDialog = new InputDialog(self)
                                    .setTitle(R.string.modify_note)
                                    .setText(item.getRemark())
                                    .setHint(R.string.order_remark)
                                    .setPositiveButton(R.string.complete,
                                            (text1) -> renameItem(item, adapter, position, text1));
                            lDialog.create();
                            lDialog.show();
                        }
                    }

                    @Override
                    public boolean onMenuItemLongClick(View view, int pos, String text) {
                        return false;
                    }

                    private void removeItem(LogisticsAdapter adapter, LogisticsItem item, int position, DialogInterface dialog1, int which) {
                        // Removes the item object from the adapter's list, animates the position
                        // captured at the long press, then rewrites the file.
                        adapter.getItems().remove(item);
                        adapter.notifyItemRemoved(position);
                        saveLogistics();
                    }

                    private void renameItem(LogisticsItem item, LogisticsAdapter adapter, int position, String s1) {
                        // Changes only the in-memory item and its row; the file gets the new
                        // remark the next time saveLogistics runs, such as on an add, a delete or
                        // onDestroy.
                        item.setRemark(s1);
                        adapter.notifyItemChanged(position);
                    }

                });
                return true;
            }
        });
    }

    /**
     * companyName is the ordered name list given to the spinner, so the selected index gives a
     * name and companyCodes gives its code: index 1 gives the second name, which maps to "jd". An
     * empty order number marks the field with an error and returns before anything is added.
     */
    private void submitLogistics(ArrayList companyName, View v) {
        LogisticsItem logisticsItem = new LogisticsItem();
        int index = spinner.getSelectedIndex();
        String companyCode = companyCodes.get(companyName.get(index));
        if (orderNumberEdit.getText().toString().isEmpty()) {
            orderNumberEdit.setError(self.getString(R.string.not_entered));
            return;
        }
        logisticsItem.setOrderNumber(orderNumberEdit.getText().toString());
        // An empty remark stores the not_remark text, which DetailsActivity checks when choosing
        // its title.
        logisticsItem.setRemark(remarkEdit.getText().toString().isEmpty() ?
                self.getString(R.string.not_remark) : remarkEdit.getText().toString());
        // A fixed company code is saved at once. When the dialog is in use its list row is
        // announced; otherwise the inline form is turned into the add button.
        if (!companyCode.equals("auto")) {
            logisticsItem.setCompanyCode(companyCode);
            logistics.add(logisticsItem);
            saveLogistics();
            if (dialog != null) {
                dialog.hide();
                recyclerView.getAdapter().notifyItemInserted(logistics.size() - 1);
            } else if (createLogCard.getChildAt(0) != null) {
                restoreAddButton();
            }
        } else {
            if (dialog != null) {
                dialog.hide();
            }
            // The auto lookup needs a connection; without one a toast is shown and nothing is
            // added or saved.
            if (Network.isConnected(self)) {
                String url = "http://m.kuaidi100.com/autonumber/auto?num=" +
                        logisticsItem.getOrderNumber();
                x mOkHttpClient = new x();
                final aa request = new aa.a_2().a(url)
                        .a("GET", (ab) null)
                        .b();
                e call = mOkHttpClient.a(request);
                call.a(new f() {
                    @Override
                    public void a(e call, ac response) {
                        String body;
                        // requireNonNull throws if response.e() returns null; the text is passed
                        // to the UI thread for parsing.
                        body = Objects.requireNonNull(response.e()).e();
                        self.runOnUiThread(() -> parseCompanyCode(body, logisticsItem));
                    }

                    @Override
                    public void a(e call, IOException e) {
                        self.runOnUiThread(() -> self.showErrorToast(R.string.qurey_error));
                    }

                    // Takes "comCode" from the first element of the returned JSON array. An empty
                    // array or a missing key throws JSONException, so an error toast shows and the
                    // item is neither added nor saved.
                    private void parseCompanyCode(String s, LogisticsItem logisticsItem) {
                        try {
                            JSONArray data = new JSONArray(s);
                            logisticsItem.setCompanyCode(
                                    data.getJSONObject(0).getString("comCode"));
                            logistics.add(logisticsItem);
                            saveLogistics();
                            self.runOnUiThread(() -> showNewItem());
                        } catch (JSONException e) {
                            self.showErrorToast(R.string.qurey_error);
                        }
                    }

                    private void showNewItem() {
                        // The first item added while the card still holds the form (its
                        // LinearLayout root) morphs the card into the add button, and a click on
                        // the card then opens addNewLogistics. Every other case just announces the
                        // new last row.
                        if (logistics.size() == 1
                                && createLogCard.getChildAt(0) instanceof LinearLayout) {
                            restoreAddButton();
                            createLogCard.setOnClickListener(LogisticsActivity.this::addNewLogistics);
                        } else {
                            recyclerView.getAdapter().notifyItemInserted(logistics.size() - 1);
                        }
                    }
                });
            } else {
                self.showToast(R.string.not_network_point);
            }
        }
    }

    /**
     * Serializes the whole Vector, replacing the file each time. IOExceptions are logged and not
     * rethrown, and closeQuietly closes the file stream even when the object stream failed.
     */
    private void saveLogistics() {
        FileOutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(dataFilePath);
            ObjectOutputStream out =
                    new ObjectOutputStream(fileOut);
            out.writeObject(logistics);
            out.close();
        } catch (IOException e) {
            AppUtils.logError(e.toString());
            e.printStackTrace();
        } finally {
            CommonUtils.closeQuietly(fileOut);
        }
    }

    /**
     * The first call builds the dialog form and points the shared form fields at it; later calls
     * show the same dialog again with its earlier input.
     */
    public void addNewLogistics(View v) {
        if (dialog == null) {
            View dialogContentView = LayoutInflater.from(self)
                    .inflate(R.layout.new_logistics, null);
            dialog = new ContentDialog(self);
            dialog.setContentView(dialogContentView);
            dialog.prepare();
            dialog.show();
            int padding = DisplayUtils.dpToPx(self, 32);
            int padding2 = DisplayUtils.dpToPx(self, 36);
            // 36 dp on the sides and 32 dp at the top and bottom, converted to pixels.
            dialogContentView.setPadding(padding2, padding, padding2, padding);
            spinner = dialog.findViewById(R.id.niceSpinner);
            createLogButton = dialog.findViewById(R.id.createLogBtn);
            orderNumberEdit = dialog.findViewById(R.id.inputOrderNumberEdtText);
            remarkEdit = dialog.findViewById(R.id.inputRemarkEdtText);
            initNewLogisticsForm();
        } else {
            dialog.show();
        }
    }

    /**
     * Fills the spinner with names in companyCodes order and binds the button to submitLogistics
     * with that same list, so the selected index maps back to the right name.
     */
    public void initNewLogisticsForm() {
        ArrayList<String> companyName = new ArrayList<>();
        for (Map.Entry<String, String> entry : companyCodes.entrySet()) {
            companyName.add(entry.getKey());
        }
        LinkedList<String> dataset = new LinkedList<>(companyName);
        spinner.a(dataset);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //parent 是 父级Spinner
//view 是 点击到的Item对应的View
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createLogButton.setOnClickListener((v) ->
                submitLogistics(companyName, v));
    }

    /**
     * Reads back the Vector written by saveLogistics. A missing file, a stream error or a class
     * that cannot be found all return an empty Vector, so the first launch starts with no items.
     */
    public Vector loadLogistics() {
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(dataFilePath);
            ObjectInputStream in = new ObjectInputStream(
                    fileIn);

            Vector data = (Vector) in.readObject();
            in.close();
            return data;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return new Vector();
        } finally {
            CommonUtils.closeQuietly(fileIn);
        }
    }

    /**
     * Hides the keyboard and the form, colours the card with the theme colour, shrinks it with a
     * circular reveal, then resizes it to a 56 dp circle and slides it toward the lower right.
     * getCurrentFocus() is dereferenced, so some view must hold focus when this is called.
     */
    public void restoreAddButton() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        createLogCard.getChildAt(0).setVisibility(View.INVISIBLE);
        createLogCard.setCardBackgroundColor(AppUtils.getThemeColor(self));
        //儿子的实际宽度
        int childMeasuredWidth = this.createLogCard.getMeasuredWidth();
        int childMeasuredHeight = this.createLogCard.getMeasuredHeight();
        //最大半径：从左上角至中央的距离
        float maxRadius = (float) Math.sqrt(
                childMeasuredWidth * childMeasuredWidth
                        + childMeasuredHeight * childMeasuredHeight) / 2;
        // Below Lollipop only the steps above run: the form stays invisible and the card keeps its
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator animator = ViewAnimationUtils
                    .createCircularReveal(createLogCard,
                            childMeasuredWidth / 2, childMeasuredHeight / 2,
                            maxRadius, DisplayUtils.dpToPx(self, 28));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //移除所有子元素
                    createLogCard.removeAllViews();
                    createLogCard.setClickable(true);
                    createLogCard.setRadius(DisplayUtils.dpToPx(self, 28));
                    ConstraintLayout.LayoutParams aLayoutParams =
                            (ConstraintLayout.LayoutParams) createLogCard.getLayoutParams();
                    // 56 dp square with the 28 dp corner radius set above gives a circle.
                    aLayoutParams.width = DisplayUtils.dpToPx(self, 56);
                    aLayoutParams.height = DisplayUtils.dpToPx(self, 56);
                    aLayoutParams.bottomMargin = 0;
                    aLayoutParams.leftMargin = 0;
                    aLayoutParams.topMargin = 0;
                    aLayoutParams.rightMargin = 0;
                    createLogCard.setLayoutParams(aLayoutParams);
                    // Uses the card's size from before the shrink: half its width or height minus
                    // 12 dp.
                    int width = childMeasuredWidth / 2;
                    float right = width - DisplayUtils.dpToPx(self, 12);
                    createLogCard.setTranslationX(right);
                    int height = childMeasuredHeight / 2;
                    float bottom = height - DisplayUtils.dpToPx(self, 12);
                    createLogCard.setTranslationY(bottom);

                    // The start value replaces the translationX set just above. With a 1080 px
                    // screen and dpToPx giving 84 for 28 and 216 for 72, the card moves from 456
                    // to 864 px.
                    ObjectAnimator moveRL = ObjectAnimator.ofFloat(createLogCard,
                            "translationX", DisplayUtils.getScreenWidth(self) / 2 -
                                    DisplayUtils.dpToPx(self, 28),
                            DisplayUtils.getScreenWidth(self) -
                                    DisplayUtils.dpToPx(self, 72));

                    moveRL.setInterpolator(new AccelerateInterpolator());
                    // Starts from the current translationY and ends at the screen height minus 112
                    // dp and 16 dp.
                    ObjectAnimator moveTB = ObjectAnimator.ofFloat(createLogCard,
                            "translationY", createLogCard.getTranslationY(),
                            DisplayUtils.getScreenHeight(self, false) -
                                    DisplayUtils.dpToPx(self, 112) -
                                    DisplayUtils.dpToPx(self, 16));
                    moveTB.setInterpolator(new BounceInterpolator());

//动画集
                    AnimatorSet mAnimatorSet = new AnimatorSet();
                    // Both moves share 800 ms: the horizontal one accelerates and the vertical one
                    // bounces.
                    mAnimatorSet.setDuration(800);
                    mAnimatorSet.play(moveRL).with(moveTB);
                    //设置动画监听器
                    mAnimatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The new row is announced only after the move ends, so the list
                            // insertion follows the button settling.
                            recyclerView.getAdapter().notifyItemInserted(logistics.size() - 1);
                            ImageView addIconImageView = new ImageView(self);
                            createLogCard.addView(addIconImageView);
                            //CardView是FrameLayout，转换为FrameLayout.LayoutParams才能设置gravity
                            FrameLayout.LayoutParams addIconLParams =
                                    (FrameLayout.LayoutParams) addIconImageView.getLayoutParams();
                            addIconLParams.width = DisplayUtils.dpToPx(self, 24);
                            addIconLParams.height = DisplayUtils.dpToPx(self, 24);
                            addIconLParams.gravity = Gravity.CENTER;
                            addIconImageView.setLayoutParams(addIconLParams);
                            addIconImageView.setImageResource(R.drawable.ic_playlist_add_white_24dp);
                            // The add icon fades from fully transparent to opaque over 500 ms.
                            AlphaAnimation alpha = new AlphaAnimation(0, 1);
                            alpha.setDuration(500);
                            addIconImageView.startAnimation(alpha);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    mAnimatorSet.start();
                }
            });
            // The shrink runs for 500 ms before its end listener starts the resize and move.
            animator.setDuration(500);
            animator.start();
        }

    }

    @Override
    protected void onDestroy() {
        // Saving here stores remark edits, which are not saved when they are made; dismissing the
        // dialog keeps its window from outliving the activity.
        saveLogistics();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
