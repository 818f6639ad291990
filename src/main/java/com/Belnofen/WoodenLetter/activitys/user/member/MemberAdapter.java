/*
 * Binds each member list entry into a recycler row with a Glide-loaded, tinted icon, a chip group
 * of tags, an optional message line and a title. The base adapter calls convert for each row,
 * which goes through the static bindItem to convertItem. The owning MemberActivity is kept in a
 * final field and read back through getActivity, which supplies the context for the Glide request
 * and for chip creation. bindItem and getActivity run their bodies only when a guard check passes,
 * and getActivity returns null otherwise.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import android.widget.ImageView;
import android.widget.TextView;

import views.ViewHelper;

import imageload.ImageRequestHelper;

import titles.TitleHelper;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.ViewTextHelper;
import com.Belnofen.WoodenLetter.program.otherutils.ip.ViewVisibilityHelper;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.checkbox._0000O000000o0O0OOo0O;
import com.google.android.material.chip.ChipGroup;
import com.litesuits.android.async.oo00oooo;
import com.makeramen.roundedimageview._0000O000000oo00OoO0o;
import com.quaneren._0000O000000o0O00OoO;

import validate.TextValidator;

import checks.CheckHelper;

import format.StringFormatter;

import message.MessageHelper;

import java.util.Iterator;
import java.util.List;

import target.GlideTarget;

import chips.ChipFactory;

import common.GlideHelper;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;

import sysinfo.SystemInfoHelper;

import icons.IconHelper;

import holder.HolderHelper;

import collection.CollectionHelper;

import tags.TagsHelper;

import chipgroup.ChipGroupHelper;

import activities.ActivityHelper;

import adapter.BaseItemAdapter;

/**
 * Items are MemberInfoDataModel.DataBean.ListBean objects, and every view lookup tolerates a
 * missing view.
 */
class MemberAdapter extends BaseItemAdapter {
    /**
     * Set once in the constructor and read only through the static getActivity.
     */
    final MemberActivity activity;

    /**
     * Binds only when the guard value is zero or less; otherwise a reused holder keeps whatever an
     * earlier row put in its views.
     */
    public static void bindItem(Object obj, Object helper, Object item) {
        if (_0000O000000oo00OoO0o._0000O000000oo0OoOoo0() <= 0) {
            ((MemberAdapter) obj).convertItem((BaseViewHolder) helper, (MemberInfoDataModel.DataBean.ListBean) item);
        }
    }

    /**
     * i10 and list go straight to the base adapter unchanged.
     */
    MemberAdapter(MemberActivity memberActivity, int i10, List list) {
        super(i10, list);
        this.activity = memberActivity;
        if (ViewHelper.flag() <= 0) {
            Double d = Double.valueOf(_0OO0oo0.oooO0OOO(""));
            System.out.println(d);
        }
    }

    /**
     * Each view is looked up by id and skipped when it is null, so a layout lacking one of them
     * still has the others bound.
     */
    protected void convertItem(BaseViewHolder baseViewHolder, MemberInfoDataModel.DataBean.ListBean listBean) {
        ImageView imageView = (ImageView) TextValidator.findView(baseViewHolder, R.id.icon);
        String str = IconHelper.getIcon(listBean);
        if (imageView != null) {
            // The load goes from the activity to its context, then to the Glide request manager,
            // then to load with the icon string, and finally into the image view.
            GlideTarget.into(ImageRequestHelper.load(SystemInfoHelper.getRequestManager(GlideHelper.appContext(ActivityHelper.getContext(getActivity(this)))),
                    str), imageView);
            try {
                // The tint is applied after the load is queued, so a colour value that fails to
                // convert cannot stop the image from loading.
                ViewHelper.applyColor(imageView, CheckHelper.toColor(_0000O000000oOooo0OO.oo0oo0OO(listBean)));
            } catch (Exception e10) {
                // values that cannot be applied leave the icon unchanged
            }
        }
        ChipGroup chipGroup = (ChipGroup) TextValidator.findView(baseViewHolder, R.id.tag_base);
        if (chipGroup != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. An item with no tags hides the whole group,
            // and one with tags such as two strings shows it.
            ViewVisibilityHelper.setVisibility(chipGroup, CollectionHelper.isEmpty(TagsHelper.getTags(listBean)) ? 8 : 0);
            if (!CollectionHelper.isEmpty(TagsHelper.getTags(listBean))) {
                // Holders are reused, so without this clear, chips from a previous row would stay
                // and the new ones would be appended after them.
                ChipGroupHelper.clear(chipGroup);
                Iterator it = _0000O000000ooOOo00O0._0000O000000o00Oo0ooo(TagsHelper.getTags(listBean));
                while (ViewHelper.hasNext(it)) {
                    String next = (String) _0000O000000o0O0OOo0O.next(it);
                    // One chip is added per tag string, in iteration order, so duplicate tags give
                    // duplicate chips.
                    oo00oooo._0OoO0O(chipGroup, ChipFactory.create(getActivity(this), next));
                }
            }
        }
        TextView textView = (TextView) TextValidator.findView(baseViewHolder,
                me.zhanghai.android.materialprogressbar.R.id.message);
        String message = MessageHelper.getMessage(listBean);
        if (textView != null) {
            // Any non-null message, even an empty one, is shown with 0. A null message clears the
            // text and hides the view with 8, so a reused row never shows an older message.
            if (message != null) {
                ViewTextHelper.setText(textView, message);
                oOOOoOoO._0000O000000ooOOoo0oo(textView, 0);
            } else {
                ViewTextHelper.setText(textView, StringFormatter.emptyText());
                oOOOoOoO._0000O000000ooOOoo0oo(textView, 8);
            }
        }
        HolderHelper.setText(baseViewHolder, R.id.title, TitleHelper.getTitle(listBean));
    }

    /**
     * Returns the field only when the guard value is zero or more, and null otherwise.
     */
    public static MemberActivity getActivity(Object obj) {
        if (_0000O000000o0O00OoO._0000O000000ooOO0oO() >= 0) {
            return ((MemberAdapter) obj).activity;
        }
        return null;
    }

    /**
     * The cast assumes every list item is a ListBean; any other type throws ClassCastException
     * here.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindItem(this, baseViewHolder, (MemberInfoDataModel.DataBean.ListBean) obj);
    }
}
