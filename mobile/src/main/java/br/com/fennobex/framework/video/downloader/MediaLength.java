package br.com.fennobex.framework.video.downloader;

import java.util.ArrayList;
import java.util.List;

/**
 * classe responsável pelo calculo do tamanho toal da mídia.
 */

public class MediaLength {

    // Armazena o tamanho de cada arquivo da mídia.
    private List<Long> mSizes = new ArrayList<>();
    // Id da Media
    private int mMediaId;

    /**
     * Constutor da classe.
     */

    public MediaLength(int mediaId) {
        this.mMediaId = mediaId;
    }

    /**
     * Id da Media
     *
     * @return Id da Media
     */

    public int getMediaId() {
        return mMediaId;
    }

    /**
     * Calcula o tamanho total do arquivo.
     *
     * @return tamanho total do arquivo.
     */

    public long length() {

        // An empty list gives 0. For example, add(100) then add(250) gives 350.
        long result = 0;

        for (Long size : mSizes) {
            result += size;
        }

        return result;
    }

    /**
     * Adiciona o tamanho do arquivo para calculo da media length.
     *
     * @param size tamanho do arquivo.
     */

    public void add(long size) {
        // The size is added as given. No check rejects a negative or duplicate size, and either
        // would change the total.
        mSizes.add(size);
    }
}
