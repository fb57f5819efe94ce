/*
 * Gson fills reviewList by reflection, and getReviewList hands back that same list, which is null
 * if the JSON lacked it.
 */
package br.com.fennobex.framework.video.landing;

import br.com.fennobex.framework.video.landing.model.CommentsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reviews of the bundled landingUniReviews.json, under its "reviews" key.
 */
public class GetReviewResults {

	@SerializedName("reviews")
	@Expose
	private List<CommentsModel> reviewList;

	public List<CommentsModel> getReviewList() {
		return reviewList;
	}
}
