/*
 * Picks one screen fragment from the integer "program" extra of the launching intent and adds it
 * to the activity's fragment container. A single switch maps each program number to a fragment
 * class. Some cases also hand the intent's extras bundle to the fragment as its arguments, so
 * those screens read their input from the same intent. When the number has no case, or a case that
 * needs extras finds none, no fragment is created and the container is left as it was. Subclasses
 * inherit this behaviour unchanged because the method is final.
 */
package app.host;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.about.FeedbackFragment;
import com.Belnofen.WoodenLetter.activitys.user.LoginFragment;
import com.Belnofen.WoodenLetter.activitys.user.ResetPasswordFragment;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorFragment;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.AlwaysEnabledCalculator;
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayCreateFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkFragment;
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponFragment;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeFragment;
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment;
import com.Belnofen.WoodenLetter.program.textutils.article.ArticleAbstractFragment;
import com.Belnofen.WoodenLetter.ui.member.MemberHelpFragment;
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.ImageCompressFragment;
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerFragment;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyNewsFragment;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment;
import com.Belnofen.WoodenLetter.program.textutils.PinyinFragment;
import com.Belnofen.WoodenLetter.program.textutils.NumberToChineseFragment;
import com.Belnofen.WoodenLetter.activitys.user.AccountDeleteFragment;
import com.Belnofen.WoodenLetter.program.otherutils.InstagramDownloaderFragment;
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperListFragment;
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperDetailFragment;
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment;
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeQueryFragment;
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeResultFragment;
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment;
import com.Belnofen.WoodenLetter.program.calculator.jobscore.JobScoreInputFragment;
import com.Belnofen.WoodenLetter.program.calculator.jobscore.JobScoreResultFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardFavoritesFragment;
import com.Belnofen.WoodenLetter.program.otherutils.notifyself.NotifySelfFragment;
import com.Belnofen.WoodenLetter.program.otherutils.ReactionTestFragment;

import app.viewmodel.Md5HashFragment;

import app.tools.DateCalculatorFragment;

import app.ellefen.ElleFenFragment;

import app.imagecompare.ImageCompareFragment;

import app.listener.HandheldDanmakuSettingsFragment;

import app.listener.HandheldDanmakuPlayFragment;

import app.click.TimeCalculatorFragment;

import app.calculator.CalculatorFragment;

import app.tools.ColorConvertFragment;

import location.LocationToolFragment;

/**
 * Abstract, so only subclasses are instantiated. The view with id fragment_container_view has to
 * exist in the subclass layout when the transaction runs, since the fragment is added into it.
 */
public abstract class ProgramHostActivity extends BaseActivity {
    /**
     * Reads the launching intent each time it runs, so it reflects whatever getIntent returns at
     * that moment, including an intent set later with setIntent.
     */
    public final void showProgramFragment() {
        // Stays null in every branch that cannot or does not build a screen, and is checked after
        // the switch.
        Fragment fragment;
        // A missing extra yields -1, which matches no case and so shows nothing; the same happens
        // for 0 or any number above 47.
        int intExtra = getIntent().getIntExtra("program", -1);
        // The extras bundle, including the "program" key itself; null when the intent has no
        // extras.
        Bundle extras = getIntent().getExtras();
        // Case order does not matter to a switch: 44 to 47 are listed first but are matched the
        // same way as the rest.
        switch (intExtra) {
            case 44:
                fragment = new ScoreBoardFavoritesFragment();
                break;
            case 45:
                fragment = new NotifySelfFragment();
                break;
            case 46:
                fragment = new ReactionTestFragment();
                break;
            case 47:
                fragment = new Md5HashFragment();
                break;
            case 1:
                fragment = new CouponFragment();
                break;
            case 2:
                fragment = new ImageEditorFragment();
                break;
            case 3:
                fragment = new ShortLinkFragment();
                break;
            case 4:
                fragment = new BmiCalculatorFragment();
                break;
            case 5:
                // This screen is only created with arguments; without extras the case ends with a
                // null fragment and nothing is added.
                if (extras != null) {
                    fragment = new AlwaysEnabledCalculator();
                    fragment.setArguments(extras);
                    break;
                }
                fragment = null;
                break;
            case 6:
                fragment = new DateCalculatorFragment();
                break;
            case 7:
                fragment = new WhatAnimeFragment();
                break;
            case 8:
                fragment = new TimeCalculatorFragment();
                break;
            case 9:
                fragment = new TextToSpeechFragment();
                // Arguments are set even when extras is null, in which case the fragment simply
                // has no arguments bundle.
                fragment.setArguments(extras);
                break;
            case 10:
                // Same guard as program 5: no extras means no fragment.
                if (extras != null) {
                    fragment = new ArticleAbstractFragment();
                    fragment.setArguments(extras);
                    break;
                }
                fragment = null;
                break;
            case 11:
                fragment = new MemberHelpFragment();
                break;
            case 12:
                fragment = new LocationToolFragment();
                break;
            case 13:
                fragment = new WebToAppFragment();
                break;
            case 14:
                fragment = new ImageCompressFragment();
                break;
            case 15:
                fragment = new ImageCompareFragment();
                // The full extras bundle is passed, so the fragment sees every key the caller put
                // on the intent, not only its own.
                fragment.setArguments(extras);
                break;
            case 16:
                fragment = new ScreenerFragment();
                break;
            case 17:
                fragment = new HandheldDanmakuSettingsFragment();
                break;
            case 18:
                fragment = new HandheldDanmakuPlayFragment();
                fragment.setArguments(extras);
                break;
            case 19:
                fragment = new FeedbackFragment();
                fragment.setArguments(extras);
                break;
            case 20:
                fragment = new FaceMergeFragment();
                break;
            case 21:
                fragment = new CalculatorFragment();
                break;
            case 22:
                fragment = new DailyNewsFragment();
                break;
            case 23:
                fragment = new ColorHelperFragment();
                break;
            case 24:
                fragment = new LineStitchFragment();
                fragment.setArguments(extras);
                break;
            case 25:
                fragment = new PinyinFragment();
                break;
            case 26:
                fragment = new NumberToChineseFragment();
                break;
            case 27:
                fragment = new ResetPasswordFragment();
                fragment.setArguments(extras);
                break;
            case 28:
                fragment = new AccountDeleteFragment();
                break;
            case 29:
                fragment = new LoginFragment();
                break;
            case 30:
                fragment = new InstagramDownloaderFragment();
                break;
            case 31:
                fragment = new ColorConvertFragment();
                break;
            case 32:
                fragment = new MemorialDayFragment();
                break;
            case 33:
                // Built through the companion object's newInstance, which receives the extras
                // directly instead of through a setArguments call here.
                fragment = MemorialDayCreateFragment.Companion.newInstance(extras);
                break;
            case 34:
                fragment = new BingWallpaperListFragment();
                break;
            case 35:
                fragment = new BingWallpaperDetailFragment();
                break;
            case 36:
                fragment = new TableRecFragment();
                break;
            case 37:
                fragment = new PostalCodeQueryFragment();
                break;
            case 38:
                fragment = new PostalCodeResultFragment();
                fragment.setArguments(extras);
                break;
            case 39:
                fragment = new ElleFenFragment();
                break;
            case 40:
                fragment = new MirageTankFragment();
                break;
            case 41:
                fragment = new JobScoreInputFragment();
                break;
            case 42:
                fragment = new JobScoreResultFragment();
                fragment.setArguments(extras);
                break;
            default:
                // Program numbers without a case end here with no fragment, so nothing is added.
                fragment = null;
                break;
        }
        // A null fragment skips the transaction entirely rather than failing.
        if (fragment != null) {
            // Uses add, not replace, so calling this method again stacks another fragment in the
            // same container. commit only schedules the transaction, and it throws
            // IllegalStateException if called after the activity's state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_view, fragment, null).commit();
        }
    }

}
