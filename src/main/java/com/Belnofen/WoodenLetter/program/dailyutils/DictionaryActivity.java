/*
 * Dictionary lookup screen. A tap on the search layout reads the entered text and checks it,
 * slides the search card to the top, and posts the word to a ShowApi endpoint. The result callback
 * switches to the UI thread. There, showResult fills a chip group with related words, shows the
 * character and its pinyin, joins the explanation entries into one text block and fades the result
 * panel in. The activity field holds this instance and is set in onCreate before the click
 * listener is registered.
 */
package com.Belnofen.WoodenLetter.program.dailyutils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util4.AppContext;
import app.util4.WindowUtils;

public class DictionaryActivity extends BaseActivity {

    private FrameLayout searchLayout;

    private AppCompatEditText editText;
    private CardView cardView;
    private ChipGroup chipGroup;
    private TextView hanziTextView;

    private TextView pinyinTextView;

    private ConstraintLayout resultLayout;

    private DictionaryActivity activity;

    /**
     * It is set when the card slide starts and cleared when it ends, and its initial value is
     * true.
     */
    private boolean isAnimating = true;

    private void onSearchClick(View view) {
        String textQuestionGarbage = editText.getText().toString();
        // Empty text, a single space and anything AppContext.isValidText rejects all lead to a
        // snackbar. Other blank strings, such as two spaces, pass the first two checks.
        if (!textQuestionGarbage.isEmpty() && !textQuestionGarbage.equals(" ") && AppContext.isValidText(textQuestionGarbage)) {
            // The card moves before the request is sent, so it slides while the query is pending.
            moveCardUp();
            queryWord(textQuestionGarbage);
        } else {
            activity.showSnackbarRes(R.string.enter_valid_text);
        }
    }

    private void showError(JSONException e) {
        activity.showToast(e.toString());
    }

    private void showResult(JSONObject jSONObject) {
        // A null response shows a snackbar and returns before the fade-in, so the result panel
        // keeps its previous visibility.
        if (jSONObject == null) {
            activity.showSnackbarRes(R.string.app_header_res_104);
            return;
        }
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("showapi_res_body");
            // Old chips are cleared so repeated searches do not stack up. Each entry of "words"
            // separated by a single space becomes one chip.
            this.chipGroup.removeAllViews();
            for (String str : jSONObject2.getString("words").split(" ")) {
                this.chipGroup.addView(createWordChip(str));
            }
            this.hanziTextView.setText(jSONObject2.getString("hanzi"));
            String string = "";
            // A missing or unreadable pinyin leaves the text empty instead of aborting the whole
            // result.
            try {
                string = jSONObject2.getString("pinyin");
            } catch (Exception unused) {
            }
            this.pinyinTextView.setText(string);
            StringBuilder sb = new StringBuilder();
            JSONArray jSONArray = jSONObject2.getJSONArray("detail_explain");
            // Only entries from index 3 up to length - 2 are kept, so the first three and the last
            // are dropped; with 6 entries, i takes just 3 and 4.
            for (int i = 0; i < jSONArray.length() - 1; i++) {
                if (i > 2) {
                    String string2 = jSONArray.getString(i);
                    // Entries that begin with this character start a section and get a blank line
                    // before them, except at index 3, the first entry kept.
                    if (string2.startsWith("\u3010")) {
                        if (i == 3) {
                            sb.append(string2 + "\n\n");
                        } else {
                            sb.append("\n\n" + string2 + "\n\n");
                        }
                    } else {
                        sb.append(string2 + "\n\n");
                    }
                }
            }
            ((TextView) findViewById(R.id.detail_tips_text_view)).setText(sb.toString());
        } catch (JSONException e) {
            // A parse error shows the exception text as a toast. The fade-in below still runs, so
            // the panel appears with whatever was filled before the failure.
            activity.runOnUiThread(() -> showError(e));
            e.printStackTrace();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400L);
        this.resultLayout.startAnimation(alphaAnimation);
        this.resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The word is posted as the hanzi parameter. onError passes its message straight to
     * showTipMessage, while onResult goes through runOnUiThread because showResult updates views.
     */
    private void queryWord(String str) {
        new ShowApiRequester()
                .setUrl("1524-5")
                .setListener(new ShowApiCallback() {
            @Override
            public void onError(String errorMessage) {
                DictionaryActivity.this.showTipMessage(errorMessage);
            }

            @Override
            public void onResult(JSONObject e) {
                DictionaryActivity.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DictionaryActivity.this.showResult(e);
                    }
                });
            }
        }).addParam("hanzi", str).post();
    }

    public void moveCardUp() {
        // The move is skipped when the card's laid-out bottom edge is at or above 90 dp.
        if (this.cardView.getBottom() > WindowUtils.dpToPx(this.activity, 90.0f)) {
            int bottom = this.cardView.getBottom();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cardView.getLayoutParams();
            // Gravity 48 is Gravity.TOP. The card is re-anchored to the top, then translationY
            // starts at the old bottom value and eases down to 28 dp over 500 ms.
            layoutParams.gravity = 48;
            this.cardView.setLayoutParams(layoutParams);
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.cardView, "translationY", bottom, WindowUtils.dpToPx(this.activity, 28.0f)).setDuration(500L);
            objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimatorOfFloat.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    DictionaryActivity.this.isAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    DictionaryActivity.this.isAnimating = true;
                }
            });
            objectAnimatorOfFloat.start();
        }
    }

    public Chip createWordChip(String str) {
        Chip chip = new Chip(this.activity);
        chip.setText(str);
        return chip;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both flag and mask so that
        // the status bar is hidden.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.dictionary_activity);
        this.searchLayout = findViewById(R.id.dictionary_root);
        this.cardView = findViewById(R.id.card_view);
        this.editText = findViewById(R.id.edit_layout);
        this.chipGroup = findViewById(R.id.word_chip_group);
        this.resultLayout = findViewById(R.id.result_layout);
        this.hanziTextView = findViewById(R.id.detail_hanzi_text_view);
        this.pinyinTextView = findViewById(R.id.detail_pinyin_text_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui.WindowHelper.getInstance().attach(getWindow(), this);
        ui.WindowHelper.getInstance().apply(getWindow());
        // onSearchClick and the request callbacks all go through this field, so it has to be set
        // before the listener below can fire.
        this.activity = this;
        this.searchLayout.setOnClickListener(view -> onSearchClick(view));
    }
}
