package br.com.fennobex.framework.video.rating.interfaces;

/** A classe {implementar} essa interface possua implementações do tipo {RatingCallback} */
public interface RatingBaseCallback {

}
