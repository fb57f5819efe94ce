/*
 * Search filters for a catalog request, each field sent under the key in its annotation. The
 * fields are all boxed types, arrays or strings, so Gson's default settings omit any left null and
 * only the filters that were set are sent.
 */
package br.com.fennobex.framework.video.catalog;

import com.google.gson.annotations.SerializedName;

public class Criteria {
    @SerializedName("SectionId")
    public Integer sectionId;

    @SerializedName("MediaType")
    public Integer mediaType;

    @SerializedName("MediaId")
    public Integer mediaId;

    @SerializedName("DRMFile")
    public Integer drmFile;

    @SerializedName("Genre")
    public Integer genre;

    @SerializedName("GenresId")
    public Integer[] genresId;

    @SerializedName("RelatedMediaId")
    public Integer relatedMediaId;

    @SerializedName("AgeRatingsIds")
    public Integer[] ageRatingsIds;

    @SerializedName("DefinitionType")
    public Integer definitionType;

    @SerializedName("IsReleased")
    public Boolean isReleased;

    @SerializedName("DistributorId")
    public Integer distributorId;

    @SerializedName("IdDistributorToRemove")
    public Integer[] idDistributorToRemove;

    @SerializedName("Name")
    public String name;

    /**
     * With no annotation, Gson uses the field name, so this is sent as originalName.
     */
    public String originalName;

    /**
     * Sent under UniqueName, although the field is named mediaUniqueName.
     */
    @SerializedName("UniqueName")
    public String mediaUniqueName;

    @SerializedName("Director")
    public String director;

    @SerializedName("Actor")
    public String actor;

    @SerializedName("BeginningLetter")
    public String beginningLetter;

    @SerializedName("MediasId")
    public Integer[] mediasId;

    @SerializedName("FilterBySubGenre")
    public Boolean filterBySubGenre;
}
