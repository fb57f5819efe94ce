/*
 * Holds the descriptive data of one media as a mutable bean that a parser fills through setters
 * and screens read through getters. Setters store their argument as given, with no copying or
 * range checks, so list fields share the caller's list and stay null when never set. Some fields
 * can only be written here and one, position, can only be read, so those values move one way
 * through this class.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.framework.video.model.Person;

import java.util.ArrayList;

/**
 * The descriptive part of a media (title, metadata, cast). Each field keeps its default until
 * the parser finds its key.
 */
public class MediaDetail {

	private boolean best;
	private boolean wish;
	private String name;
	private int movieMediaType;
	private int classification;
	/**
	 * Null until setParentalWarnings runs, and held by reference, so later edits the caller makes
	 * to that list show through getParentalWarnings.
	 */
	private ArrayList<String> parentalWarnings;
	private String summary;
	private String synopsis;
	/**
	 * A short holds -32768 to 32767, so a four-digit year such as 2015 fits, but an int year from
	 * the parser must be narrowed by the caller before setYear.
	 */
	private short year;
	private String country;
	/**
	 * Genres, actors and directors are each kept by reference and are null, not empty, when their
	 * setter never ran.
	 */
	private ArrayList<Genre> genres;
	private ArrayList<Person> actors;
	private ArrayList<Person> directors;
	private String trailerUrl;
	private String distributor;
	private String uniqueUrl;
	/**
	 * A whole number, so any fraction in the source rating must be dropped or rounded before
	 * setAverageRating.
	 */
	private int averageRating;
	/**
	 * Where playback of the media starts, in ms; 0 (the beginning) for a media just listed.
	 */
	private long position;

	public void setBest(boolean best) {
		this.best = best;
	}

	public void setWish(boolean wish) {
		this.wish = wish;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMovieMediaType() {
		return movieMediaType;
	}

	public void setMovieMediaType(int movieMediaType) {
		this.movieMediaType = movieMediaType;
	}

	public int getClassification() {
		return classification;
	}

	public void setClassification(int classification) {
		this.classification = classification;
	}

	public ArrayList<String> getParentalWarnings() {
		return parentalWarnings;
	}

	public void setParentalWarnings(ArrayList<String> parentalWarnings) {
		this.parentalWarnings = parentalWarnings;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	public short getYear() {
		return year;
	}

	public void setYear(short year) {
		this.year = year;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public ArrayList<Genre> getGenres() {
		return genres;
	}

	public void setGenres(ArrayList<Genre> genres) {
		this.genres = genres;
	}

	public ArrayList<Person> getActors() {
		return actors;
	}

	public void setActors(ArrayList<Person> actors) {
		this.actors = actors;
	}

	public ArrayList<Person> getDirectors() {
		return directors;
	}

	public void setDirectors(ArrayList<Person> directors) {
		this.directors = directors;
	}

	public String getTrailerUrl() {
		return trailerUrl;
	}

	public void setTrailerUrl(String trailerUrl) {
		this.trailerUrl = trailerUrl;
	}

	public String getDistributor() {
		return distributor;
	}

	public void setDistributor(String distributor) {
		this.distributor = distributor;
	}

	public String getUniqueUrl() {
		return uniqueUrl;
	}

	public void setUniqueUrl(String uniqueUrl) {
		this.uniqueUrl = uniqueUrl;
	}

	public int getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(int averageRating) {
		this.averageRating = averageRating;
	}

	public long getPosition() {
		return position;
	}
}
