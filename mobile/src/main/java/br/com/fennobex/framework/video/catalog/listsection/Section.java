/*
 * Plain data holder for one catalog section. Only id and name have getters, so the image URL,
 * type, URL and style can be set but not read through this class.
 */
package br.com.fennobex.framework.video.catalog.listsection;

/**
 * One catalog section (a row of the home screen) as ListSection returns it.
 */
public class Section {

	private int id;
	private String name;
	private String imageUrl;
	private int type;
	private String url;
	private int sectionStyle;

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

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public void setSectionStyle(int sectionStyle) {
		this.sectionStyle = sectionStyle;
	}
}
