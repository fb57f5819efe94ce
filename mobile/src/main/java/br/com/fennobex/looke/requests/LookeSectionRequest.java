/*
 * Section request that sets withMovies and withSeries to false and keeps the other SectionRequest
 * defaults.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.listsection.SectionRequest;

public class LookeSectionRequest extends SectionRequest
{
    public LookeSectionRequest()
    {
        withMovies = false;
        withSeries = false;
    }
}
