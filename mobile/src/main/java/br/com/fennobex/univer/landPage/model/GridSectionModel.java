/*
 * Set once in the constructor, with no setters; only the image URL has a getter, so the id is held
 * but never read within this class.
 */
package br.com.fennobex.univer.landPage.model;

/**
 * One cover of a landing page section grid: the media (or live event) id and its image URL.
 */
public class GridSectionModel {

    private int mId;
    private String mImageUrl;

    public GridSectionModel(int id, String imageUrl) {
        mId = id;
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
