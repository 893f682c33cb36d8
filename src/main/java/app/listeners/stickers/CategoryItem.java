package app.listeners.stickers;

/**
 * One entry of the category strip: its label, its icon's asset URL and the key the pickers switch on.
 */
public class CategoryItem {

    public String label;
    public String imagePath;
    public String category;

    public CategoryItem(String label, String imagePath, String category) {
        this.label = label;
        this.imagePath = imagePath;
        this.category = category;
    }
}
