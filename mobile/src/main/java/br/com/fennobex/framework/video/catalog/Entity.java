/*
 * Describes a related entity to request with catalog results, as a name plus a pipe-joined list of
 * property names. Name holds the entity names. Properties holds the property names, both as one
 * flat set and grouped per entity. The Values annotations mark the constructor parameters meant to
 * take those constants.
 */
package br.com.fennobex.framework.video.catalog;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Entity {
    @SerializedName("EntityName")
    private String entityName;
    @SerializedName("EntityProperties")
    private String entityProperties;
    /**
     * Joins the properties with |. For example, Entity(Name.GENRES, Properties.ID,
     * Properties.NAME) stores "Id|Name"; with no properties the stored string is empty.
     */
    public Entity(@Name.Values String entityName,@Properties.Values String... entityProperties) {
        this.entityName = entityName;
        this.entityProperties = TextUtils.join("|", entityProperties);
    }

    public @interface Name {
        String GENRES = "Genres";
        String AUDIOS = "Audios";
        String ACTORS = "Actors";
        String CENSURE = "Censure";
        String STUDIO = "Studio";
        String DISTRIBUTOR = "Distributor";
        String DIRECTORS = "Directors";
        String SUBTITLES = "Subtitles";

        /**
         * Bodiless and kept only in source, so it documents the parameter without adding any check
         * at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Values {}
    }

    /**
     * Properties is a plain interface while Name is an annotation type; here both serve only as
     * holders of string constants.
     */
    public interface Properties {
        String AGE = "Age";
        String DESCRIPTION = "Description";
        String ID = "Id";
        String NAME = "Name";
        String TYPE = "Type";
        String URL_VTT = "UrlVTT";
        String URL_TTM = "UrlTTM";
        String URL_SRT = "UrlSRT";
        String URL_SMI = "UrlSMI";
        String CODE = "Code";
        String MEDIA_IDS = "MediaIds";

        @Retention(RetentionPolicy.SOURCE)
        @interface Values {}

        /**
         * Per-entity subsets of the flat list above, reusing the same string values; Audio lists
         * none.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Genre {
            String ID = "Id";
            String NAME = "Name";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Actor {
            String ID = "Id";
            String NAME = "Name";
            String TYPE = "Type";
            String MEDIA_IDS = "MediaIds";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Studio {
            String ID = "Id";
            String NAME = "Name";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Distributor {
            String ID = "Id";
            String NAME = "Name";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Director {
            String ID = "Id";
            String NAME = "Name";
            String TYPE = "Type";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Censure {
            String AGE = "Age";
            String DESCRIPTION = "Description";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Subtitle {
            String NAME = "Name";
            String URL_VTT = "UrlVTT";
            String URL_TTM = "UrlTTM";
            String URL_SRT = "UrlSRT";
            String URL_SMI = "UrlSMI";
            String CODE = "Code";
        }

        @Retention(RetentionPolicy.SOURCE)
        @interface Audio {
        }
    }
}
