/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout, for the data binding runtime. getDataBinder looks the layout id up in LAYOUT_INDEXES to
 * get a case number and checks the root's plain tag against the one expected for that layout. It
 * then gathers the bound views with Views.mapBindings, builds the binding, clears the tags already
 * read, attaches the binding to the root under R.id.dataBinding and finally calls invalidateAll.
 * Layouts missing from the table are left to the two mappers returned by collectDependencies. The
 * static LAYOUT_INDEXES table is filled once when the class loads, and the methods here only read
 * it.
 */
package com.Belnofen.WoodenLetter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0000O0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.lanrofen.view.CardActionView;
import cn.lanrofen.view.CircleImageView;
import cn.lanrofen.view.PointerView;
import cn.lanrofen.view.turntableview.LuckyPlateView;
import cn.lanrofen.view.turntableview.WheelPageScrollView;

import com.gelitenight.waveview.library.WaveView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dravovex.text.OutlineTextView;
import com.shawnlin.numberpicker.NumberPicker;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.ui.binding.AccountProfileBinding;
import app.ui.binding.ChoiceItemBindingImpl;
import app.ui.binding.ColorPickBinding;
import app.ui.binding.ColorPickerBinding;
import app.ui.binding.ColorPickerTabsBinding;
import app.ui.binding.ColorSelectorBinding;
import app.ui.binding.CurrencyBindingImpl;
import app.ui.binding.DailyNoteItemBindingImpl;
import app.ui.binding.DanmakuConfigBinding;
import app.ui.binding.DictionaryBinding;
import app.ui.binding.FabListBinding;
import app.ui.binding.FeedbackBinding;
import app.ui.binding.ImageCompareBinding;
import app.ui.binding.ImageSettingsBinding;
import app.ui.binding.MemorialDayListener;
import app.ui.binding.JobInfoBinding;
import app.ui.binding.LevelResultBinding;
import app.ui.binding.LoginBinding2;
import app.ui.binding.LoginBinding3;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MediaInfoBinding;
import app.ui.binding.MemberAccountBinding;
import app.ui.binding.MemorialDayBinding;
import app.ui.binding.MemorialDayListener2;
import app.ui.binding.NameInputBindingImpl;
import app.ui.binding.PostalCodeBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.PromptBinding;
import app.ui.binding.RandomStringBinding;
import app.ui.binding.RandomStringCheckListener;
import app.ui.binding.RandomStringCheckListener2;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RedeemBinding;
import app.ui.binding.ResultPanelBinding;
import app.ui.binding.ScreenshotBinding;
import app.ui.binding.TextAndFileTabsBinding;
import app.ui.binding.TimerDialogBindingImpl;
import app.ui.binding.TurntableBinding;
import app.ui.binding.WebAppSettingsBinding;

/**
 * The runtime calls getDataBinder after inflating a layout that uses data binding. A null result
 * means this mapper does not know the layout, and the lookup then moves on to the mappers in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id this mapper handles to a case number from 1 to 36 for the switch
   * in OooO0O0. SparseIntArray.get returns 0 for a key that was never put, so 0 means "not handled
   * here" and every stored value must be positive. The capacity of 36 equals the number of
   * entries. A new layout needs both a put here and a matching case; without the case, its number
   * reaches no case and the method returns null.
   */
  public static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(36);

  static {
    // Case numbers run from 1 to 36 with no gaps and no repeats. For example,
    // R.layout.activity_login maps to 6, so getDataBinder takes case 6 and expects the tag
    // layout/activity_login_0. A second put with the same layout id would overwrite the first. Two
    // layouts sharing one number would both reach the same case, and one of them would always fail
    // that case's tag check.
    LAYOUT_INDEXES.put(R.layout.activity_account_manage, 1);
    LAYOUT_INDEXES.put(R.layout.activity_countdown, 2);
    LAYOUT_INDEXES.put(R.layout.activity_currency_convert, 3);
    LAYOUT_INDEXES.put(R.layout.activity_decisions, 4);
    LAYOUT_INDEXES.put(R.layout.activity_decisions_edit, 5);
    LAYOUT_INDEXES.put(R.layout.activity_login, 6);
    LAYOUT_INDEXES.put(R.layout.activity_member_sub, 7);
    LAYOUT_INDEXES.put(R.layout.dialog_login_via_connect, 8);
    LAYOUT_INDEXES.put(R.layout.fragment_chinese2pinyin, 9);
    LAYOUT_INDEXES.put(R.layout.fragment_color_convert, 10);
    LAYOUT_INDEXES.put(R.layout.fragment_color_helper, 11);
    LAYOUT_INDEXES.put(R.layout.fragment_daily_news, 12);
    LAYOUT_INDEXES.put(R.layout.fragment_decision, 13);
    LAYOUT_INDEXES.put(R.layout.fragment_domain_query, 14);
    LAYOUT_INDEXES.put(R.layout.fragment_face_merge, 15);
    LAYOUT_INDEXES.put(R.layout.fragment_feedback, 16);
    LAYOUT_INDEXES.put(R.layout.fragment_fingertip_lucky_draw, 17);
    LAYOUT_INDEXES.put(R.layout.fragment_handheld_danmaku_settings, 18);
    LAYOUT_INDEXES.put(R.layout.fragment_image_color_picker, 19);
    LAYOUT_INDEXES.put(R.layout.fragment_image_compare, 20);
    LAYOUT_INDEXES.put(R.layout.fragment_image_compress, 21);
    LAYOUT_INDEXES.put(R.layout.fragment_instagram_downloader, 22);
    LAYOUT_INDEXES.put(R.layout.fragment_job_score, 23);
    LAYOUT_INDEXES.put(R.layout.fragment_line_stitch, 24);
    LAYOUT_INDEXES.put(R.layout.fragment_md5_hash, 25);
    LAYOUT_INDEXES.put(R.layout.fragment_memorial_day, 26);
    LAYOUT_INDEXES.put(R.layout.fragment_memorial_day_create, 27);
    LAYOUT_INDEXES.put(R.layout.fragment_number2chinese, 28);
    LAYOUT_INDEXES.put(R.layout.fragment_postal_code_query, 29);
    LAYOUT_INDEXES.put(R.layout.fragment_random_string, 30);
    LAYOUT_INDEXES.put(R.layout.fragment_redeem_member, 31);
    LAYOUT_INDEXES.put(R.layout.fragment_screener, 32);
    LAYOUT_INDEXES.put(R.layout.fragment_web_to_app, 33);
    LAYOUT_INDEXES.put(R.layout.item_daily_new_choice, 34);
    LAYOUT_INDEXES.put(R.layout.view_daily_item_content, 35);
    LAYOUT_INDEXES.put(R.layout.account_manage, 36);
  }

  /**
   * Builds a new two-element list on each call, so callers get their own list. The runtime's
   * merged mapper consults these mappers for any layout this class answers with null.
   */
  @Override
  public final List collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null only when layoutId is not in LAYOUT_INDEXES. For a listed id it returns a new
   * binding or throws. A missing tag raises RuntimeException, and a tag that names the wrong
   * layout raises IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. For example, a layout id owned by a library
    // mapper yields 0, the if is skipped, and the null at the end tells the caller to try another
    // mapper.
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reads the plain tag, not a keyed one; the marker layout/<name>_0 lives there. In the cases
      // that call setTag(null) on mappedViews[0], that slot is the root itself. Once it is
      // cleared, a second call on the same root fails at the null check below instead of building
      // a second binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the values 1 to 36 can arrive here. Each case either returns or throws, so control
      // never falls from one case into the next.
      switch(localizedLayoutId) {
        // The binding class builds itself from the root, so no views are gathered here and no tags
        // are cleared in this method.
        case  1: {
          // Calling equals on the string literal also rejects a tag that is not a String, without
          // needing a cast. Only the _0 variant is accepted. A tag naming another layout, or
          // another variant of this one, goes to the throw.
          if ("layout/activity_account_manage_0".equals(tag)) {
            return new AccountProfileBinding(view);
          }
          // IllegalArgumentException, unlike the RuntimeException for a missing tag, keeps a wrong
          // tag apart from an absent one.
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_account_manage is invalid. Received: "));
        }
        case  2: {
          if ("layout/activity_countdown_0".equals(tag)) {
            // A count of 20 sizes the array for slots 0 to 19, and slot 19 is the highest read.
            // Views carrying binding_N tags go to slot N, and views without tags are placed
            // through the id-to-slot entries in TimerDialogBindingImpl.viewIds. A slot that finds
            // no view stays null, and a cast lets null through.
            Object[] mappedViews = Views.mapBindings(view, 20, TimerDialogBindingImpl.viewIds);
            // Each cast throws ClassCastException if the layout holds a different view type at
            // that slot. The slot numbers, the types, viewIds and the layout must therefore change
            // together.
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[19];
            CardView cardView = (CardView) mappedViews[1];
            LinearLayout linearLayout = (LinearLayout) mappedViews[2];
            MaterialButton button = (MaterialButton) mappedViews[14];
            CardView secondCardView = (CardView) mappedViews[8];
            MaterialButton secondButton = (MaterialButton) mappedViews[18];
            ConstraintLayout constraintLayout = (ConstraintLayout) mappedViews[3];
            FrameLayout frameLayout = (FrameLayout) mappedViews[0];
            NumberPicker picker = (NumberPicker) mappedViews[11];
            NumberPicker secondPicker = (NumberPicker) mappedViews[12];
            NumberPicker thirdPicker = (NumberPicker) mappedViews[13];
            TextView textView = (TextView) mappedViews[5];
            OutlineTextView outlineTextView = (OutlineTextView) mappedViews[7];
            CardView thirdCardView = (CardView) mappedViews[16];
            LinearLayout secondLinearLayout = (LinearLayout) mappedViews[10];
            ConstraintLayout secondConstraintLayout = (ConstraintLayout) mappedViews[9];
            TextView secondTextView = (TextView) mappedViews[17];
            AppCompatImageView secondImageView = (AppCompatImageView) mappedViews[15];
            FrameLayout secondFrameLayout = (FrameLayout) mappedViews[4];
            WaveView waveView = (WaveView) mappedViews[6];
            // Arguments must follow the constructor's declared order. Swapping two of the same
            // type, such as the three NumberPickers, still compiles but binds each field to the
            // wrong view.
            TimerDialogBindingImpl binding = new TimerDialogBindingImpl(view, imageView, cardView, linearLayout, button,
                secondCardView, secondButton, frameLayout, picker, secondPicker, thirdPicker, textView,
                outlineTextView, thirdCardView, secondLinearLayout, secondConstraintLayout, secondTextView,
                secondImageView, secondFrameLayout, waveView);
            // -1L has all 64 bits set, so every flag the binding tracks starts out dirty before
            // its first pass.
            binding.mDirtyFlags = -1L;
            // Clears a binding marker that mapBindings has already read. It has to come after the
            // mapping step, because a view whose tag is cleared first would not be placed in its
            // slot.
            binding.countdownLayout.setTag(null);
            // The keyed tag leaves the plain tag alone. It lets the runtime find this binding from
            // the root later, for example through DataBindingUtil.getBinding.
            view.setTag(R.id.dataBinding, binding);
            // Runs last, after fields, flags and tags are set, so the first pass works on a fully
            // built binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_countdown is invalid. Received: "));
        }
        case  3: {
          if ("layout/activity_currency_convert_0".equals(tag)) {
            // A count of 6 gives slots 0 to 5. Slot 0 is the root, whose tag is
            // layout/activity_currency_convert_0, which is why it is cast to CoordinatorLayout
            // below.
            Object[] mappedViews = Views.mapBindings(view, 6, CurrencyBindingImpl.viewIds);
            AppBarLayout appBarLayout = (AppBarLayout) mappedViews[1];
            LinearLayout linearLayout = (LinearLayout) mappedViews[3];
            MaterialCardView cardView = (MaterialCardView) mappedViews[5];
            Toolbar toolbar = (Toolbar) mappedViews[2];
            AppCompatTextView textView = (AppCompatTextView) mappedViews[4];
            // Takes four of the five non-root slots, in the constructor's own order rather than
            // slot order: 3, 5, 2, 4.
            CurrencyBindingImpl binding = new CurrencyBindingImpl(view, linearLayout, cardView, toolbar, textView);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_currency_convert is invalid. Received: "));
        }
        case  4: {
          if ("layout/activity_decisions_0".equals(tag)) {
            // A count of 4 gives slots 0 to 3, covering the root LinearLayout, the toolbar, the
            // fragment container and the bottom navigation.
            Object[] mappedViews = Views.mapBindings(view, 4, MainActivityBindingImpl.viewIds);
            BottomNavigationView navigationView = (BottomNavigationView) mappedViews[3];
            LinearLayout linearLayout = (LinearLayout) mappedViews[0];
            FragmentContainerView containerView = (FragmentContainerView) mappedViews[2];
            Toolbar toolbar = (Toolbar) mappedViews[1];
            MainActivityBindingImpl binding = new MainActivityBindingImpl(view, navigationView, linearLayout, toolbar);
            binding.mDirtyFlags = -1L;
            // Clears the tag on the view the binding keeps in navHostContainer. Here the tag is
            // cleared through a binding field, not through a mappedViews slot.
            binding.navHostContainer.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_decisions is invalid. Received: "));
        }
        case  5: {
          if ("layout/activity_decisions_edit_0".equals(tag)) {
            // A count of 7 gives slots 0 to 6. Slot 0 is the CoordinatorLayout root, whose tag is
            // cleared below.
            Object[] mappedViews = Views.mapBindings(view, 7, NameInputBindingImpl.viewIds);
            MaterialButton button = (MaterialButton) mappedViews[6];
            TextInputLayout inputLayout = (TextInputLayout) mappedViews[3];
            TextInputEditText editText = (TextInputEditText) mappedViews[4];
            LinearLayout linearLayout = (LinearLayout) mappedViews[5];
            NestedScrollView scrollView = (NestedScrollView) mappedViews[2];
            Toolbar toolbar = (Toolbar) mappedViews[1];
            // Slot 2, the NestedScrollView, does not appear among the constructor's arguments, so
            // reordering the locals above does not affect this call.
            NameInputBindingImpl binding = new NameInputBindingImpl(view, button, inputLayout, editText, linearLayout,
                toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_decisions_edit is invalid. Received: "));
        }
        case  6: {
          if ("layout/activity_login_0".equals(tag)) {
            // A count of 17 gives slots 0 to 16, with slot 0 holding the ConstraintLayout root.
            // The id table used here is the one LoginBinding2 exposes as viewIdIndices.
            Object[] mappedViews = Views.mapBindings(view, 17, LoginBinding2.viewIdIndices);
            TextView textView = (TextView) mappedViews[2];
            LinearLayout linearLayout = (LinearLayout) mappedViews[14];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[1];
            AppCompatImageView secondImageView = (AppCompatImageView) mappedViews[4];
            TextView secondTextView = (TextView) mappedViews[11];
            MaterialButton button = (MaterialButton) mappedViews[10];
            AppCompatEditText editText = (AppCompatEditText) mappedViews[6];
            AppCompatEditText secondEditText = (AppCompatEditText) mappedViews[8];
            View plainView = (View) mappedViews[12];
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) mappedViews[3];
            MaterialCardView cardView = (MaterialCardView) mappedViews[16];
            MaterialButton secondButton = (MaterialButton) mappedViews[9];
            TextInputLayout inputLayout = (TextInputLayout) mappedViews[5];
            TextView thirdTextView = (TextView) mappedViews[13];
            TextInputLayout secondInputLayout = (TextInputLayout) mappedViews[7];
            MaterialCardView secondCardView = (MaterialCardView) mappedViews[15];
            // Takes fourteen views; the two slots that come right after the root are not among
            // them. Swapping the two AppCompatEditText or the two TextInputLayout arguments would
            // compile but mix up the inputs.
            LoginBinding2 binding = new LoginBinding2(view, imageView, secondImageView, secondTextView, button,
                editText, secondEditText, plainView, progressIndicator, cardView, secondButton, inputLayout,
                secondInputLayout, secondCardView);
            // The dirty-mask field name differs between binding classes (mDirtyFlags, dirtyFlags,
            // pendingFlags). Each case must use the name its own class declares.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_login is invalid. Received: "));
        }
        case  7: {
          if ("layout/activity_member_sub_0".equals(tag)) {
            // As in case 1, the constructor works from the root alone.
            return new MemberAccountBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for activity_member_sub is invalid. Received: "));
        }
        case  8: {
          if ("layout/dialog_login_via_connect_0".equals(tag)) {
            // A count of 9 gives slots 0 to 8. The root at slot 0 is a LinearLayout, and its tag
            // is cleared after the binding is built.
            Object[] mappedViews = Views.mapBindings(view, 9, LoginBinding3.sViewsWithIds);
            MaterialButton button = (MaterialButton) mappedViews[7];
            AppCompatEditText editText = (AppCompatEditText) mappedViews[4];
            AppCompatEditText secondEditText = (AppCompatEditText) mappedViews[6];
            TextView textView = (TextView) mappedViews[2];
            TextInputLayout inputLayout = (TextInputLayout) mappedViews[3];
            TextView secondTextView = (TextView) mappedViews[1];
            AppCompatTextView appCompatTextView = (AppCompatTextView) mappedViews[8];
            TextInputLayout secondInputLayout = (TextInputLayout) mappedViews[5];
            // Eight views in constructor order. The two AppCompatEditText values come from slots 4
            // and 6, and the two TextInputLayout values from slots 3 and 5.
            LoginBinding3 binding = new LoginBinding3(view, button, editText, secondEditText, textView, inputLayout,
                secondTextView, appCompatTextView, secondInputLayout);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for dialog_login_via_connect is invalid. Received: "));
        }
        case  9: {
          if ("layout/fragment_chinese2pinyin_0".equals(tag)) {
            // A count of 7 gives slots 0 to 6. Slot 0 is the NestedScrollView root, and slots 1 to
            // 6 all go to the constructor.
            Object[] mappedViews = Views.mapBindings(view, 7, DictionaryBinding.viewIdMap);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) mappedViews[3];
            MaterialButton button = (MaterialButton) mappedViews[4];
            AppCompatEditText editText = (AppCompatEditText) mappedViews[1];
            AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) mappedViews[2];
            MaterialCardView cardView = (MaterialCardView) mappedViews[5];
            TextView textView = (TextView) mappedViews[6];
            // The two check boxes come from slots 3 and 2, in that order. Passing them the other
            // way round would compile but swap the options they hold.
            DictionaryBinding binding = new DictionaryBinding(view, checkBox, button, editText, secondCheckBox,
                cardView, textView);
            binding.dirtyFlags = -1L;
            ((NestedScrollView) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_chinese2pinyin is invalid. Received: "));
        }
        case  10: {
          if ("layout/fragment_color_convert_0".equals(tag)) {
            // A count of 7 gives slots 0 to 6. The four TextInputEditText values come from slots
            // 5, 3, 6 and 4, and the constructor takes them in exactly that order.
            Object[] mappedViews = Views.mapBindings(view, 7, ColorPickerBinding.VIEW_ID_INDICES);
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[1];
            TextInputEditText editText = (TextInputEditText) mappedViews[5];
            TextInputEditText secondEditText = (TextInputEditText) mappedViews[3];
            TextInputEditText thirdEditText = (TextInputEditText) mappedViews[6];
            TextInputEditText fourthEditText = (TextInputEditText) mappedViews[4];
            TextView textView = (TextView) mappedViews[2];
            ColorPickerBinding binding = new ColorPickerBinding(view, imageView, editText, secondEditText,
                thirdEditText, fourthEditText, textView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_color_convert is invalid. Received: "));
        }
        case  11: {
          if ("layout/fragment_color_helper_0".equals(tag)) {
            // A count of 6 gives slots 0 to 5. The root at slot 0 is a CoordinatorLayout.
            Object[] mappedViews = Views.mapBindings(view, 6, ColorPickerTabsBinding.VIEW_ID_INDICES);
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[2];
            MaterialCardView cardView = (MaterialCardView) mappedViews[4];
            RecyclerView recyclerView = (RecyclerView) mappedViews[5];
            MagicIndicator indicator = (MagicIndicator) mappedViews[3];
            ViewPager pager = (ViewPager) mappedViews[1];
            // The constructor takes the image, the card, the indicator and the pager; the pager
            // comes from slot 1 but goes last.
            ColorPickerTabsBinding binding = new ColorPickerTabsBinding(view, imageView, cardView, indicator, pager);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_color_helper is invalid. Received: "));
        }
        case  12: {
          if ("layout/fragment_daily_news_0".equals(tag)) {
            // A count of 6 gives slots 0 to 5. Here slot 0, the root, is the NestedScrollView
            // passed to the constructor as scrollView.
            Object[] mappedViews = Views.mapBindings(view, 6, ProgressListBinding.sViewsWithIds);
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) mappedViews[3];
            RecyclerView recyclerView = (RecyclerView) mappedViews[4];
            NestedScrollView scrollView = (NestedScrollView) mappedViews[0];
            MaterialButton button = (MaterialButton) mappedViews[5];
            TextView textView = (TextView) mappedViews[2];
            TextView secondTextView = (TextView) mappedViews[1];
            // Six views in constructor order. Slot 0 is passed like any other view, which is why
            // the tag below is cleared through a binding field.
            ProgressListBinding binding = new ProgressListBinding(view, progressBar, recyclerView, scrollView, button,
                textView, secondTextView);
            binding.mDirtyFlags = -1L;
            // Clears the marker on the view held in mScrollView, after mapping and before the
            // binding is attached.
            binding.mScrollView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_daily_news is invalid. Received: "));
        }
        case  13: {
          if ("layout/fragment_decision_0".equals(tag)) {
            // A count of 10 gives slots 0 to 9. Slot 0, the root, is a WheelPageScrollView, and it
            // is also passed to the constructor.
            Object[] mappedViews = Views.mapBindings(view, 10, TurntableBinding.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) mappedViews[7];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[4];
            AppCompatTextView textView = (AppCompatTextView) mappedViews[9];
            NestedScrollView scrollView = (NestedScrollView) mappedViews[1];
            AppCompatTextView secondTextView = (AppCompatTextView) mappedViews[6];
            WheelPageScrollView wheelPageScrollView = (WheelPageScrollView) mappedViews[0];
            TextView thirdTextView = (TextView) mappedViews[3];
            MaterialCardView cardView = (MaterialCardView) mappedViews[2];
            AppCompatTextView fourthTextView = (AppCompatTextView) mappedViews[5];
            LuckyPlateView luckyPlateView = (LuckyPlateView) mappedViews[8];
            // Nine views in constructor order. The LuckyPlateView from slot 8 comes last, and
            // wheelPageScrollView is the root.
            TurntableBinding binding = new TurntableBinding(view, linearLayout, imageView, textView, secondTextView,
                wheelPageScrollView, thirdTextView, cardView, fourthTextView, luckyPlateView);
            binding.mDirtyFlags = -1L;
            // Clears the tag on the view held in mWheelView. It follows the binding's construction
            // so that field is already set.
            binding.mWheelView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_decision is invalid. Received: "));
        }
        case  14: {
          if ("layout/fragment_domain_query_0".equals(tag)) {
            // The constructor builds the binding from the root alone, with no mapping step here.
            return new ResultPanelBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_domain_query is invalid. Received: "));
        }
        case  15: {
          if ("layout/fragment_face_merge_0".equals(tag)) {
            // A count of 8 gives slots 0 to 7. The root at slot 0 is a NestedScrollView, and the
            // two CardActionView views sit at slots 3 and 4.
            Object[] mappedViews = Views.mapBindings(view, 8, LevelResultBinding.viewIdIndices);
            MaterialButton button = (MaterialButton) mappedViews[7];
            TextView textView = (TextView) mappedViews[2];
            LinearLayout linearLayout = (LinearLayout) mappedViews[1];
            CardView cardView = (CardView) mappedViews[5];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[6];
            CardActionView actionView = (CardActionView) mappedViews[3];
            CardActionView secondActionView = (CardActionView) mappedViews[4];
            // Seven views, starting with the button from slot 7. The two CardActionView arguments
            // keep slot order 3 then 4.
            LevelResultBinding binding = new LevelResultBinding(view, button, textView, linearLayout, cardView,
                imageView, actionView, secondActionView);
            binding.dirtyFlags = -1L;
            ((NestedScrollView) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_face_merge is invalid. Received: "));
        }
        case  16: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            // A count of 13 gives slots 0 to 12. The root at slot 0 is a NestedScrollView, and the
            // other twelve slots are each read once below.
            Object[] mappedViews = Views.mapBindings(view, 13, FeedbackBinding.viewIdIndices);
            TextInputEditText editText = (TextInputEditText) mappedViews[6];
            TextInputLayout inputLayout = (TextInputLayout) mappedViews[5];
            TextInputEditText secondEditText = (TextInputEditText) mappedViews[4];
            TextInputLayout secondInputLayout = (TextInputLayout) mappedViews[3];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[8];
            FrameLayout frameLayout = (FrameLayout) mappedViews[7];
            TextView textView = (TextView) mappedViews[9];
            MaterialButton button = (MaterialButton) mappedViews[11];
            MaterialButton secondButton = (MaterialButton) mappedViews[10];
            AppCompatSpinner spinner = (AppCompatSpinner) mappedViews[2];
            MaterialButton thirdButton = (MaterialButton) mappedViews[12];
            TextView secondTextView = (TextView) mappedViews[1];
            // Eleven views in constructor order. The three MaterialButton arguments come from
            // slots 11, 10 and 12, so their order is set by the constructor, not by the slot
            // numbers.
            FeedbackBinding binding = new FeedbackBinding(view, editText, secondEditText, secondInputLayout,
                imageView, frameLayout, textView, button, secondButton, spinner, thirdButton, secondTextView);
            binding.dirtyFlags = -1L;
            ((NestedScrollView) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_feedback is invalid. Received: "));
        }
        case  17: {
          if ("layout/fragment_fingertip_lucky_draw_0".equals(tag)) {
            // A count of 4 gives slots 0 to 3: the ConstraintLayout root, then a frame, a text
            // view and a button.
            Object[] mappedViews = Views.mapBindings(view, 4, PromptBinding.viewIdIndices);
            MaterialButton button = (MaterialButton) mappedViews[3];
            FrameLayout frameLayout = (FrameLayout) mappedViews[1];
            TextView textView = (TextView) mappedViews[2];
            // Takes the button from slot 3 first, then slots 1 and 2.
            PromptBinding binding = new PromptBinding(view, button, frameLayout, textView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_fingertip_lucky_draw is invalid. Received: "));
        }
        case  18: {
          if ("layout/fragment_handheld_danmaku_settings_0".equals(tag)) {
            // The binding builds itself from the root, with nothing mapped here.
            return new DanmakuConfigBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_handheld_danmaku_settings is invalid. Received: "));
        }
        case  19: {
          if ("layout/fragment_image_color_picker_0".equals(tag)) {
            // A count of 16 gives slots 0 to 15. Slots 12 to 15 all hold AppCompatImageButton
            // views, so only the order of the slots tells them apart.
            Object[] mappedViews = Views.mapBindings(view, 16, ColorPickBinding.viewIdToIndex);
            MaterialCardView cardView = (MaterialCardView) mappedViews[1];
            Chip chip = (Chip) mappedViews[3];
            FrameLayout frameLayout = (FrameLayout) mappedViews[6];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[8];
            LinearLayout linearLayout = (LinearLayout) mappedViews[7];
            AppCompatImageView secondImageView = (AppCompatImageView) mappedViews[11];
            AppCompatImageButton imageButton = (AppCompatImageButton) mappedViews[14];
            AppCompatImageButton secondImageButton = (AppCompatImageButton) mappedViews[15];
            LinearLayout secondLinearLayout = (LinearLayout) mappedViews[10];
            PointerView pointerView = (PointerView) mappedViews[9];
            AppCompatImageButton thirdImageButton = (AppCompatImageButton) mappedViews[12];
            AppCompatImageButton fourthImageButton = (AppCompatImageButton) mappedViews[13];
            TextView textView = (TextView) mappedViews[5];
            TextView secondTextView = (TextView) mappedViews[4];
            AppCompatImageView thirdImageView = (AppCompatImageView) mappedViews[2];
            // Fourteen views in constructor order. The four image buttons go in as 14, 15, 12 and
            // 13, with the PointerView from slot 9 between the second and the third.
            ColorPickBinding binding = new ColorPickBinding(view, cardView, chip, frameLayout, imageView,
                linearLayout, secondImageView, imageButton, secondImageButton, pointerView, thirdImageButton,
                fourthImageButton, textView, secondTextView, thirdImageView);
            // Three views in this layout carry markers: the card, the root and the selected image.
            // All three are cleared after construction so that card and selectImageView are
            // already set.
            binding.dirtyFlags = -1L;
            binding.card.setTag(null);
            ((LinearLayout) mappedViews[0]).setTag(null);
            binding.selectImageView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_image_color_picker is invalid. Received: "));
        }
        case  20: {
          if ("layout/fragment_image_compare_0".equals(tag)) {
            // A count of 7 gives slots 0 to 6. Slots 1 to 3 and 4 to 6 each hold an image, a row
            // and a label, for two matching panes.
            Object[] mappedViews = Views.mapBindings(view, 7, ImageCompareBinding.sViewsWithIds);
            ImageViewTouch imageViewTouch = (ImageViewTouch) mappedViews[1];
            LinearLayout linearLayout = (LinearLayout) mappedViews[2];
            TextView textView = (TextView) mappedViews[3];
            ImageViewTouch secondImageViewTouch = (ImageViewTouch) mappedViews[4];
            LinearLayout secondLinearLayout = (LinearLayout) mappedViews[5];
            TextView secondTextView = (TextView) mappedViews[6];
            // Six views in slot order from 1 to 6. The root, slot 0, is not passed in.
            ImageCompareBinding binding = new ImageCompareBinding(view, imageViewTouch, linearLayout, textView,
                secondImageViewTouch, secondLinearLayout, secondTextView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_image_compare is invalid. Received: "));
        }
        case  21: {
          if ("layout/fragment_image_compress_0".equals(tag)) {
            // null in place of an id table means only views with binding tags, or the layout root,
            // are placed. Slots 1 to 3 must therefore all carry tags, or they stay null.
            Object[] mappedViews = Views.mapBindings(view, 4, null);
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) mappedViews[3];
            RecyclerView recyclerView = (RecyclerView) mappedViews[1];
            CardActionView actionView = (CardActionView) mappedViews[2];
            // Three views, taking the fab from slot 3 before slots 1 and 2.
            FabListBinding binding = new FabListBinding(view, fab, recyclerView, actionView);
            binding.dirtyFlags = -1L;
            // Four tags are cleared: three through binding fields and the root through slot 0. The
            // three child views had to carry tags to be mapped at all, as there is no id table.
            binding.fabList.setTag(null);
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            binding.actionView.setTag(null);
            binding.extendedFabAdd.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_image_compress is invalid. Received: "));
        }
        case  22: {
          if ("layout/fragment_instagram_downloader_0".equals(tag)) {
            // The constructor works from the root alone.
            return new MediaInfoBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_instagram_downloader is invalid. Received: "));
        }
        case  23: {
          if ("layout/fragment_job_score_0".equals(tag)) {
            // The constructor works from the root alone.
            return new JobInfoBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_job_score is invalid. Received: "));
        }
        case  24: {
          if ("layout/fragment_line_stitch_0".equals(tag)) {
            // A count of 9 gives slots 0 to 8. The three check boxes sit at slots 4, 6 and 5, and
            // the constructor takes them in that order.
            Object[] mappedViews = Views.mapBindings(view, 9, ImageSettingsBinding.sViewsWithIds);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) mappedViews[4];
            AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) mappedViews[6];
            AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) mappedViews[5];
            ImageViewTouch imageViewTouch = (ImageViewTouch) mappedViews[1];
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) mappedViews[2];
            RangeSlider slider = (RangeSlider) mappedViews[7];
            MaterialProgressBar materialProgressBar = (MaterialProgressBar) mappedViews[3];
            MaterialButton button = (MaterialButton) mappedViews[8];
            // Eight views in constructor order. The progress bar from slot 2 and the
            // MaterialProgressBar from slot 3 are different types, so swapping them would not
            // compile.
            ImageSettingsBinding binding = new ImageSettingsBinding(view, checkBox, secondCheckBox, thirdCheckBox,
                imageViewTouch, progressBar, slider, materialProgressBar, button);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_line_stitch is invalid. Received: "));
        }
        case  25: {
          if ("layout/fragment_md5_hash_0".equals(tag)) {
            // A count of 24 gives slots 0 to 23, the largest array in this mapper. The root at
            // slot 0 is a CoordinatorLayout, and slots 1 and 10 hold the two ConstraintLayout
            // panels.
            Object[] mappedViews = Views.mapBindings(view, 24, TextAndFileTabsBinding.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[22];
            MaterialButton button = (MaterialButton) mappedViews[21];
            MaterialButton secondButton = (MaterialButton) mappedViews[9];
            MaterialButton thirdButton = (MaterialButton) mappedViews[20];
            MaterialButton fourthButton = (MaterialButton) mappedViews[8];
            EditText editText = (EditText) mappedViews[13];
            TextView textView = (TextView) mappedViews[11];
            EditText secondEditText = (EditText) mappedViews[19];
            MaterialCardView cardView = (MaterialCardView) mappedViews[18];
            TextView secondTextView = (TextView) mappedViews[17];
            ProgressBar progressBar = (ProgressBar) mappedViews[15];
            LinearLayout linearLayout = (LinearLayout) mappedViews[12];
            TextView thirdTextView = (TextView) mappedViews[16];
            ConstraintLayout constraintLayout = (ConstraintLayout) mappedViews[10];
            MagicIndicator indicator = (MagicIndicator) mappedViews[23];
            ImageView secondImageView = (ImageView) mappedViews[14];
            EditText thirdEditText = (EditText) mappedViews[4];
            MaterialCardView secondCardView = (MaterialCardView) mappedViews[3];
            TextView fourthTextView = (TextView) mappedViews[2];
            EditText fourthEditText = (EditText) mappedViews[7];
            MaterialCardView thirdCardView = (MaterialCardView) mappedViews[6];
            TextView fifthTextView = (TextView) mappedViews[5];
            ConstraintLayout secondConstraintLayout = (ConstraintLayout) mappedViews[1];
            // Sixteen views in constructor order. The four EditText values come from slots 13, 19,
            // 4 and 7, and the two ConstraintLayout values from slots 10 and 1.
            TextAndFileTabsBinding binding = new TextAndFileTabsBinding(view, imageView, button, secondButton,
                thirdButton, fourthButton, editText, secondEditText, progressBar, thirdTextView, constraintLayout,
                indicator, secondImageView, thirdEditText, fourthEditText, secondConstraintLayout);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_md5_hash is invalid. Received: "));
        }
        case  26: {
          if ("layout/fragment_memorial_day_0".equals(tag)) {
            // A count of 11 gives slots 0 to 10, with the toolbar at 1, the refresh layout at 4
            // and the list at 5.
            Object[] mappedViews = Views.mapBindings(view, 11, RecyclerListBinding.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) mappedViews[7];
            MaterialButton button = (MaterialButton) mappedViews[10];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[8];
            TextView textView = (TextView) mappedViews[9];
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) mappedViews[6];
            MaterialProgressBar materialProgressBar = (MaterialProgressBar) mappedViews[2];
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) mappedViews[3];
            RecyclerView recyclerView = (RecyclerView) mappedViews[5];
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) mappedViews[4];
            Toolbar toolbar = (Toolbar) mappedViews[1];
            // Ten views in constructor order; slot 7 goes first, and slot 1 comes last.
            RecyclerListBinding binding = new RecyclerListBinding(view, linearLayout, button, imageView, textView,
                fab, materialProgressBar, progressBar, recyclerView, refreshLayout, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_memorial_day is invalid. Received: "));
        }
        case  27: {
          if ("layout/fragment_memorial_day_create_0".equals(tag)) {
            // A count of 11 gives slots 0 to 10. The two SwitchCompat views are at slots 3 and 4,
            // and the constructor takes them in that order.
            Object[] mappedViews = Views.mapBindings(view, 11, MemorialDayBinding.viewIdMap);
            MaterialButton button = (MaterialButton) mappedViews[10];
            TextView textView = (TextView) mappedViews[1];
            MaterialButton secondButton = (MaterialButton) mappedViews[9];
            TextInputEditText editText = (TextInputEditText) mappedViews[2];
            SwitchCompat switchCompat = (SwitchCompat) mappedViews[3];
            SwitchCompat secondSwitchCompat = (SwitchCompat) mappedViews[4];
            LinearLayout linearLayout = (LinearLayout) mappedViews[6];
            LinearLayout secondLinearLayout = (LinearLayout) mappedViews[7];
            TextView secondTextView = (TextView) mappedViews[8];
            Toolbar toolbar = (Toolbar) mappedViews[5];
            // Eight views in constructor order. The second LinearLayout from slot 7 is passed in,
            // while the one from slot 6 is not.
            MemorialDayBinding binding = new MemorialDayBinding(view, button, textView, secondButton, editText,
                switchCompat, secondSwitchCompat, secondLinearLayout, toolbar);
            // Four inverse listeners are made from two classes, each built with the binding and
            // with 0 or 1. They are stored as method references to onChange. All four are set
            // before the dirty mask and invalidateAll, so they already exist when the first pass
            // runs.
            binding.eventInverseListener = new MemorialDayListener(binding, 0)::onChange;
            binding.dateInverseListener = new MemorialDayListener2(binding, 0)::onChange;
            binding.topInverseListener = new MemorialDayListener(binding, 1)::onChange;
            binding.repeatInverseListener = new MemorialDayListener2(binding, 1)::onChange;
            // Set only after the listeners, keeping the same order as the other cases: fields
            // first, then the mask, then the tags, then invalidateAll.
            binding.dirtyFlags = -1L;
            // Four of this layout's views carry markers, and the root is the fifth. All five are
            // cleared after construction because the binding fields used here are set by the
            // constructor.
            binding.dateText.setTag(null);
            binding.titleInput.setTag(null);
            binding.remindSwitch.setTag(null);
            binding.repeatSwitch.setTag(null);
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_memorial_day_create is invalid. Received: "));
        }
        case  28: {
          if ("layout/fragment_number2chinese_0".equals(tag)) {
            // A count of 6 gives slots 0 to 5. The root at slot 0 is a NestedScrollView, and the
            // radio group sits at slot 2 with its two buttons at 3 and 4.
            Object[] mappedViews = Views.mapBindings(view, 6, ColorSelectorBinding.VIEW_ID_INDICES);
            AppCompatEditText editText = (AppCompatEditText) mappedViews[1];
            AppCompatRadioButton radioButton = (AppCompatRadioButton) mappedViews[3];
            AppCompatRadioButton secondRadioButton = (AppCompatRadioButton) mappedViews[4];
            RadioGroup radioGroup = (RadioGroup) mappedViews[2];
            RecyclerView recyclerView = (RecyclerView) mappedViews[5];
            // Passes the editor, the radio button from slot 3, the group and the list. The second
            // radio button from slot 4 is not among the arguments.
            ColorSelectorBinding binding = new ColorSelectorBinding(view, editText, radioButton, radioGroup,
                recyclerView);
            binding.dirtyFlags = -1L;
            ((NestedScrollView) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_number2chinese is invalid. Received: "));
        }
        case  29: {
          if ("layout/fragment_postal_code_query_0".equals(tag)) {
            // A count of 10 gives slots 0 to 9. The five TextInputEditText views are at slots 5,
            // 4, 8, 3 and 6.
            Object[] mappedViews = Views.mapBindings(view, 10, PostalCodeBinding.viewIdMap);
            AppBarLayout appBarLayout = (AppBarLayout) mappedViews[1];
            TextInputEditText editText = (TextInputEditText) mappedViews[5];
            TextInputEditText secondEditText = (TextInputEditText) mappedViews[4];
            TextInputEditText thirdEditText = (TextInputEditText) mappedViews[8];
            TextInputEditText fourthEditText = (TextInputEditText) mappedViews[3];
            MaterialButton button = (MaterialButton) mappedViews[7];
            MaterialButton secondButton = (MaterialButton) mappedViews[9];
            TextInputEditText fifthEditText = (TextInputEditText) mappedViews[6];
            Toolbar toolbar = (Toolbar) mappedViews[2];
            // Seven views in constructor order. The fifth editor, from slot 6, comes last, after
            // the two buttons.
            PostalCodeBinding binding = new PostalCodeBinding(view, editText, secondEditText, thirdEditText,
                fourthEditText, button, secondButton, fifthEditText);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_postal_code_query is invalid. Received: "));
        }
        case  30: {
          if ("layout/fragment_random_string_0".equals(tag)) {
            // A count of 12 gives slots 0 to 11. Four SwitchCompat views are at slots 3, 1, 4 and
            // 2, and two RangeSlider views at 6 and 5.
            Object[] mappedViews = Views.mapBindings(view, 12, RandomStringBinding.viewIdMap);
            MaterialButton button = (MaterialButton) mappedViews[7];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[10];
            RangeSlider slider = (RangeSlider) mappedViews[6];
            SwitchCompat switchCompat = (SwitchCompat) mappedViews[3];
            SwitchCompat secondSwitchCompat = (SwitchCompat) mappedViews[1];
            RangeSlider secondSlider = (RangeSlider) mappedViews[5];
            MaterialCardView cardView = (MaterialCardView) mappedViews[8];
            TextView textView = (TextView) mappedViews[9];
            AppCompatImageView secondImageView = (AppCompatImageView) mappedViews[11];
            SwitchCompat thirdSwitchCompat = (SwitchCompat) mappedViews[4];
            SwitchCompat fourthSwitchCompat = (SwitchCompat) mappedViews[2];
            // Eleven views in constructor order. The four switches are passed as slots 3, 1, 4, 2,
            // so each argument position, not the slot number, decides which switch a field holds.
            RandomStringBinding binding = new RandomStringBinding(view, button, imageView, slider, switchCompat,
                secondSwitchCompat, secondSlider, cardView, textView, secondImageView, thirdSwitchCompat,
                fourthSwitchCompat);
            // Unlike case 27, these listeners are stored as objects, not method references. Two
            // classes are each built with 0 and 1, and all four are in place before invalidateAll.
            binding.lowercaseInverseListener = new RandomStringCheckListener(binding, 0);
            binding.numberInverseListener = new RandomStringCheckListener2(binding, 0);
            binding.symbolInverseListener = new RandomStringCheckListener(binding, 1);
            binding.uppercaseInverseListener = new RandomStringCheckListener2(binding, 1);
            binding.dirtyFlags = -1L;
            // Clears the markers on the four switches and on the root, after construction so the
            // switch fields are set.
            binding.numberSwitch.setTag(null);
            ((LinearLayout) mappedViews[0]).setTag(null);
            binding.uppercaseSwitch.setTag(null);
            binding.lowercaseSwitch.setTag(null);
            binding.symbolSwitch.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_random_string is invalid. Received: "));
        }
        case  31: {
          if ("layout/fragment_redeem_member_0".equals(tag)) {
            // A count of 9 gives slots 0 to 8. The root at slot 0 is a LinearLayout.
            Object[] mappedViews = Views.mapBindings(view, 9, RedeemBinding.sViewsWithIds);
            MaterialButton button = (MaterialButton) mappedViews[8];
            MaterialCardView cardView = (MaterialCardView) mappedViews[2];
            TextView textView = (TextView) mappedViews[6];
            AppCompatEditText editText = (AppCompatEditText) mappedViews[4];
            LinearLayout linearLayout = (LinearLayout) mappedViews[3];
            FrameLayout frameLayout = (FrameLayout) mappedViews[5];
            TextView secondTextView = (TextView) mappedViews[7];
            TextView thirdTextView = (TextView) mappedViews[1];
            // Seven views in constructor order, starting with the button from slot 8.
            RedeemBinding binding = new RedeemBinding(view, button, cardView, textView, editText, linearLayout,
                frameLayout, secondTextView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_redeem_member is invalid. Received: "));
        }
        case  32: {
          if ("layout/fragment_screener_0".equals(tag)) {
            // A count of 15 gives slots 0 to 14. Seven AppCompatImageView views are spread across
            // slots 5 to 14, so the slot number is the only thing that tells them apart.
            Object[] mappedViews = Views.mapBindings(view, 15, ScreenshotBinding.viewIdMap);
            AppBarLayout appBarLayout = (AppBarLayout) mappedViews[1];
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[5];
            AppCompatImageView secondImageView = (AppCompatImageView) mappedViews[13];
            AppCompatImageView thirdImageView = (AppCompatImageView) mappedViews[8];
            CircleImageView circleImageView = (CircleImageView) mappedViews[12];
            ConstraintLayout constraintLayout = (ConstraintLayout) mappedViews[10];
            AppCompatImageView fourthImageView = (AppCompatImageView) mappedViews[11];
            AppCompatImageView fifthImageView = (AppCompatImageView) mappedViews[14];
            MaterialProgressBar progressBar = (MaterialProgressBar) mappedViews[3];
            LinearLayout linearLayout = (LinearLayout) mappedViews[4];
            ConstraintLayout secondConstraintLayout = (ConstraintLayout) mappedViews[6];
            AppCompatImageView sixthImageView = (AppCompatImageView) mappedViews[7];
            AppCompatImageView seventhImageView = (AppCompatImageView) mappedViews[9];
            MaterialToolbar toolbar = (MaterialToolbar) mappedViews[2];
            // Twelve views in constructor order. Among the image views, slots 5, 13 and 8 come
            // first, then slot 14 and finally slots 7 and 9.
            ScreenshotBinding binding = new ScreenshotBinding(view, appBarLayout, imageView, secondImageView,
                thirdImageView, circleImageView, constraintLayout, fifthImageView, linearLayout,
                secondConstraintLayout, sixthImageView, seventhImageView, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_screener is invalid. Received: "));
        }
        case  33: {
          if ("layout/fragment_web_to_app_0".equals(tag)) {
            // The constructor works from the root alone.
            return new WebAppSettingsBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for fragment_web_to_app is invalid. Received: "));
        }
        case  34: {
          if ("layout/item_daily_new_choice_0".equals(tag)) {
            // A count of 4 gives slots 0 to 3. This id table is the one ChoiceItemBindingImpl
            // exposes as VIEW_ID_MAP.
            Object[] mappedViews = Views.mapBindings(view, 4, ChoiceItemBindingImpl.VIEW_ID_MAP);
            AppCompatImageView imageView = (AppCompatImageView) mappedViews[1];
            TextView textView = (TextView) mappedViews[3];
            TextView secondTextView = (TextView) mappedViews[2];
            // Three views: the image from slot 1, then the text views from slots 3 and 2, in that
            // order.
            ChoiceItemBindingImpl binding = new ChoiceItemBindingImpl(view, imageView, textView, secondTextView);
            // This class names its dirty mask pendingFlags. It still gets all bits set, like the
            // masks in the other cases.
            binding.pendingFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for item_daily_new_choice is invalid. Received: "));
        }
        case  35: {
          if ("layout/view_daily_item_content_0".equals(tag)) {
            // The constructor works from the root alone.
            return new DailyNoteItemBindingImpl(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for view_daily_item_content is invalid. Received: "));
        }
        case  36: {
          if ("layout/account_manage_0".equals(tag)) {
            // The binding lives in the package databinding, not in app.ui.binding, so it is
            // written with its full name instead of an import.
            return new databinding.AccountManageBinding(view);
          }
          throw new IllegalArgumentException(o0000O0_2.OooO0oo(tag, "The tag for account_manage is invalid. Received: "));
        }
      }
    }
    // Reached only when layoutId is unknown. Cases 1 to 36 each either return a binding or throw,
    // so the switch never falls out to here.
    return null;
  }

  /**
   * Overload for layouts the runtime inflates into several root views. Only the first view's tag
   * is ever read.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Returns before the table lookup, so views[0] below is always a valid index.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null check is reached only for a listed layout id. A null tag on the first view
      // throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for any input.
    return null;
  }

  /**
   * Returns 0 for every tag, including null and the layout/<name>_0 tags checked in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  /** Reaches the runtime's protected ViewDataBinding.mapBindings for the cases above. */
  private abstract static class Views extends ViewDataBinding {
    /**
     * ViewDataBinding has no no-argument constructor, so this one passes null, null and 0 to
     * satisfy it. The class is abstract and the constructor private, so this constructor is never
     * run to create an instance.
     */
    private Views() {
      super((Object) null, null, 0);
    }

    /**
     * root is the inflated view, count is the array size, and viewsWithIds maps view ids to slots
     * or is null. The binding component and the include table are always null here.
     */
    static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
      // Unqualified, this resolves to the inherited five-argument static mapBindings, not to this
      // three-argument method, because the argument counts differ.
      return mapBindings(null, root, count, null, viewsWithIds);
    }
  }
}
