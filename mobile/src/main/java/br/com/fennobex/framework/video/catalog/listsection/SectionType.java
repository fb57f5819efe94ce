/*
 * Integer codes a Section can carry in its Type field; each value is a distinct power of two.
 */
package br.com.fennobex.framework.video.catalog.listsection;

public @interface SectionType {
	public static final int LIBRARY = 1;
	public static final int GENRE = 2;
	public static final int BANNER = 4;
	public static final int LIVE = 8;
	public static final int CHANNEL = 16;
	public static final int PROGRAMMING_GUIDE = 32;
}
