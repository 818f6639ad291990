/*
 * This screen has two pager pages. One builds a QR-code image URL from the typed text, size,
 * margin and two colours, then shows that URL in an image viewer dialog. The other decodes a QR
 * code from a picked image: the image is cropped, sent as base64 to a ShowApi endpoint, and the
 * returned text is shown. Decoding runs as a chain: picker result 21, then crop result 203, then
 * decodeImage, decodeQrCode, parseResult, and finally showResult on the UI thread. Each colour
 * swatch holds its colour as a ColorDrawable, and that drawable is the only record of the chosen
 * colour. The firstLoad flag lets the one-time logo card animation run only on the first decode.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ImageViewerDialog;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONObject;

import app.adapter3.ColorPagerAdapter;
import app.indicator.ViewPagerBinder;
import colordialog.ColorPickerDialogBuilder;
import imagepicker.ImagePicker;
import indicators.FillIndicator;
import app.ui6.MessageUtils;
import navigator.CommonNavigator;
import pager.NavigatorAdapter;
import pager.PagerIndicator;
import pager.PagerTitleView;
import titles.TextTitleView;
import transition.FadeTransition;
import app.util4.AppContext;
import utils.ColorUtils;
import app.util4.DebugLog;
import app.util4.FilePathUtil;
import app.util4.ImagePickerUtil;
import app.util4.ImageUtils;

public class QrCodeActivity extends BaseActivity {
	private EditText marginInput;
	private EditText sizeInput;
	private EditText dataInput;
	private Button generateButton;
	/**
	 * Holds this activity, assigned first thing in initViews, so it is null before that. The
	 * listener classes reach it through getHostActivity.
	 */
	private QrCodeActivity activity;
	private ConstraintLayout resultLayout;
	private ProgressBar progressBar;
	private MaterialCardView resultCard;
	private TextView resultText;
	private ViewPager viewPager;
	private NestedScrollView scrollView;
	private CircleImageView foregroundColorView;
	private CircleImageView backgroundColorView;
	private LinearLayout foregroundColorLayout;
	private LinearLayout backgroundColorLayout;
	/**
	 * Stays true until the first decode, which starts the logo card animation chain and then
	 * clears it, so the chain runs at most once per activity instance.
	 */
	private boolean firstLoad = true;
	private MaterialCardView logoCard;

	/**
	 * Gives the animation listeners a Context for dp conversion and a way to post work back to the
	 * UI thread.
	 */
	QrCodeActivity getHostActivity() {
		return activity;
	}

	MaterialCardView getLogoCard() {
		return logoCard;
	}

	/**
	 * An empty field gives 0, and values above 50 are capped: "72" gives 50 and "8" gives 8. There
	 * is no lower bound here, and text that is not a decimal integer makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private int getMargin() {
		String text = marginInput.getText().toString();
		if (text.isEmpty()) return 0;
		int margin = Integer.parseInt(text);
		if (margin > 50) return 50;
		return margin;
	}

	/**
	 * An empty field gives 0, and there is no cap here; generateQrCode rejects values above 3000.
	 * The field is re-parsed on every call.
	 */
	private int getSize() {
		String text = sizeInput.getText().toString();
		if (text.isEmpty()) return 0;
		return Integer.parseInt(text);
	}

	/**
	 * On the first call this starts the logo animation. It then shows the spinner and clears the
	 * old text before checking the file, so a missing file hides the spinner again and ends with a
	 * snackbar. Otherwise the whole file is base64-encoded and passed to decodeQrCode.
	 */
	private void decodeImage(File imageFile) {
		if (firstLoad) {
			animateCardShrink();
			firstLoad = false;
		}
		progressBar.setVisibility(View.VISIBLE);
		resultText.setText("");
		if (!imageFile.exists()) {
			activity.showSnackbar(activity.getString(R.string.image_not_found));
			progressBar.setVisibility(View.GONE);
			return;
		}
		String encodeFileBase64 = ImageUtils.encodeFileBase64(imageFile.getAbsolutePath());
		decodeQrCode(encodeFileBase64);
	}

	private void copyResult(View v) {
		AppContext.copyText(resultText.getText().toString());
		MessageUtils.showShortToastRes(activity, R.string.copy_success);
	}

	/**
	 * Checks the input in a fixed order: empty text, then text length against capacity, then size
	 * above 3000, then size 0. Only after all checks pass does it build the request URL.
	 */
	private void generateQrCode(View v) {
		if (dataInput.getText().toString().isEmpty()) {
			activity.showSnackbarRes(R.string.empty_hint);
			return;
		}
		// Allows one character per 8 square pixels. For example, size 100 allows 100*100/8 = 1250
		// characters, so 1300 characters are rejected.
		if (dataInput.getText().toString().length() > ((long) getSize() * getSize()) / 8) {
			activity.showSnackbarRes(R.string.size_too_small);
			return;
		}
		if (getSize() > 3000) {
			activity.showSnackbarRes(R.string.size_too_large);
			return;
		}
		if (getSize() == 0)return;
		// Because HashMap iteration order is not fixed, the order of parameters in the URL can
		// vary; each value is still tied to its name.
		Map<String, String> maps = new HashMap<>();
		maps.put("data", Uri.encode(dataInput.getText().toString()));
		String size = String.valueOf(getSize());
		maps.put("size", size + "x" + size);
		maps.put("margin", String.valueOf(getMargin()));
		// colors as RRGGBB, alpha dropped
		String bgColor = Integer.toHexString(getViewColor(backgroundColorView)).substring(2);
		// For example, black 0xFF000000 becomes "ff000000" and then "000000", and white becomes
		// "ffffff".
		String color = Integer.toHexString(getViewColor(foregroundColorView)).substring(2);
		DebugLog.log(color);
		maps.put("bgcolor", bgColor);
		maps.put("color", color);
		Iterator<Map.Entry<String, String>> iterator = maps.entrySet().iterator();
		StringBuilder builder = new StringBuilder("http://api.qrserver.com/v1/create-qr-code/?");
		// The counter adds "&" before every pair except the first, giving
		// data=...&size=300x300&margin=... in whatever order the map yields.
		int i = 0;
		while (iterator.hasNext()) {
			Map.Entry<String, String> next = iterator.next();
			if (i++ != 0) {
				builder.append("&");
			}
			builder.append(next.getKey());
			builder.append("=");
			builder.append(next.getValue());
		}
		String generateUrl = builder.toString();
		DebugLog.log(generateUrl);
		// The finished URL is passed to the dialog as its image source; nothing is fetched in this
		// method.
		ImageViewerDialog dialog = new ImageViewerDialog(activity);
		dialog.setImage(generateUrl);
		dialog.setToolbarVisible(true);
		dialog.display();
	}

	/**
	 * The wheel opens on the swatch's current colour. OK writes the chosen colour straight back to
	 * the swatch, and the negative button opens the full picker activity, whose answer arrives in
	 * onActivityResult.
	 */
	public void showColorDialog(CircleImageView imageView) {
		ColorPickerDialogBuilder
				.with(activity)
				.setTitle(R.string.choose_color)
				.initialColor(getViewColor(imageView))
				.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
				.density(12)
				.setPositiveButton(android.R.string.ok, (dialog, selectedColor, allColors) -> applyPickedColor(imageView, dialog, selectedColor, allColors))
				.setNegativeButton(R.string.action_pick, (dialog, which) -> openColorPicker(imageView, dialog, which))
				.build()
				.show();
	}

	/**
	 * Only selectedColor is used; the dialog and the colour list are ignored.
	 */
	private void applyPickedColor(CircleImageView imageView, DialogInterface dialog, int selectedColor, Integer[] allColors) {
		setPreviewColor(imageView, selectedColor);
	}

	private void pickForegroundColor(View v) {
		showColorDialog(foregroundColorView);
	}

	private void pickBackgroundColor(View v) {
		showColorDialog(backgroundColorView);
	}

	private void pickLogo(View view) {
		ImagePickerUtil.pickImageDefault(activity);
	}

	/**
	 * Reached only through runOnUiThread from parseResult. It stops the spinner and fades the
	 * result card back in, after decodeQrCode hid it.
	 */
	private void showResult(String parsedContent) {
		resultText.setText(parsedContent);
		progressBar.setVisibility(View.GONE);
		FadeTransition scaleTransition = new FadeTransition();
		TransitionManager.beginDelayedTransition((ViewGroup) resultCard.getParent(), scaleTransition);
		resultCard.setVisibility(View.VISIBLE);
	}

	private void openColorPicker(CircleImageView imageView, DialogInterface dialog, int which) {
		ComponentActivity componentActivity = activity;
		// Request code 101 marks the foreground swatch and 102 the background one;
		// onActivityResult maps the returned colour back using the same codes.
		componentActivity.startActivityForResult(ColorPickerActivity.createIntent(componentActivity), imageView.equals(foregroundColorView) ? 101 : 102);
	}

	/**
	 * Expects the text at showapi_res_body.retText. If either key is missing, a JSONException is
	 * caught, the spinner is hidden and its text is shown as a toast on the UI thread, so
	 * showResult never runs.
	 */
	private void parseResult(JSONObject jsonObject) {
		try {
			String retText = jsonObject.getJSONObject("showapi_res_body").getString("retText");
			activity.runOnUiThread(() -> showResult(retText));
		} catch (Exception e) {
			activity.runOnUiThread(() -> {
				progressBar.setVisibility(View.GONE);
				MessageUtils.showShortToast(activity, e.toString());
			});
			e.printStackTrace();
		}
	}

	/**
	 * Hides any earlier result card with a fade before posting, so a new result only appears
	 * through showResult. The image is sent as the imgData parameter, and handleImg is sent empty.
	 */
	private void decodeQrCode(String encodeFileBase64) {
		FadeTransition scaleTransition = new FadeTransition();
		TransitionManager.beginDelayedTransition((ViewGroup) resultCard.getParent(), scaleTransition);
		resultCard.setVisibility(View.GONE);
		new ShowApiRequester().setUrl("887-4").setListener(new ShowApiCallback() {
			@Override
			public void onResult(JSONObject result) {
				parseResult(result);
			}

			@Override
			public void onError(String message) {
				progressBar.setVisibility(View.GONE);
				showTipMessage(message);
			}
		})
				.addParam("imgData", encodeFileBase64)
				.addParam("handleImg", "")
				.post();
	}

	/**
	 * The swatch stores its colour only as this ColorDrawable, which getViewColor later reads
	 * back.
	 */
	private void setPreviewColor(CircleImageView imageView, int selectedColor) {
		imageView.setImageDrawable(new ColorDrawable(selectedColor));
	}

	// Hides the card next to the logo card and starts the logo card's shrink-and-move sequence
	private void animateCardShrink() {
		// Takes child 0 of the logo card's parent FrameLayout as the card to collapse, and scales
		// it to nothing around its centre over 400 ms. DelayedHideListener hides it at the end and
		// starts the logo card's own shrink partway through.
		if (firstLoad) {
			CardView card = (CardView) ((FrameLayout)logoCard.getParent()).getChildAt(0);
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(400);
			scaleAnimation.setAnimationListener(new DelayedHideListener(this, card));
			scaleAnimation.setInterpolator(new AnticipateInterpolator());
			card.startAnimation(scaleAnimation);
		}
	}

	public int getViewColor(CircleImageView imageView) {
		// The cast works only while the swatch drawable is a ColorDrawable; initViews seeds both
		// swatches with black and white, and every later change also sets a ColorDrawable.
		return ((ColorDrawable)imageView.getDrawable()).getColor();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 203 and 204 match the cropper library's crop request code and its error result code.
		if (requestCode == 203) {
			CropImageView.CropResult result = CropImage.getActivityResult(data);
			if (resultCode == RESULT_OK) {
				Uri resultUri = result.getUri();
				// Turns the crop result URI into a file path, which decodeImage then checks for
				// existence.
				String path = FilePathUtil.getPath(activity, resultUri);
				decodeImage(new File(path));
			} else if (resultCode == 204) {
				showTipMessage(result.getError().toString());
			}
		}
		if (requestCode == 21 && resultCode == RESULT_OK && data != null) {
			// Only the first picked path is used, and it is passed to the crop helper with 200,
			// 200.
			List<String> paths = ImagePicker.getPaths(data);
			ImagePickerUtil.cropImageWithAspect(activity, new File(paths.get(0)), 200, 200);
		} else if ((requestCode == 102 || requestCode == 101)
				&& resultCode == RESULT_OK
				&& data != null) {
			// The colour comes back as a string; Color.parseColor throws IllegalArgumentException
			// on a format it does not accept.
			String colorValue = data.getStringExtra("pick_color_result");
			if (colorValue != null)
				setPreviewColor(requestCode == 101 ? foregroundColorView : backgroundColorView, Color.parseColor(colorValue));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The body reads activity, viewPager, the buttons and logoCard, which are only assigned in
		// initViews, so initViews must already have run when super.onCreate returns.
		super.onCreate(savedInstanceState);
		// Title order matches the pager pages added in initViews: index 0 is the generate page and
		// index 1 is the result page.
		List<String> titles = new ArrayList<>();
		titles.add(activity.getString(R.string.generate));
		titles.add(activity.getString(R.string.result));
		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic);
		magicIndicator.setBackgroundColor(Color.WHITE);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdapter(new NavigatorAdapter() {

			@Override
			public int getCount() {
				return titles.size();
			}

			@Override
			public PagerTitleView getPagerTitleView(Context context, int index) {
				TextTitleView titleView = new TextTitleView(context);
				titleView.setText(titles.get(index));
				titleView.setNormalColor(Color.parseColor("#99FFFFFF"));
				titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
				titleView.setOnClickListener(view -> selectPage(index, view));
				return titleView;
			}

			private void selectPage(int index, View view) {
				viewPager.setCurrentItem(index);
			}

			@Override
			public PagerIndicator getPagerIndicator(Context context) {
				FillIndicator indicator = new FillIndicator(context);
				indicator.setFillColor(Color.parseColor("#55eeeeee"));
				return indicator;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		// Keeps the indicator in step with pager swipes, while the title click listeners drive the
		// pager the other way.
		ViewPagerBinder.bind(magicIndicator, viewPager);
		// This replaces the white background set a few lines above with the theme colour.
		magicIndicator.setBackgroundColor(ColorUtils.getThemeColor(activity));
		generateButton.setOnClickListener(this::generateQrCode);
		foregroundColorLayout.setOnClickListener(this::pickForegroundColor);
		backgroundColorLayout.setOnClickListener(this::pickBackgroundColor);
		logoCard.setOnClickListener(this::pickLogo);
	}

	@Override
	protected void initData() {
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void initViews() {
		activity = this;
		// setContentView must come before findViewById on the toolbar and pager, which live in the
		// activity layout rather than in the inflated pages.
		setContentView(R.layout.activity_qr_code);
		setSupportActionBar(findViewById(R.id.toolbar));
		viewPager = findViewById(R.id.view_pager);
		List<View> views = new ArrayList<>();
		// Both pages are inflated without a parent, and the ViewPager adapter owns their
		// attachment.
		scrollView = (NestedScrollView) LayoutInflater.from(this).inflate(R.layout.page_generate_qr_code, null);
		// The field then holds the view with this id found inside the inflated page. That view is
		// both the first pager page and the root for all generate-page lookups below.
		scrollView = scrollView.findViewById(androidx.constraintlayout.widget.R.id.parent);
		views.add(scrollView);
		resultLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.qr_code_result, null);
		views.add(resultLayout);
		viewPager.setAdapter(new ColorPagerAdapter(views));
		generateButton = scrollView.findViewById(R.id.generate_button);
		dataInput = scrollView.findViewById(R.id.data_input);
		foregroundColorView = scrollView.findViewById(R.id.foreground_color_view);
		backgroundColorView = scrollView.findViewById(R.id.background_color_view);
		foregroundColorLayout = scrollView.findViewById(R.id.foreground_color_layout);
		backgroundColorLayout = scrollView.findViewById(R.id.background_color_layout);
		// Spinner, logo card, result card and result text come from the result page, while the
		// inputs and swatches come from the generate page; each lookup must use the page that
		// contains the id.
		progressBar = resultLayout.findViewById(R.id.progress_bar);
		logoCard = resultLayout.findViewById(R.id.logo_card);
		resultCard = resultLayout.findViewById(R.id.result_card);
		resultText = resultLayout.findViewById(R.id.result_text);
		resultLayout.findViewById(R.id.copy_button).setOnClickListener(this::copyResult);
		foregroundColorView.setImageDrawable(new ColorDrawable(Color.BLACK));
		backgroundColorView.setImageDrawable(new ColorDrawable(Color.WHITE));
		marginInput = scrollView.findViewById(R.id.margin_input);
		sizeInput = scrollView.findViewById(R.id.size_input);
		// Both watchers are empty, so size and margin are read only when generate is pressed.
		sizeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		marginInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
