package br.com.fennobex.framework.video.genre;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.history.Genre;

import java.util.List;

/**
 * Response model extending BaseResponse with a public, directly assigned list of genres.
 */
public class ListGenreResponse extends BaseResponse
{
    public List<Genre> genres;
}
