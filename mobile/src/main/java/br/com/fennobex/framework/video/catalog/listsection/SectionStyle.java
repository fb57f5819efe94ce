/*
 * Integer codes a Section can carry in its SectionStyle field: portrait or landscape, each with a
 * dark variant.
 */
package br.com.fennobex.framework.video.catalog.listsection;

public @interface SectionStyle {
	public static final int PORTRAIT = 1;
	public static final int PORTRAIT_DARK = 2;
	public static final int LANDSCAPE = 3;
	public static final int LANDSCAPE_DARK = 4;
}
