/*
 * Gson-mapped review entry. Three JSON keys differ from the field names: image maps to photo,
 * history to timeWatching and story to description.
 */
package br.com.fennobex.framework.video.landing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsModel {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("image")
    @Expose
    public String photo;
    @SerializedName("history")
    @Expose
    public String timeWatching;
    @SerializedName("story")
    @Expose
    public String description;

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public CommentsModel(){ }

    /**
     * Note the argument order: photo comes before name.
     */
    public CommentsModel(String photo, String name, String timeWatching, String description){


        this.photo = photo;
        this.name = name;
        this.timeWatching = timeWatching;
        this.description = description;

    }
}
