/*
 * Loads and caches the grid contents for the landing tabs and publishes them as LiveData. Given a
 * section list, it fetches catalogs one section at a time, with each reply triggering the next
 * request; live events for the coming seven days are fetched separately. Every reply is turned
 * into GridSectionModel entries and stored in one SparseArray under the section id or the live id,
 * and then the whole array is posted again. mActualSectionId and mLiveId record which id an
 * incoming reply belongs to, so each reply is stored under whatever id is current when it arrives.
 */
package br.com.fennobex.univer.landPage;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.framework.video.live.LiveEventsManager;
import br.com.fennobex.framework.video.live.get.GetLiveEventsRequest;
import br.com.fennobex.framework.video.live.get.GetLiveEventsResponse;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.framework.video.live.interfaces.LiveEventsCallback;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.requests.LookeCatalogRequest;
import br.com.fennobex.univer.landPage.model.GridSectionModel;
import br.com.fennobex.univer.landPage.model.GridSectionResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LandingViewModel extends ViewModel implements CatalogManager.Callbacks, LiveEventsCallback {

	private CatalogManager mCatalogManager;
	private LiveEventsManager mLiveManager;
	/**
	 * Index into mSectionsList of the section being fetched; -1 means nothing has started, and
	 * makeCatalogCall increments it before use.
	 */
	private int mSectionsCount = -1;
	private int mActualSectionId;
	private List<Section> mSectionsList;
	private SparseArray<GridSectionResponse> mCatalogSparse;
	private MutableLiveData<SparseArray<GridSectionResponse>> mLiveCatalog = new MutableLiveData<>();
	private int mLiveId;

	/**
	 * Cancels the pending requests of both managers; the fragment calls this before switching ids.
	 */
	public void cancelCatalogRequest() {
		mLiveManager.cancelRequest();
		mCatalogManager.cancelRequest();
	}

	public LandingViewModel() {
		mLiveManager = new LiveEventsManager();
		mCatalogManager = new CatalogManager();
	}

	/**
	 * Records the id the live reply will be filed under, then asks for events from today's date to
	 * seven days later. If the date cannot be parsed, the error is only printed and no request is
	 * sent.
	 */
	public void sendLiveCall(int aoVivoId) {
		mLiveId = aoVivoId;
		DateUtils dateUtils = new DateUtils();
		try {
			Date today = dateUtils.getBrasilianCurrentDate();
			Calendar c = Calendar.getInstance();
			c.setTime(today);
			c.add(Calendar.DAY_OF_YEAR, 7);
			Date date1 = c.getTime();
			GetLiveEventsRequest req = new GetLiveEventsRequest(today, date1);
			mLiveManager.fetch(req, this);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public void loadSelectedTab(int sectionId) {
		// -42 is the live tab's tag. The live fetch is skipped when mLiveId already equals it, and
		// the error callback resets mLiveId to 0 so that a retry goes through.
		if (sectionId == -42) {// buscar por ao vivo
			if (sectionId != mLiveId) {
				sendLiveCall(sectionId);
			}
		} else {
			// The same guard applies to catalogs: a repeat request for the current section is
			// ignored unless an error has reset mActualSectionId to 0. Setting the id before
			// fetching makes the reply land under this section.
			if (sectionId != mActualSectionId) {
				mActualSectionId = sectionId;
				LookeCatalogRequest request = new LookeCatalogRequest(sectionId, 21);
				mCatalogManager.fetchRequest(request, this);
			}
		}
	}

	public void sendSectionList(List<Section> list) {
		// Resetting to -1 makes the first makeCatalogCall fetch index 0. Example: for sections
		// with ids 5 and 9 it fetches 5, stores it, fetches 9, stores it, then the counter reaches
		// 2 and the chain stops.
		mSectionsCount = -1;
		mSectionsList = list;
		makeCatalogCall();
	}


	private void makeCatalogCall() {
		mSectionsCount++;
		if (mSectionsList != null && mSectionsCount < mSectionsList.size()) {
			mActualSectionId = mSectionsList.get(mSectionsCount).getId();
			LookeCatalogRequest request = new LookeCatalogRequest(mActualSectionId, 21);
			mCatalogManager.fetchRequest(request, this);
		}
	}

	private void setCatalogResponse(CatalogResponse response) {
		if (mCatalogSparse == null) {
			mCatalogSparse = new SparseArray<>();
		}
		// A reply for an id already cached is dropped and does not continue the chain.
		if (mCatalogSparse.get(mActualSectionId) == null) {

			List<GridSectionModel> mGridSection = new ArrayList<>();
			for (Media movie : response.medias) {
				// Uses the first image of each media item as its tile image.
				mGridSection.add(new GridSectionModel(movie.getId(), movie.getMediaImages().get(0).getImageUrl()));
			}
			GridSectionResponse sectionResponse = new GridSectionResponse();
			sectionResponse.gridSectionModels = mGridSection;
			sectionResponse.totalPages = response.totalPages;
			sectionResponse.totalRecords = response.totalRecords;
			mCatalogSparse.put(mActualSectionId, sectionResponse);
			mLiveCatalog.setValue(mCatalogSparse);
			makeCatalogCall();
		}
	}

	public void setLiveResponse(GetLiveEventsResponse response) {
		if (mCatalogSparse == null) {
			mCatalogSparse = new SparseArray<>();
		}
		if (mCatalogSparse.get(mLiveId) == null) {
			List<GridSectionModel> mGridSection = new ArrayList<>();
			// Keeps at most 21 live events, the same count passed with each catalog request.
			for (int index = 0 ; index < 21 && index < response.getGetLiveEventsResult().getLiveEvents().size(); index ++) {
				LiveEvent event = response.getGetLiveEventsResult().getLiveEvents().get(index);
				mGridSection.add(new GridSectionModel(event.getId(), event.getThumbPortrait()));
			}
			GridSectionResponse sectionResponse = new GridSectionResponse();
			sectionResponse.gridSectionModels = mGridSection;

			mCatalogSparse.put(mLiveId, sectionResponse);
			mLiveCatalog.setValue(mCatalogSparse);
		}
	}

	public LiveData<SparseArray<GridSectionResponse>> getCatalogSparse() {
		return mLiveCatalog;
	}

	@Override
	public void onCatalogResponse(CatalogResponse response) {
		setCatalogResponse(response);
	}

	@Override
	public void onCatalogResponseError(int errorCode) {
		// Resetting lets loadSelectedTab request this section again. The chain is not advanced, so
		// later sections are fetched only when their tab is selected.
		mActualSectionId = 0;
	}


	@Override
	public void onGetLiveEventsResponse(GetLiveEventsResponse response) {
		setLiveResponse(response);
	}

	@Override
	public void onGetLiveEventsResponseError(int errorCode) {
		mLiveId = 0;
	}
}
