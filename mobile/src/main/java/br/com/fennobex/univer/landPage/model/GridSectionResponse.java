/*
 * Holds one page of grid section items plus the total record and page counts.
 */
package br.com.fennobex.univer.landPage.model;

import java.util.ArrayList;
import java.util.List;

public class GridSectionResponse {

    public int totalRecords;
    public int totalPages;
    public List<GridSectionModel> gridSectionModels = new ArrayList<>();

}
