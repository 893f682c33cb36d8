package app.gallery;

import com.vallerel.minovan.gallery.Image;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable album: a title plus the list of images shown under it.
 */
public class Album implements Serializable {
    public String title;
    public ArrayList<Image> images;

    //creating the constructor which is going to take the three params
    public Album(String title, String url, ArrayList<Image> images) {
        this.title = title;
        this.images = images;
    }
}
