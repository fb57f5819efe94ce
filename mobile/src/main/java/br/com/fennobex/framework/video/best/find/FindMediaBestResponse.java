package br.com.fennobex.framework.video.best.find;

import br.com.fennobex.framework.video.catalog.CatalogResponse;

/**
 * Após receber a lista de ativos da MediaBest, carrega todos os ativos e informações
 */
public class FindMediaBestResponse extends CatalogResponse {
}
