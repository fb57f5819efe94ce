/*
 * Abstract request body for catalog searches. Gson writes each field under the key in its
 * annotation, and the Entity and Group lists become arrays of name and property pairs.
 */
package br.com.fennobex.framework.video.catalog;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class CatalogRequest extends BaseRequest {

    @SerializedName("Criteria")
    public Criteria criteria;

    @SerializedName("Options")
    public Options options;

    @SerializedName("Entities")
    public List<Entity> entities;
    @SerializedName("Groups")
    public List<Group> groups;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Sections {
        int ALL= Integer.MAX_VALUE;
        int TV_SHOWS = 63;
        int SUBSCRIBERS = 124;
        int NEW_RELEASES = 125;
    }
}
