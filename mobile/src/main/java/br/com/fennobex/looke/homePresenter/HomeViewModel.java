/*
 * Fetches home catalog sections through a ListSectionManager and publishes the result on LiveData
 * as a SectionsObservable. Callers observe getSections first, then call makeSectionRequest, and
 * the manager reports back through the Callbacks methods here. The onlySvod flag picks one of two
 * cached lists, club or default, and each callback fills or re-emits the list for that mode. A
 * failed request therefore shows the last list for that mode, or an empty one.
 */
package br.com.fennobex.looke.homePresenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.framework.video.catalog.listsection.ListSectionManager;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.looke.requests.LookeSectionRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel implements ListSectionManager.Callbacks {

    /**
     * Created lazily by getSections, and setSectionsObservable casts it, so getSections must run
     * before any callback arrives.
     */
    private LiveData<SectionsObservable> mSectionsObservable;
    private List<Section> mSectionsDefault, mSectionsClub;
    private Boolean mIsOnlySVOD = false;

    /**
     * The mode is stored before the fetch starts because the callbacks read mIsOnlySVOD when the
     * response arrives, so they follow the most recent call.
     */
    public void makeSectionRequest(LookeSectionRequest request, boolean onlySvod) {
        mIsOnlySVOD = onlySvod;
        ListSectionManager sectionsManager = new ListSectionManager();
        sectionsManager.fetchRequest(request, this);
    }

    public LiveData<SectionsObservable> getSections() {
        if (mSectionsObservable == null) {
            mSectionsObservable = new MutableLiveData<>();
        }
        return mSectionsObservable;
    }

    private void setSectionsObservable(List<Section> sections) {
        ((MutableLiveData) mSectionsObservable).setValue(new SectionsObservable(sections));
    }

    @Override
    public void onListSectionRequestFinished(ListSectionResponse response) {
        if (mIsOnlySVOD) {
            mSectionsClub = response.sections;
            setSectionsObservable(mSectionsClub);
        }
        else {
            mSectionsDefault = response.sections;
            setSectionsObservable(mSectionsDefault);
        }
    }

    /**
     * On failure the previous list for the current mode is published again, or a new empty list
     * the first time, so observers still receive a value.
     */
    @Override
    public void onListSectionRequestFailed(int errorCode) {
        if (mIsOnlySVOD) {
            if (mSectionsClub == null)
                mSectionsClub = new  ArrayList<>();
            setSectionsObservable(mSectionsClub);
        }
        else {
            if (mSectionsDefault == null)
                mSectionsDefault = new ArrayList<>();
            setSectionsObservable(mSectionsDefault);
        }
    }

    @Override
    public void onListSectionRequestFailed(String errorMessage) {
        if (mIsOnlySVOD) {
            if (mSectionsClub == null)
                mSectionsClub = new  ArrayList<>();
            setSectionsObservable(mSectionsClub);
        }
        else {
            if (mSectionsDefault == null)
                mSectionsDefault = new ArrayList<>();
            setSectionsObservable(mSectionsDefault);
        }
    }
}
