package br.com.fennobex.framework.video.downloader;

/**
 * Enum com os possíveis status referentes ao download da midia.
 */

public enum DownloadStatus {

    /**
     * Valor inicial - utilizado quando não possível determinar o status do download.
     */
    NONE(1),

    /**
     * Indica que o download foi completado com sucesso.
     */
    COMPLETED(2),

    /**
     * Indica que o download está em fila
     */
    WAITING(3),

    /**
     * Indica que o download está em andamento
     */
    DOWNLOADING(4),

    /**
     * Indica que o download foi pausado
     */
    PAUSED(5),

    /**
     * Indica que o download foi encerrado por um ou mais erros ocorridos.
     */
    ERROR(6),

    /**
     * Indica que o download foi cancelado
     */
    CANCELED(7);

    /**
     * This number is what gets written to and compared against the MediaFile status column,
     * through setStatus and updateMediaFileStatus. Existing values must keep their numbers, or
     * stored rows change meaning.
     */
    private final int value;

    /**
     * Construtor privado para garantir a imutabilidade da Entidade.
     *
     */
    private DownloadStatus(int value) {
        this.value = value;
    }

    /**
     * Valor inteiro do status.
     *
     * @return inteiro representado o valor.
     */
    public int getValue(){
        return this.value;
    }
}
