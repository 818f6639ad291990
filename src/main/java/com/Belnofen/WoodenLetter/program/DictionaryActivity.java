/*
 * Looks up one Chinese character through a remote API and shows its related words as chips, the
 * character, its pinyin and a detailed explanation. Tapping the query area validates the input,
 * slides the search bar to the top and sends the request. The success callback returns to the UI
 * thread before the JSON is rendered, and the result panel fades in afterwards.
 */
package com.Belnofen.WoodenLetter.program;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.api.ApiCallback;
import com.Belnofen.WoodenLetter.util.api.ApiRequest;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryActivity extends BaseActivity {
	private FrameLayout queryWordLayout;
	/**
	 * Set to this in onCreate. queryWord and createChip use it as their context, so it must be
	 * assigned before the first query.
	 */
	private DictionaryActivity hostActivity;
	private AppCompatEditText wordInput;
	private ConstraintLayout bodyLayout;
	private TextView charView;
	private TextView pinyinView;
	private ChipGroup chipGroup;
	private CardView queryWordBar;
	private boolean animating;

	/**
	 * A null response shows an error snackbar and returns before the panel is revealed.
	 */
	private void showResult(JSONObject jb){
		if(jb==null){
			hostActivity.snackBar(R.string.query_error);
			return;
		}
		try{
			JSONObject resBody = jb.getJSONObject("showapi_res_body");
			chipGroup.removeAllViews();
			// Related words arrive as one space-separated string; chips from the previous query
			// are removed first.
			for (String chip : resBody.getString("words").split(" ")) {
				chipGroup.addView(createChip(chip));
			}
			charView.setText(resBody.getString("hanzi"));
			String pinyinTxt;
			// Pinyin is optional: a missing key makes getString throw, which leaves an empty
			// string.
			try {
				pinyinTxt=resBody.getString("pinyin");
			} catch (Exception e) {
				pinyinTxt="";
			}
			// Drops the last character of the pinyin; the empty check avoids calling substring(0,
			// -1).
			pinyinView.setText(pinyinTxt.isEmpty() ? "" : pinyinTxt.substring(0, pinyinTxt.length()-1));
			StringBuilder stringBuilder = new StringBuilder();
			JSONArray embeddedDetailResult = resBody.getJSONArray("detail_explain");
			// Only entries from index 3 up to the one before the last are used. With seven
			// entries, indices 3, 4 and 5 are appended.
			for (int i = 0; i < embeddedDetailResult.length() -1; i++) {
				if (i > 2) {
					String str = embeddedDetailResult.getString(i);
					// Entries starting with 【 get a blank line on both sides, except at index 3,
					// where nothing precedes them.
					stringBuilder.append(str.startsWith("【")
							? i == 3 ? str + "\n\n" : "\n\n" + str + "\n\n"
							: str + "\n\n");
				}
			}
			TextView detailsTxt = findViewById(R.id.detailsTvw);
			detailsTxt.setText(stringBuilder.toString());
		} catch (JSONException e) {
			// A malformed response is shown as a toast. The panel still fades in with whatever was
			// set before the error.
			hostActivity.runOnUiThread(() -> hostActivity.toast(e.toString()));
			e.printStackTrace();
		}
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(400);
		bodyLayout.startAnimation(alphaAnimation);
		bodyLayout.setVisibility(View.VISIBLE);
	}

	private void queryWord(String word){
		ApiRequest apiRequest = ApiRequest.with(hostActivity);
		apiRequest.setApiId("1524-5");
		apiRequest.setCallback(new ApiCallback() {

			@Override
			public void onError(String msg) {
				DictionaryActivity.this.error(msg);
			}

			@Override
			public void onSuccess(JSONObject jb) {
				// showResult touches views, so the response is posted to the UI thread.
				hostActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showResult(jb);
					}
				});
			}
		});
		apiRequest.addParam("hanzi",word);
		apiRequest.request();
	}

	public Chip createChip(String text){
		Chip chip = new Chip(hostActivity);
		chip.setText(text);
		return chip;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initUI() {
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_dictionary);
		queryWordLayout=findViewById(R.id.queryWordFly);
		queryWordBar =findViewById(R.id.queryWordBar);
		wordInput=findViewById(R.id.wordEdtTxt);
		chipGroup =findViewById(R.id.chip_group);
		bodyLayout =findViewById(R.id.bodyCtrLy);
		charView=findViewById(R.id.charTvw);
		pinyinView=findViewById(R.id.pinyinTvw);
	}

	public void animateQueryBar(){
		// Runs only while the bar's bottom edge is more than 90dp below the top of its parent.
		if(queryWordBar.getBottom()>DensityUtil.dp2px(hostActivity,90f)){
			int insetTop=queryWordBar.getBottom();
			FrameLayout.LayoutParams params;
			params = (FrameLayout.LayoutParams) queryWordBar.getLayoutParams();
			// Switches the bar to top gravity, then animates translationY from its former bottom
			// coordinate to 28dp, so the bar slides up from where it was.
			params.gravity = Gravity.TOP;
			queryWordBar.setLayoutParams(params);
			ObjectAnimator animation =
					ObjectAnimator.ofFloat(queryWordBar, "translationY",insetTop,DensityUtil.dp2px(hostActivity, 28f)).setDuration(500);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			animation.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					animating =true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					animating=false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			animation.start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c.g.a.b_2.b()
				.a(this.getWindow(), this);
		c.g.a.b_2
				.b()
				.a(this.getWindow());
		hostActivity=this;
		queryWordLayout.setOnClickListener(v -> {
			String word = wordInput.getText().toString();
			// The input must be non-empty, not a lone space, and Chinese according to
			// AppUtil.isChinese. Anything else shows a hint instead of querying.
			if(!word.isEmpty()&&!word.equals(" ")&&AppUtil.isChinese(word)) {
				animateQueryBar();
				queryWord(word);
			}else{
				hostActivity.snackBar(R.string.not_entered_chinese_char);
			}
		});
	}

}
