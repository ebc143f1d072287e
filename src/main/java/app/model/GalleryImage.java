package app.model;

/**
 * One saved card in the album: its file path and its display name.
 */
public class GalleryImage {
    public String url;
    public String name;
}
