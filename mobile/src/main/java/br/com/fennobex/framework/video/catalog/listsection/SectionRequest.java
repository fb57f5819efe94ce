/*
 * Body of a ListSection call, serialized by Gson under the annotated names.
 */
package br.com.fennobex.framework.video.catalog.listsection;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class SectionRequest extends BaseRequest {

	/**
	 * The boxed Booleans and the String are left out of default Gson output while null, but the
	 * int userId is always sent, 0 if unset.
	 */
	@SerializedName("WithMovies")	
	public Boolean	withMovies;
	
	@SerializedName("WithSeries")
	public Boolean	withSeries;
	
	@SerializedName("WithSVOD")
	public Boolean	withSVOD;
	
	@SerializedName("UserId")
	public int userId;
	
	@SerializedName("SectionLocationId")
	public String sectionLocationId;
	
}
