package com.vallerel.minovan.gallery;

import java.io.Serializable;

/**
 * One picked-from-storage image: its file path and the folder (album) it belongs to.
 */
public class Image implements Serializable {
    public String path;
    public String folder;

    public Image(String path, String folder) {
        this.path = path;
        this.folder = folder;
    }
}
