/*
 * Maps the ListSectionResult object of a server reply into a ListSectionResponse. It copies the
 * Message and builds one Section per Sections entry.
 */
package br.com.fennobex.framework.video.catalog.listsection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListSectionResponseParser {
    public ListSectionResponse parse(JSONObject json) {
        ListSectionResponse response = new ListSectionResponse();
        try {
            // A reply without ListSectionResult throws here, and the catch below returns an empty
            // response with no message set.
            JSONObject result = json.getJSONObject("ListSectionResult");

            if (result.has("Message")) {
                response.setMessage(result.getString("Message"));
            }

            if (result.has("Sections")) {
                JSONArray sections = result.getJSONArray("Sections");
                int sectionLength = sections.length();
                for (int i = 0; i < sectionLength; i++) {
                    JSONObject jsonObject = sections.getJSONObject(i);
                    Section section = new Section();
                    // Each key is optional, and an absent key leaves the matching Section setter
                    // uncalled.
                    if (jsonObject.has("Id"))
                    section.setId(jsonObject.getInt("Id"));
                    if (jsonObject.has("Name"))
                    section.setName(jsonObject.getString("Name"));
                    if (jsonObject.has("ImageURL"))
                    section.setImageUrl(jsonObject.getString("ImageURL"));
                    if (jsonObject.has("Type"))
                    section.setType(jsonObject.getInt("Type"));
                    if (jsonObject.has("URL"))
                    section.setURL(jsonObject.getString("URL"));
                    if (jsonObject.has("SectionStyle"))
                    section.setSectionStyle(jsonObject.getInt("SectionStyle"));
                    // Sections are appended in array order. If an entry fails to parse, for
                    // example when the second of three has a non-numeric Id, the loop stops there
                    // and the response keeps only the first section.
                    response.sections.add(section);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
