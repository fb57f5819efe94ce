/*
 * Holds one genre of a media as an id and a name, which Gson fills from the JSON keys "Id" and
 * "Name".
 */
package br.com.fennobex.framework.video.history;

import com.google.gson.annotations.SerializedName;

public class Genre {

	@SerializedName("Id")
	private int id;

	@SerializedName("Name")
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
