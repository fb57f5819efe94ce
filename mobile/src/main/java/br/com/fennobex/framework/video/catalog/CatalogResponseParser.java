/*
 * Turns a FindMedia JSON reply into a CatalogResponse. It reads the FindMediaResult object and
 * copies its Result code. It then reads either the error Message, or the paging totals plus each
 * entry of Movies, which MediaParser converts into a Media.
 */
package br.com.fennobex.framework.video.catalog;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.framework.video.base.MediaParser;
import br.com.fennobex.framework.video.model.Media;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogResponseParser {

    public CatalogResponse parse(JSONObject object) {
        CatalogResponse catalogResponse = new CatalogResponse();
        try {
            DebugLog.v(object.toString(4));

            final JSONObject jsonFindResult = object.getJSONObject("FindMediaResult");
            catalogResponse.setResult(jsonFindResult.getInt("Result"));
            // A negative Result marks a failure: only the message is read, and medias stays empty.
            if (catalogResponse.getResult() < 0) {
                catalogResponse.setMessage(jsonFindResult.getString("Message"));
            } else {
                catalogResponse.totalPages = jsonFindResult.getInt("TotalPages");
                catalogResponse.totalRecords = jsonFindResult.getInt("TotalRecords");
                // The child totals are optional; when they are absent they keep their default of
                // 0.
                if (jsonFindResult.has("TotalChildPages")) {
                    catalogResponse.totalChildPages = jsonFindResult.getInt("TotalChildPages");
                }
                if (jsonFindResult.has("TotalChildRecords")) {
                    catalogResponse.totalChildRecords = jsonFindResult.getInt("TotalChildRecords");
                }
                JSONArray jsonArray = jsonFindResult.getJSONArray("Movies");
                int count = jsonArray.length();
                for(int i = 0; i < count; i++) {
                    Media media = parseMedia(jsonArray.getJSONObject(i));
                    catalogResponse.medias.add(media);
                }
            }
        } catch (JSONException e) {
            // Any missing or mistyped key stops parsing here, and the response returns with
            // whatever was filled so far. For example, if Movies is absent, the totals are set but
            // medias is empty.
            e.printStackTrace();
        }
        return catalogResponse;
    }

    private Media parseMedia(JSONObject jsonObject) {
        return MediaParser.parse(jsonObject);
    }

}
