/*
 * Click handler for a promotion Card with two modes. Mode 0 turns the card's link into an Intent
 * and starts it from the manager's fragment. Any other mode saves the card's id as closed in
 * settings and refreshes the cards.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.content.Intent;
import android.view.View;

import com.Belnofen.WoodenLetter.model.IntentBody;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import app.error.CommonUtils;

public final class ShellIntentClickListener implements View.OnClickListener {
    public ShellIntentClickListener(PromotionCardManager promotionCardManager, Card shellCard, int mode) {
        this.mode = mode;
        this.fragment = promotionCardManager;
        this.shortcut = shellCard;
    }

    public final int mode;
    public final PromotionCardManager fragment;
    public final Card shortcut;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PromotionCardManager promotionCardManager = this.fragment;
                Card shellCard = this.shortcut;
                // Any Throwable here, a failing startActivity for one, goes to
                // CommonUtils.createFailure with its result dropped, so the click never throws.
                try {
                    Link link = shellCard.getLink();
                    // A card without a link does nothing.
                    if (link != null) {
                        // The link's action, URI, package and class are copied into an IntentBody,
                        // and WoodUtils.createIntentFromBody builds the Intent from it.
                        IntentBody intentBody = new IntentBody();
                        intentBody.setAction(link.getAction());
                        intentBody.setUri(link.getUri());
                        intentBody.setPackageX(link.getPackageName());
                        intentBody.setClassname(link.getClassName());
                        Intent createIntentFromBody = WoodUtils.createIntentFromBody(intentBody);
                        promotionCardManager.getFragment().startActivity(createIntentFromBody);
                    }
                } catch (Throwable th) {
                    CommonUtils.createFailure(th);
                }
                break;
            }
            default: {
                PromotionCardManager promotionCardManager = this.fragment;
                // Only one id is kept: close_image_ad_key is overwritten each time, so closing
                // another card replaces the earlier id.
                promotionCardManager.getSettings().putString("close_image_ad_key", String.valueOf(this.shortcut.getId()));
                // Cards are refreshed after the id is stored.
                promotionCardManager.updateCards();
                break;
            }
        }
    }
}
