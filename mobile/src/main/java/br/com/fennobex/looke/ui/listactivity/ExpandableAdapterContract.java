package br.com.fennobex.looke.ui.listactivity;

import android.widget.BaseAdapter;

import br.com.fennobex.framework.video.history.History;

import java.util.List;

/**
 * Especifica o mínimo que deve estar presente para ser uma lista
 * de itens expansíveis.
 *
 */
public interface ExpandableAdapterContract {

    /**
     * Adiciona uma lista de {@link History} que será usada
     * como itens para exibição da tela
     *
     * @param histories A lista de histórios
     */
    void addAll(List<History> histories);

    /**
     * Deve retornar o próprio adapter
     *
     * @return O próprio Adapter
     */
    BaseAdapter getAdapter();
}
