/*
 * Abstract binding base for the web app editor that holds the text inputs, save button and preview
 * views, plus three mutable models: config, webAppModel and appInfo. ConfigSwitchListener reads
 * nameInput and launchInput and writes them into webAppModel, while subclasses supply the setters
 * for webAppModel and appInfo.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cn.lanrofen.view.ShapeableObserveImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import webapp.ConfigFields;

public abstract class WebAppBindingBase extends androidx.databinding.ViewDataBinding {

    public cn.lanrofen.webapp.model.ConfigModel config;
    /**
     * ConfigSwitchListener checks this for null before writing, so edits made while it is unset
     * are dropped.
     */
    public ConfigFields webAppModel;
    public com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback appInfo;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText urlInput;
    public final AppCompatEditText launchInput;
    public final AppCompatEditText titleInput;
    public final MaterialButton saveButton;
    public final MaterialCardView previewCard;
    public final ShapeableObserveImageView previewImage;

    public WebAppBindingBase(View root, AppCompatEditText nameInput, AppCompatEditText urlInput, AppCompatEditText launchInput, AppCompatEditText titleInput, MaterialButton saveButton, MaterialCardView previewCard, ShapeableObserveImageView previewImage) {
        super(null, root, 0x0);
        this.nameInput = nameInput;
        this.urlInput = urlInput;
        this.launchInput = launchInput;
        this.titleInput = titleInput;
        this.saveButton = saveButton;
        this.previewCard = previewCard;
        this.previewImage = previewImage;
    }

    /**
     * Declared abstract, so each concrete binding supplies how the value is stored.
     */
    public abstract void setWebAppModel(ConfigFields webAppModel);

    public abstract void setAppInfo(com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback appInfo);
}
