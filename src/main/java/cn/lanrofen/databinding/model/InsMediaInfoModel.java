/*
 * Maps a media-info response: the "data" object becomes MediaInfo with a caption, a list of image
 * strings and a video string, each null when its key is missing. Gson sets the fields by
 * reflection and the accessors pass them through without validation.
 */
package cn.lanrofen.databinding.model;

import androidx.annotation.Keep;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class InsMediaInfoModel extends UNIBaseModel {
    @SerializedName("data")
    private MediaInfo data;

    public MediaInfo getData() {
        return data;
    }

    public void setData(MediaInfo data) {
        this.data = data;
    }

    @Keep
    public static class MediaInfo {
        @SerializedName("caption")
        private String caption;
        /**
         * The setter keeps the given list reference rather than a copy.
         */
        @SerializedName("images")
        private List<String> images;
        @SerializedName("video")
        private String video;

        public String getCaption() {
            return caption;
        }

        public List<String> getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
