/*
 * Bundles a hot list of SelectionBase, a list of first_letter strings and a nested list of
 * SelectionBase groups.
 */
package org.pelribex.livePlay.entity;

import java.util.List;

public class SelectionData {
    private List<SelectionBase> hot;
    private List<String> first_letter;
    /**
     * Nothing here ties each inner list to a first_letter entry or checks that their sizes match.
     */
    private List<List<SelectionBase>> list;

    public List<SelectionBase> getHot() {
        return hot;
    }

    public void setHot(List<SelectionBase> hot) {
        this.hot = hot;
    }

    public List<String> getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(List<String> first_letter) {
        this.first_letter = first_letter;
    }

    public List<List<SelectionBase>> getList() {
        return list;
    }

    public void setList(List<List<SelectionBase>> list) {
        this.list = list;
    }
}
