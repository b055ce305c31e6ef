/*
 * Holds one index string, fixed at construction and returned unchanged by its getter.
 */
package app.base.lib.model.shared;

/**
 * 看图页的显示数据:当前是第几张、共几张,以及这张图的说明
 */
public class PhotoModel {

    private final String indexText;

    public PhotoModel(String indexText) {
        this.indexText = indexText;
    }

    public String getIndexText() {
        return indexText;
    }
}
