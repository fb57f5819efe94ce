/*
 * Holds a parsed playlist reply; next and previous pair each media with its PLAY or BUY action,
 * and all three media fields stay null when Result is not 0.
 */
package br.com.fennobex.framework.video.playlist;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.model.Media;

import java.util.AbstractMap;
import java.util.ArrayList;

public class PlayerPlaylistResponse extends BaseResponse {

	public static enum Action {
		BUY, PLAY;
	}
	
	public Media current;
	public ArrayList<AbstractMap.SimpleEntry<Action, Media>> next;
	public ArrayList<AbstractMap.SimpleEntry<Action, Media>> previous;

}
